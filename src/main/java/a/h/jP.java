package a.h;

import app.table.Router;

/**
 * A profile component that sets itself up on a router when its profile is applied.
 */
public interface jP
{
  void install(Router router);
}
