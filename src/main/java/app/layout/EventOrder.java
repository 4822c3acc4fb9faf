package app.layout;

import java.util.Comparator;

/**
 * Orders the sweep by start, and at equal start: open span, opening node side, anchor, closing
 * node side, closing span. Starts are compared with < and >, so -0.0 equals 0.0.
 */
class EventOrder implements Comparator
{
  EventOrder(RowLayout layout) {
  }

  public int compare(Object o1, Object o2) {
    Interval i1 = (Interval)o1;
    Interval i2 = (Interval)o2;
    if (i1.start < i2.start)
      return -1;
    if (i1.start > i2.start)
      return 1;
    return rank(i1) - rank(i2);
  }

  private static int rank(Interval interval) {
    if (interval instanceof Span)
      return ((Span)interval).open ? 0 : 4;
    if (interval instanceof EdgeEvent)
      return ((EdgeEvent)interval).opening ? 1 : 3;
    return 2;
  }
}
