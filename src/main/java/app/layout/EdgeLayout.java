package app.layout;

import app.geom.Point;
import app.graph.ItemList;

/** The route of an edge in a LayoutGraph: its bend points and the port offsets of both ends. */
public class EdgeLayout
{
  ItemList points = new ItemList();

  Point sourceOffset = new Point(0.0D, 0.0D);

  Point targetOffset = new Point(0.0D, 0.0D);

  /** The number of bend points. */
  public int pointCount() {
    return this.points.size();
  }
}
