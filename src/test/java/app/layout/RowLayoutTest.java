/*
 * Tests RowLayout, which cuts a long chain of boxes into rows, or into columns when reversed, that
 * snake back and forth when alternating, with edges routed in orthogonal pieces through channels
 * between rows. Helpers build straight chains, read positions by index and check each result: row
 * count and widest row, spacing, no overlap, orthogonal edges that miss other nodes, and the
 * number of points on edges between rows. Further tests cover compact width limits, a core layout
 * run first, graphs left unchanged, setter validation, the sort order of sweep events and how
 * anchors open and close an edge's segments.
 */
package app.layout;

import static org.junit.Assert.*;

import app.geom.Point;
import app.graph.Bend;
import app.graph.Edge;
import app.graph.ItemList;
import app.graph.ItemNode;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import org.junit.Test;

public class RowLayoutTest
{
  // n nodes 30x30, 60 apart along x (along y for a column), each linked to the one before except
  // node `split`, which is moved on by gap
  private static LayoutGraph chain(int n, boolean column, int split, double gap) {
    LayoutGraph g = new LayoutGraph();
    for (int i = 0; i < n; i++) {
      Edge v = g.createNode();
      // Example: chain(8, false, 4, 1000) puts nodes 0 to 3 at x 0, 60, 120, 180 and nodes 4 to 7
      // at 1240 to 1420.
      double at = 60 * i + (i >= split ? gap : 0);
      g.getNodeBox(v).setSize(30, 30);
      g.getNodeBox(v).setLocation(column ? 0 : at, column ? at : 0);
      // Only node split misses its edge from the one before, so passing split = n, as most tests
      // do, links the whole chain.
      if ((i > 0) && (i != split))
        g.createEdge(node(g, i - 1), v);
    }
    return g;
  }

  /**
   * Steps a new cursor i times and returns the i-th item in cursor order; chain relies on that
   * order following creation, since it links each new item to node(g, i - 1).
   */
  private static Edge node(LayoutGraph g, int i) {
    app.graph.EdgeCursor c = g.edges();
    for (int k = 0; k < i; k++)
      c.next();
    return c.current();
  }

  private static NodeBox box(LayoutGraph g, int i) {
    return g.getNodeBox(node(g, i));
  }

  /**
   * Position along the chain's direction, y in a column and x in a row; across gives the other
   * coordinate, which stays equal within one row.
   */
  private static double at(LayoutGraph g, int i, boolean column) {
    return column ? box(g, i).getY() : box(g, i).getX();
  }

  private static double across(LayoutGraph g, int i, boolean column) {
    return column ? box(g, i).getX() : box(g, i).getY();
  }

  // Walks a chain: rows stacked downwards (columns side by side when column), neighbours in a row
  // 60 apart, read backwards in odd rows when alternating. Returns {rows, widest row}.
  private static double[] rows(LayoutGraph g, boolean alternating, boolean column) {
    // lo and hi bound the current row along its direction, starting from the first 30-wide box;
    // widest keeps the largest span of the rows already closed.
    double rows = 1, lo = at(g, 0, column), hi = lo + 30, widest = 0;
    for (int i = 1; i < g.nodeCount(); i++) {
      double a = at(g, i, column);
      if (across(g, i, column) != across(g, i - 1, column)) {
        // A new row must start at least 40 beyond the previous one, the 30 of a box plus 10 of
        // clearance.
        assertTrue(across(g, i, column) >= across(g, i - 1, column) + 40);
        widest = Math.max(widest, hi - lo);
        lo = a;
        hi = a + 30;
        rows++;
      } else {
        // Rows are counted from 1, so with alternating the 2nd, 4th, ... rows step -60 and the
        // others +60; in the second row node i sits 60 before node i - 1.
        assertEquals(alternating && rows % 2 == 0 ? -60 : 60, a - at(g, i - 1, column), 1e-9);
        lo = Math.min(lo, a);
        hi = Math.max(hi, a + 30);
      }
    }
    assertClear(g);
    // The last row is never closed inside the loop, so its span is compared here.
    return new double[] {rows, Math.max(widest, hi - lo)};
  }

