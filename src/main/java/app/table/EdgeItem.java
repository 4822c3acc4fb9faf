package app.table;

/**
 * An item that belongs to the view of an edge.
 */
public interface EdgeItem
{
  ItemView getEdgeView();
}
