package app.graph;

import java.util.List;

/** Walks the edges (class Bend) of a graph. */
public class NodeCursor
{
  private final List items;

  private int pos;

  NodeCursor(List items) {
    this.items = items;
  }

  public boolean ok() {
    return pos < items.size();
  }

  public Bend current() {
    return (Bend)items.get(pos);
  }

  public void next() {
    pos++;
  }
}
