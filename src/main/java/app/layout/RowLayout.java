/*
 * Rearranges a drawing that is too wide into a stack of rows, so that its bounds come close to a
 * target width-to-height ratio or, in compact mode, so that each row fits a fixed width. Node
 * boxes become opening and closing sweep events along x. The drawing is split only when their
 * extents form more than one separate block. layoutAtWidth sweeps the sorted events and cuts rows
 * where no box is open, and chooseBestLayout repeats that sweep at different widths. Once the rows
 * are fixed, anchors get rows, long segments are split per row, crossings get lanes, rows are
 * stacked with offsets, segments that change rows get detour points, and nodes are moved, with odd
 * rows given a half turn when alternating is on. Row and Anchor objects carry the state that these
 * steps hand to one another, so the steps in doLayout must keep their order.
 */
package app.layout;

import app.geom.GeomUtil;
import app.geom.Point;
import app.graph.Bend;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.ItemList;
import app.graph.ItemNode;
import app.graph.NodeCursor;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every field is a setting. Each doLayout call builds its rows, anchors and event lists anew.
 */
public class RowLayout extends Layout
{
  /**
   * Gap between stacked rows, and between row contents and the detours that run around row ends.
   * setNodeSpacing rejects negative values.
   */
  private double nodeSpacing = 10.0d;

  /**
   * When true, moveNodes and adjustSegments give each odd-indexed row a half turn inside its
   * bounds, and computeBounds, computeRowPositions and addEdgeBends reserve lane space on the
   * matching sides.
   */
  private boolean alternating = true;

  /**
   * When true, doLayout splits the drawing even if it already meets the aspect ratio, and uses
   * maxWidth as the fixed row width instead of searching for one.
   */
  private boolean compact = false;

  /**
   * Target width divided by height for chooseBestLayout. doLayout uses its inverse while reversed
   * is set.
   */
  private double aspectRatio = 1.0d;

  /**
   * Row width handed to layoutAtWidth, read only in compact mode.
   */
  private double maxWidth = 500.0d;

  /**
   * Wraps the layout in two Pass transforms, which are restored afterwards in reverse order.
   */
  private boolean reversed = false;

  /**
   * Distance between neighbouring lanes of the edges that pass from one row to the next.
   */
  double edgeSpacing = 5.0d;

  public double getEdgeSpacing() {
    return this.edgeSpacing; }

  public void setEdgeSpacing(double edgeSpacing) {
    // Zero is accepted, which puts all lanes of a row transition on the same line.
    if (edgeSpacing < 0.0D)
      throw new IllegalArgumentException("Negative edge spacing: " + edgeSpacing);
    this.edgeSpacing = edgeSpacing;
  }

  public boolean isReversed() {
    return this.reversed;
  }

  public void setReversed(boolean reversed) {
    this.reversed = reversed;
  }

  public double getNodeSpacing()
  {
    return this.nodeSpacing;
  }

  public void setNodeSpacing(double nodeSpacing)
  {
    if (nodeSpacing < 0.0D) {
      throw new IllegalArgumentException();
    }
    this.nodeSpacing = nodeSpacing;
  }

  public boolean isAlternating()
  {
    return this.alternating;
  }

  public boolean isCompact()
  {
    return this.compact;
  }

  public void setCompact(boolean compact) {
    this.compact = compact;
  }

  public double getAspectRatio() {
    return this.aspectRatio; }

  public void setAspectRatio(double aspectRatio) {
    // Zero and negative ratios are rejected because doLayout divides by this value when reversed
    // is set.
    if (aspectRatio <= 0.0D) {
      throw new IllegalArgumentException();
    }
    this.aspectRatio = aspectRatio;
  }

  public double getMaxWidth() {
    return this.maxWidth; }

  public void setMaxWidth(double maxWidth) {
    this.maxWidth = maxWidth; }

  public void setAlternating(boolean alternating) {
    this.alternating = alternating;
  }

  /**
   * Only a wrapped core layout can refuse a graph. Without one, any graph is accepted.
   */
  public boolean canLayout(LayoutGraph graph)
  {
    if ((getCoreLayout() != null) && (!getCoreLayout().canLayout(graph)))
      return false;
    return true;
  }

