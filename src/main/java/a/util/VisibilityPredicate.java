package a.util;

/**
 * Decides whether an object is visible.
 */
public interface VisibilityPredicate
{
  boolean isVisible(Object o);
}
