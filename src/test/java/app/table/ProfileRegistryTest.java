/*
 * Tests ProfileRegistry: registering a named map of components, reading one back by class,
 * applying a profile to a Router, which installs the components and notifies listeners, and
 * unregistering; plus the rule that a profile needs both a path calculator and a bend handler.
 */
package app.table;

import static org.junit.Assert.*;

import a.h.jP;
import java.util.Map;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import org.junit.Test;

public class ProfileRegistryTest {
    /**
     * One registry shared by all tests, so each test unregisters the names it adds.
     */
    static ProfileRegistry reg = ProfileRegistry.getInstance();
    int installs, changes;

    /**
     * Counts each install call on the enclosing test instance.
     */
    class Comp implements jP {
        public void install(Router r) { installs++; }
    }

    @Test
    public void registerGetApplyUnregister() {
        Map map = reg.createDefaultHandlers();
        Comp comp = new Comp();
        map.put(jP.class, comp);
        reg.register("thick", map);
        assertTrue(reg.getProfileNames().contains("thick"));
        assertSame(comp, reg.get("thick", jP.class));
        assertNull(reg.get("thick", String.class));
        Router router = new Router();
        router.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) { changes++; }
        });
        reg.apply(router, "thick");
        assertSame(reg.profiles.get("thick"), Router.getProfile(router));
        assertEquals(1, installs);
        assertEquals(1, changes);
        reg.apply(router, "thick"); // same profile: nothing again
        assertEquals(1, installs);
        assertEquals(1, changes);
        reg.unregister("thick");
        assertFalse(reg.getProfileNames().contains("thick"));
    }

    @Test
    public void rules() {
        // A new Router starts with the registry's default profile.
        assertSame(reg.getDefaultProfile(), Router.getProfile(new Router()));
        Map good = reg.createDefaultHandlers();
        reg.register("p", good);
        Object calc = reg.get("p", a.h.fR.class);
        assertNotNull(calc);
        Map noCalc = reg.createDefaultHandlers();
        noCalc.remove(a.h.fR.class);
        Map noBend = reg.createDefaultHandlers();
        noBend.remove(a.h.bn.class);
        // Registering a map without the fR or the bn entry fails, and the earlier p stays in
        // place, as checked below.
        try { reg.register("p", noCalc); fail(); } catch (IllegalArgumentException e) {
            assertEquals("Need PathCalculator instance!", e.getMessage());
        }
        try { reg.register("p", noBend); fail(); } catch (IllegalArgumentException e) {
            assertEquals("Need BendHandler instance!", e.getMessage());
        }
        assertSame(calc, reg.get("p", a.h.fR.class));
        reg.unregister("p");
        // Once p is unregistered, applying it throws.
        try { reg.apply(new Router(), "p"); fail(); } catch (IllegalArgumentException e) { }
        // classForName turns a ClassNotFoundException into an IllegalArgumentException.
        try { Router.classForName("a.h.none"); fail(); } catch (IllegalArgumentException e) { }
    }
}
