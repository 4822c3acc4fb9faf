package app.graph;

import java.util.Arrays;
import java.util.Comparator;

/** A doubly linked list whose cells (ItemNode) can be walked and inserted at. */
public class ItemList
{
  private ItemNode head;

  private ItemNode tail;

  private int size;

  public ItemList() {
  }

  /** A copy holding the same values. */
  public ItemList(ItemList list) {
    for (ItemNode n = list.head; n != null; n = n.next)
      add(n.value);
  }

  public void add(Object value) {
    link(value, tail, null);
  }

  /** Inserts value so that it is at position index (0 to size). */
  public void add(int index, Object value) {
    if (index == size)
      add(value);
    else
      insertBefore(value, nodeAt(index));
  }

  public Object get(int index) {
    return nodeAt(index).value;
  }

  public int size() {
    return size;
  }

  /** The first value, or null if the list is empty. */
  public Object first() {
    return head == null ? null : head.value;
  }

  public ItemNode firstNode() {
    return head;
  }

  public ItemNode lastNode() {
    return tail;
  }

  public ItemNode insertBefore(Object value, ItemNode node) {
    return link(value, node.prev, node);
  }

  public ItemNode insertAfter(Object value, ItemNode node) {
    return link(value, node, node.next);
  }

  /** Removes the first cell whose value equals value; false if there is none. */
  public boolean remove(Object value) {
    for (ItemNode n = head; n != null; n = n.next) {
      if (value == null ? n.value == null : value.equals(n.value)) {
        if (n.prev == null) head = n.next; else n.prev.next = n.next;
        if (n.next == null) tail = n.prev; else n.next.prev = n.prev;
        size--;
        return true;
      }
    }
    return false;
  }

  /** Sorts the values; equal values keep their order. */
  public void sort(Comparator comparator) {
    Object[] values = new Object[size];
    int i = 0;
    for (ItemNode n = head; n != null; n = n.next)
      values[i++] = n.value;
    // Arrays.sort on objects is a stable merge sort
    Arrays.sort(values, comparator);
    i = 0;
    for (ItemNode n = head; n != null; n = n.next)
      n.value = values[i++];
  }

  private ItemNode link(Object value, ItemNode prev, ItemNode next) {
    ItemNode n = new ItemNode(value);
    n.prev = prev;
    n.next = next;
    if (prev == null) head = n; else prev.next = n;
    if (next == null) tail = n; else next.prev = n;
    size++;
    return n;
  }

  private ItemNode nodeAt(int index) {
    if ((index < 0) || (index >= size))
      throw new IndexOutOfBoundsException("Index: " + index + ", size: " + size);
    ItemNode n = head;
    for (int i = 0; i < index; i++)
      n = n.next;
    return n;
  }
}
