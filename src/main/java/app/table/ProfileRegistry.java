/*
 * Keeps one registry of named profiles, each a Profile filled from a map of component class to
 * component instance. register copies each recognized entry of that map into a Profile field,
 * requires two of them, and stores the profile under its name; get reads the same fields back by
 * class identity; apply puts a stored profile on a Router and refreshes it. Each class object is
 * looked up by name through Router.classForName only while its static cache field on Router is
 * still null, so the first call of any method may load classes. The default profile is built by
 * the constructor and is never put in the map, so get, apply and getProfileNames do not see it.
 */
package app.table;

import a.h.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * This class contains "profiles" list. Each profile combines component
 * instances registered by their class. The default profile is kept apart
 * from the list, see getDefaultProfile method.
 *
 * @see Profile
 */
public final class ProfileRegistry {
    /**
     * Computed once while the class is initialized, before instance is created, from
     * KeyBuilder.intern followed by absorb; each method below XORs it with a constant of its own
     * into a local key.
     */
    private static final long seed = KeyBuilder.intern(-4899388282415056821L, -409592174932274407L, null).absorb(137786951281208L);

    /**
     * The one registry; made after seed, which its constructor reads.
     */
    private static final ProfileRegistry instance = new ProfileRegistry();

    /**
     * Returns the same object on every call; it is created eagerly during class initialization, so
     * no locking is needed here.
     */
    public static ProfileRegistry getInstance() {
        return instance;
    }


    /**
     * Set once in the constructor with a DefaultBendHandler and a DefaultPathCalculator; the
     * constructor sets none of its other component fields.
     */
    private final Profile defaultProfile;

    /**
     * This is list of profiles. Each key is String name, under wich
     * profile instance is stored as value
     */
    Map profiles;

    /**
     * Only names of profiles
     */
    Set profileNames;

    /**
     * Construct default profile with the default bend handler and path
     * calculator
     */
    private ProfileRegistry() {
        long key = ProfileRegistry.seed ^ 0x6fe62e8cd12eL;
        defaultProfile = new Profile("DEFAULT");
        defaultProfile.bendHandler = new DefaultBendHandler();
        defaultProfile.pathCalculator = new DefaultPathCalculator();
        // profileNames is built as a read-only view over this map's key set, so it follows later
        // register and unregister calls without being rebuilt, and callers of getProfileNames
        // cannot change it.
        profiles = new HashMap();
        profileNames = Collections.unmodifiableSet(profiles.keySet());
    }

