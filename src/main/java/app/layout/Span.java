package app.layout;

import app.graph.ItemList;

/** Marks where a block of overlapping node extents opens and closes, so no row is cut inside it. */
class Span extends Interval
{
  final boolean open;

  /** Where the block closes, set on open spans. */
  double end;

  Span(double x, boolean open) {
    this.start = x;
    this.open = open;
  }

  double getEnd() {
    return this.open ? this.end : this.start;
  }

  // only a marker
  void assign(ItemList list, ItemList openAnchors, Row row, Anchor[][] anchors, Row[] nodeRows) {
  }
}
