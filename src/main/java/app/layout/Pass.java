package app.layout;

import app.geom.Point;
import app.graph.Bend;
import app.graph.EdgeCursor;
import app.graph.ItemList;
import app.graph.ItemNode;
import app.graph.NodeCursor;

/**
 * Moves a whole layout graph and back: mode 1 mirrors (x, y) to (-x, y), mode 2 turns a quarter,
 * (x, y) to (-y, x). Node boxes turn about their centres, bends and port offsets with them.
 */
class Pass
{
  private final byte mode;

  Pass(byte mode) {
    this.mode = mode;
  }

  void transform(LayoutGraph graph) {
    apply(graph, false);
  }

  /** Undoes transform. */
  void restore(LayoutGraph graph) {
    apply(graph, true);
  }

  private Point map(double x, double y, boolean inverse) {
    if (this.mode == 1)
      return new Point(-x, y);
    return inverse ? new Point(y, -x) : new Point(-y, x);
  }

  private Point map(Point p, boolean inverse) {
    return map(p.x, p.y, inverse);
  }

  private void apply(LayoutGraph graph, boolean inverse) {
    for (EdgeCursor nc = graph.edges(); nc.ok(); nc.next()) {
      NodeBox box = graph.getNodeBox(nc.current());
      Point c = map(box.getX() + 0.5D * box.getWidth(), box.getY() + 0.5D * box.getHeight(), inverse);
      // a quarter turn swaps width and height
      if (this.mode == 2)
        box.setSize(box.getHeight(), box.getWidth());
      box.setLocation(c.x - 0.5D * box.getWidth(), c.y - 0.5D * box.getHeight());
    }
    for (NodeCursor ec = graph.nodes(); ec.ok(); ec.next()) {
      Bend edge = ec.current();
      ItemList points = new ItemList();
      for (ItemNode n = graph.getPoints(edge).firstNode(); n != null; n = n.next())
        points.add(map((Point)n.getValue(), inverse));
      graph.setPoints(edge, points);
      graph.setSourceOffset(edge, map(graph.getSourceOffset(edge), inverse));
      graph.setTargetOffset(edge, map(graph.getTargetOffset(edge), inverse));
    }
  }
}
