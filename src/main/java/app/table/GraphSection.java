package app.table;

/**
 * A section of a graph drawing, shown or hidden on its own.
 */
public interface GraphSection
{
  boolean isVisible();
}
