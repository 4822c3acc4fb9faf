package app.table;

import a.element.Element;
import a.element.ElementContext;

/**
 * Element whose source is always a Handle, which lets getHandle cast getSource without a check.
 */
class ElementWrapper extends Element {

    LabeledItem owner;

    /**
     * Creates a wrapper for the handle and attaches it to the owner, if any.
     */
    protected ElementWrapper(Handle handle, LabeledItem owner) {
        super(handle);
        // With a null owner nothing is attached and owner stays null, so toString falls back to
        // the default text.
        if (owner != null) {
            this.owner = owner;
            owner.attach(this);
        }
    }

    /**
     * This method returns handle
     *
     * @return Handle
     */
    public Handle getHandle() {
        return (Handle) getSource();
    }

    public Element resolve(ElementContext position) {
        if (position instanceof Handle && owner != null) {
            // A Handle position is resolved through the owner's key, so the result depends on the
            // owner, not on this wrapper. A wrapper with no owner resolves as a plain element.
            return ((Handle) position).elementFor(owner.getKey());

        } else {
            return super.resolve(position);
        }
    }

    /**
     * This method returns the owner's label text if there is one, otherwise
     * the default string representation.
     *
     * @return java.lang.String
     */
    public String toString() {
        if (owner != null && owner.getLabelCount() > 0) {
            String text = owner.getLabelText();
            // Null or empty label text also falls back to the default representation.
            if (text != null && text.length() > 0) {
                return text;
            }
        }
        return super.toString();
    }
}
