package app.table;

import a.graph.Edge;

/**
 * Something attached to an edge of a graph.
 */
public interface EdgeAttachment
{
  Edge getEdge();
}
