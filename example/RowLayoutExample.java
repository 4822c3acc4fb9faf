/*
 * Builds a chain of eight 30 by 30 nodes spaced 60 apart on one line, each linked to the one
 * before, then prints the bounding box, node positions and edge paths before and after running
 * RowLayout on the graph.
 */
import app.geom.Point;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.ItemNode;
import app.graph.NodeCursor;
import app.layout.LayoutGraph;
import app.layout.NodeBox;
import app.layout.RowLayout;

/**
 * Cuts a wide chain of 8 nodes into stacked rows. After mvn -B -q package -DskipTests, run
 * java -cp target/classes example/RowLayoutExample.java
 */
public class RowLayoutExample
{
  public static void main(String[] args) {
    LayoutGraph graph = new LayoutGraph();
    Edge before = null;
    for (int i = 0; i < 8; i++) {
      Edge node = graph.createNode();
      graph.getNodeBox(node).setSize(30, 30);
      // Nodes sit at x = 0, 60, …, 420, so the first print shows a bounding box of 450 x 30.
      graph.getNodeBox(node).setLocation(60 * i, 0);
      // The first node has no predecessor, so eight nodes give seven edges, 0->1 through 6->7.
      if (before != null)
        graph.createEdge(before, node);
      before = node;
    }
    print("before", graph);
    new RowLayout().doLayout(graph);
    print("after", graph);
  }

  private static void print(String title, LayoutGraph graph) {
    System.out.println(title + ", bounding box " + graph.getBoundingBox().width + " x " + graph.getBoundingBox().height);
    // In this graph API edges() walks the nodes.
    for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
      NodeBox box = graph.getNodeBox(c.current());
      System.out.println("  node " + c.current().index() + " at " + num(box.getX()) + ", " + num(box.getY()));
    }
    // nodes() walks the edges.
    for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
      String path = "";
      // getPath adds the source and target port points around the bends, so edge 0->1 first prints
      // (15, 15) (75, 15).
      for (ItemNode n = graph.getPath(c.current()).firstNode(); n != null; n = n.next())
        path += " (" + num(((Point)n.getValue()).x) + ", " + num(((Point)n.getValue()).y) + ")";
      System.out.println("  edge " + c.current().source().index() + "->" + c.current().target().index() + ":" + path);
    }
  }

  private static String num(double d) {
    // Whole values print without decimals; Locale.ROOT keeps the decimal separator a dot.
    return d == Math.rint(d) ? String.valueOf((long)d) : String.format(java.util.Locale.ROOT, "%.1f", d);
  }
}