  // no two nodes overlap; every edge runs in horizontal and vertical pieces from its source to
  // its target and crosses no other node
  private static void assertClear(LayoutGraph g) {
    // inner shrinks each box by 1 on every side, so boxes or lines that only touch a border do not
    // count as overlaps.
    for (int i = 0; i < g.nodeCount(); i++) {
      Rectangle2D r = inner(box(g, i));
      for (int j = i + 1; j < g.nodeCount(); j++)
        assertFalse(r.intersects(inner(box(g, j))));
      for (app.graph.NodeCursor c = g.nodes(); c.ok(); c.next()) {
        Bend e = c.current();
        Point p = null;
        // p trails q by one point, so each step checks the piece from the previous path point to
        // the current one; the first point only seeds p.
        for (ItemNode n = g.getPath(e).firstNode(); n != null; p = (Point)n.getValue(), n = n.next()) {
          Point q = (Point)n.getValue();
          if (p == null)
            continue;
          assertTrue(Math.abs(p.x - q.x) < 1e-9 || Math.abs(p.y - q.y) < 1e-9);
          // An edge may touch its own source and target boxes, but not those of other nodes.
          if ((e.source().index() != i) && (e.target().index() != i))
            assertFalse(r.intersectsLine(p.x, p.y, q.x, q.y));
        }
      }
    }
  }

  // an edge to the next row leaves sideways, runs along the channel and comes back in
  private static void assertTurns(LayoutGraph g, boolean column, int points) {
    // A change of across marks the first node of a new row; the edge leaving the node before it
    // must have exactly the given number of path points.
    for (int i = 1; i < g.nodeCount(); i++)
      if (across(g, i, column) != across(g, i - 1, column))
        assertEquals(points, g.getPath(node(g, i - 1).firstOut()).size());
  }

  private static Rectangle2D inner(NodeBox b) {
    return new Rectangle2D.Double(b.getX() + 1, b.getY() + 1, b.getWidth() - 2, b.getHeight() - 2);
  }

  /**
   * Snapshot of every box position and every path point, compared as text to show that a layout
   * moved nothing.
   */
  private static String describe(LayoutGraph g) {
    String s = "";
    for (int i = 0; i < g.nodeCount(); i++)
      s += box(g, i).getX() + "," + box(g, i).getY() + " ";
    for (app.graph.NodeCursor c = g.nodes(); c.ok(); c.next())
      for (ItemNode n = g.getPath(c.current()).firstNode(); n != null; n = n.next())
        s += ((Point)n.getValue()).x + "," + ((Point)n.getValue()).y + " ";
    return s;
  }

  private static double ratio(LayoutGraph g) {
    Rectangle r = g.getBoundingBox();
    return (double)r.width / r.height;
  }

  @Test
  public void alternatingChainIsCutIntoSnakingRows() {
    // Eight linked boxes in one row span 450 by 30, a ratio of 15, far above the default of 1, so
    // the layout must cut them.
    LayoutGraph g = chain(8, false, 8, 0);
    // a detour below the first row, which the next row must clear
    ItemList bends = new ItemList();
    // Both bends lie at y = 100, 70 below the 30-high boxes.
    bends.add(new Point(15, 100));
    bends.add(new Point(75, 100));
    g.setPoints(node(g, 0).firstOut(), bends);
    new RowLayout().doLayout(g);
    assertTrue(rows(g, true, false)[0] >= 3);
    assertEquals(1.0, ratio(g), 0.2);
    // Four points: the two ends and two bends.
    assertTurns(g, false, 4);
  }

  @Test
  public void withoutAlternatingRowsReadLeftToRightAndEdgesUseChannels() {
    LayoutGraph g = chain(8, false, 8, 0);
    RowLayout layout = new RowLayout();
    layout.setAlternating(false);
    layout.doLayout(g);
    assertTrue(rows(g, false, false)[0] >= 3);
    // right of the row, down below it, left of the next row, back up and in
    assertTurns(g, false, 6);
    for (int i = 0; i < 7; i++)
      if (box(g, i).getY() != box(g, i + 1).getY()) {
        ItemList path = g.getPath(node(g, i).firstOut());
        // Point 2, the third, lies in the channel: below the bottom of box i (its y plus 30) and
        // above the top of the next row.
        assertTrue(((Point)path.get(2)).y > box(g, i).getY() + 30);
        assertTrue(((Point)path.get(2)).y < box(g, i + 1).getY());
      }
  }

