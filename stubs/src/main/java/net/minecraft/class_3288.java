// Stand-in for the game's Pack (class_3288): a pack profile's id, pack opener, title, whether it is required, its position and whether that is fixed.
package net.minecraft;

import java.util.function.Supplier;

public class class_3288 {
    private final String id;
    private final Supplier<class_3262> supplier;
    private final class_2561 field_14274;
    private final boolean field_14271;
    private final class_3289 field_14277;
    private final boolean field_14270;

    /**
     * Description, compatibility and source are dropped here; the game's profile keeps them.
     */
    public class_3288(String id, boolean required, Supplier<class_3262> supplier, class_2561 title, class_2561 description,
            class_3281 compatibility, class_3289 position, boolean fixedPosition, class_5352 source) {
        this.id = id;
        this.supplier = supplier;
        this.field_14274 = title;
        this.field_14271 = required;
        this.field_14277 = position;
        this.field_14270 = fixedPosition;
    }

    public String getId() {
        return id;
    }

    public class_3262 method_14458() {
        return supplier.get();
    }

    public class_2561 getTitle() {
        return field_14274;
    }

    public boolean isRequired() {
        return field_14271;
    }

    public class_3289 getDefaultPosition() {
        return field_14277;
    }

    public boolean isFixedPosition() {
        return field_14270;
    }

    public enum class_3289 {
        field_14280,
        field_14281
    }
}
