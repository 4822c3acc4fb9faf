package a.element;

/**
 * A position that elements are resolved at.
 */
public interface ElementContext {
}
