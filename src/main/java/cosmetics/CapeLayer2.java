package cosmetics;

import net.minecraft.class_1158;
import net.minecraft.class_1160;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1664;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_583;
import net.minecraft.class_591;
import net.minecraft.class_742;

/**
 * Draws a player's cape on its back in place of the game's cape layer, as that layer does but inside the body
 * rotation: the texture method_3119() gives (the mod's cape while one is set, CapeHolderMixin), with the cape part
 * shown and no elytra worn (CapeLayer draws the cape on it).
 */
public final class CapeLayer2<T extends class_1309, M extends class_583<T>> extends class_3887<T, M> {
    public CapeLayer2(class_3883<T, M> parent) {
        super(parent);
    }

    @Override
    public void method_4199(class_4587 stack, class_4597 buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!(entity instanceof class_742 player) || !(method_17165() instanceof class_591<?> model) || player.method_3119() == null
                || !player.method_7348(class_1664.field_7559) || player.method_6118(class_1304.field_6174).method_7909() == class_1802.field_8833) {
            return;
        }
        BodyRotation.around(model, stack, () -> {
            stack.method_22903();
            stack.method_22904(0, 0, 0.125);
            stack.method_22907(new class_1158(class_1160.field_20703, 6, true));
            stack.method_22907(new class_1158(class_1160.field_20705, 180, true));
            model.field_3485.method_22699(stack, buffer.getBuffer(class_1921.method_25448(player.method_3119())), light, class_4608.field_21444, 1, 1, 1, 1);
            stack.method_22909();
        });
    }
}
