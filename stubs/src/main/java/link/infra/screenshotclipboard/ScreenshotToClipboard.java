// Stand-in for the Screenshot to Clipboard mod's ScreenshotToClipboard: its two copy handlers keep what they were handed.
package link.infra.screenshotclipboard;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1011;

public class ScreenshotToClipboard {
    public static final List<Object> copied = new ArrayList<>();

    public static void handleScreenshotAWT(class_1011 image) {
        copied.add(image);
    }

    public static void handleScreenshotAWT(ByteBuffer buffer, int width, int height, int channels) {
        copied.add(buffer);
    }
}
