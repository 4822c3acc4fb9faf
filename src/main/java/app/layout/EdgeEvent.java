package app.layout;

import app.geom.GeomUtil;
import app.graph.Edge;
import app.graph.ItemList;

import java.awt.geom.Rectangle2D;

/** The left (opening) or right (closing) side of a node's box in the row sweep. */
class EdgeEvent extends Interval
{
  final Edge node;

  final boolean opening;

  EdgeEvent(Edge node, double x, boolean opening) {
    this.node = node;
    this.start = x;
    this.opening = opening;
  }

  // an opening event spans the whole box
  double getEnd() {
    if (!this.opening)
      return this.start;
    NodeBox box = ((LayoutGraph)this.node.getGraph()).getNodeBox(this.node);
    return box.getX() + box.getWidth();
  }

  // the opening event puts the node into the row
  void assign(ItemList list, ItemList openAnchors, Row row, Anchor[][] anchors, Row[] nodeRows) {
    if (!this.opening)
      return;
    NodeBox box = ((LayoutGraph)this.node.getGraph()).getNodeBox(this.node);
    row.nodes.add(this.node);
    nodeRows[this.node.index()] = row;
    GeomUtil.union(row.bounds, new Rectangle2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight()), row.bounds);
  }
}
