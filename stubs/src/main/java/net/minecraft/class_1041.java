// Stand-in for the game's window (class_1041): a framebuffer size and a GUI scale factor, no real window.
package net.minecraft;

public class class_1041 {
    /**
     * Fixed at 854 by 480, unlike the game's window, which follows the framebuffer on resize; so
     * guiScale 0 always gives 2.
     */
    private final int framebufferWidth = 854;
    private final int framebufferHeight = 480;
    private double scaleFactor = 2;

    public int method_4476(int guiScale, boolean forceUnicode) {
        int scale = 1;
        while (scale != guiScale && scale < framebufferWidth && scale < framebufferHeight
                && framebufferWidth / (scale + 1) >= 320 && framebufferHeight / (scale + 1) >= 240) {
            ++scale;
        }
        if (forceUnicode && scale % 2 != 0) {
            ++scale;
        }
        return scale;
    }

    public void method_15997(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public double method_4495() {
        return scaleFactor;
    }

    public int method_4489() {
        return framebufferWidth;
    }

    public int method_4506() {
        return framebufferHeight;
    }

    public int method_4486() {
        return (int) Math.ceil(framebufferWidth / scaleFactor);
    }

    public int method_4502() {
        return (int) Math.ceil(framebufferHeight / scaleFactor);
    }
}