  public void doLayout(LayoutGraph graph) {
    boolean bool = LayoutGraph.trace;
    if (getCoreLayout() != null)
    {
      getCoreLayout().doLayout(graph);
    }
    // A null or empty graph keeps whatever the core layout produced.
    if ((graph == null) || (graph.nodeCount() <= 0)) {
      return;
    }
    Pass localPass1 = null;
    Pass localPass2 = null;

    double d1 = this.aspectRatio;
    // Both passes are applied before measuring, so the rows are cut in the transformed
    // coordinates. The target ratio is inverted while they are in effect.
    if (this.reversed) {
      localPass1 = new Pass((byte)2);
      localPass2 = new Pass((byte)1);
      localPass1.transform(graph);
      localPass2.transform(graph);
      d1 = 1.0D / this.aspectRatio;
    }

    // Measured after the core layout and any passes. A zero height with a positive width gives
    // Infinity, which counts as too wide in the test below.
    Rectangle localRectangle = graph.getBoundingBox();
    double d2 = (double)localRectangle.width / localRectangle.height;

    EventOrder localEventOrder = new EventOrder(null);
    // Rows are built only when compact mode asks for them or when the drawing is wider than the
    // target ratio. A drawing that is already narrow enough is left as it is.
    if ((this.compact) || (d1 < d2))
    {
      // Indexed by Bend index. createAnchors fills it, and splitSegments later replaces entries
      // with longer arrays.
      Anchor[][] arrayOfAnchor = new Anchor[graph.edgeArraySize()][];
      ItemList localItemList1 = buildSweepEvents(graph, arrayOfAnchor);
      localItemList1.sort(localEventOrder);

      // merge overlapping node extents into spans; each closed span is a separate block
      List localArrayList = new ArrayList();
      // j counts the boxes open at the current event, and d3 keeps the x where the current block
      // began.
      int j = 0;
      double d3 = ((EdgeEvent)localItemList1.first()).start;
      Span localSpan = null;
      ItemNode localItemNode = localItemList1.firstNode();
      while (localItemNode != null) {
        EdgeEvent localEdgeEvent = (EdgeEvent)localItemNode.getValue();
        if (bool) break;
        // Example: boxes spanning 0..10, 5..20 and 30..40 give j = 1, 2, 1, 0 and then 1, 0. This
        // records the blocks 0..20 and 30..40, each framed by an opening and a closing Span in the
        // event list.
        if (localEdgeEvent.opening) {
          if (j == 0) {
            // The Span goes in front of the block's first opening event, so the sweep meets it
            // before any box of the block.
            localItemList1.insertBefore(localSpan = new Span(localEdgeEvent.start, true), localItemNode);
            d3 = localEdgeEvent.start;
          }
          j++; } else {
          j--;
          if (j == 0) {
            localSpan.end = localEdgeEvent.start;
            localSpan = null;
            // insertAfter returns the new node, so the loop moves on past the closing Span instead
            // of visiting it.
            localItemNode = localItemList1.insertAfter(new Span(localEdgeEvent.start, false), localItemNode);
            localArrayList.add(new double[] { d3, localEdgeEvent.start });
          }
        }

        localItemNode = localItemNode.next();
      }
      // A single block means every possible cut would fall inside a box, so no rows are built. The
      // list of blocks is used only for this count.
      if ((!bool) && (localArrayList.size() > 1)) {
        // Anchors are added only now and the list is sorted again, so the block detection above
        // saw node events alone.
        createAnchors(graph, arrayOfAnchor, localItemList1);
        localItemList1.sort(localEventOrder);

        // Indexed by node item index and passed to Interval.assign during each sweep.
        // assignEndRows reads it afterwards.
        Row[] arrayOfRow1 = new Row[graph.nodeArraySize()];
        Row[] arrayOfRow2;
        if (this.compact)
          arrayOfRow2 = layoutAtWidth(localItemList1, arrayOfAnchor, arrayOfRow1, this.maxWidth);
        else {
          arrayOfRow2 = chooseBestLayout(localItemList1, arrayOfAnchor, arrayOfRow1, d1);
        }
        // assignEndRows must come before splitSegments, and collectCrossings after it. assignLanes
        // widens row bounds before computeRowPositions derives offsets from them, and
        // adjustSegments and moveNodes then read those offsets.
        assignEndRows(graph, arrayOfRow1, arrayOfAnchor);
        splitSegments(graph, arrayOfAnchor, arrayOfRow2);
        collectCrossings(graph, arrayOfAnchor);

        assignLanes(arrayOfRow2);
        computeRowPositions(arrayOfRow2);
        adjustSegments(graph, arrayOfAnchor, arrayOfRow2, arrayOfRow1);
        moveNodes(arrayOfRow2, graph);
        new Compactor().doLayout(graph);
      }
    }
    // Runs whether or not rows were built, so the passes are undone whenever they were applied, in
    // reverse order of transform.
    if (this.reversed) {
      localPass2.restore(graph);
      localPass1.restore(graph);
    }
  }

  // bisects the row width until the bounds come close to the requested aspect ratio
  private Row[] chooseBestLayout(ItemList events, Anchor[][] anchors, Row[] nodeRows, double targetRatio)
  {
    boolean bool = LayoutGraph.trace;
    // Narrow end of the search. If its ratio already exceeds the target, no narrower probe is
    // tried.
    double d1 = 50.0D;
    Row[] arrayOfRow1 = layoutAtWidth(events, anchors, nodeRows, d1);
    Rectangle2D.Double localDouble1 = computeBounds(arrayOfRow1);
    double d2 = localDouble1.width / localDouble1.height;
    if (targetRatio < d2) {
      return arrayOfRow1;
    }

    // Wide end of the search: the x distance from the first to the last event plus 1000. A target
    // above its ratio returns this layout.
    double d3 = ((Interval)events.lastNode().getValue()).start - ((Interval)events.firstNode().getValue()).start + 1000.0D;
    Row[] arrayOfRow2 = layoutAtWidth(events, anchors, nodeRows, d3);
    Rectangle2D.Double localDouble2 = computeBounds(arrayOfRow2);
    double d4 = localDouble2.width / localDouble2.height;
    if (targetRatio > d4) {
      return arrayOfRow2;
    }

    double d5 = d3;
    double d6 = d4;

    // The end with the smaller relative error becomes the first best width. Example: a target of
    // 1.0 with ratios 0.4 and 3.0 gives errors 0.6 and 2.0, so width 50 is kept.
    if (Math.abs(d2 / targetRatio - 1.0D) < Math.abs(d6 / targetRatio - 1.0D)) {
      d5 = d1;
      d6 = d2;
    }

    // Bisection with at most 20 probes. A probe whose ratio is above the target becomes the new
    // upper bound, otherwise the new lower bound.
    for (int i = 0; i < 20; i++) {
      double d7 = 0.5D * d3 + 0.5D * d1;
      Row[] arrayOfRow3 = layoutAtWidth(events, anchors, nodeRows, d7);
      if (bool) break;
      Rectangle2D.Double localDouble3 = computeBounds(arrayOfRow3);
      double d8 = localDouble3.width / localDouble3.height;
      // The best width is tracked separately because the last probe need not be the closest one.
      if (Math.abs(d8 / targetRatio - 1.0D) < Math.abs(d6 / targetRatio - 1.0D)) {
        d5 = d7;
        d6 = d8;
      }
      if (d8 > targetRatio)
        d3 = d7;
      else {
        d1 = d7;
      }
      // Stops once the bounds are less than 10 apart. For 50..1050 that happens after 7 halvings,
      // since 1000 / 128 is about 7.8.
      if (d3 - d1 < 10.0D) {
        break;
      }
    }
    // assignEndRows later reads the row array passed to every probe, so the chosen width is
    // laid out again rather than keeping the last probe's state.
    return layoutAtWidth(events, anchors, nodeRows, d5);
  }

