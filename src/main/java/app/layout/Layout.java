package app.layout;

/** Base of the layout stages. A stage may hold a core layout, which it runs before its own work. */
public abstract class Layout
{
  private Layout coreLayout;

  public Layout getCoreLayout() {
    return this.coreLayout;
  }

  public void setCoreLayout(Layout layout) {
    this.coreLayout = layout;
  }

  public abstract boolean canLayout(LayoutGraph graph);

  public abstract void doLayout(LayoutGraph graph);
}
