package app.table;

import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JToolTip;

class SafeLabel extends JLabel {
    public void setText(final String text) {
        // A ClassCastException is swallowed only when LabelToolTip.suppressesError accepts the
        // label's current text. In setText this is already the new text, which JLabel stores first.
        try {
            super.setText(text);
        } catch (final ClassCastException e) {
            // Rethrow unless the current text allows the error to be ignored.
            if (!checkText(getText())) {
                throw e;
            }
        }
    }

    protected void paintComponent(final Graphics g) {
        try {
            super.paintComponent(g);
        } catch (final ClassCastException e) {
            // Rethrow unless the current text allows the error to be ignored.
            if (!checkText(getText())) {
                throw e;
            }
        }
    }

    public JToolTip createToolTip() {
        // Tooltips are LabelToolTip instances bound to this label.
        final JToolTip tip = new LabelToolTip();
        tip.setComponent(this);
        return tip;
    }

    private static boolean checkText(final String text) {
        return LabelToolTip.suppressesError(text);
    }
}
