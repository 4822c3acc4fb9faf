/*
 * Returns null for edges and for the policy; nodes and labels get simple realizers whose flag
 * comes from the vertex's or settings object's isEnabled.
 */
package app.table;

class NullRealizerFactory extends RealizerFactory {
    NullRealizerFactory() {
        super(null);
    }

    Realizer createNode(final Vertex n) {
        return new SimpleNodeRealizer(n, n.isEnabled());
    }

    Realizer createEdge(final Vertex s, final Vertex t) {
        // no edge realizer
        return null;
    }

    Realizer createLabel(final Settings s) {
        return new SimpleLabelRealizer(s, s.isEnabled());
    }

    Realizer getPolicy() {
        // no policy
        return null;
    }
}
