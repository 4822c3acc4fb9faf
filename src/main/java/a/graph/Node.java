package a.graph;

/**
 * A node of a graph. Its view and its place in the graph are kept by the graph that created it.
 */
public class Node
{
}
