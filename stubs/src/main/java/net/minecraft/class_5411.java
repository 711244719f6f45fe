// Stand-in for the game's RecipeBookSettings (class_5411): per recipe book type, whether it is open and filtering.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_5411 {
    private final Map<class_5421, class_5412> field_25736 = new EnumMap<>(class_5421.class);

    public class_5411() {
        for (class_5421 type : class_5421.values()) {
            field_25736.put(type, new class_5412(false, false));
        }
    }

    public boolean isOpen(class_5421 type) {
        return field_25736.get(type).open;
    }

    public void setOpen(class_5421 type, boolean open) {
        field_25736.get(type).open = open;
    }

    public boolean isFiltering(class_5421 type) {
        return field_25736.get(type).filtering;
    }

    public void setFiltering(class_5421 type, boolean filtering) {
        field_25736.get(type).filtering = filtering;
    }

    public void method_30179(class_5411 other) {
        field_25736.clear();
        for (class_5421 type : class_5421.values()) {
            field_25736.put(type, other.field_25736.get(type).method_30191());
        }
    }

    public static final class class_5412 {
        private boolean open;
        private boolean filtering;

        class_5412(boolean open, boolean filtering) {
            this.open = open;
            this.filtering = filtering;
        }

        public class_5412 method_30191() {
            return new class_5412(open, filtering);
        }
    }
}
