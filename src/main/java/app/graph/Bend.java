package app.graph;

/** A graph edge (the name is kept from its callers) from a source node to a target node. */
public class Bend
{
  private final Graph graph;

  private final int index;

  private final Edge source;

  private final Edge target;

  private Bend nextIn;

  private Bend nextOut;

  // links itself at the head of the source's out list and the target's in list
  Bend(Graph graph, int index, Edge source, Edge target) {
    this.graph = graph;
    this.index = index;
    this.source = source;
    this.target = target;
    nextOut = source.firstOut;
    source.firstOut = this;
    nextIn = target.firstIn;
    target.firstIn = this;
  }

  public int index() {
    return index;
  }

  public Edge source() {
    return source;
  }

  public Edge target() {
    return target;
  }

  /** The next edge into the same target, or null. */
  public Bend nextIn() {
    return nextIn;
  }

  /** The next edge out of the same source, or null. */
  public Bend nextOut() {
    return nextOut;
  }

  public Graph getGraph() {
    return graph;
  }
}