    /**
     * Builds a new map on each call, with a DefaultBendHandler under the class loaded as a.h.bn
     * and a DefaultPathCalculator under a.h.fR. These are exactly the two entries register insists
     * on, so this map passes register's checks as it is, and callers can add further components
     * before passing it in.
     */
    public Map createDefaultHandlers() {
        long key = 0xab156e16deeL ^ ProfileRegistry.seed;
        Map map = new HashMap();
        // The class object is looked up by name only while the cached field on Router is null,
        // then reused; an IllegalArgumentException from the lookup reaches the caller unchanged.
        if (Router.bnClass == null) {
            try {
                Router.bnClass =
                        Router.classForName("a.h.bn");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        map.put(Router.bnClass, new DefaultBendHandler());
        if (Router.fRClass == null) {
            try {
                Router.fRClass =
                        Router.classForName("a.h.fR");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        map.put(Router.fRClass, new DefaultPathCalculator());
        return map;
    }

    /**
     * This method register profile from handleTable
     *
     * @param handleTable map from component class to component instance
     */
    public void register(String profileName, Map handleTable) {
        long key = 0x13881caa42ffL ^ ProfileRegistry.seed;
        // A fresh Profile is built on every call, so registering a name that already exists
        // replaces the stored profile rather than merging into it. Entries are read by exact class
        // key for sixteen classes; other keys are ignored, a missing key leaves its field null,
        // and a value of the wrong type fails with ClassCastException at its cast.
        Profile profile = new Profile(profileName);
        if (Router.e3Class == null) {
            try {
                Router.e3Class =
                        Router.classForName("a.h.e3");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        profile.e3Component = (e3) handleTable.get(Router.e3Class);
        if (Router.grClass == null) {
            try {
                Router.grClass =
                        Router.classForName("a.h.gr");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        profile.grComponent = (gr) handleTable.get(Router.grClass);
        if (Router.bvClass == null) {
            try {
                Router.bvClass =
                        Router.classForName("a.h.bv");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        profile.bvComponent = (bv) handleTable.get(Router.bvClass);
        if (Router.fZClass == null) {
            try {
                Router.fZClass =
                        Router.classForName("a.h.fZ");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        profile.fZComponent = (fZ) handleTable.get(Router.fZClass);
        if (Router.hnClass == null) {
            try {
                Router.hnClass =
                        Router.classForName("a.h.hn");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        profile.hnComponent = (hn) handleTable.get(Router.hnClass);
        if (Router.fRClass == null) {
            try {
                Router.fRClass =
                        Router.classForName("a.h.fR");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        // The a.h.fR entry goes into pathCalculator, as the a.h.bn entry below goes into
        // bendHandler; these are the two fields checked before storing.
        profile.pathCalculator = (fR) handleTable.get(Router.fRClass);
        if (Router.kYClass == null) {
            try {
                Router.kYClass =
                        Router.classForName("a.h.kY");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        profile.kYComponent = (kY) handleTable.get(Router.kYClass);
        if (Router.kEClass == null) {
            try {
                Router.kEClass =
                        Router.classForName("a.h.kE");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        profile.kEComponent = (kE) handleTable.get(Router.kEClass);
        if (Router.gGClass == null) {
            try {
                Router.gGClass =
                        Router.classForName("a.h.gG");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        profile.gGComponent = (gG) handleTable.get(Router.gGClass);
        if (Router.hOClass == null) {
            try {
                Router.hOClass =
                        Router.classForName("a.h.hO");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        profile.hOComponent = (hO) handleTable.get(Router.hOClass);
        if (Router.bnClass == null) {
            try {
                Router.bnClass =
                        Router.classForName("a.h.bn");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        profile.bendHandler = (bn) handleTable.get(Router.bnClass);
        if (Router.cBClass == null) {
            try {
                Router.cBClass =
                        Router.classForName("a.h.cB");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        profile.cBComponent = (cB) handleTable.get(Router.cBClass);
        if (Router.bHClass == null) {
            try {
                Router.bHClass =
                        Router.classForName("a.h.bH");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        profile.bHComponent = (bH) handleTable.get(Router.bHClass);
        if (Router.jPClass == null) {
            try {
                Router.jPClass =
                        Router.classForName("a.h.jP");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        profile.jPComponent = (jP) handleTable.get(Router.jPClass);
        if (Router.hjClass == null) {
            try {
                Router.hjClass =
                        Router.classForName("a.h.hj");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        profile.hjComponent = (hj) handleTable.get(Router.hjClass);
        if (Router.aLClass == null) {
            try {
                Router.aLClass =
                        Router.classForName("a.h.aL");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        profile.aLComponent = (aL) handleTable.get(Router.aLClass);
        // Both checks run after every field is filled but before the put, so a map lacking the
        // a.h.fR or a.h.bn entry throws and leaves whatever profile was already stored under that
        // name in place. Example: a map from createDefaultHandlers with nothing added passes both
        // checks and yields a profile whose other fourteen components are null.
        if (profile.pathCalculator == null)
            throw new IllegalArgumentException("Need PathCalculator instance!");
        if (profile.bendHandler == null)
            throw new IllegalArgumentException("Need BendHandler instance!");
        profiles.put(profileName, profile);
    }

    /**
     * This method returns the component of the given class from the named
     * profile, or null if there is no such profile or component class.
     */
    public Object get(String profileName, Class componentClass) {
        long key = 0x70534d1ed23cL ^ ProfileRegistry.seed;
        // An unknown name returns null before any class is loaded. Otherwise componentClass is
        // compared by identity, in the same order as register, so a subclass or superclass of a
        // key class matches nothing and yields null; a registered profile whose component was
        // absent also yields null, so the result alone cannot tell these cases apart.
        Profile profile = (Profile) profiles.get(profileName);
        if (profile == null)
            return null;
        if (Router.e3Class == null) {
            try {
                Router.e3Class =
                        Router.classForName("a.h.e3");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        if (componentClass == Router.e3Class)
            return profile.e3Component;
        if (Router.grClass == null) {
            try {
                Router.grClass =
                        Router.classForName("a.h.gr");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        if (componentClass == Router.grClass)
            return profile.grComponent;
        if (Router.bvClass == null) {
            try {
                Router.bvClass =
                        Router.classForName("a.h.bv");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        if (componentClass == Router.bvClass)
            return profile.bvComponent;
        if (Router.fZClass == null) {
            try {
                Router.fZClass =
                        Router.classForName("a.h.fZ");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        if (componentClass == Router.fZClass)
            return profile.fZComponent;
        if (Router.hnClass == null) {
            try {
                Router.hnClass =
                        Router.classForName("a.h.hn");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        if (componentClass == Router.hnClass)
            return profile.hnComponent;
        if (Router.fRClass == null) {
            try {
                Router.fRClass =
                        Router.classForName("a.h.fR");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        // As in register, this class maps to pathCalculator, and the a.h.bn class below maps to
        // bendHandler.
        if (componentClass == Router.fRClass)
            return profile.pathCalculator;
        if (Router.kYClass == null) {
            try {
                Router.kYClass =
                        Router.classForName("a.h.kY");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        if (componentClass == Router.kYClass)
            return profile.kYComponent;
        if (Router.kEClass == null) {
            try {
                Router.kEClass =
                        Router.classForName("a.h.kE");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        if (componentClass == Router.kEClass)
            return profile.kEComponent;
        if (Router.gGClass == null) {
            try {
                Router.gGClass =
                        Router.classForName("a.h.gG");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        if (componentClass == Router.gGClass)
            return profile.gGComponent;
        if (Router.hOClass == null) {
            try {
                Router.hOClass =
                        Router.classForName("a.h.hO");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        if (componentClass == Router.hOClass)
            return profile.hOComponent;
        if (Router.bnClass == null) {
            try {
                Router.bnClass =
                        Router.classForName("a.h.bn");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        if (componentClass == Router.bnClass)
            return profile.bendHandler;
        if (Router.cBClass == null) {
            try {
                Router.cBClass =
                        Router.classForName("a.h.cB");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        if (componentClass == Router.cBClass)
            return profile.cBComponent;
        if (Router.bHClass == null) {
            try {
                Router.bHClass =
                        Router.classForName("a.h.bH");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        if (componentClass == Router.bHClass)
            return profile.bHComponent;
        if (Router.jPClass == null) {
            try {
                Router.jPClass =
                        Router.classForName("a.h.jP");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        if (componentClass == Router.jPClass)
            return profile.jPComponent;
        if (Router.hjClass == null) {
            try {
                Router.hjClass =
                        Router.classForName("a.h.hj");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        if (componentClass == Router.hjClass)
            return profile.hjComponent;
        if (Router.aLClass == null) {
            try {
                Router.aLClass =
                        Router.classForName("a.h.aL");
            } catch (IllegalArgumentException _ex) {
                throw _ex;
            }
        }
        // The last comparison also covers the fall-through: a class equal to none of the sixteen
        // gets null.
        return componentClass != Router.aLClass ? null : profile.aLComponent;
    }

    /**
     * This method returns "DEFAULT" profile.
     *
     * @return app.table.Profile
     */
    Profile getDefaultProfile() {
        // This profile cannot be reached through get or apply, because it is never stored in the
        // profiles map.
        return defaultProfile;
    }

    /**
     * Throws IllegalArgumentException for an unregistered name. If the router already holds this
     * exact Profile object, it returns without installing or refreshing; registering the same name
     * again creates a new object, so a later apply does the full work.
     */
    public void apply(Router router, String profileName) {
        Profile profile = (Profile) profiles.get(profileName);
        if (profile == null)
            throw new IllegalArgumentException();
        if (Router.getProfile(router) == profile)
            return;
        try {
            Router.setProfile(router, profile);
            // The component is read back from the router after setProfile, so install runs with
            // the router already carrying the new profile, and refresh runs after it; a profile
            // with no a.h.jP entry skips install.
            if (Router.getProfile(router).jPComponent != null)
                Router.getProfile(router).jPComponent.install(router);
            router.refresh();
            if (!LabeledItem.strictMode)
                return;
            throw new IllegalArgumentException();
        } catch (IllegalArgumentException _ex) {
            throw _ex;
        }
    }

    /**
     * Returns the live read-only view, which changes as profiles are registered or removed.
     */
    public Set getProfileNames() {
        return profileNames;
    }

    /**
     * Removing an unknown name does nothing; only the map entry is removed, so a router that
     * already had this profile applied keeps it.
     */
    public void unregister(String profileName) {
        profiles.remove(profileName);
    }
}
