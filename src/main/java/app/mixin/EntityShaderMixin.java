/*
 * Replaces the renderer's single post-processing shader with a TreeMap of locations keyed by
 * priority. Callers add or remove entries through ShaderHost, the entity-dependent shader occupies
 * priority 50, and applyTopShader loads the entry with the lowest key through method_3168.
 * releasePostProcessor closes whatever field_4024 holds and clears it along with currentShaderId,
 * and every overwritten vanilla entry point calls it first.
 */
package app.mixin;

import cosmetics.ShaderHost;

import java.util.TreeMap;

import net.minecraft.class_1297;
import net.minecraft.class_1548;
import net.minecraft.class_1560;
import net.minecraft.class_1628;
import net.minecraft.class_279;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_757;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_757.class)
public abstract class EntityShaderMixin implements ShaderHost {

    @Shadow
    private @Nullable class_279 field_4024;

    // Post shaders by priority; the entry with the lowest key is the one applied.
    @Unique
    private final TreeMap<Integer, class_2960> pendingShaders = new TreeMap<>();

    @Unique
    private @Nullable class_2960 currentShaderId;

    @Override
    @Unique
    public void addShader(class_2960 loc, int priority) {
        // There is one slot per priority, so adding at a priority that is already held replaces
        // its location.
        this.pendingShaders.put(priority, loc);
        this.applyTopShader();
    }

    @Override
    @Unique
    public void removeShader(class_2960 loc) {
        // Collection.remove on the values view drops only the first match in key order. The same
        // location queued at another priority stays.
        this.pendingShaders.values().remove(loc);
        this.applyTopShader();
    }

    /**
     * Overwrite vanilla shader logic.
     */
    @Overwrite
    public void method_3167(@Nullable class_1297 entityIn) {
        // Because lower keys win, shaders added at a priority below 50 override the entity shader,
        // and those above 50 lose to it.
        final int priority = 50;

        // Releasing also clears currentShaderId, so the applyTopShader call below cannot skip
        // loading the top entry.
        this.releasePostProcessor();

        if (entityIn instanceof class_1548) {
            this.pendingShaders.put(priority, new class_2960("shaders/post/creeper.json"));
        } else if (entityIn instanceof class_1628) {
            this.pendingShaders.put(priority, new class_2960("shaders/post/spider.json"));
        } else if (entityIn instanceof class_1560) {
            this.pendingShaders.put(priority, new class_2960("shaders/post/invert.json"));
        } else {
            // For any other entity, including null, only the priority-50 slot is emptied; shaders
            // added through addShader remain queued.
            this.pendingShaders.remove(priority);
        }

        this.applyTopShader();
    }

    /**
     * Overwrite vanilla shader logic.
     */
    @Overwrite
    public void method_3207() {
        this.releasePostProcessor();
        // Clears every queued shader, including ones added through addShader, so they must be
        // added again to return.
        this.pendingShaders.clear();
    }

    /**
     * Overwrite vanilla shader logic.
     */
    @Overwrite
    public void method_14491(class_3300 resourceManager) {
        // Discards the loaded processor and then applies the current top entry again through
        // method_3168.
        this.releasePostProcessor();
        this.applyTopShader();
    }

    @Unique
    private void applyTopShader() {
        // With nothing queued, any loaded processor is closed and nothing takes its place.
        if (this.pendingShaders.isEmpty()) {
            this.releasePostProcessor();
            return;
        }
        // TreeMap iterates keys in ascending order, e.g. with entries at 10 and 50 the one at 10
        // is chosen.
        class_2960 loc = this.pendingShaders.values().iterator().next();
        if (loc.equals(this.currentShaderId)) {
            return;
        }
        this.method_3168(loc);
    }

    @Unique
    private void releasePostProcessor() {
        // The null check lets this run when nothing is loaded; both fields are reset either way.
        if (this.field_4024 != null) {
            this.field_4024.close();
        }
        this.field_4024 = null;
        this.currentShaderId = null;
    }

    @Shadow
    protected abstract void method_3168(class_2960 resourceLocation);
}
