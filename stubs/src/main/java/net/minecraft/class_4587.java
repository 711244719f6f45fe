// Stand-in for the game's PoseStack (class_4587): a stack of poses (model matrix and normal matrix) with translate, scale and rotate.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665(new class_1159(), new class_4581()));
    }

    public void method_22904(double x, double y, double z) {
        stack.peek().model.mul(new float[]{1, 0, 0, (float) x, 0, 1, 0, (float) y, 0, 0, 1, (float) z, 0, 0, 0, 1});
    }

    public void method_22905(float x, float y, float z) {
        class_4665 pose = stack.peek();
        pose.model.mul(new float[]{x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1});
        // normals take the inverse scale, kept at unit volume; a uniform scale leaves them alone
        if (x != y || y != z) {
            float k = (float) Math.cbrt(x * y * z);
            pose.normal.mul(new float[]{k / x, 0, 0, 0, k / y, 0, 0, 0, k / z});
        }
    }

    public void method_22907(class_1158 rotation) {
        float[] r = rotation.rotation();
        class_4665 pose = stack.peek();
        pose.model.mul(new float[]{r[0], r[1], r[2], 0, r[3], r[4], r[5], 0, r[6], r[7], r[8], 0, 0, 0, 0, 1});
        pose.normal.mul(r);
    }

    public void method_22903() {
        class_4665 pose = stack.peek();
        stack.push(new class_4665(new class_1159(pose.model), new class_4581(pose.normal)));
    }

    public void method_22909() {
        stack.pop();
    }

    public class_4665 method_23760() {
        return stack.peek();
    }

    public static final class class_4665 {
        final class_1159 model;
        final class_4581 normal;

        class_4665(class_1159 model, class_4581 normal) {
            this.model = model;
            this.normal = normal;
        }

        public class_1159 method_23761() {
            return model;
        }

        public class_4581 method_23762() {
            return normal;
        }
    }
}
