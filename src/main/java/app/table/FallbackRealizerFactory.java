/*
 * Creates simple node and label realizers, always passing false as their flag, plain EdgeRealizers
 * for edges, and one RealizerPolicy shared by every getPolicy call.
 */
package app.table;

class FallbackRealizerFactory extends RealizerFactory {
    private final RealizerPolicy policy = new RealizerPolicy();

    FallbackRealizerFactory() {
        super(null);
    }

    Realizer createNode(final Vertex n) {
        return new SimpleNodeRealizer(n, false);
    }

    Realizer createEdge(final Vertex s, final Vertex t) {
        return new EdgeRealizer(s, t);
    }

    Realizer createLabel(final Settings s) {
        return new SimpleLabelRealizer(s, false);
    }

    Realizer getPolicy() {
        return policy;
    }

}
