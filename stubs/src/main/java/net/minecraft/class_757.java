// Stand-in for the game's GameRenderer (class_757): holds the post-processing shader, loaded by id, set when the
// camera entity changes, released on disable and reloaded with resources.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_757 implements class_4013 {
    @Nullable
    private class_279 field_4024;

    @Nullable
    public class_279 method_3183() {
        return field_4024;
    }

    protected void method_3168(class_2960 id) {
        if (field_4024 != null) {
            field_4024.close();
        }
        field_4024 = new class_279(id);
    }

    public void method_3167(@Nullable class_1297 entity) {
        if (field_4024 != null) {
            field_4024.close();
        }
        field_4024 = null;
    }

    public void method_3207() {
        if (field_4024 != null) {
            field_4024.close();
        }
        field_4024 = null;
    }

    @Override
    public void method_14491(class_3300 resourceManager) {
    }
}
