package app.table;

/**
 * The view of a node or edge of a {@link DiagramGraph}; it can be shown or hidden.
 */
public class ItemView
{
  private boolean visible = true;

  ItemView()
  {
  }

  public boolean isVisible()
  {
    return visible;
  }

  public void setVisible(final boolean visible)
  {
    this.visible = visible;
  }
}
