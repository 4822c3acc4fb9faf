package app.table;

import java.util.HashMap;
import java.util.Map;

import a.graph.Edge;
import a.graph.Node;

/**
 * A graph whose nodes and edges each have a view, shown at first.
 */
public class DiagramGraph
{
  private final Map nodeViews = new HashMap();
  private final Map edgeViews = new HashMap();

  public Node createNode()
  {
    final Node node = new Node();
    nodeViews.put(node, new ItemView());
    return node;
  }

  public Edge createEdge(final Node source, final Node target)
  {
    final Edge edge = new Edge(source, target);
    edgeViews.put(edge, new ItemView());
    return edge;
  }

  /** The view of a node created by this graph. */
  public ItemView getNodeView(final Node node)
  {
    return (ItemView) nodeViews.get(node);
  }

  /** The view of an edge created by this graph. */
  public ItemView getEdgeView(final Edge edge)
  {
    return (ItemView) edgeViews.get(edge);
  }
}
