// Stand-in for the game's ElytraEntityModel (class_563): two wings spread from the back in their resting pose.
package net.minecraft;

public class class_563<T extends class_1309> extends class_583<T> {
    private final class_630 left = new class_630(64, 32, 22, 0).method_2849(-10, 0, 0, 10, 20, 2, 1);
    private final class_630 right = new class_630(64, 32, 22, 0).method_2849(0, 0, 0, 10, 20, 2, 1);

    /**
     * Every argument is ignored and a fixed resting pose is set, unlike the game's elytra model,
     * which reads the entity's flying and sneaking state.
     */
    public void method_17079(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {
        left.field_3657 = 5;
        right.field_3657 = -5;
        left.field_3654 = right.field_3654 = (float) Math.PI / 12;
        left.field_3674 = -(right.field_3674 = (float) Math.PI / 12);
    }

    @Override
    public void method_2819(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {
        method_17079(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch);
    }

    @Override
    public void method_2828(class_4587 stack, class_4588 consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        left.method_22699(stack, consumer, light, overlay, red, green, blue, alpha);
        right.method_22699(stack, consumer, light, overlay, red, green, blue, alpha);
    }
}
