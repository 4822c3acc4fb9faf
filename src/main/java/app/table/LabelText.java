/*
 * Wraps a string so that toString returns it unchanged, including null.
 */
package app.table;

final class LabelText {
    private final String text;

    LabelText(final String text) {
        this.text = text;
    }
    
    public String toString() {
        return text;
    }
}
