// Stand-in for the game's PlayerEntityModel (class_591): the biped on the 64x64 skin with its own left limbs, wide or slim arms, the second-layer sleeves, pants and jacket, and the cape.
package net.minecraft;

import java.util.List;

public class class_591<T extends class_1309> extends class_572<T> {
    public final class_630 field_3484, field_3486, field_3482, field_3479, field_3483;
    public final class_630 field_3485 = new class_630(64, 32, 0, 0).method_2849(-5, 0, -1, 10, 16, 1, 0);

    public class_591(float grow, boolean slim) {
        super(grow, 64);
        int w = slim ? 3 : 4;
        float y = slim ? 2.5F : 2;
        field_3401 = part(40, 16, 1 - w, -2, -2, w, 12, 4, grow, -5, y);
        field_3390 = part(32, 48, -1, -2, -2, w, 12, 4, grow, 5, y);
        field_3397 = part(16, 48, -2, 0, -2, 4, 12, 4, grow, 1.9F, 12);
        field_3486 = part(40, 32, 1 - w, -2, -2, w, 12, 4, grow + 0.25F, -5, y);
        field_3484 = part(48, 48, -1, -2, -2, w, 12, 4, grow + 0.25F, 5, y);
        field_3479 = part(0, 32, -2, 0, -2, 4, 12, 4, grow + 0.25F, -1.9F, 12);
        field_3482 = part(0, 48, -2, 0, -2, 4, 12, 4, grow + 0.25F, 1.9F, 12);
        field_3483 = part(16, 32, -4, 0, -2, 8, 12, 4, grow + 0.25F, 0, 0);
    }

    @Override
    protected List<class_630> parts() {
        return List.of(field_3398, field_3394, field_3391, field_3401, field_3390, field_3392, field_3397, field_3484, field_3486, field_3482, field_3479, field_3483);
    }

    @Override
    public void method_2819(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {
        // Unlike the game's player model, which copies each leg, arm and body pose onto its pants,
        // sleeve and jacket, this override only calls the biped one, so the second-layer parts
        // keep their built pose.
        super.method_2819(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch);
    }
}
