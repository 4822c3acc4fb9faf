/*
 * Exercises the shared registry of named realizer configurations: a map of settings keyed by class
 * is registered, looked up by name and class, applied to a GenericNodeRealizer and unregistered
 * again. map() builds the configuration with an iu entry that counts applies and the ad entry
 * `setting`, whose identity later assertions check. realizer() builds a realizer whose change
 * listener counts events and records the ad setting present when each event fires.
 */
package app.table;

import static org.junit.Assert.*;

import a.h.ad;
import a.h.iu;
import java.util.Map;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import org.junit.Test;

public class RealizerConfigRegistryTest {
    /**
     * The registry is one process-wide instance shared by both tests, so state registered by one
     * test stays visible to the other until it is unregistered.
     */
    static RealizerConfigRegistry reg = RealizerConfigRegistry.getInstance();
    int applies, changes;
    ad setting = new ad() { };
    Object seen;

    Map map() {
        Map map = reg.createMap();
        map.put(iu.class, new iu() {
            // Asserting zero changes inside apply proves the settings are applied before any
            // change listener is told.
            public void apply(GenericNodeRealizer r) { applies++; assertEquals(0, changes); }
        });
        map.put(ad.class, setting);
        return map;
    }

    GenericNodeRealizer realizer() {
        final GenericNodeRealizer r = new GenericNodeRealizer();
        assertNull(r.getSetting(ad.class)); // default configuration, now derived
        r.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) { changes++; seen = r.getSetting(ad.class); }
        });
        return r;
    }

    @Test
    public void registerQuerySetUnregister() {
        reg.register("round", map());
        assertTrue(reg.getConfigNames().contains("round"));
        assertSame(setting, reg.getByClass("round", ad.class));
        assertNull(reg.getByClass("round", String.class));
        assertNull(reg.getByClass("none", ad.class));
        GenericNodeRealizer r = realizer();
        reg.setConfig(r, "round");
        assertEquals(1, applies);
        // One setConfig gives exactly one apply and one change event, and the listener already
        // sees the new ad setting.
        assertEquals(1, changes);
        assertSame(setting, seen);
        reg.setConfig(r, "round"); // same configuration: nothing again
        assertEquals(1, applies);
        assertEquals(1, changes);
        reg.unregister("round");
        assertFalse(reg.getConfigNames().contains("round"));
        // Unregistering only drops the name; a realizer already configured keeps the setting it
        // was given.
        assertSame(setting, r.getSetting(ad.class));
    }

    @Test
    public void unknownNameAndPrivateConfig() {
        GenericNodeRealizer r = realizer();
        RealizerConfig before = r.config;
        try { reg.setConfig(r, "nope"); fail(); } catch (IllegalArgumentException e) {
            // The message quotes the unknown name, so a lookup failure can be traced to its
            // caller.
            assertEquals("Given configuration for GenericNodeRealizer does not exist: \"nope\"", e.getMessage());
        }
        // A failed setConfig leaves the realizer's config field unchanged and fires no change
        // event.
        assertSame(before, r.config);
        assertEquals(0, changes);
        r.setPrivateConfig("mine", map());
        assertEquals(1, applies);
        assertSame(setting, seen);
        // A private configuration is applied to this one realizer but never joins the registered
        // names.
        assertFalse(reg.getConfigNames().contains("mine"));
    }
}
