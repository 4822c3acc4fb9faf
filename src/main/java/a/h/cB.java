package a.h;

/**
 * A component type of a profile, looked up by its class (see ProfileRegistry).
 */
public interface cB
{
}
