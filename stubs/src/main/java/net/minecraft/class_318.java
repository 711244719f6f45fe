// Stand-in for the game's Screenshot (class_318): _grab writes the image as a PNG file into the screenshots folder of the game folder.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class class_318 {
    public static File _grab(File gameDir, String fileName, class_1011 image) throws IOException {
        File folder = new File(gameDir, "screenshots");
        folder.mkdirs();
        File file = new File(folder, fileName);
        BufferedImage png = new BufferedImage(image.method_4307(), image.method_4323(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < image.method_4323(); y++) {
            for (int x = 0; x < image.method_4307(); x++) {
                // The image's pixels are ABGR; the PNG's are ARGB.
                int color = image.method_4315(x, y);
                png.setRGB(x, y, color & 0xFF00FF00 | (color & 0xFF) << 16 | color >> 16 & 0xFF);
            }
        }
        ImageIO.write(png, "png", file);
        return file;
    }
}
