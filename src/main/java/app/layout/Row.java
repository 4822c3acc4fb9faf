package app.layout;

import app.graph.ItemList;

import java.awt.geom.Rectangle2D;

/** One row of the cut drawing: its nodes, bounds and crossings, where it ends and how it is moved. */
class Row
{
  /** Starts empty (negative width and height). */
  final Rectangle2D.Double bounds = new Rectangle2D.Double(0.0D, 0.0D, -1.0D, -1.0D);

  final ItemList nodes = new ItemList();

  /** Anchors whose segment comes from or goes to the next row. */
  final ItemList crossings = new ItemList();

  /** Anchors of the segments open at the cut; null until the row is closed. */
  ItemList openAnchors;

  double cut;

  double offsetX;

  double offsetY;

  int index;

  Row(double cut) {
    this.cut = cut;
  }
}
