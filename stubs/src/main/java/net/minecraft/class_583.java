// Stand-in for the game's EntityModel (class_583): the child flag, posing from an entity and copying its state to another model.
package net.minecraft;

public abstract class class_583<T extends class_1297> extends class_3879 {
    public boolean field_3448;

    public abstract void method_2819(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch);

    public void method_17081(class_583<T> other) {
        other.field_3448 = field_3448;
    }
}
