package app.graph;

import java.util.ArrayList;
import java.util.List;

/** A directed graph: its nodes are of class Edge, its edges of class Bend (names kept from the callers). */
public class Graph
{
  private final List nodeList = new ArrayList();

  private final List edgeList = new ArrayList();

  /** Adds a node. Its index is the number of nodes before it. */
  public Edge createNode() {
    Edge node = new Edge(this, nodeList.size());
    nodeList.add(node);
    return node;
  }

  /** Adds an edge from source to target. Its index is the number of edges before it. */
  public Bend createEdge(Edge source, Edge target) {
    Bend edge = new Bend(this, edgeList.size(), source, target);
    edgeList.add(edge);
    return edge;
  }

  public int nodeCount() {
    return nodeList.size();
  }

  /** Size of an array indexed by Edge.index(). */
  public int nodeArraySize() {
    return nodeList.size();
  }

  /** Size of an array indexed by Bend.index(). */
  public int edgeArraySize() {
    return edgeList.size();
  }

  /** Walks the nodes. */
  public EdgeCursor edges() {
    return new EdgeCursor(nodeList);
  }

  /** Walks the edges. */
  public NodeCursor nodes() {
    return new NodeCursor(edgeList);
  }
}
