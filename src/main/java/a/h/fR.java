package a.h;

/**
 * The path calculator component of a profile (see ProfileRegistry).
 */
public interface fR
{
}
