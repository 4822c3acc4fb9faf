package app.table;

/**
 * Realizer of a label, made from its settings.
 */
class LabelRealizer extends Realizer {
    final Settings settings;

    LabelRealizer(final Settings settings) {
        this.settings = settings;
    }
}
