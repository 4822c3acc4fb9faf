package app.table;

import a.h.*;
import a.h.b.G;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A node realizer whose settings come from a configuration of RealizerConfigRegistry; a new one
 * uses the registry's default configuration.
 */
public class GenericNodeRealizer
{
  /**
   * Setting classes, loaded once by RealizerConfigRegistry (see loadClass).
   */
  static Class adClass, hClass, cjClass, fqClass, ijClass, hvClass, fmClass, geClass, afClass,
      tClass, dzClass, gClass, dpClass, iuClass, amClass, jbClass, ksClass;

  RealizerConfig config = RealizerConfigRegistry.getInstance().getDefaultConfig();

  /**
   * The settings of config by their class, derived on first use; dropped by invalidateState.
   */
  private Map settings;

  private final List listeners = new ArrayList();

  /**
   * A class that cannot be found becomes an IllegalArgumentException.
   */
  static Class loadClass(final String name)
  {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      throw new IllegalArgumentException(ex.getMessage());
    }
  }

  /**
   * Gives this realizer alone a configuration made from the map (keyed as for
   * RealizerConfigRegistry.register); it is not registered under the name.
   */
  public void setPrivateConfig(final String name, final Map map)
  {
    RealizerConfigRegistry.applyConfig(this, name, map);
  }

  /**
   * Returns the setting of the given class in this realizer's configuration, or null.
   */
  public Object getSetting(final Class type)
  {
    if (settings == null) {
      final RealizerConfig c = config;
      final Class[] types = {ad.class, H.class, cj.class, fQ.class, ij.class, hV.class, fM.class,
          ge.class, af.class, t.class, dz.class, G.class, dp.class, iu.class, aM.class, jB.class, ks.class};
      final Object[] values = {c.adSetting, c.hSetting, c.cjSetting, c.fqSetting, c.ijSetting,
          c.hvSetting, c.fmSetting, c.geSetting, c.afSetting, c.tSetting, c.dzSetting, c.gSetting,
          c.dpSetting, c.iuSetting, c.amSetting, c.jbSetting, c.ksSetting};
      settings = new HashMap();
      for (int i = 0; i < types.length; i++) {
        settings.put(types[i], values[i]);
      }
    }
    return settings.get(type);
  }

  public void addChangeListener(final ChangeListener listener)
  {
    listeners.add(listener);
  }

  public void removeChangeListener(final ChangeListener listener)
  {
    listeners.remove(listener);
  }

  /**
   * Drops what was derived from the configuration, so it is derived again from the current one.
   */
  void invalidateState()
  {
    settings = null;
  }

  /**
   * Tells every listener that this realizer changed.
   */
  void notifyChange()
  {
    final ChangeEvent event = new ChangeEvent(this);
    for (int i = 0; i < listeners.size(); i++) {
      ((ChangeListener)listeners.get(i)).stateChanged(event);
    }
  }
}
