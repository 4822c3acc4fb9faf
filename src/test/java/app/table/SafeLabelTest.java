/*
 * Checks that SafeLabel builds a LabelToolTip bound to itself and swallows a ClassCastException
 * thrown during a text change only when the new text starts with html markup, the case
 * LabelToolTip.suppressesError accepts; plain text and null are not suppressed.
 */
package app.table;

import static org.junit.Assert.*;

import javax.swing.JToolTip;

import org.junit.Test;

public class SafeLabelTest {
    @Test
    public void createToolTipGivesLabelToolTipBoundToLabel() {
        SafeLabel label = new SafeLabel();
        JToolTip tip = label.createToolTip();
        assertTrue(tip instanceof LabelToolTip);
        assertSame(label, tip.getComponent());
    }

    @Test
    public void suppressesErrorOnlyForHtml() {
        assertTrue(LabelToolTip.suppressesError("<html>x"));
        assertFalse(LabelToolTip.suppressesError("x"));
        assertFalse(LabelToolTip.suppressesError(null));
    }

    @Test
    public void setTextSwallowsClassCastOnlyForHtmlText() {
        SafeLabel label = new SafeLabel();
        // The listener throws on every text change, so whether setText returns depends only on the
        // html check.
        label.addPropertyChangeListener("text", e -> { throw new ClassCastException(); });
        label.setText("<html>a");
        assertEquals("<html>a", label.getText());
        try {
            label.setText("a");
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