  /**
   * Sets the row offsets with computeRowPositions, unions the shifted row bounds plus the room for
   * edge lanes, then resets the offsets before returning the total.
   */
  private Rectangle2D.Double computeBounds(Row[] paramArrayOfRow)
  {
    boolean bool = LayoutGraph.trace;
    computeRowPositions(paramArrayOfRow);

    Rectangle2D.Double localDouble1 = new Rectangle2D.Double(0.0D, 0.0D, -1.0D, -1.0D);

    for (int i = 0; i < paramArrayOfRow.length; i++) {
      Row localRow1 = paramArrayOfRow[i];
      Rectangle2D.Double localDouble2 = (Rectangle2D.Double)localRow1.bounds.clone();
      localDouble2.x += localRow1.offsetX;
      localDouble2.y += localRow1.offsetY;
      if (bool) {
        localRow1.offsetY = 0.0D;
        localRow1.offsetX = 0.0D;
        return localDouble1;
      }
      // reserve room for the edges leaving this row
      if ((localRow1.openAnchors != null) && (localRow1.openAnchors.size() > 0))
      {
        // Without alternation the lanes sit to the right of the row. With it, odd rows are
        // mirrored and take the lanes on the left, so x moves left as well. Example: 3 open
        // anchors with edgeSpacing 5 and nodeSpacing 10 add 25.
        if (!this.alternating) {
          localDouble2.width += this.edgeSpacing * localRow1.openAnchors.size() + this.nodeSpacing;
        }
        else if ((i & 0x1) == 1) {
          localDouble2.x -= this.edgeSpacing * localRow1.openAnchors.size() + this.nodeSpacing;
          localDouble2.width += this.edgeSpacing * localRow1.openAnchors.size() + this.nodeSpacing;
        }
        else {
          localDouble2.width += this.edgeSpacing * localRow1.openAnchors.size() + this.nodeSpacing;
        }
      }
      // and for the edges entering it from the previous row
      if ((i > 0) && (!this.alternating)) {
        Row localRow4 = paramArrayOfRow[(i - 1)];
        if ((localRow4.openAnchors != null) && (localRow4.openAnchors.size() > 0))
        {
          if ((i & 0x1) == 0) {
            localDouble2.x -= this.edgeSpacing * localRow4.openAnchors.size() + this.nodeSpacing;
            localDouble2.width += this.edgeSpacing * localRow4.openAnchors.size() + this.nodeSpacing;
          }
          else {
            localDouble2.x -= this.edgeSpacing * localRow4.openAnchors.size() + this.nodeSpacing;
            localDouble2.width += this.edgeSpacing * localRow4.openAnchors.size() + this.nodeSpacing;
          }
        }
      }
      GeomUtil.union(localDouble1, localDouble2, localDouble1);
    }
    // the offsets were only needed for measuring
    for (int i = 0; i < paramArrayOfRow.length; i++) {
      Row localRow2 = paramArrayOfRow[i];
      localRow2.offsetY = 0.0D;
      localRow2.offsetX = 0.0D;
    }
    return localDouble1;
  }

  /**
   * Makes two EdgeEvents per item from graph.edges(): an opening one at its box's left x and a
   * closing one at its right x. The list is returned unsorted.
   */
  private ItemList buildSweepEvents(LayoutGraph graph, Anchor[][] anchors)
  {
    boolean bool = LayoutGraph.trace;
    ItemList localItemList = new ItemList();
    EdgeCursor localEdgeCursor = graph.edges();
    while (localEdgeCursor.ok()) {
      Edge localEdge = localEdgeCursor.current();
      NodeBox localNodeBox = graph.getNodeBox(localEdge);
      localItemList.add(new EdgeEvent(localEdge, localNodeBox.getX(), true));
      if (bool) return localItemList;
      localItemList.add(new EdgeEvent(localEdge, localNodeBox.getX() + localNodeBox.getWidth(), false));
      localEdgeCursor.next();
    }
    return localItemList;
  }

  /**
   * For each Bend, stores source, point and target anchors in one array and adds them all to the
   * event list, so the sweep visits them together with the node events.
   */
  private void createAnchors(LayoutGraph graph, Anchor[][] anchors, ItemList events)
  {
    boolean bool = LayoutGraph.trace;
    NodeCursor localNodeCursor = graph.nodes();
    while (localNodeCursor.ok()) {
      Bend localBend = localNodeCursor.current();
      // The length is the point count plus two: slot 0 for the source, slots 1..n for the points
      // and slot n+1 for the target.
      Anchor[] arrayOfAnchor = new Anchor[graph.getEdgeLayout(localBend).pointCount() + 2];
      anchors[localBend.index()] = arrayOfAnchor;
      events.add(arrayOfAnchor[0] = new Anchor(localBend, graph.getSourcePoint(localBend), 0, (byte)0));

      int i = 0;
      ItemList localItemList = graph.getPoints(localBend);
      for (ItemNode localItemNode = localItemList.firstNode(); localItemNode != null; localItemNode = localItemNode.next()) {
        Anchor localAnchor = new Anchor(localBend, (Point)localItemNode.getValue(), i, (byte)1);
        arrayOfAnchor[(i + 1)] = localAnchor;
        events.add(localAnchor);
        i++;
        if (bool) return;
      }
      // After the loop i equals the number of points, so the target gets index n in slot n+1. The
      // source and the first point both carry index 0.
      Anchor localAnchor = new Anchor(localBend, graph.getTargetPoint(localBend), i, (byte)2);
      arrayOfAnchor[(i + 1)] = localAnchor;
      events.add(localAnchor);
      localNodeCursor.next();
      if (bool) return;
    }
  }

