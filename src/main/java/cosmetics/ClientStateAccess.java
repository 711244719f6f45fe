package cosmetics;

/**
 * The HUD's sidebar settings: the line limit and whether the score column shows.
 */
public interface ClientStateAccess {
    void setSidebarMaxLines(int maxLines);

    void setShowScores(boolean showScores);
}
