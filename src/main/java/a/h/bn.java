package a.h;

/**
 * The bend handler component of a profile (see ProfileRegistry).
 */
public interface bn
{
}