  /**
   * Row 0 is skipped because computeRowPositions never gives it an offset, so it stays where the
   * sweep left it.
   */
  private void moveNodes(Row[] paramArrayOfRow, LayoutGraph graph)
  {
    boolean bool = LayoutGraph.trace;
    for (int i = 1; i < paramArrayOfRow.length; i++) {
      Row localRow = paramArrayOfRow[i];
      if (((i & 0x1) != 0) && (this.alternating))
      {
        // mirror the nodes of odd rows inside the row bounds and flip their port offsets
        for (ItemNode localItemNode = localRow.nodes.firstNode(); localItemNode != null; localItemNode = localItemNode.next()) {
          Edge localEdge = (Edge)localItemNode.getValue();
          NodeBox localNodeBox = graph.getNodeBox(localEdge);
          // Half turn inside the shifted bounds. Example: bounds x 0..100 and a box at x 20 with
          // width 10 give a new x of offsetX + 70. y is mirrored the same way.
          localNodeBox.setLocation(localRow.bounds.x + localRow.offsetX + (localRow.bounds.getMaxX() - (localNodeBox.getX() + localNodeBox.getWidth())), localRow.offsetY + localRow.bounds.y + (localRow.bounds.y + localRow.bounds.height) - (localNodeBox.getY() + localNodeBox.getHeight()));
          if (bool) return;

          // Because the node is turned by a half turn, the port offsets of incoming and outgoing
          // Bends are negated in both axes so they stay on the same side of the node.
          for (Bend localBend = localEdge.firstIn(); localBend != null; localBend = localBend.nextIn()) {
            Point localPoint = graph.getTargetOffset(localBend);
            graph.setTargetOffset(localBend, new Point(-localPoint.x, -localPoint.y));
          }

          for (Bend localBend1 = localEdge.firstOut(); localBend1 != null; localBend1 = localBend1.nextOut()) {
            Point localPoint1 = graph.getSourceOffset(localBend1);
            graph.setSourceOffset(localBend1, new Point(-localPoint1.x, -localPoint1.y));
          }
        }
      } else {
        // Even rows, and every row when alternation is off, are only translated by the row offset.
        double d1 = localRow.offsetX;
        double d2 = localRow.offsetY;
        for (ItemNode localItemNode1 = localRow.nodes.firstNode(); localItemNode1 != null; localItemNode1 = localItemNode1.next()) {
          NodeBox localNodeBox1 = graph.getNodeBox((Edge)localItemNode1.getValue());
          localNodeBox1.setLocation(localNodeBox1.getX() + d1, localNodeBox1.getY() + d2);
          if (bool) return;
        }
      }
      if (bool) return;
    }
  }

  /**
   * Rebuilds each Bend's point list in final coordinates. Before each point, addEdgeBends inserts
   * detour points when the point lies in a different row from the previous one. The point itself
   * is then mapped by its row's offset or mirror.
   */
  private void adjustSegments(LayoutGraph graph, Anchor[][] anchors, Row[] paramArrayOfRow, Row[] paramArrayOfRow1)
  {
    boolean bool = LayoutGraph.trace;
    NodeCursor localNodeCursor = graph.nodes();
    while (localNodeCursor.ok()) {
      Bend localBend = localNodeCursor.current();
      int i = 1;
      ItemList localItemList1 = graph.getPoints(localBend);
      ItemList localItemList2 = new ItemList();
      Anchor[] arrayOfAnchor = anchors[localBend.index()];
      Row localRow1 = arrayOfAnchor[0].row;
      Point localPoint1 = graph.getSourcePoint(localBend);
      for (ItemNode localItemNode = localItemList1.firstNode(); localItemNode != null; localItemNode = localItemNode.next()) {
        Point localPoint2 = (Point)localItemNode.getValue();
        // Anchor i pairs with point i - 1 because slot 0 of the anchor array is the source.
        // splitSegments inserted into both lists at matching places to keep this pairing.
        Anchor localAnchor = arrayOfAnchor[i];
        Row localRow2 = localAnchor.row;
        addEdgeBends(localRow2, localRow1, paramArrayOfRow, localPoint1, localPoint2, localItemList2, localAnchor.lane);
        localPoint1 = localPoint2;
        localRow1 = localRow2;
        if (bool) return;
        // Same half turn as moveNodes applies to nodes, so bends in odd rows stay attached to
        // their mirrored nodes.
        Point localPoint3 = ((this.alternating) && ((localRow2.index & 0x1) != 0)) ? new Point(localRow2.bounds.x + localRow2.offsetX + (localRow2.bounds.getMaxX() - localPoint2.x), localRow2.offsetY + localRow2.bounds.y + (localRow2.bounds.y + localRow2.bounds.height - localPoint2.y)) : new Point(localPoint2.x + localRow2.offsetX, localPoint2.y + localRow2.offsetY);

        localItemList2.add(localPoint3);
        i++;
      }
      Point localPoint2 = graph.getTargetPoint(localBend);
      Anchor localAnchor1 = arrayOfAnchor[(arrayOfAnchor.length - 1)];
      Row localRow3 = localAnchor1.row;
      // The target point itself is not added, only the detour that leads up to its row.
      if (arrayOfAnchor[(arrayOfAnchor.length - 1)].row != localRow1)
      {
        addEdgeBends(localRow3, localRow1, paramArrayOfRow, localPoint1, localPoint2, localItemList2, localAnchor1.lane);
      }
      graph.setPoints(localBend, localItemList2);
      localNodeCursor.next();
      if (bool) return;
    }
  }

