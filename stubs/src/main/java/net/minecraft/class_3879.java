// Stand-in for the game's Model (class_3879): something drawn to a vertex consumer; the hook each new part is handed to does nothing.
package net.minecraft;

public abstract class class_3879 {
    public void method_22696(class_630 part) {
    }

    public abstract void method_2828(class_4587 stack, class_4588 consumer, int light, int overlay, float red, float green, float blue, float alpha);
}
