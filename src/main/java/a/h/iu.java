package a.h;

import app.table.GenericNodeRealizer;

/**
 * A configuration setting that is applied to a realizer whenever the realizer gets its configuration.
 */
public interface iu
{
  void apply(GenericNodeRealizer realizer);
}
