/*
 * Lets a model part render each of its cubes folded at its centre height, driven by per-part bend
 * state that BodyState exposes and copyFrom carries over. During render, captureStack first grabs
 * the pose stack, and the redirected compile call then either falls through to the vanilla compile
 * or runs renderBentCuboids. That method emits three groups of quads per cube: the static half,
 * the half rotated by bendAngle, and shrunk joint faces that connect them. The bent pass stores
 * its transformed vertices in a static buffer, and the joint pass reads them back, so the two
 * passes must run in order for the same cube.
 */
package app.mixin;

import cosmetics.BodyState;
import cosmetics.CubeCenter;
import cosmetics.MatrixTransform;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Iterator;

import net.minecraft.class_1159;
import net.minecraft.class_1160;
import net.minecraft.class_4581;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_630.class)
public abstract class BendableModelPart implements BodyState {
    @Shadow @Final private ObjectList<class_630.class_628> field_3663;

    /**
     * Extra rotation applied around the cube centre together with the bend; zero means none.
     */
    private @Unique float pitchOffset;
    /**
     * Zero means render unbent; every other value sends the part through renderBentCuboids.
     */
    private @Unique float bendAngle;
    /**
     * Chooses which of the two cut polygons stays fixed and which one moves with the bend.
     */
    private @Unique boolean bendUpward;

    /**
     * Set by captureStack earlier in the same render call and read by renderBent; it must be the
     * stack whose top pose is the one handed to compile.
     */
    private @Unique class_4587 capturedPoseStack;

    /**
     * Polygon indexes 2 and 3 are read from every cube, so each cube needs at least four polygons.
     */
    private static final @Unique int FIRST_CUT_INDEX = 2;
    private static final @Unique int SECOND_CUT_INDEX = 3;

    /**
     * 6 polygons × 4 vertices × 5 floats (x, y, z, u, v) = 120, and the slot for polygon i, vertex
     * k starts at i*20 + k*5. Cubes with more than six polygons would not fit. The buffer is
     * shared by every part.
     */
    private static final @Unique float[] savedVertices = new float[5 * 4 * 6];

    /**
     * Shared scratch vector that stops normal transforms from overwriting a polygon's stored
     * normal.
     */
    private static final @Unique class_1160 scratchVector = new class_1160();

    /**
     * Runs after copyFrom, so a part that copies another part's pose also takes its bend state.
     */
    @Inject(method = "copyFrom(Lnet/minecraft/client/model/geom/ModelPart;)V", at = @At("TAIL"))
    private void copyBendStateFrom(class_630 other, CallbackInfo ci) {
        final BodyState otherState = BodyState.of(other);
        bendUpward = otherState.isBendUpward();
        pitchOffset = otherState.getPitchOffset();
        bendAngle = otherState.getBendAngle();
    }

    @Inject(
            method = "render(Lcom/mojang/blaze3d/vertex/PoseStack;Lcom/mojang/blaze3d/vertex/VertexConsumer;IIFFFF)V",
            at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/vertex/PoseStack;pushPose()V")
    )
    private void captureStack(class_4587 stack, class_4588 consumer, int light, int overlay, float red, float green, float blue, float alpha, CallbackInfo ci) {
        capturedPoseStack = stack;
    }

