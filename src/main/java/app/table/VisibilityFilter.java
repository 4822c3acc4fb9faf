package app.table;

import a.graph.Edge;
import a.graph.Node;
import a.util.VisibilityPredicate;

/**
 * A utility class to decide the visibility of objects in a {@link DiagramGraph}.
 * An instance of this class is created with a graph linked to it.
 * Every node, section, label and edge is checked against the
 * matching instance-wide mask, depending on whether it is visible or not.
 * This filter only applies to nodes, sections, edges and labels; other
 * objects are never accepted.
 * Labels that implement {@link GraphLabel} are only considered visible
 * when they are visible and their owner is either <code>null</code> or visible.
 * 
 * @see #setNodeMask(int)
 * @see #VISIBLE
 * @see #HIDDEN
 * @see #setEdgeMask(int)
 * @see #setLabelMask(int)
 */
public class VisibilityFilter implements VisibilityPredicate
{
  /** Constant visibility mask: visible. */
  public static final int VISIBLE = 1;

  /** Constant visibility mask: hidden. */
  public static final int HIDDEN = 1 << 1;

  /** Constant visibility mask: default. */
  public static final int DEFAULT = -1;

  final DiagramGraph graph;
  /**
   * Masks are tested bitwise. VISIBLE (1) admits visible objects and HIDDEN (2) hidden ones. 3 or
   * DEFAULT (-1, all bits set) admits both, and 0 admits none.
   */
  int nodeMask;
  int sectionMask;
  int edgeMask;
  int labelMask;

  
  /**
   * Creates a predicate for a given graph
   * {@link DiagramGraph} instance with the default masks set to
   * all visible.
   */
  public VisibilityFilter(final DiagramGraph graph)
  {
    // Only VISIBLE is set, so hidden objects are rejected by default.
    this(graph, VISIBLE, VISIBLE, VISIBLE, VISIBLE);
  }
  
  /**
   * Creates a predicate for a given graph
   * {@link DiagramGraph} instance with the given default
   * masks.
   */
  public VisibilityFilter(final DiagramGraph graph, final int nodeMask, final int sectionMask, final int edgeMask, final int labelMask)
  {
    this.graph = graph;
    this.nodeMask = nodeMask;
    this.sectionMask = sectionMask;
    this.edgeMask = edgeMask;
    this.labelMask = labelMask;
  }
    
  public int getNodeMask()
  {
    return nodeMask;
  }

  /**
   * The default node visibility mask for this instance.
   * @param nodeMask the new mask to use.
   * @see #VISIBLE
   * @see #HIDDEN
   */
  public void setNodeMask(final int nodeMask)
  {
    this.nodeMask = nodeMask;
  }
  
  public int getSectionMask()
  {
    return sectionMask;
  }
  
  /**
   * The default section visibility mask for this instance.
   * @param sectionMask the new mask to use.
   * @see #VISIBLE
   * @see #HIDDEN
   */
  public void setSectionMask(final int sectionMask)
  {
    this.sectionMask = sectionMask;
  }
  
  public int getEdgeMask()
  {
    return edgeMask;
  }
  
  /**
   * The default edge visibility mask for this instance.
   * @param edgeMask the new mask to set.
   * @see #VISIBLE
   * @see #HIDDEN
   */
  public void setEdgeMask(final int edgeMask)
  {
    this.edgeMask = edgeMask;
  }
  
  public int getLabelMask()
  {
    return labelMask;
  }

  /**
   * The default label visibility mask for this instance.
   * @param labelMask the new mask to set.
   * @see #VISIBLE
   * @see #HIDDEN
   */
  public void setLabelMask(final int labelMask)
  {
    this.labelMask = labelMask;
  }
  
  ////////////////////////////////////////////////////////////////////////////// 
  // implementation of VisibilityPredicate
  ////////////////////////////////////////////////////////////////////////////// 
  
  public boolean isVisible(final Object o)
  {
    // Types are tested in this order, so an object matching several types is judged by the first.
    // Attachments and edge items use the edge mask, and node items use the node mask.
    if (o instanceof Edge) {
      if (graph.getEdgeView((Edge)o).isVisible()) {
        return (edgeMask & VISIBLE) != 0;
      } else {
        return (edgeMask & HIDDEN) != 0;
      }
    } else if (o instanceof Node) {
      if (graph.getNodeView((Node)o).isVisible()) {
        return (nodeMask & VISIBLE) != 0;
      } else {
        return (nodeMask & HIDDEN) != 0;
      }
    } else if (o instanceof GraphLabel) {
      final GraphLabel l = (GraphLabel) o;
      // A label counts as hidden if it or its non-null owner is hidden.
      if ( l.isVisible() && (l.getOwner()==null || l.getOwner().isVisible())) {
        return (labelMask & VISIBLE) != 0;
      } else {
        return (labelMask & HIDDEN) != 0;
      }
    } else if (o instanceof EdgeAttachment) {
      // Judged by the visibility of its edge's view, not by any flag of its own.
      if (graph.getEdgeView(((EdgeAttachment)o).getEdge()).isVisible())
      {
        return (edgeMask & VISIBLE) != 0;
      } else {
        return (edgeMask & HIDDEN) != 0;
      }
    } else if (o instanceof EdgeItem) {
      if (((EdgeItem)o).getEdgeView().isVisible()) {
        return (edgeMask & VISIBLE) != 0;
      } else {
        return (edgeMask & HIDDEN) != 0;
      }
    } else if (o instanceof GraphSection) {
      if (((GraphSection)o).isVisible()) {
        return (sectionMask & VISIBLE) != 0;
      } else {
        return (sectionMask & HIDDEN) != 0;
      }
    } else if (o instanceof NodeItem) {
      if (((NodeItem)o).getNodeView().isVisible()) {
        return (nodeMask & VISIBLE) != 0;
      } else {
        return (nodeMask & HIDDEN) != 0;
      }
    } else {
      // Other objects are rejected under every mask, including DEFAULT.
      return false;
    }
  }
}
