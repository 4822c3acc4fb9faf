package app.layout;

import app.graph.ItemList;

/** Something the row sweep meets along x: a node side, a block marker or a point of an edge. */
abstract class Interval
{
  double start;

  abstract double getEnd();

  /** Called when the sweep passes this interval in the given row. The first list is not used. */
  abstract void assign(ItemList list, ItemList openAnchors, Row row, Anchor[][] anchors, Row[] nodeRows);
}
