// Stand-in for the game's OrderedText (class_5481): code points with their styles, handed in order to a visitor.
package net.minecraft;

@FunctionalInterface
public interface class_5481 {
    boolean accept(class_5224 visitor);

    // A string read as the game reads formatted strings: a '§' and the code after it change the style and are not shown.
    static class_5481 of(String string, class_2583 base) {
        return visitor -> {
            class_2583 style = base;
            for (int i = 0; i < string.length(); ) {
                int codePoint = string.codePointAt(i);
                if (codePoint == '§') {
                    class_124 formatting = i + 1 < string.length() ? class_124.getByCode(string.charAt(i + 1)) : null;
                    if (formatting != null) {
                        style = formatting == class_124.field_1070 ? base : style.method_10977(formatting);
                    }
                    i += 2;
                } else if (!visitor.accept(i, style, codePoint)) {
                    return false;
                } else {
                    i += Character.charCount(codePoint);
                }
            }
            return true;
        };
    }
}