  // inserts an anchor for every row that a segment skips
  private void splitSegments(LayoutGraph graph, Anchor[][] anchors, Row[] paramArrayOfRow)
  {
    boolean bool = LayoutGraph.trace;
    NodeCursor localNodeCursor = graph.nodes();
    while (localNodeCursor.ok()) {
      Bend localBend = localNodeCursor.current();
      Anchor[] arrayOfAnchor = anchors[localBend.index()];
      Anchor localAnchor = arrayOfAnchor[0];

      // localAnchor is the previous anchor, j is the slot of the next one, and i is their row
      // distance.
      int j = 1;
      while (j < arrayOfAnchor.length) {
        Anchor localAnchor1 = arrayOfAnchor[j];
        int i = localAnchor1.row.index - localAnchor.row.index;
        if (bool) return;
        // After this loop each step moves at most one row. collectCrossings and addEdgeBends
        // rely on that.
        while ((i > 1) || (i < -1)) {
          if (i > 0) {
            ArrayList localArrayList = new ArrayList(Arrays.asList(arrayOfAnchor));
            // The new anchor sits at x = cut of the current row, with y interpolated along the
            // segment, and belongs to the next row up. Example: a step from row 1 to row 4 gives i
            // = 3, so anchors at the cuts of rows 1 and 2 are added in rows 2 and 3, leaving a
            // final step of one.
            Row localRow = paramArrayOfRow[(localAnchor.row.index + 1)];
            Point localPoint1 = Anchor.getPoint(localAnchor);
            Row localRow1 = localAnchor.row;
            // Going to a higher row, the segment crosses at this row's cut. Going to a lower row,
            // it crosses at the cut of the row below, which is why the else branch uses localRow2.
            double d = interpolateY(Anchor.getPoint(localAnchor1), localPoint1, localRow1);

            Point localPoint2 = new Point(localRow1.cut, d);
            localAnchor = new Anchor(localBend, localPoint2, j, (byte)1);
            localAnchor.row = localRow;
            localArrayList.add(j, localAnchor);
            ItemList localItemList = graph.getPoints(localBend);
            // Points exclude the source, so anchor slot j matches point position j - 1.
            localItemList.add(j - 1, localPoint2);
            graph.setPoints(localBend, localItemList);
            // Later anchors move one slot, so their indices are renumbered to the new slots.
            for (int m = j + 1; m < localArrayList.size(); m++) {
              Anchor.setIndex((Anchor)localArrayList.get(m), m);
              if (bool) return;
            }
            arrayOfAnchor = (Anchor[])localArrayList.toArray(new Anchor[localArrayList.size()]);
            anchors[localBend.index()] = arrayOfAnchor;
            // j moves past the inserted anchor to the same next anchor, which now sits one slot
            // further on.
            j++;
            i--;
          }
          else {
            ArrayList localArrayList1 = new ArrayList(Arrays.asList(arrayOfAnchor));
            // Going down, the new anchor is placed at the cut of the row below and belongs to that
            // row.
            Row localRow2 = paramArrayOfRow[(localAnchor.row.index - 1)];
            Point localPoint3 = Anchor.getPoint(localAnchor);
            double d1 = interpolateY(Anchor.getPoint(localAnchor1), localPoint3, localRow2);

            Point localPoint4 = new Point(localRow2.cut, d1);
            localAnchor = new Anchor(localBend, localPoint4, j, (byte)1);
            localAnchor.row = localRow2;
            localArrayList1.add(j, localAnchor);
            ItemList localItemList1 = graph.getPoints(localBend);
            localItemList1.add(j - 1, localPoint4);
            graph.setPoints(localBend, localItemList1);
            for (int n = j + 1; n < localArrayList1.size(); n++) {
              Anchor.setIndex((Anchor)localArrayList1.get(n), n);
              if (bool) return;
            }
            arrayOfAnchor = (Anchor[])localArrayList1.toArray(new Anchor[localArrayList1.size()]);
            anchors[localBend.index()] = arrayOfAnchor;
            j++;
            i++;
          }
        }
        // After the inner loop, arrayOfAnchor[j] is the original next anchor, which becomes the
        // previous one for the following step.
        localAnchor = arrayOfAnchor[j];
        j++;
      }
      localNodeCursor.next();
      if (bool) return;
    }
  }

  /**
   * Gives each row its list index and an offset that places it under the previous non-empty row,
   * then adds horizontal room for lanes. The later loops add to offsetX, which is why
   * computeBounds resets the offsets after each probe.
   */
  private void computeRowPositions(Row[] paramArrayOfRow)
  {
    boolean bool = LayoutGraph.trace;
    Row localRow1 = paramArrayOfRow[0];
    for (int i = 1; i < paramArrayOfRow.length; i++) {
      Row localRow2 = paramArrayOfRow[i];
      localRow2.index = i;
      if (bool) break;
      if (!(localRow2.bounds.width < 0.0D)) {
        double d1 = localRow1.bounds.x + localRow1.offsetX - localRow2.bounds.x;
        double d2 = 0.0D;
        if (this.alternating) {
          // Each row starts below the shifted bottom of the last row with content, left-aligned with
          // its shifted left edge. Empty rows (negative width) keep their offsets and are skipped.
          d2 = localRow1.bounds.getMaxY() + localRow1.offsetY - localRow2.bounds.y + this.nodeSpacing;
        } else {
          int j = localRow1.openAnchors.size();
          if (j > 0) {
            // Room for the lanes below the previous row. With 3 open anchors, edgeSpacing 5 and
            // nodeSpacing 10, the gap is 3*5 - 5 + 20 = 30 instead of 10.
            d2 = localRow1.offsetY + localRow1.bounds.getMaxY() - localRow2.bounds.y + j * this.edgeSpacing - this.edgeSpacing + 2.0D * this.nodeSpacing;
          }
          else
          {
            d2 = localRow1.offsetY + localRow1.bounds.getMaxY() - localRow2.bounds.y + this.nodeSpacing;
          }
        }

        localRow2.offsetX = d1;
        localRow2.offsetY = d2;
        localRow1 = localRow2;
      }
    }
    if (!this.alternating) {
      // Without alternation, each row moves right by the lane width of the row before it, since
      // those lanes come back in on the left.
      for (int i = 1; i < paramArrayOfRow.length; i++) {
        Row localRow3 = paramArrayOfRow[(i - 1)];
        Row localRow4 = paramArrayOfRow[i];
        if (localRow3.openAnchors.size() > 0)
        {
          localRow4.offsetX += localRow3.openAnchors.size() * this.edgeSpacing - this.edgeSpacing + this.nodeSpacing;
        }
        if (bool)
          break;
      }
      if (!bool)
        return;
    }
    for (int i = 1; i < paramArrayOfRow.length; i++) {
      // With alternation, odd row i and the even row after it both move by the lanes of the odd
      // row. Example: 3 open anchors in row 1 with edgeSpacing 5 and nodeSpacing 10 shift rows 1
      // and 2 right by 20.
      int k = (i & 0x1) == 1 ? i : i - 1;
      Row localRow5 = paramArrayOfRow[k];
      Row localRow6 = paramArrayOfRow[i];
      if ((localRow5.openAnchors != null) &&
        (localRow5.openAnchors.size() > 0))
      {
        localRow6.offsetX += localRow5.openAnchors.size() * this.edgeSpacing - this.edgeSpacing + this.nodeSpacing;
      }
      if (bool)
        break;
    }
  }

