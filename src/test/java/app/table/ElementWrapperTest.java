/*
 * Checks that an ElementWrapper prints its owner's first label, registers itself at its handle
 * under the owner's key and resolves, at another handle, to the wrapper registered there for the
 * same owner.
 */
package app.table;

import static org.junit.Assert.*;

import a.element.ElementContext;
import org.junit.Test;

public class ElementWrapperTest {
    @Test
    public void showsLabelTextAndResolvesThroughOwner() {
        Handle h1 = new Handle(), h2 = new Handle();
        LabeledItem item = new LabeledItem(), other = new LabeledItem();
        item.addLabel("A");
        ElementWrapper w1 = new ElementWrapper(h1, item);
        ElementWrapper w2 = new ElementWrapper(h2, item);
        // Another owner registered at h2 makes resolve pick by key rather than take any element
        // there.
        new ElementWrapper(h2, other);
        assertEquals("A", w1.toString());
        assertSame(h1, w1.getHandle());
        assertSame(w2, w1.resolve(h2));
        assertSame(w1, w2.resolve(h1));
        // A context that is not a Handle resolves to the wrapper itself.
        assertSame(w1, w1.resolve(new ElementContext() {}));
        // with no owner there is no key to look up: it stands for itself
        ElementWrapper alone = new ElementWrapper(h1, null);
        assertSame(alone, alone.resolve(h2));
    }

    @Test
    public void fallsBackToDefaultText() {
        LabeledItem empty = new LabeledItem(), blank = new LabeledItem(), none = new LabeledItem();
        blank.addLabel("");
        none.addLabel(null);
        // No label, an empty label, a null label and no owner all give Object's default text.
        LabeledItem[] owners = {empty, blank, none, null};
        for (int i = 0; i < owners.length; i++) {
            ElementWrapper w = new ElementWrapper(new Handle(), owners[i]);
            assertEquals(ElementWrapper.class.getName() + "@" + Integer.toHexString(w.hashCode()),
                    w.toString());
        }
    }
}
