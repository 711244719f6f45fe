// Stand-in for the game's MultiBufferSource (class_4597): hands out the vertex consumer for a render layer (the code calls it getBuffer).
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    static class_4598 method_22991(class_287 buffer) {
        return new class_4598(buffer);
    }

    // Every layer writes to the one buffer it was made with; ending the batch draws nothing.
    class class_4598 implements class_4597 {
        private final class_287 buffer;

        class_4598(class_287 buffer) {
            this.buffer = buffer;
        }

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return buffer;
        }

        public void method_22993() {
        }
    }
}
