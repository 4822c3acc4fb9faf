package a.h.b;

/**
 * A setting type of a node realizer configuration (see RealizerConfigRegistry).
 */
public interface G
{
}