  // gives crossing anchors of equal height a common lane and widens the rows to cover the crossings
  private void assignLanes(Row[] paramArrayOfRow)
  {
    boolean bool = LayoutGraph.trace;
    for (int i = 0; i < paramArrayOfRow.length; i++)
    {
      Row localRow = paramArrayOfRow[i];
      localRow.crossings.sort(new AnchorOrder(this));
      // m counts distinct crossY values in sorted order, so crossings at 5, 5 and 8 get lanes 0, 0
      // and 1. d1 and d2 track the highest and lowest crossY.
      int m = -1;
      double d1 = -Double.MAX_VALUE;
      double d2 = Double.MAX_VALUE;

      double d3 = Double.MAX_VALUE;
      for (ItemNode localItemNode = localRow.crossings.firstNode(); localItemNode != null; localItemNode = localItemNode.next()) {
        Anchor localAnchor = (Anchor)localItemNode.getValue();
        if (bool) break;
        if (d3 != localAnchor.crossY) {
          m++;
          d3 = localAnchor.crossY;
        }
        localAnchor.lane = m;
        d1 = Math.max(d1, localAnchor.crossY);
        d2 = Math.min(d2, localAnchor.crossY);
      }
      if (localRow.crossings.size() > 0) {
        if (i > 0) {
          // Zero-width strips at the previous row's cut and at this row's cut stretch the row over
          // the crossing range at both of its ends.
          GeomUtil.union(localRow.bounds, new Rectangle2D.Double(paramArrayOfRow[(i - 1)].cut, d2, 0.0D, d1 - d2), localRow.bounds);

          GeomUtil.union(localRow.bounds, new Rectangle2D.Double(localRow.cut, d2, 0.0D, d1 - d2), localRow.bounds);
        }
        else {
          GeomUtil.union(localRow.bounds, new Rectangle2D.Double(localRow.cut, d2, 0.0D, d1 - d2), localRow.bounds);
        }
        if (i < paramArrayOfRow.length - 1) {
          // The next row begins at this cut, so it also takes in the range.
          GeomUtil.union(paramArrayOfRow[(i + 1)].bounds, new Rectangle2D.Double(localRow.cut, d2, 0.0D, d1 - d2), paramArrayOfRow[(i + 1)].bounds);
        }
      }
      if (bool) return;
    }
  }

  /**
   * Walks each Bend's anchors in pairs and skips pairs that stay in one row. The crossY is stored
   * on the second anchor of each pair, which assignLanes later sorts and gives a lane.
   */
  private void collectCrossings(LayoutGraph graph, Anchor[][] anchors)
  {
    boolean bool = LayoutGraph.trace;
    NodeCursor localNodeCursor = graph.nodes();
    while (localNodeCursor.ok()) {
      Anchor[] arrayOfAnchor = anchors[localNodeCursor.current().index()];
      Anchor localAnchor1 = arrayOfAnchor[0];
      for (int j = 1; j < arrayOfAnchor.length; j++) {
        Anchor localAnchor2 = arrayOfAnchor[j];
        int i = localAnchor2.row.index - localAnchor1.row.index;
        if (bool) return;
        if (i != 0) {
          Point localPoint1 = Anchor.getPoint(localAnchor1);
          Point localPoint2 = Anchor.getPoint(localAnchor2);
          // The crossing is recorded on the lower-indexed of the two rows, at that row's cut.
          // splitSegments must run first so the rows differ by one at most.
          Row localRow = i > 0 ? localAnchor1.row : localAnchor2.row;
          localAnchor2.crossY = interpolateY(localPoint2, localPoint1, localRow);

          localRow.crossings.add(localAnchor2);
        }
        localAnchor1 = localAnchor2;
      }
      localNodeCursor.next();
      if (bool) return;
    }
  }

  /**
   * Looks up each node item's row by its index in nodeRows, the array handed to Interval.assign
   * during the sweep. It then sets the last anchor of each incoming Bend and the first anchor of
   * each outgoing Bend to that row.
   */
  private void assignEndRows(LayoutGraph graph, Row[] paramArrayOfRow, Anchor[][] anchors)
  {
    boolean bool = LayoutGraph.trace;
    EdgeCursor localEdgeCursor = graph.edges();
    while (localEdgeCursor.ok()) {
      Edge localEdge = localEdgeCursor.current();
      Row localRow = paramArrayOfRow[localEdge.index()];
      for (Bend localBend = localEdge.firstIn(); localBend != null; localBend = localBend.nextIn()) {
        Anchor[] arrayOfAnchor1 = anchors[localBend.index()];
        // Only the end anchors take their node's row here. splitSegments reads the row of every
        // anchor, so this must run before it.
        arrayOfAnchor1[(arrayOfAnchor1.length - 1)].row = localRow;
        if (bool) return;
      }
      for (Bend localBend1 = localEdge.firstOut(); localBend1 != null; localBend1 = localBend1.nextOut()) {
        Anchor[] arrayOfAnchor2 = anchors[localBend1.index()];
        arrayOfAnchor2[0].row = localRow;
        if (bool) return;
      }
      localEdgeCursor.next();
      if (bool) return;
    }
  }

