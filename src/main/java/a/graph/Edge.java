package a.graph;

/**
 * An edge of a graph, from a source node to a target node. Its view is kept by the graph that
 * created it.
 */
public class Edge
{
  private final Node source;
  private final Node target;

  public Edge(final Node source, final Node target)
  {
    this.source = source;
    this.target = target;
  }

  public Node source()
  {
    return source;
  }

  public Node target()
  {
    return target;
  }
}
