package cosmetics;

/**
 * A player's (class_742) cape and elytra state, kept on the player by CapeHolderMixin; null until set.
 */
public interface CapeHolder {
    Cape getCape();

    void setCape(Cape cape);

    ElytraState getElytraState();

    void setElytraState(ElytraState state);
}
