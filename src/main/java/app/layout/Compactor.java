package app.layout;

import app.geom.Point;
import app.graph.Bend;
import app.graph.ItemList;
import app.graph.ItemNode;
import app.graph.NodeCursor;

/**
 * Drops every bend that does not change its edge's route: one equal to the point before it, or
 * one on the straight segment between its neighbours.
 */
class Compactor extends Layout
{
  public boolean canLayout(LayoutGraph graph) {
    return true;
  }

  public void doLayout(LayoutGraph graph) {
    for (NodeCursor ec = graph.nodes(); ec.ok(); ec.next()) {
      Bend edge = ec.current();
      ItemList path = graph.getPath(edge);
      ItemList points = new ItemList();
      Point before = (Point)path.first();
      // the bends are the path points between the first and the last
      for (ItemNode n = path.firstNode().next(); n.next() != null; n = n.next()) {
        Point p = (Point)n.getValue();
        if (!onSegment(p, before, (Point)n.next().getValue())) {
          points.add(p);
          before = p;
        }
      }
      graph.setPoints(edge, points);
    }
  }

  // true if p lies on the segment from a to b, ends included (so also if p equals a)
  private static boolean onSegment(Point p, Point a, Point b) {
    return ((p.x - a.x) * (b.y - a.y) == (p.y - a.y) * (b.x - a.x))
      && (Math.min(a.x, b.x) <= p.x) && (p.x <= Math.max(a.x, b.x))
      && (Math.min(a.y, b.y) <= p.y) && (p.y <= Math.max(a.y, b.y));
  }
}
