package app.table;

import a.h.fR;

/**
 * The path calculator of the default profile and of createDefaultHandlers.
 */
class DefaultPathCalculator implements fR {
}
