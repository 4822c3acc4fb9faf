package app.graph;

/** A graph node (the name is kept from its callers): its edges in and out are linked lists of Bend. */
public class Edge
{
  private final Graph graph;

  private final int index;

  Bend firstIn;

  Bend firstOut;

  Edge(Graph graph, int index) {
    this.graph = graph;
    this.index = index;
  }

  public int index() {
    return index;
  }

  /** The first incoming edge, or null; the next ones follow Bend.nextIn(). */
  public Bend firstIn() {
    return firstIn;
  }

  /** The first outgoing edge, or null; the next ones follow Bend.nextOut(). */
  public Bend firstOut() {
    return firstOut;
  }

  public Graph getGraph() {
    return graph;
  }
}
