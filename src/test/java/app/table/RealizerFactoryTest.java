/*
 * Checks the three RealizerFactory implementations by the realizers they build from a Vertex, a
 * pair of vertices and a Settings object. The null factory copies the input's enabled flag into
 * simple node and label realizers and gives null for edges and policy. The fallback factory builds
 * the same simple realizers but disabled even for enabled input, and the default factory builds
 * full node and label realizers. assertEdge and assertPolicy share the checks for the last two.
 */
package app.table;

import static org.junit.Assert.*;

import org.junit.Test;

public class RealizerFactoryTest {
    /**
     * JUnit creates a fresh test instance per test method, so enabled flags set in one test do not
     * carry into another.
     */
    Vertex s = new Vertex(), t = new Vertex();
    Settings set = new Settings();

    @Test
    public void nullFactoryCopiesEnabledFlagAndHasNoEdgeOrPolicy() {
        RealizerFactory f = new NullRealizerFactory();
        s.setEnabled(true);
        set.setEnabled(true);
        SimpleNodeRealizer n = (SimpleNodeRealizer) f.createNode(s);
        assertSame(s, n.vertex);
        assertTrue(n.enabled);
        // `t` was never enabled, so the copied flag comes out false.
        assertFalse(((SimpleNodeRealizer) f.createNode(t)).enabled);
        SimpleLabelRealizer l = (SimpleLabelRealizer) f.createLabel(set);
        assertSame(set, l.settings);
        assertTrue(l.enabled);
        set.setEnabled(false);
        assertFalse(((SimpleLabelRealizer) f.createLabel(set)).enabled);
        assertNull(f.createEdge(s, t));
        assertNull(f.getPolicy());
    }

    @Test
    public void defaultFactoryMakesRealizersAndSharesOnePolicy() {
        RealizerFactory f = new DefaultRealizerFactory();
        assertSame(s, ((NodeRealizer) f.createNode(s)).vertex);
        assertEdge(f);
        assertSame(set, ((LabelRealizer) f.createLabel(set)).settings);
        assertPolicy(f, new DefaultRealizerFactory());
    }

    @Test
    public void fallbackFactoryMakesDisabledRealizersAndSharesOnePolicy() {
        RealizerFactory f = new FallbackRealizerFactory();
        s.setEnabled(true);
        set.setEnabled(true);
        SimpleNodeRealizer n = (SimpleNodeRealizer) f.createNode(s);
        assertSame(s, n.vertex);
        assertFalse(n.enabled);
        SimpleLabelRealizer l = (SimpleLabelRealizer) f.createLabel(set);
        assertSame(set, l.settings);
        assertFalse(l.enabled);
        assertEdge(f);
        assertPolicy(f, new FallbackRealizerFactory());
    }

    void assertEdge(RealizerFactory f) {
        EdgeRealizer e = (EdgeRealizer) f.createEdge(s, t);
        assertSame(s, e.source);
        assertSame(t, e.target);
    }

    void assertPolicy(RealizerFactory f, RealizerFactory other) {
        assertTrue(f.getPolicy() instanceof RealizerPolicy);
        // Repeated getPolicy calls on one factory return the same object, while a second factory
        // instance owns a different one.
        assertSame(f.getPolicy(), f.getPolicy());
        assertNotSame(f.getPolicy(), other.getPolicy());
    }
}
