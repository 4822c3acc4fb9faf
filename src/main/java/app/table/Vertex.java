package app.table;

/**
 * A vertex that realizers are made for.
 */
class Vertex {
    private boolean enabled;

    boolean isEnabled() {
        return enabled;
    }

    void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
}
