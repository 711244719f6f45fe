// Stand-in for the game's PlayerEntityRenderer (class_1007): the player model (wide or slim arms) with the game's cape and elytra layers; its name tag goes through method_4213.
package net.minecraft;

public class class_1007 extends class_922<class_742, class_591<class_742>> {
    private static final class_2960 SKIN = new class_2960("textures/entity/steve.png");

    public class_1007(class_898 dispatcher, boolean slim) {
        super(dispatcher, new class_591<>(0, slim), 0.5F);
        method_4046(new class_972(this));
        method_4046(new class_979<>(this));
    }

    @Override
    public class_2960 method_3931(class_742 player) {
        return SKIN;
    }

    @Override
    protected void setupRotations(class_742 player, class_4587 stack, float ageInTicks, float bodyYaw, float tickDelta) {
        super.setupRotations(player, stack, ageInTicks, bodyYaw, tickDelta);
    }

    @Override
    protected void method_3926(class_742 player, class_2561 text, class_4587 stack, class_4597 buffers, int light) {
        method_4213(player, text, stack, buffers, light);
    }

    public void method_4213(class_742 player, class_2561 text, class_4587 stack, class_4597 buffers, int light) {
        super.method_3926(player, text, stack, buffers, light);
    }
}
