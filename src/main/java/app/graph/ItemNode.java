package app.graph;

/** One cell of an ItemList. */
public class ItemNode
{
  Object value;

  ItemNode prev;

  ItemNode next;

  ItemNode(Object value) {
    this.value = value;
  }

  public Object getValue() {
    return value;
  }

  /** The following cell, or null at the end. */
  public ItemNode next() {
    return next;
  }
}
