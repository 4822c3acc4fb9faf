/*
 * Checks how VisibilityFilter decides visibility against per-kind masks made from VISIBLE, HIDDEN
 * and DEFAULT. With the one-argument constructor, items whose view is visible pass and hidden ones
 * fail; a HIDDEN mask flips that, DEFAULT passes both and 0 passes neither. Labels pass only when
 * they and any owner they have are visible under the label mask. The four-mask constructor shows
 * which flag and mask each item kind is judged by.
 */
package app.table;

import static app.table.VisibilityFilter.*;
import static org.junit.Assert.*;

import org.junit.Test;

import a.graph.Edge;
import a.graph.Node;

public class VisibilityFilterTest {
    @Test
    public void filtersNodesAndEdgesByMask() {
        DiagramGraph g = new DiagramGraph();
        Node shown = g.createNode(), hidden = g.createNode();
        Edge edge = g.createEdge(shown, hidden);
        g.getNodeView(hidden).setVisible(false);
        VisibilityFilter f = new VisibilityFilter(g);
        assertTrue(f.isVisible(shown));
        // An edge to a hidden node still passes, since the edge is judged by its own view.
        assertTrue(f.isVisible(edge));
        assertFalse(f.isVisible(hidden));
        f.setNodeMask(HIDDEN);
        assertFalse(f.isVisible(shown));
        assertTrue(f.isVisible(hidden));
        f.setNodeMask(DEFAULT);
        assertTrue(f.isVisible(shown));
        assertTrue(f.isVisible(hidden));
        f.setNodeMask(0);
        assertFalse(f.isVisible(shown));
        assertFalse(f.isVisible(hidden));
    }

    /**
     * Builds a label with a fixed flag and owner; a null owner means only the label's own flag
     * counts.
     */
    private static GraphLabel label(final boolean visible, final ItemView owner) {
        return new GraphLabel() {
            public boolean isVisible() { return visible; }
            public ItemView getOwner() { return owner; }
        };
    }

    @Test
    public void labelIsHiddenWhenItOrItsOwnerIsHidden() {
        DiagramGraph g = new DiagramGraph();
        ItemView shown = g.getNodeView(g.createNode()), hidden = g.getNodeView(g.createNode());
        hidden.setVisible(false);
        VisibilityFilter f = new VisibilityFilter(g);
        assertTrue(f.isVisible(label(true, null)));
        assertTrue(f.isVisible(label(true, shown)));
        assertFalse(f.isVisible(label(true, hidden)));
        assertFalse(f.isVisible(label(false, null)));
        // A hidden label fails even when its owner is visible.
        assertFalse(f.isVisible(label(false, shown)));
        f.setLabelMask(HIDDEN);
        assertTrue(f.isVisible(label(true, hidden)));
        // Under a HIDDEN label mask a visible label with no owner now fails, while one with a
        // hidden owner passes.
        assertFalse(f.isVisible(label(true, null)));
    }

    // Masks differ so that each item shows which mask and which flag it went by.
    @Test
    public void itemsGoByTheirEdgeNodeOrOwnFlag() {
        DiagramGraph g = new DiagramGraph();
        Node shown = g.createNode(), hidden = g.createNode();
        g.getNodeView(hidden).setVisible(false);
        Edge hiddenEdge = g.createEdge(shown, hidden), shownEdge = g.createEdge(shown, shown);
        g.getEdgeView(hiddenEdge).setVisible(false);
        // The masks are set so that, for each kind, one item passes and its counterpart fails,
        // which shows which flag that kind goes by.
        VisibilityFilter f = new VisibilityFilter(g, VISIBLE, HIDDEN, HIDDEN, VISIBLE);
        assertTrue(f.isVisible((EdgeAttachment) () -> hiddenEdge));
        assertFalse(f.isVisible((EdgeAttachment) () -> shownEdge));
        assertTrue(f.isVisible((EdgeItem) () -> g.getEdgeView(hiddenEdge)));
        assertFalse(f.isVisible((EdgeItem) () -> g.getEdgeView(shownEdge)));
        assertTrue(f.isVisible((NodeItem) () -> g.getNodeView(shown)));
        assertFalse(f.isVisible((NodeItem) () -> g.getNodeView(hidden)));
        assertTrue(f.isVisible((GraphSection) () -> false));
        // A section passes when its own flag returns false and fails when it returns true.
        assertFalse(f.isVisible((GraphSection) () -> true));
        // An object of none of the known kinds fails even when every mask is DEFAULT.
        assertFalse(new VisibilityFilter(g, DEFAULT, DEFAULT, DEFAULT, DEFAULT).isVisible("x"));
    }
}