  // sweeps the events from left to right and starts a new row where the width is used up
  private Row[] layoutAtWidth(ItemList events, Anchor[][] anchors, Row[] nodeRows, double rowWidth)
  {
    boolean bool = LayoutGraph.trace;
    ArrayList localArrayList = new ArrayList();
    ItemList localItemList1 = new ItemList();
    // Holds the anchors open at the current row. A closing row keeps this list, and a copy carries
    // on into the next row.
    ItemList localItemList2 = new ItemList();
    // d1 is the start of the last event seen, d2 the x where the current row begins, d3 the lane
    // width reserved at the row's left, and d4 the furthest right end among the events seen.
    double d1 = -Double.MAX_VALUE;
    double d2 = ((Interval)events.first()).start;
    double d3 = 0.0D;
    Row localRow = new Row(Double.MAX_VALUE);
    localArrayList.add(localRow);

    double d4 = d2;
    ItemNode localItemNode = events.firstNode();
    sweep:
    while (localItemNode != null) {
      Interval localInterval = (Interval)localItemNode.getValue();
      if (bool)
        return (Row[])localArrayList.toArray(new Row[localArrayList.size()]);
      // a row may only end where no interval is open
      if ((d1 < localInterval.start) && (localInterval.start > d4))
      {
        int k = localItemList2.size();
        // Lane width for k open anchors. For example, 3 with edgeSpacing 5 and nodeSpacing 10
        // gives 20, and none gives 0.
        double d5 = k > 0 ? k * this.edgeSpacing - this.edgeSpacing + this.nodeSpacing : 0.0D;

        // The usable width never drops below 100, however many lanes are reserved.
        double d7 = Math.max(rowWidth - d3 - d5, 100.0D);
        // Closes rows at fixed steps until the event falls inside the current one, so a gap wider
        // than a row leaves empty rows. Example: width 500, a row start of 0, no lanes and an
        // event at 1200 close rows at 500 and 1000.
        while (localInterval.start >= d2 + d7) {
          ItemList localItemList3 = localItemList2;
          localItemList2 = new ItemList(localItemList2);
          d1 = Math.max(d1, d2 + d7);
          d3 = d5;
          d2 = d1;
          d7 = Math.max(Math.max(rowWidth - d3 - d5, 100.0D), d2 - localInterval.getEnd() + 1.0D);

          // cut must be set before addRow, which interpolates the open edges at it.
          localRow.openAnchors = localItemList3;
          localRow.cut = d1;
          localRow = addRow(localRow, localArrayList, localItemList2, d1);

          if (bool) {
            break sweep;
          }
        }
        // An event that starts inside the row but would run past its end starts a new row at its
        // own start. This happens only when the current row already holds something; an empty row
        // just moves its start.
        if ((localInterval.start > d2) && (localInterval.getEnd() > d2 + d7))
        {
          ItemList localItemList4 = localItemList2;
          localItemList2 = new ItemList(localItemList2);
          double d8 = localInterval.start;
          d3 = d5;
          d2 = d8;
          if (localRow.bounds.height >= 0.0D)
          {
            d7 = Math.max(Math.max(rowWidth - d3 - d5, 100.0D), d2 - localInterval.getEnd() + 1.0D);

            localRow.openAnchors = localItemList4;
            localRow.cut = d8;
            localRow = addRow(localRow, localArrayList, localItemList2, d8);
          }
        }
      }
      // The end is kept as a maximum, so one long box keeps the following events in the same row.
      d4 = Math.max(d4, localInterval.getEnd());
      d1 = localInterval.start;
      localInterval.assign(localItemList1, localItemList2, localRow, anchors, nodeRows);
      localItemNode = localItemNode.next();
    }
    // The last row is cut at the start of the last event.
    localRow.cut = d1;
    return (Row[])localArrayList.toArray(new Row[localArrayList.size()]);
  }

  /**
   * Opens the row that follows the one just closed at cut. If edges are open, the y range where
   * they cross the old row's cut becomes a strip of width 1 in both rows, so neither row counts as
   * empty.
   */
  private Row addRow(Row row, ArrayList rows, ItemList openAnchors, double cut)
  {
    boolean bool = LayoutGraph.trace;
    Row localRow2 = new Row(Double.MAX_VALUE);
    // The row index is its position in the list, which splitSegments uses to look up neighbours.
    localRow2.index = rows.size();
    rows.add(localRow2);
    if (openAnchors.size() > 0) {
      double d1 = Double.MAX_VALUE;
      double d2 = -Double.MAX_VALUE;
      // vertical range in which the open edges cross the cut
      for (ItemNode localItemNode = openAnchors.firstNode(); localItemNode != null;
        localItemNode = localItemNode.next()) {
        Anchor localAnchor = (Anchor)localItemNode.getValue();
        Bend localBend = Anchor.getBend(localAnchor);
        LayoutGraph localLayoutGraph = (LayoutGraph)localBend.getGraph();
        ItemList localItemList = localLayoutGraph.getPath(localBend);
        Point localPoint1 = Anchor.getPoint(localAnchor);
        if (bool)
        {
          return localRow2;
        }
        Point localPoint2;
        // A source anchor is paired with path point 1, and any other anchor with the path point at
        // its own index.
        if (Anchor.getType(localAnchor) == 0)
          localPoint2 = (Point)localItemList.get(1);
        else {
          localPoint2 = (Point)localItemList.get(Anchor.getIndex(localAnchor));
        }

        double d3 = interpolateY(localPoint1, localPoint2, row);
        d1 = Math.min(d1, d3);
        d2 = Math.max(d2, d3);
      }
      GeomUtil.union(row.bounds, new Rectangle2D.Double(row.cut, d1, 1.0D, d2 - d1), row.bounds);

      localRow2.bounds.setFrame(cut, d1, 1.0D, d2 - d1);
    }

    return localRow2;
  }

  // y of the segment between both points at the cut of the row
  private double interpolateY(Point point1, Point point2, Row row)
  {
    // Straight-line y at x = row.cut. Example: point2 (0, 0), point1 (10, 20) and a cut at 5 give
    // 0 + 20 * 5 / 10 = 10. Points with equal x return their mean y instead of dividing by zero.
    return ((point1.x == point2.x) && (!LayoutGraph.trace)) ?
      0.5D * (point1.y + point2.y) :
      point2.y + (point1.y - point2.y) * (row.cut - point2.x) / (point1.x - point2.x);
  }

