package a.element;

/**
 * An element made for a source object.
 */
public class Element {
    private final Object source;

    public Element(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }

    /**
     * Returns the element that stands for this one at the given position; this one by default.
     */
    public Element resolve(ElementContext position) {
        return this;
    }
}
