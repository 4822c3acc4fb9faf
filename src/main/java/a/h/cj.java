package a.h;

/**
 * A setting type of a node realizer configuration (see RealizerConfigRegistry).
 */
public interface cj
{
}
