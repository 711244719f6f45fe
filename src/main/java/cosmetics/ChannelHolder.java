/*
 * Identifiers of the three custom payload channels in the cosmetics namespace: title, title
 * removal and shader.
 */
package cosmetics;

import net.minecraft.class_2960;

/**
 * The mod's custom payload channels.
 */
public final class ChannelHolder {
    public static final class_2960 titleChannel = new class_2960("cosmetics:title");
    public static final class_2960 removeChannel = new class_2960("cosmetics:title_remove");
    public static final class_2960 SHADER_CHANNEL = new class_2960("cosmetics:shader");
}
