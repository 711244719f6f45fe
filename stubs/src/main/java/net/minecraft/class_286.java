// Stand-in for the game's BufferUploader (class_286): there is no GPU, so drawing a finished buffer does nothing.
package net.minecraft;

public class class_286 {
    public static void method_1309(class_287 buffer) {
    }
}
