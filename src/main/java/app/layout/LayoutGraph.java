package app.layout;

import app.geom.GeomUtil;
import app.geom.Point;
import app.graph.Bend;
import app.graph.Edge;
import app.graph.Graph;
import app.graph.ItemList;
import app.graph.ItemNode;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A graph with a box for every node and a route for every edge. An edge runs from the centre of
 * its source box plus the source offset, through its bend points, to the centre of its target box
 * plus the target offset.
 */
public class LayoutGraph extends Graph
{
  /** Debug switch, never set: the layouts stop their loops when it is true. */
  public static boolean trace;

  private final List boxes = new ArrayList();

  private final List edgeLayouts = new ArrayList();

  public Edge createNode() {
    Edge node = super.createNode();
    this.boxes.add(new NodeBox());
    return node;
  }

  public Bend createEdge(Edge source, Edge target) {
    Bend edge = super.createEdge(source, target);
    this.edgeLayouts.add(new EdgeLayout());
    return edge;
  }

  /** The live box of the node: changing it moves the node. */
  public NodeBox getNodeBox(Edge node) {
    return (NodeBox)this.boxes.get(node.index());
  }

  public EdgeLayout getEdgeLayout(Bend edge) {
    return (EdgeLayout)this.edgeLayouts.get(edge.index());
  }

  /** A new list of the bend points. */
  public ItemList getPoints(Bend edge) {
    return new ItemList(getEdgeLayout(edge).points);
  }

  /** Sets the bend points to a copy of the list of Point. */
  public void setPoints(Bend edge, ItemList points) {
    getEdgeLayout(edge).points = new ItemList(points);
  }

  /** A new list: the source point, the bend points, then the target point. */
  public ItemList getPath(Bend edge) {
    ItemList path = getPoints(edge);
    path.add(0, getSourcePoint(edge));
    path.add(getTargetPoint(edge));
    return path;
  }

  public Point getSourcePoint(Bend edge) {
    return portPoint(edge.source(), getSourceOffset(edge));
  }

  public Point getTargetPoint(Bend edge) {
    return portPoint(edge.target(), getTargetOffset(edge));
  }

  /** Offset of the source port from the centre of the source box. */
  public Point getSourceOffset(Bend edge) {
    return getEdgeLayout(edge).sourceOffset;
  }

  public void setSourceOffset(Bend edge, Point offset) {
    getEdgeLayout(edge).sourceOffset = offset;
  }

  /** Offset of the target port from the centre of the target box. */
  public Point getTargetOffset(Bend edge) {
    return getEdgeLayout(edge).targetOffset;
  }

  public void setTargetOffset(Bend edge, Point offset) {
    getEdgeLayout(edge).targetOffset = offset;
  }

  /** The smallest integer rectangle around all node boxes and bend points (empty for no nodes). */
  public Rectangle getBoundingBox() {
    Rectangle2D.Double bounds = new Rectangle2D.Double(0.0D, 0.0D, -1.0D, -1.0D);
    for (int i = 0; i < this.boxes.size(); i++) {
      NodeBox box = (NodeBox)this.boxes.get(i);
      GeomUtil.union(bounds, new Rectangle2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight()), bounds);
    }
    for (int i = 0; i < this.edgeLayouts.size(); i++) {
      for (ItemNode n = ((EdgeLayout)this.edgeLayouts.get(i)).points.firstNode(); n != null; n = n.next()) {
        Point p = (Point)n.getValue();
        GeomUtil.union(bounds, new Rectangle2D.Double(p.x, p.y, 0.0D, 0.0D), bounds);
      }
    }
    // rounds outwards, and gives an empty rectangle for negative bounds
    return bounds.getBounds();
  }

  private Point portPoint(Edge node, Point offset) {
    NodeBox box = getNodeBox(node);
    return new Point(box.getX() + 0.5D * box.getWidth() + offset.x, box.getY() + 0.5D * box.getHeight() + offset.y);
  }
}
