package app.layout;

import app.geom.GeomUtil;
import app.geom.Point;
import app.graph.Bend;
import app.graph.ItemList;

import java.awt.geom.Rectangle2D;

/**
 * A point of an edge's path in the row sweep: the source (type 0), a bend (1) or the target (2).
 * Equality is identity, since the open list removes anchors by equals.
 */
class Anchor extends Interval
{
  private final Bend edge;

  private final Point point;

  private int index;

  private final byte type;

  Row row;

  int lane;

  double crossY;

  /** index counts the bends; its place in the edge's anchor array is 0 for the source, else index + 1. */
  Anchor(Bend edge, Point p, int index, byte type) {
    this.edge = edge;
    this.point = p;
    this.index = index;
    this.type = type;
    this.start = p.x;
  }

  static Point getPoint(Anchor anchor) {
    return anchor.point;
  }

  static Bend getBend(Anchor anchor) {
    return anchor.edge;
  }

  static byte getType(Anchor anchor) {
    return anchor.type;
  }

  static int getIndex(Anchor anchor) {
    return anchor.index;
  }

  static void setIndex(Anchor anchor, int index) {
    anchor.index = index;
  }

  double getEnd() {
    return this.start;
  }

  /**
   * Takes the row and toggles the open segments at this point. Segment k runs from path point k to
   * k + 1; it is held in the open list by anchor k + 1, but segment 0 by the source anchor.
   */
  void assign(ItemList list, ItemList openAnchors, Row row, Anchor[][] anchors, Row[] nodeRows) {
    this.row = row;
    if (this.type == 1)
      GeomUtil.union(row.bounds, new Rectangle2D.Double(this.point.x, this.point.y, 0.0D, 0.0D), row.bounds);
    Anchor[] path = anchors[this.edge.index()];
    int p = this.type == 0 ? 0 : this.index + 1;
    if (p >= 1)
      toggle(openAnchors, path[p == 1 ? 0 : p]);
    if (p < path.length - 1)
      toggle(openAnchors, path[p == 0 ? 0 : p + 1]);
  }

  // adds the anchor if absent, removes it if present
  private static void toggle(ItemList openAnchors, Anchor anchor) {
    if (!openAnchors.remove(anchor))
      openAnchors.add(anchor);
  }
}