  /**
   * Adds the detour points for one segment that goes from paramRow2 to paramRow1, one row step at
   * a time, and adds nothing within one row. Each step leaves a row at a cut, goes round the row
   * ends outside the row contents, and re-enters at the same cut in the other row's coordinates.
   */
  private void addEdgeBends(Row paramRow1, Row paramRow2, Row[] paramArrayOfRow, Point paramPoint1, Point paramPoint2, ItemList paramItemList, int paramInt)
  {
    boolean bool = LayoutGraph.trace;
    if (paramRow1.index - paramRow2.index == 0) return;

    double d1 = paramInt * this.edgeSpacing;
    if (paramRow1.index - paramRow2.index > 0) {
      for (int i = paramRow2.index; i < paramRow1.index; i++) {
        Row localRow2 = paramArrayOfRow[i];

        // d3 is the spread of all crossings at this cut. On the right side, d3 - d1 puts lane 0
        // outermost; on the left only d1 is subtracted, so higher lanes lie further out. Example:
        // 3 crossings with edgeSpacing 5 give d3 = 10.
        double d3 = localRow2.crossings.size() * this.edgeSpacing - this.edgeSpacing;
        double d4 = interpolateY(paramPoint1, paramPoint2, localRow2);
        Row localRow3 = paramArrayOfRow[(i + 1)];
        Rectangle2D.Double localDouble1 = localRow2.bounds;
        if (this.alternating) {
          // With alternation, the target row's parity decides the side. Going into an even row,
          // the path leaves a mirrored odd row and runs to the left of both rows. Going into an
          // odd row, it leaves an unmirrored row and runs to the right.
          if ((paramRow1.index & 0x1) != 1) {
            double d5 = localDouble1.y + localRow2.offsetY + (localDouble1.y + localDouble1.height - d4);

            paramItemList.add(new Point(localRow2.bounds.x + localRow2.offsetX + (localDouble1.getMaxX() - localRow2.cut), d5));

            double d7 = Math.min(localRow2.bounds.x + localRow2.offsetX - this.nodeSpacing, localRow3.bounds.x + localRow3.offsetX - this.nodeSpacing);

            paramItemList.add(new Point(d7 - d1, d5));
            double d9 = d4 + localRow3.offsetY;
            paramItemList.add(new Point(d7 - d1, d9));
            paramItemList.add(new Point(localRow2.cut + localRow3.offsetX, d9));
          }
          else {
            paramItemList.add(new Point(localRow2.cut + localRow2.offsetX, d4 + localRow2.offsetY));
            double d6 = Math.max(localRow2.bounds.getMaxX() + localRow2.offsetX + this.nodeSpacing, localRow3.bounds.getMaxX() + localRow3.offsetX + this.nodeSpacing);
            paramItemList.add(new Point(d6 + d3 - d1, d4 + localRow2.offsetY));
            double d8 = localRow3.offsetY + localRow3.bounds.y + (localRow3.bounds.y + localRow3.bounds.height - d4);
            paramItemList.add(new Point(d6 + d3 - d1, d8));
            paramItemList.add(new Point(localRow3.offsetX + localRow3.bounds.x + (localRow3.bounds.getMaxX() - localRow2.cut), d8));
          }
        }
        else {
          // Without alternation, the path goes right past this row, down below its bottom, left
          // past the next row's left edge and back in to the cut. The next row sits below and is
          // shifted right to make room for these lanes.
          paramItemList.add(new Point(localRow2.cut + localRow2.offsetX, d4 + localRow2.offsetY));
          double d11 = localDouble1.getMaxX() + localRow2.offsetX + this.nodeSpacing;
          paramItemList.add(new Point(d11 + d3 - d1, d4 + localRow2.offsetY));
          double d13 = localRow2.offsetY + localDouble1.getMaxY() + this.nodeSpacing + d3 - d1;
          paramItemList.add(new Point(d11 + d3 - d1, d13));
          paramItemList.add(new Point(localRow3.bounds.x + localRow3.offsetX - this.nodeSpacing - d1, d13));
          paramItemList.add(new Point(localRow3.bounds.x + localRow3.offsetX - this.nodeSpacing - d1, d4 + localRow3.offsetY));
          paramItemList.add(new Point(localRow2.cut + localRow3.offsetX, d4 + localRow3.offsetY));
        }
        if (bool) {
          break; }
      }
    }
    else {
      // Going to a lower row, the steps run backwards and cross at the cut of the row below, with
      // the mirrored sides swapped.
      for (int i = paramRow2.index; i > paramRow1.index; i--) {
        Row localRow1 = paramArrayOfRow[i];
        Row localRow3 = paramArrayOfRow[(i - 1)];
        double d3 = localRow3.crossings.size() * this.edgeSpacing - this.edgeSpacing;
        double d2 = interpolateY(paramPoint2, paramPoint1, localRow3);

        if (this.alternating) {
          Rectangle2D.Double localRectangle2D1 = localRow3.bounds;
          if ((paramRow1.index & 0x1) == 1) {
            double d10 = localRectangle2D1.y + localRow3.offsetY + (localRectangle2D1.y + localRectangle2D1.height - d2);

            paramItemList.add(new Point(localRow3.cut + localRow1.offsetX, d2 + localRow1.offsetY));
            double d11 = Math.min(localRow3.bounds.x + localRow3.offsetX, localRow1.bounds.x + localRow1.offsetX);

            paramItemList.add(new Point(d11 - this.nodeSpacing - d1, d2 + localRow1.offsetY));
            paramItemList.add(new Point(d11 - this.nodeSpacing - d1, d10));
            paramItemList.add(new Point(localRow3.offsetX + localRow3.bounds.x + (localRow3.bounds.getMaxX() - localRow3.cut), d10));
          }
          else {
            double d12 = d2 + localRow3.offsetY;
            double d13 = localRow1.offsetY + localRow1.bounds.y + (localRow1.bounds.y + localRow1.bounds.height - d2);

            double d14 = Math.max(localRow1.bounds.getMaxX() + localRow1.offsetX, localRow3.bounds.getMaxX() + localRow3.offsetX);

            paramItemList.add(new Point(localRow1.offsetX + localRow1.cut + localRow1.bounds.getMaxX() - localRow1.cut, d13));

            paramItemList.add(new Point(d14 + this.nodeSpacing + d3 - d1, d13));
            paramItemList.add(new Point(d14 + this.nodeSpacing + d3 - d1, d12));
            paramItemList.add(new Point(localRow3.cut + localRow3.offsetX, d12));
          }
        }
        else {
          // Without alternation, the path leaves on the left of the current row, rises into the
          // gap under the row below, crosses to the right of that row and enters it at the cut.
          paramItemList.add(new Point(localRow3.cut + localRow1.offsetX, d2 + localRow1.offsetY));
          paramItemList.add(new Point(localRow1.bounds.x + localRow1.offsetX - this.nodeSpacing - d1, d2 + localRow1.offsetY));
          double d15 = localRow3.offsetY + localRow3.bounds.getMaxY() + this.nodeSpacing + d3 - d1;
          paramItemList.add(new Point(localRow1.bounds.x + localRow1.offsetX - this.nodeSpacing - d1, d15));
          paramItemList.add(new Point(localRow3.bounds.getMaxX() + localRow3.offsetX + this.nodeSpacing + d3 - d1, d15));
          paramItemList.add(new Point(localRow3.bounds.getMaxX() + localRow3.offsetX + this.nodeSpacing + d3 - d1, d2 + localRow3.offsetY));
          paramItemList.add(new Point(localRow3.cut + localRow3.offsetX, d2 + localRow3.offsetY));
        }

        if (bool) {
          break;
        }
      }
    }
  }
}
