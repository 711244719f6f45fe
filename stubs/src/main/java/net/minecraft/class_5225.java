// Stand-in for the game's TextHandler (class_5225): measures text by adding the width its retriever gives each code
// point with its style.
package net.minecraft;

public class class_5225 {
    private final class_5231 widthRetriever;

    public class_5225(class_5231 widthRetriever) {
        this.widthRetriever = widthRetriever;
    }

    public float getWidth(class_5481 text) {
        float[] width = {0};
        text.accept((index, style, codePoint) -> {
            width[0] += widthRetriever.getWidth(codePoint, style);
            return true;
        });
        return width[0];
    }

    @FunctionalInterface
    public interface class_5231 {
        float getWidth(int codePoint, class_2583 style);
    }
}
