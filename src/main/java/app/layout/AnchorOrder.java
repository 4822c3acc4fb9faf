package app.layout;

import java.util.Comparator;

/** Orders anchors by the y where their segment crosses a cut. */
class AnchorOrder implements Comparator
{
  AnchorOrder(RowLayout layout) {
  }

  public int compare(Object o1, Object o2) {
    double y1 = ((Anchor)o1).crossY;
    double y2 = ((Anchor)o2).crossY;
    return y1 < y2 ? -1 : (y1 > y2 ? 1 : 0);
  }
}
