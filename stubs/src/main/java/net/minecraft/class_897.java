// Stand-in for the game's EntityRenderer (class_897): its dispatcher, its texture, and the name tag drawn above the entity with the client's font.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected final class_898 field_4676;

    protected class_897(class_898 dispatcher) {
        field_4676 = dispatcher;
    }

    public abstract class_2960 method_3931(T entity);

    protected void method_3926(T entity, class_2561 text, class_4587 stack, class_4597 buffers, int light) {
        if (field_4676.method_23168(entity) <= 4096) {
            stack.method_22903();
            stack.method_22905(-0.025F, -0.025F, 0.025F);
            class_327 font = class_310.method_1551().field_1772;
            font.method_22942(text.getVisualOrderText(), -font.method_27525(text) / 2F, 0, -1, false, stack.method_23760().method_23761(), buffers, false, 0, light);
            stack.method_22909();
        }
    }
}
