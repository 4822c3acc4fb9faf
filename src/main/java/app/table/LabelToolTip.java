package app.table;

import javax.swing.JToolTip;
import javax.swing.plaf.basic.BasicHTML;

/**
 * The tooltip of a SafeLabel.
 */
class LabelToolTip extends JToolTip {
    /**
     * True for the texts whose rendering can throw the ClassCastException that SafeLabel
     * ignores: HTML texts.
     */
    static boolean suppressesError(String text) {
        return BasicHTML.isHTMLString(text);
    }
}
