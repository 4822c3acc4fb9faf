package app.table;

/**
 * A label of a graph item.
 */
public interface GraphLabel
{
  boolean isVisible();

  /** The view of the item the label belongs to, or <code>null</code>. */
  ItemView getOwner();
}
