package app.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Routes edges with the components of its profile; a new router uses the registry's default profile.
 */
public class Router {
    /**
     * Component classes, looked up once by ProfileRegistry (see classForName).
     */
    static Class e3Class, grClass, bvClass, fZClass, hnClass, fRClass, kYClass, kEClass,
            gGClass, hOClass, bnClass, cBClass, bHClass, jPClass, hjClass, aLClass;

    private Profile profile = ProfileRegistry.getInstance().getDefaultProfile();

    private final List listeners = new ArrayList();

    /**
     * A class that cannot be found becomes an IllegalArgumentException.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new IllegalArgumentException(ex.getMessage());
        }
    }

    static Profile getProfile(Router router) {
        return router.profile;
    }

    static void setProfile(Router router, Profile profile) {
        router.profile = profile;
    }

    public void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Tells every listener that this router changed.
     */
    void refresh() {
        ChangeEvent event = new ChangeEvent(this);
        for (int i = 0; i < listeners.size(); i++)
            ((ChangeListener) listeners.get(i)).stateChanged(event);
    }
}