  @Test
  public void compactCutsRowsAtMaxWidthButNotUnder100() {
    RowLayout layout = new RowLayout();
    layout.setCompact(true);
    // The chain's ratio of 15 is below 100, so here the rows are cut by the maximum width.
    layout.setAspectRatio(100);
    layout.setMaxWidth(200);
    LayoutGraph g = chain(8, false, 8, 0);
    layout.doLayout(g);
    // Three boxes span 0 to 150; a fourth would end at 210, beyond 200.
    assertEquals(150, rows(g, true, false)[1], 1e-9);
    layout.setMaxWidth(10);
    g = chain(8, false, 8, 0);
    layout.doLayout(g);
    // A width of 10 is raised to 100: two boxes span 90 and fit, three would span 150.
    assertEquals(90, rows(g, true, false)[1], 1e-9);
  }

  @Test
  public void reversedTurnsATallColumnIntoColumns() {
    RowLayout layout = new RowLayout();
    layout.setReversed(true);
    LayoutGraph g = chain(8, true, 8, 0);
    // ports at the bottom and top of the boxes, which turn with them
    for (app.graph.NodeCursor c = g.nodes(); c.ok(); c.next()) {
      g.setSourceOffset(c.current(), new Point(0, 15));
      g.setTargetOffset(c.current(), new Point(0, -15));
    }
    layout.doLayout(g);
    // Columns sit side by side and, being alternating, are read downwards and upwards in turn.
    assertTrue(rows(g, true, true)[0] >= 3);
    assertTurns(g, true, 4);
    assertEquals(1.0, ratio(g), 0.2);
  }

  @Test
  public void coreLayoutRunsFirstAndDecidesCanLayout() {
    // A one-element array, so the anonymous core layout sees each later change of the flag.
    final boolean[] can = {false};
    Layout core = new Layout() {
      public boolean canLayout(LayoutGraph g) {
        return can[0];
      }

      // spreads the nodes into a line
      public void doLayout(LayoutGraph g) {
        for (int i = 0; i < g.nodeCount(); i++)
          box(g, i).setLocation(60 * i, 0);
      }
    };
    RowLayout layout = new RowLayout();
    // Without a core layout a two-node chain can be laid out; once one is set, its answer is
    // returned.
    assertTrue(layout.canLayout(chain(2, false, 2, 0)));
    layout.setCoreLayout(core);
    assertFalse(layout.canLayout(chain(2, false, 2, 0)));
    can[0] = true;
    assertTrue(layout.canLayout(chain(2, false, 2, 0)));
    // All eight boxes start at (0, 0) in a column chain; rows are only found along x if the core
    // layout spread them first.
    LayoutGraph g = chain(8, true, 8, 0);
    for (int i = 0; i < 8; i++)
      box(g, i).setLocation(0, 0);
    layout.doLayout(g);
    assertTrue(rows(g, true, false)[0] >= 3);
  }

  @Test
  public void graphThatFitsOrIsOneBlockIsLeftAlone() {
    RowLayout layout = new RowLayout();
    // 450 by 30 gives a ratio of 15, within 20, so nothing moves.
    layout.setAspectRatio(20);
    LayoutGraph g = chain(8, false, 8, 0);
    String before = describe(g);
    layout.doLayout(g);
    assertEquals(before, describe(g));
    layout.setAspectRatio(1);
    layout.setCompact(true);
    // Boxes 100 wide placed 60 apart overlap their neighbours, leaving no gap where a row could be
    // cut.
    for (int i = 0; i < 8; i++)
      box(g, i).setSize(100, 30);
    before = describe(g);
    layout.doLayout(g);
    assertEquals(before, describe(g));
  }

