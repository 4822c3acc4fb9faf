package app.table;

import a.h.*;
import a.h.b.G;

/**
 * A named configuration of a GenericNodeRealizer: one setting per setting class, null where unset.
 */
class RealizerConfig
{
  final String name;

  ad adSetting;
  H hSetting;
  cj cjSetting;
  fQ fqSetting;
  ij ijSetting;
  hV hvSetting;
  fM fmSetting;
  ge geSetting;
  af afSetting;
  t tSetting;
  dz dzSetting;
  G gSetting;
  dp dpSetting;
  iu iuSetting;
  aM amSetting;
  jB jbSetting;
  ks ksSetting;

  RealizerConfig(final String name)
  {
    this.name = name;
  }
}
