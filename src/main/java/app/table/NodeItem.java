package app.table;

/**
 * An item that belongs to the view of a node.
 */
public interface NodeItem
{
  ItemView getNodeView();
}