  @Test
  public void rowsAfterAWideGapDoNotLandOnTheFirstRows() {
    // k covers alternating and not, first without and then with an edge across the gap.
    for (int k = 0; k < 4; k++) {
      RowLayout layout = new RowLayout();
      layout.setAlternating(k % 2 == 0);
      // Nodes 0 to 3 sit at x 0 to 180 and nodes 4 to 7 at 1240 to 1420, with node 4 unlinked from
      // node 3.
      LayoutGraph g = chain(8, false, 4, 1000);
      // linked across the gap, the edge passes through every row in it
      if (k > 1)
        g.createEdge(node(g, 3), node(g, 4));
      layout.doLayout(g);
      assertClear(g);
    }
  }

  @Test
  public void settersRefuseNegativeSpacingsAndZeroRatio() {
    RowLayout layout = new RowLayout();
    try {
      layout.setNodeSpacing(-1);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    try {
      layout.setEdgeSpacing(-1);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    try {
      layout.setAspectRatio(0);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    // The rejected calls left the defaults unchanged.
    assertEquals(10, layout.getNodeSpacing(), 0);
    assertEquals(5, layout.getEdgeSpacing(), 0);
    assertEquals(1, layout.getAspectRatio(), 0);
  }

  @Test
  public void eventOrderSortsByStartThenKindAndTakesMinusZeroAsZero() {
    LayoutGraph g = chain(2, false, 2, 0);
    Anchor anchor = new Anchor(node(g, 0).firstOut(), new Point(0, 0), 0, (byte)0);
    // The expected order: start -1 first, then at start 0 the kinds in a fixed sequence; -0.0 and
    // 0 count as the same start, whereas Double.compare would put -0.0 first.
    Object[] order = {new EdgeEvent(node(g, 0), -1, true), new Span(-0.0, true), new EdgeEvent(node(g, 1), 0, true),
      anchor, new EdgeEvent(node(g, 0), -0.0, false), new Span(0, false), new Span(1, true)};
    ItemList list = new ItemList();
    // Added in reverse, so the sort has to move every item.
    for (int i = order.length - 1; i >= 0; i--)
      list.add(order[i]);
    list.sort(new EventOrder(null));
    for (int i = 0; i < order.length; i++)
      assertSame(order[i], list.get(i));
  }

  @Test
  public void anchorsToggleTheOpenSegmentsOfTheirOwnEdge() {
    LayoutGraph g = chain(2, false, 2, 0);
    Bend a = node(g, 0).firstOut();
    Bend b = g.createEdge(node(g, 0), node(g, 1));
    Point s = new Point(15, 15);
    Point t = new Point(75, 15);
    Anchor[][] anchors = {{new Anchor(a, s, 0, (byte)0), new Anchor(a, new Point(40, 50), 0, (byte)1), new Anchor(a, t, 1, (byte)2)},
      {new Anchor(b, s, 0, (byte)0), new Anchor(b, t, 0, (byte)2)}};
    // Sweep order, and the open list after each: parallel sources stay apart, a bend hands its
    // edge over from segment 0 (the source) to segment 1 (the target)
    Anchor[] sweep = {anchors[0][0], anchors[1][0], anchors[0][1], anchors[0][2], anchors[1][1]};
    Object[][] open = {{anchors[0][0]}, {anchors[0][0], anchors[1][0]}, {anchors[1][0], anchors[0][2]}, {anchors[1][0]}, {}};
    ItemList list = new ItemList();
    Row row = new Row(0);
    for (int i = 0; i < sweep.length; i++) {
      // Each assign puts the anchor in the given row and updates the list of open anchors.
      sweep[i].assign(null, list, row, anchors, null);
      assertSame(row, sweep[i].row);
      Object[] got = new Object[list.size()];
      for (int k = 0; k < got.length; k++)
        got[k] = list.get(k);
      assertArrayEquals(open[i], got);
    }
    // only the bend widens the row
    assertEquals(new Rectangle2D.Double(40, 50, 0, 0), row.bounds);
  }
}
