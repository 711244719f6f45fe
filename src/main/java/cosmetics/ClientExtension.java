package cosmetics;

import net.minecraft.class_304;

/**
 * The emote key binding that OptionsEmoteKey adds to the game options.
 */
public interface ClientExtension {
    class_304 getEmoteKeyBinding();
}
