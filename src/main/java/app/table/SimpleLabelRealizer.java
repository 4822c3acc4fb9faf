package app.table;

/**
 * Label realizer with its own enabled flag.
 */
class SimpleLabelRealizer extends LabelRealizer {
    final boolean enabled;

    SimpleLabelRealizer(final Settings settings, final boolean enabled) {
        super(settings);
        this.enabled = enabled;
    }
}
