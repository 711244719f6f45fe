package cosmetics;

import net.minecraft.class_2960;

/**
 * The game renderer's post shaders by priority; the lowest priority is applied.
 */
public interface ShaderHost {
    void addShader(class_2960 loc, int priority);

    void removeShader(class_2960 loc);
}
