package app.table;

import a.element.Element;
import a.element.ElementContext;

import java.util.HashMap;
import java.util.Map;

/**
 * A position that keeps the element registered for each key.
 */
class Handle implements ElementContext {
    private final Map elements = new HashMap();

    void register(Object key, Element element) {
        elements.put(key, element);
    }

    /**
     * Returns the element registered for the key at this handle, null if none.
     */
    Element elementFor(Object key) {
        return (Element) elements.get(key);
    }
}
