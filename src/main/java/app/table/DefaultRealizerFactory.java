package app.table;

/**
 * A {@link RealizerFactory} that will create
 * {@link NodeRealizer},
 * {@link EdgeRealizer}
 * and
 * {@link LabelRealizer} instances and shares a single
 * {@link RealizerPolicy}.
 */
class DefaultRealizerFactory extends RealizerFactory
{
  /**
   * One policy per factory, returned by every getPolicy call.
   */
  private final RealizerPolicy policy = new RealizerPolicy();

  DefaultRealizerFactory() {
      super(null);
  }

  Realizer createNode(Vertex n) {
      return new NodeRealizer(n);
  }

  Realizer createEdge(Vertex s, Vertex t) {
      return new EdgeRealizer(s, t);
  }

  Realizer createLabel(final Settings s) {
      return new LabelRealizer(s);
  }

  Realizer getPolicy() {
      return policy;
  }
}
