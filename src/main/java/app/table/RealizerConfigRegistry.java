/*
 * Keeps one shared, name-keyed table of realizer configurations and attaches them to
 * GenericNodeRealizer instances. register turns a caller's map, keyed by Class objects, into a
 * RealizerConfig through createConfig and stores it; getByClass and findConfig read it back by
 * name, and setConfig or applyConfig attach a configuration and then call refresh. The class
 * lookups fill GenericNodeRealizer's cached Class fields on first use, and createConfig and
 * getByClass share them. A configuration already attached to a realizer stays attached when its
 * name is re-registered or unregistered.
 */
package app.table;

import a.h.*;
import a.h.b.G;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A registry for {@link GenericNodeRealizer}
 * configurations.
 * See {@link GenericNodeRealizer} and {@link #createMap()}
 * for more information.
 */
public final class RealizerConfigRegistry
{
  /**
   * Built once in the constructor under the name "DEFAULT" but never put into configs, so
   * findConfig and getConfigNames do not see it; only getDefaultConfig hands it out.
   */
  private final RealizerConfig defaultConfig;
  /**
   * Maps a name to its RealizerConfig; register overwrites an entry with the same name and
   * unregister removes it.
   */
  Map configs;
  /**
   * A read-only live view of the keys of configs, so it tracks later register and unregister calls
   * while callers cannot change it.
   */
  Set configNames;
    private static final long CIPHER_KEY = KeyBuilder.intern
        (6765925261503981424L, -2397376229486741366L, null).absorb(55116181839086L);

  /**
   * The one registry; made after CIPHER_KEY, which its constructor reads.
   */
  private static final RealizerConfigRegistry instance = new RealizerConfigRegistry();

  public static RealizerConfigRegistry getInstance()
  {
    return instance;
  }

    private RealizerConfigRegistry()
  {
      long key = CIPHER_KEY ^ 0x38e336bcca26L;
      this.defaultConfig = new RealizerConfig("DEFAULT");
    this.configs = new HashMap();
    // The view is taken after configs is assigned and is tied to that map; assigning a different
    // map to configs later would leave this view on the old one.
    this.configNames = Collections.unmodifiableSet(configs.keySet());
  }

  /**
   * Creates a new, empty configuration map.
   * @return a new configuration map.
   * @see #register(String,Map)
   */
  public Map createMap()
  {
    // The caller fills it with setting objects keyed by their Class object, because createConfig
    // looks each setting up with map.get of a Class; register accepts other Map types too.
    return new HashMap();
  }

  /**
   * Register a new configuration
   * under a given name. If a configuration is already registered
   * under this name, it will be overwritten.<br>
   * As a configuration map, a
   * map created with {@link #createMap()} may be passed in.
   * The settings are looked up in this map by the classes
   * <code>ad</code>, <code>H</code>, <code>cj</code>, <code>fQ</code>,
   * <code>ij</code>, <code>hV</code>, <code>fM</code>, <code>ge</code>,
   * <code>af</code>, <code>t</code>, <code>dz</code>, <code>a.h.b.G</code>,
   * <code>dp</code>, <code>iu</code>, <code>aM</code>, <code>jB</code>
   * and <code>ks</code>; a missing key leaves the setting <b>null</b>.
   * @param name configuration name
   * @param map configuration map
   * @see #createMap()
   */
  public void register(final String name, final Map map)
  {
    // create a new configuration
    RealizerConfig config = createConfig(name, map);
    // and save it in the registry
    configs.put(name, config);
  }

  /**
   * Queries a particular setting
   * of a configuration given its name and key (i.e., class of the setting to query).
   *
   * @param name configuration name
   * @param type the class of the requested setting
   * @return the requested setting object or <b>null</b> if the configuration
   * or the class is unknown
   */
  public Object getByClass(final String name, final Class type)
  {
    long key = CIPHER_KEY ^ 0x7a5bd4f54462L;
    // An unknown name gives null here, rather than the exception findConfig throws.
    final RealizerConfig config = (RealizerConfig)configs.get(name);
    if (config == null) {
      return null;
    }

    // Each block loads its Class object once into a static field of GenericNodeRealizer and reuses
    // it afterwards. The test is identity, so type must be that exact Class object; classes after
    // the matching one are not loaded by this call.
    if(GenericNodeRealizer.adClass == null) GenericNodeRealizer.adClass = GenericNodeRealizer.loadClass("a.h.ad");
    if(type == GenericNodeRealizer.adClass) {
      return config.adSetting;
    }
    if(GenericNodeRealizer.hClass == null) GenericNodeRealizer.hClass = GenericNodeRealizer.loadClass("a.h.H");
    if(type == GenericNodeRealizer.hClass) {
      return config.hSetting;
    }
    if(GenericNodeRealizer.cjClass == null) GenericNodeRealizer.cjClass = GenericNodeRealizer.loadClass("a.h.cj");
    if(type == GenericNodeRealizer.cjClass) {
      return config.cjSetting;
    }
    if(GenericNodeRealizer.fqClass == null) GenericNodeRealizer.fqClass = GenericNodeRealizer.loadClass("a.h.fQ");
    if(type == GenericNodeRealizer.fqClass) {
      return config.fqSetting;
    }
    if(GenericNodeRealizer.ijClass == null) GenericNodeRealizer.ijClass = GenericNodeRealizer.loadClass("a.h.ij");
    if(type == GenericNodeRealizer.ijClass) {
      return config.ijSetting;
    }
    if(GenericNodeRealizer.hvClass == null) GenericNodeRealizer.hvClass = GenericNodeRealizer.loadClass("a.h.hV");
    if(type == GenericNodeRealizer.hvClass) {
      return config.hvSetting;
    }
    if(GenericNodeRealizer.fmClass == null) GenericNodeRealizer.fmClass = GenericNodeRealizer.loadClass("a.h.fM");
    if(type == GenericNodeRealizer.fmClass) {
      return config.fmSetting;
    }
    if(GenericNodeRealizer.geClass == null) GenericNodeRealizer.geClass = GenericNodeRealizer.loadClass("a.h.ge");
    if(type == GenericNodeRealizer.geClass) {
      return config.geSetting;
    }
    if(GenericNodeRealizer.afClass == null) GenericNodeRealizer.afClass = GenericNodeRealizer.loadClass("a.h.af");
    if(type == GenericNodeRealizer.afClass) {
      return config.afSetting;
    }
    if(GenericNodeRealizer.tClass == null) GenericNodeRealizer.tClass = GenericNodeRealizer.loadClass("a.h.t");
    if(type == GenericNodeRealizer.tClass) {
      return config.tSetting;
    }
    if(GenericNodeRealizer.dzClass == null) GenericNodeRealizer.dzClass = GenericNodeRealizer.loadClass("a.h.dz");
    if(type == GenericNodeRealizer.dzClass) {
      return config.dzSetting;
    }
    if(GenericNodeRealizer.gClass == null) GenericNodeRealizer.gClass = GenericNodeRealizer.loadClass("a.h.b.G");
    if(type == GenericNodeRealizer.gClass) {
      return config.gSetting;
    }
    if(GenericNodeRealizer.dpClass == null) GenericNodeRealizer.dpClass = GenericNodeRealizer.loadClass("a.h.dp");
    if(type == GenericNodeRealizer.dpClass) {
      return config.dpSetting;
    }
    if(GenericNodeRealizer.iuClass == null) GenericNodeRealizer.iuClass = GenericNodeRealizer.loadClass("a.h.iu");
    if(type == GenericNodeRealizer.iuClass) {
      return config.iuSetting;
    }
    if(GenericNodeRealizer.amClass == null) GenericNodeRealizer.amClass = GenericNodeRealizer.loadClass("a.h.aM");
    if(type == GenericNodeRealizer.amClass) {
      return config.amSetting;
    }
    if(GenericNodeRealizer.jbClass == null) GenericNodeRealizer.jbClass = GenericNodeRealizer.loadClass("a.h.jB");
    if(type == GenericNodeRealizer.jbClass) {
      return config.jbSetting;
    }
    if(GenericNodeRealizer.ksClass == null) GenericNodeRealizer.ksClass = GenericNodeRealizer.loadClass("a.h.ks");
    if(type == GenericNodeRealizer.ksClass) {
      return config.ksSetting;
    }
    // Reached when type matches none of the seventeen classes checked above.
    return null;
  }
  
  RealizerConfig getDefaultConfig() {
      return defaultConfig;
  }

  /**
   * Used by setConfig; unlike getByClass it treats an unknown name as an error and throws
   * IllegalArgumentException with the name in quotes.
   */
  RealizerConfig findConfig(final String name)
  {
    long key = CIPHER_KEY ^ 0x1ccfe374e99dL;
    RealizerConfig config = (RealizerConfig)configs.get(name);
    if ( config == null ) {
      throw new IllegalArgumentException(
          "Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
    } else {
      return config;
    }
  }

  /**
   * An unknown name throws from findConfig before the realizer is touched. The identity test makes
   * re-selecting the current configuration a no-op, so refresh and its change notification run
   * only on a real switch.
   */
  public void setConfig(final GenericNodeRealizer realizer, final String name)
  {
    RealizerConfig config = findConfig(name);
    if ( realizer.config != config ) {
      realizer.config = config;
      refresh(realizer);
    }
  }

  /**
   * Returns the same live read-only view on every call; it changes as names are registered or
   * unregistered and never holds the default configuration.
   */
  public Set getConfigNames()
  {
    return configNames;
  }

  /**
   * A missing name is ignored. Realizers whose config field already points to the removed
   * configuration keep using it; only later lookups by this name fail.
   */
  public void unregister(final String name)
  {
    configs.remove(name);
  }

  /**
   * The configuration's iuSetting, when present, is applied to the realizer first, and only then
   * is its state invalidated and a change announced, so both steps follow the applied setting. A
   * null iuSetting, meaning the map had no entry for that class, goes straight to invalidation;
   * realizer.config must be non-null.
   */
  static void refresh(final GenericNodeRealizer realizer) {
    iu iuSetting = realizer.config.iuSetting;
    if(iuSetting!=null) {
      iuSetting.apply(realizer);
    }
    realizer.invalidateState();
    realizer.notifyChange();
  }

  /**
   * Unlike setConfig, the configuration built here is not stored in the registry, cannot be found
   * by name, and is always refreshed, even when it matches the current one.
   */
  static void applyConfig(final GenericNodeRealizer realizer, final String name, final Map map) {
    // create a new configuration ...
    realizer.config = createConfig(name, map);
    // ... and apply it
    refresh(realizer);
  }

  /**
   * Reads each of the seventeen settings from map with its Class object as key and stores the
   * reference in the matching field; an absent key leaves that field null. Values are read once,
   * so changing map afterwards does not change this configuration, and a value of the wrong type
   * fails its cast with ClassCastException.
   */
  private static RealizerConfig createConfig(final String name, final Map map)
  {
    long key = CIPHER_KEY ^ 0x162bfa9b9a04L;
    final RealizerConfig config = new RealizerConfig(name);

      // Same lazy loading of the cached Class fields as in getByClass; whichever method runs first
      // fills them and the other reuses them.
      if(GenericNodeRealizer.adClass == null) GenericNodeRealizer.adClass = GenericNodeRealizer.loadClass("a.h.ad");
      config.adSetting = (ad)map.get(GenericNodeRealizer.adClass);
      if(GenericNodeRealizer.hClass == null) GenericNodeRealizer.hClass = GenericNodeRealizer.loadClass("a.h.H");
      config.hSetting = (H)map.get(GenericNodeRealizer.hClass);
      if(GenericNodeRealizer.cjClass == null) GenericNodeRealizer.cjClass = GenericNodeRealizer.loadClass("a.h.cj");
      config.cjSetting = (cj)map.get(GenericNodeRealizer.cjClass);
      if(GenericNodeRealizer.fqClass == null) GenericNodeRealizer.fqClass = GenericNodeRealizer.loadClass("a.h.fQ");
      config.fqSetting = (fQ)map.get(GenericNodeRealizer.fqClass);
      if(GenericNodeRealizer.ijClass == null) GenericNodeRealizer.ijClass = GenericNodeRealizer.loadClass("a.h.ij");
      config.ijSetting = (ij)map.get(GenericNodeRealizer.ijClass);
      if(GenericNodeRealizer.hvClass == null) GenericNodeRealizer.hvClass = GenericNodeRealizer.loadClass("a.h.hV");
      config.hvSetting = (hV)map.get(GenericNodeRealizer.hvClass);
      if(GenericNodeRealizer.fmClass == null) GenericNodeRealizer.fmClass = GenericNodeRealizer.loadClass("a.h.fM");
      config.fmSetting = (fM)map.get(GenericNodeRealizer.fmClass);
      if(GenericNodeRealizer.geClass == null) GenericNodeRealizer.geClass = GenericNodeRealizer.loadClass("a.h.ge");
      config.geSetting = (ge)map.get(GenericNodeRealizer.geClass);
      if(GenericNodeRealizer.afClass == null) GenericNodeRealizer.afClass = GenericNodeRealizer.loadClass("a.h.af");
      config.afSetting = (af)map.get(GenericNodeRealizer.afClass);
      if(GenericNodeRealizer.tClass == null) GenericNodeRealizer.tClass = GenericNodeRealizer.loadClass("a.h.t");
      config.tSetting = (t)map.get(GenericNodeRealizer.tClass);
      if(GenericNodeRealizer.dzClass == null) GenericNodeRealizer.dzClass = GenericNodeRealizer.loadClass("a.h.dz");
      config.dzSetting = (dz)map.get(GenericNodeRealizer.dzClass);
      if(GenericNodeRealizer.gClass == null) GenericNodeRealizer.gClass = GenericNodeRealizer.loadClass("a.h.b.G");
      config.gSetting = (G)map.get(GenericNodeRealizer.gClass);
      if(GenericNodeRealizer.dpClass == null) GenericNodeRealizer.dpClass = GenericNodeRealizer.loadClass("a.h.dp");
      config.dpSetting = (dp)map.get(GenericNodeRealizer.dpClass);
      if(GenericNodeRealizer.iuClass == null) GenericNodeRealizer.iuClass = GenericNodeRealizer.loadClass("a.h.iu");
      config.iuSetting = (iu)map.get(GenericNodeRealizer.iuClass);
      if(GenericNodeRealizer.amClass == null) GenericNodeRealizer.amClass = GenericNodeRealizer.loadClass("a.h.aM");
      config.amSetting = (aM)map.get(GenericNodeRealizer.amClass);
      if(GenericNodeRealizer.jbClass == null) GenericNodeRealizer.jbClass = GenericNodeRealizer.loadClass("a.h.jB");
      config.jbSetting = (jB)map.get(GenericNodeRealizer.jbClass);
      if(GenericNodeRealizer.ksClass == null) GenericNodeRealizer.ksClass = GenericNodeRealizer.loadClass("a.h.ks");
      config.ksSetting = (ks)map.get(GenericNodeRealizer.ksClass);
    
    // For example, a map holding only an entry keyed by the iu class yields a configuration whose
    // only non-null field is iuSetting, which refresh then applies.
    return config;
  }
}
