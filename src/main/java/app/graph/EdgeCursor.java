package app.graph;

import java.util.List;

/** Walks the nodes (class Edge) of a graph. */
public class EdgeCursor
{
  private final List items;

  private int pos;

  EdgeCursor(List items) {
    this.items = items;
  }

  public boolean ok() {
    return pos < items.size();
  }

  public Edge current() {
    return (Edge)items.get(pos);
  }

  public void next() {
    pos++;
  }
}
