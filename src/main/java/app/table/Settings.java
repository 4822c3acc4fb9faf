package app.table;

/**
 * Settings that label realizers are made from.
 */
class Settings {
    /**
     * When set, PointSegment draws a line to the point right after moving to it. False unless a
     * caller sets it.
     */
    static boolean lineAfterMove;

    private boolean enabled;

    boolean isEnabled() {
        return enabled;
    }

    void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
}