    @Redirect(
            method = "render(Lcom/mojang/blaze3d/vertex/PoseStack;Lcom/mojang/blaze3d/vertex/VertexConsumer;IIFFFF)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/model/geom/ModelPart;compile(Lcom/mojang/blaze3d/vertex/PoseStack$Pose;Lcom/mojang/blaze3d/vertex/VertexConsumer;IIFFFF)V")
    )
    private void renderBent(
            class_630 part,
            class_4587.class_4665 pose,
            class_4588 vertices,
            int light,
            int overlay,
            float red,
            float green,
            float blue,
            float alpha
    ) {
        // Reads the bend state from the receiver of the compile call rather than from this.
        final BendableModelPart bendable = (BendableModelPart) (Object) part;
        // The exact float comparison means only an angle of exactly zero takes the vanilla path.
        if (bendable.bendAngle == 0f) {
            bendable.method_22702(pose, vertices, light, overlay, red, green, blue, alpha);
            return;
        }
        bendable.renderBentCuboids(
                bendable.capturedPoseStack,
                pose,
                vertices,
                light,
                overlay,
                red,
                green,
                blue,
                alpha
        );
    }

    @Shadow protected abstract void method_22702(class_4587.class_4665 pose, class_4588 consumer, int uv0, int uv1, float red, float green, float blue, float alpha);

    /**
     * Positions are divided by 16 before transformation, matching the /16 used for the pivot
     * translations. Normals go through the normal matrix of whichever pose a pass uses.
     */
    private @Unique void renderBentCuboids(
            class_4587 poseStack,
            class_4587.class_4665 pose,
            class_4588 vertices,
            int light,
            int overlay,
            float red,
            float green,
            float blue,
            float alpha
    ) {
        class_1159 matrix4f = pose.method_23761();
        class_4581 matrix3f = pose.method_23762();
        // Built from the pose that compile would have used, so the static half lines up with
        // unbent rendering.
        MatrixTransform poseTransform = MatrixTransform.of(matrix4f);
        final Iterator<class_630.class_628> iterator = field_3663.iterator();
        while (iterator.hasNext()) {
            final class_630.class_628 cube = iterator.next();
            final CubeCenter cubeCenter = (CubeCenter) cube;
            final class_630.class_593[] polygons = cube.field_3649;
            final int polyCount = polygons.length;
            if (bendAngle != 0f) {
                // With bendUpward set, index 2 stays fixed and index 3 bends; otherwise the roles
                // swap.
                final int staticCutPoly = bendUpward ? FIRST_CUT_INDEX : SECOND_CUT_INDEX;
                final int bendableCutPoly = bendUpward ? SECOND_CUT_INDEX : FIRST_CUT_INDEX;
                // The cut height is taken from the first vertex of each cut polygon; later
                // vertices are matched against it with exact equality.
                final float staticCutY = polygons[staticCutPoly].field_3502[0].field_3605.method_4945();
                final float bendableCutY = polygons[bendableCutPoly].field_3502[0].field_3605.method_4945();
                // static half: vertices on the static cut are moved to the cube's centre height
                for (int i = 0; i < polyCount; i++) {
                    // The static cut face itself is left out, so the static half stays open on
                    // that side.
                    if (i != staticCutPoly) {
                        final class_630.class_593 polygon = polygons[i];
                        // The transform on the next line changes the vector it is called on, which
                        // is why the normal is copied first.
                        final class_1160 polyNormal = copyToScratch(polygon.field_21618);
                        polyNormal.method_23215(matrix3f);
                        final float nx = polyNormal.method_4943();
                        final float ny = polyNormal.method_4945();
                        final float nz = polyNormal.method_4947();
                        for (int k = 0; k < 4; k++) {
                            final class_630.class_618 vertex = polygon.field_3502[k];
                            final class_1160 pos = vertex.field_3605;
                            float u = vertex.field_3604;
                            float v = vertex.field_3603;
                            float x = pos.method_4943() / 16f;
                            float y = pos.method_4945();
                            // Example: if staticCutY is 12 and centerY is 6, this vertex is
                            // emitted at 6/16 = 0.375, and its V moves to the face's middle so the
                            // texture is halved as well.
                            if (y == staticCutY) {
                                y = cubeCenter.centerY();
                                v = middleV(polygon);
                            }
                            y = y / 16f;
                            final float z = pos.method_4947() / 16f;
                            final float xx = poseTransform.transformX(x, y, z, 1f);
                            final float xy = poseTransform.transformY(x, y, z, 1f);
                            final float xz = poseTransform.transformZ(x, y, z, 1f);
                            vertices.method_23919(xx, xy, xz, red, green, blue, alpha, u, v, overlay, light, nx, ny, nz);
                        }
                    }
                }

                // Kept so the locals can be restored for the next cube after the pushes below
                // reassign them.
                final class_1159 prevPose = matrix4f;
                final class_4581 prevNormal = matrix3f;

                // bent half, rotated around the cube's centre; its transformed vertices are kept for the joint
                poseStack.method_22903();
                {
                    // The translate–rotate–translate-back sequence makes the rotation pivot on the
                    // cube centre instead of the part origin.
                    poseStack.method_22904(
                            cubeCenter.centerX() / 16f,
                            cubeCenter.centerY() / 16f,
                            cubeCenter.centerZ() / 16f
                    );
                    if (pitchOffset != 0f) {
                        poseStack.method_22907(class_1160.field_20705.method_23626(pitchOffset));
                    }
                    // Pose stack rotations post-multiply, so each vertex is rotated by bendAngle
                    // first and then by pitchOffset.
                    poseStack.method_22907(class_1160.field_20703.method_23626(bendAngle));
                    poseStack.method_22904(
                            -cubeCenter.centerX() / 16f,
                            -cubeCenter.centerY() / 16f,
                            -cubeCenter.centerZ() / 16f
                    );

                    // The new top pose already includes the caller's pose, because push copies it
                    // before the rotation is applied.
                    matrix4f = poseStack.method_23760().method_23761();
                    poseTransform = MatrixTransform.of(matrix4f);
                    matrix3f = poseStack.method_23760().method_23762();

                    int j = 0;

                    for (int i = 0; i < polyCount; i++) {
                        if (i == bendableCutPoly) {
                            // Skipping a polygon still advances j by one polygon's 20 floats, so
                            // slots stay at i*20 + k*5 and the joint pass finds each vertex where
                            // it expects it.
                            j += 20;
                            continue;
                        }
                        final class_630.class_593 polygon = polygons[i];
                        final class_1160 polyNormal = copyToScratch(polygon.field_21618);
                        polyNormal.method_23215(matrix3f);
                        final float nx = polyNormal.method_4943();
                        final float ny = polyNormal.method_4945();
                        final float nz = polyNormal.method_4947();
                        for (int k = 0; k < 4; k++) {
                            final class_630.class_618 vertex = polygon.field_3502[k];
                            final class_1160 pos = vertex.field_3605;
                            float u = vertex.field_3604;
                            float v = vertex.field_3603;
                            float x = pos.method_4943() / 16f;
                            float y = pos.method_4945();
                            if (y == bendableCutY) {
                                y = cubeCenter.centerY();
                                v = middleV(polygon);
                            }
                            y = y / 16f;
                            final float z = pos.method_4947() / 16f;
                            final float xx = poseTransform.transformX(x, y, z, 1f);
                            final float xy = poseTransform.transformY(x, y, z, 1f);
                            final float xz = poseTransform.transformZ(x, y, z, 1f);
                            // These are the final transformed values, including the centre-moved
                            // cut vertices, so the joint pass can reuse them without transforming
                            // again.
                            savedVertices[j++] = xx;
                            savedVertices[j++] = xy;
                            savedVertices[j++] = xz;
                            savedVertices[j++] = u;
                            savedVertices[j++] = v;
                            vertices.method_23919(xx, xy, xz, red, green, blue, alpha, u, v, overlay, light, nx, ny, nz);
                        }
                    }
                }
                poseStack.method_22909();

                // joint: slightly shrunk side faces connecting the static half to the saved bent vertices
                poseStack.method_22903();
                {
                    poseStack.method_22904(
                            cubeCenter.centerX() / 16f,
                            cubeCenter.centerY() / 16f,
                            cubeCenter.centerZ() / 16f
                    );
                    // Scaling about the centre by 0.99 puts the joint faces just inside the
                    // surfaces emitted by the other two passes.
                    final float scale = 0.99f;
                    poseStack.method_22905(scale, scale, scale);
                    poseStack.method_22904(
                            -cubeCenter.centerX() / 16f,
                            -cubeCenter.centerY() / 16f,
                            -cubeCenter.centerZ() / 16f
                    );

                    matrix4f = poseStack.method_23760().method_23761();
                    poseTransform = MatrixTransform.of(matrix4f);
                    matrix3f = poseStack.method_23760().method_23762();

                    int j = 0;

                    for (int i = 0; i < polyCount; i++) {
                        // Both cut faces are skipped here, because the joint only bridges the side
                        // faces.
                        if (i == FIRST_CUT_INDEX || i == SECOND_CUT_INDEX) {
                            j += 20;
                            continue;
                        }
                        final class_630.class_593 polygon = polygons[i];
                        final class_1160 polyNormal = copyToScratch(polygon.field_21618);
                        polyNormal.method_23215(matrix3f);
                        final float nx = polyNormal.method_4943();
                        final float ny = polyNormal.method_4945();
                        final float nz = polyNormal.method_4947();
                        for (int k = 0; k < 4; k++) {
                            final class_630.class_618 vertex = polygon.field_3502[k];
                            final class_1160 pos = vertex.field_3605;
                            // Vertices on the bending edge reuse the saved bent position and UV,
                            // while the other edge is moved to the static half's centre line. Each
                            // side face therefore spans the gap that the rotation opens.
                            if (pos.method_4945() == bendableCutY) {
                                vertices.method_23919(savedVertices[j], savedVertices[j + 1], savedVertices[j + 2], red, green, blue, alpha, savedVertices[j + 3], savedVertices[j + 4], overlay, light, nx, ny, nz);
                            } else {
                                float u = vertex.field_3604;
                                float v = vertex.field_3603;
                                float x = pos.method_4943() / 16f;
                                float y = pos.method_4945();
                                if (y == staticCutY) {
                                    y = cubeCenter.centerY();
                                    v = middleV(polygon);
                                }
                                y = y / 16f;
                                final float z = pos.method_4947() / 16f;
                                final float xx = poseTransform.transformX(x, y, z, 1f);
                                final float xy = poseTransform.transformY(x, y, z, 1f);
                                final float xz = poseTransform.transformZ(x, y, z, 1f);
                                vertices.method_23919(xx, xy, xz, red, green, blue, alpha, u, v, overlay, light, nx, ny, nz);
                            }
                            // Advanced for every vertex, whichever branch was taken, to keep the
                            // slot layout in step with the bent pass.
                            j += 5;
                        }
                    }
                }
                poseStack.method_22909();

                // Restores the original pose locals for the next cube in the loop.
                matrix4f = prevPose;
                poseTransform = MatrixTransform.of(matrix4f);
                matrix3f = prevNormal;
            } else {
                method_22702(pose, vertices, light, overlay, red, green, blue, alpha);
            }
        }
    }

    private static @Unique class_1160 copyToScratch(class_1160 vec) {
        scratchVector.method_4949(vec.method_4943(), vec.method_4945(), vec.method_4947());
        return scratchVector;
    }

    /**
     * Returns the midpoint between the lowest and highest V of the face; for V values 0.25, 0.25,
     * 0.5 and 0.5 it gives 0.375.
     */
    private static @Unique float middleV(class_630.class_593 polygon) {
        // The seeds of 1 and 0 assume V values lie within [0, 1].
        float minV = 1f;
        float maxV = 0f;
        for (class_630.class_618 vertex : polygon.field_3502) {
            float v = vertex.field_3603;
            minV = Math.min(minV, v);
            maxV = Math.max(maxV, v);
        }
        return (minV + maxV) / 2f;
    }

    /**
     * The getters and setters below are the BodyState view of the three bend fields, which
     * copyBendStateFrom also uses.
     */
    @Override
    public @Unique float getPitchOffset() {
        return pitchOffset;
    }

    @Override
    public @Unique float getBendAngle() {
        return bendAngle;
    }

    @Override
    public @Unique boolean isBendUpward() {
        return bendUpward;
    }

    @Override
    public @Unique void setPitchOffset(float f) {
        pitchOffset = f;
    }

    @Override
    public @Unique void setBendAngle(float f) {
        bendAngle = f;
    }

    @Override
    public @Unique void setBendUpward(boolean b) {
        bendUpward = b;
    }
}
