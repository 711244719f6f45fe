// Stand-in for the game's LivingEntityRenderer (class_922): turns the pose to the entity, poses and draws its model, then its layers, then the name tag.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    protected M field_4737;
    protected final List<class_3887<T, M>> field_4738 = new ArrayList<>();

    public class_922(class_898 dispatcher, M model, float shadowRadius) {
        super(dispatcher);
        field_4737 = model;
    }

    @Override
    public M method_4038() {
        return field_4737;
    }

    protected final boolean method_4046(class_3887<T, M> layer) {
        return field_4738.add(layer);
    }

    protected void setupRotations(T entity, class_4587 stack, float ageInTicks, float bodyYaw, float tickDelta) {
        stack.method_22907(new class_1158(class_1160.field_20705, 180 - bodyYaw, true));
    }

    // The stand-in entities don't move: limbs rest, the head looks ahead, the body faces yaw.
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 stack, class_4597 buffers, int light) {
        stack.method_22903();
        setupRotations(entity, stack, tickDelta, yaw, tickDelta);
        stack.method_22905(-1, -1, 1);
        stack.method_22904(0, -1.501, 0);
        field_4737.method_2819(entity, 0, 0, tickDelta, 0, 0);
        field_4737.method_2828(stack, buffers.getBuffer(class_1921.method_25448(method_3931(entity))), light, class_4608.field_21444, 1, 1, 1, 1);
        for (class_3887<T, M> layer : field_4738) {
            layer.method_4199(stack, buffers, light, entity, 0, 0, tickDelta, tickDelta, 0, 0);
        }
        stack.method_22909();
        if (entity != class_310.method_1551().field_1719) {
            method_3926(entity, new class_2585(entity.method_5820()), stack, buffers, light);
        }
    }
}
