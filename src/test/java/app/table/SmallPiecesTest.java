/*
 * Unit checks for several small helpers: linear interpolation, an entry list kept sorted by order
 * together with its comparator, a path segment that appends itself to a GeneralPath and reports
 * its coordinates, and a mover that forwards a position to its item. path() renders a GeneralPath
 * as "type:x,y" tokens so the effect of appended segments compares as one string.
 */
package app.table;

import static org.junit.Assert.*;

import a.graph.Node;
import java.awt.geom.*;
import org.junit.Test;

public class SmallPiecesTest {
    @Test
    public void interpolatesLinearlyWithoutClamping() {
        InterpolatedValue v = new InterpolatedValue(10, 20);
        // 10 plus 0.25 times the span of 10 gives 12.5.
        v.setProgress(0.25);
        assertEquals(12.5, v.getValue(), 0);
        // Progress past 1 is not clamped: 10 plus 1.5 times 10 gives 25.
        v.setProgress(1.5);
        assertEquals(25, v.getValue(), 0);
    }

    static OrderedEntry entry(int order) {
        OrderedEntry e = new OrderedEntry();
        e.order = order;
        return e;
    }

    @Test
    public void entryListKeepsOrder() {
        EntryList list = new EntryList();
        int[] orders = {3, 1, 2, 1};
        for (int i = 0; i < orders.length; i++) list.add(entry(orders[i]));
        // Orders 3, 1, 2, 1 sort to 1, 1, 2, 3, so the first two entries hold 1 and each later
        // entry's order equals its index, with the duplicate 1 kept.
        for (int i = 0; i < list.size(); i++) assertEquals(i < 2 ? 1 : i, list.get(i).order);
        NodeOrderComparator c = new NodeOrderComparator(list);
        // The comparator goes by order alone, returning -1, 1 or 0 here.
        assertEquals(-1, c.compare(entry(1), entry(7)));
        assertEquals(1, c.compare(entry(7), entry(1)));
        assertEquals(0, c.compare(entry(7), entry(7)));
        try {
            // A non-entry argument is rejected with a ClassCastException rather than ordered.
            c.compare("x", entry(1));
            fail();
        } catch (ClassCastException expected) {
        }
    }

    static PointSegment seg(int type, double x, double y) {
        PointSegment s = new PointSegment();
        s.type = (byte) type;
        s.x = x;
        s.y = y;
        return s;
    }

    static String path(PointSegment... segs) {
        GeneralPath p = new GeneralPath();
        for (int i = 0; i < segs.length; i++) segs[i].appendTo(p);
        StringBuilder b = new StringBuilder();
        float[] c = new float[6];
        for (PathIterator it = p.getPathIterator(null); !it.isDone(); it.next())
            b.append(it.currentSegment(c)).append(':').append(c[0]).append(',').append(c[1]).append(' ');
        return b.toString();
    }

    @Test
    public void pointSegmentAppendsAndGivesCoords() {
        PointSegment m = seg(PathIterator.SEG_MOVETO, 1, 2), l = seg(PathIterator.SEG_LINETO, 3, 4);
        assertEquals("0:1.0,2.0 1:3.0,4.0 ", path(m, l));
        // With the static lineAfterMove flag set, a lone move also adds a line to the same point;
        // finally resets it so later tests see the default.
        Settings.lineAfterMove = true;
        try {
            assertEquals("0:1.0,2.0 1:1.0,2.0 ", path(m));
        } finally {
            Settings.lineAfterMove = false;
        }
        double[] d = new double[2];
        float[] f = new float[2];
        assertEquals(PathIterator.SEG_LINETO, l.getCoords(d));
        assertEquals(PathIterator.SEG_LINETO, l.getCoords(f));
        assertArrayEquals(new double[] {3, 4}, d, 0);
        assertArrayEquals(new float[] {3, 4}, f, 0);
        AffineTransform at = AffineTransform.getTranslateInstance(10, 20);
        // Translating (3, 4) by (10, 20) gives (13, 24), and the segment type stays a line.
        assertEquals(PathIterator.SEG_LINETO, l.getTransformedCoords(d, at));
        assertEquals(PathIterator.SEG_LINETO, l.getTransformedCoords(f, at));
        assertArrayEquals(new double[] {13, 24}, d, 0);
        assertArrayEquals(new float[] {13, 24}, f, 0);
    }

    @Test
    public void targetMoverMovesItsItem() {
        final double[] at = new double[2];
        PositionedItem item = new PositionedItem() {
            public void setPosition(double x, double y) {
                at[0] = x;
                at[1] = y;
            }
        };
        // moveTo hands the coordinates straight to the item's setPosition.
        new TargetMover(item, new Node(), (byte) 0).moveTo(3, 4);
        assertArrayEquals(new double[] {3, 4}, at, 0);
    }
}
