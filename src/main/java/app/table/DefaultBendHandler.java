package app.table;

import a.h.bn;

/**
 * The bend handler of the default profile and of createDefaultHandlers.
 */
class DefaultBendHandler implements bn {
}
