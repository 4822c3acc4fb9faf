package app.table;

/**
 * Builds a key from two seeds and an optional salt object, then mixes one more value into it.
 * Never throws.
 */
public final class KeyBuilder
{
  private final long state;

  private KeyBuilder(final long state)
  {
    this.state = state;
  }

  public static KeyBuilder intern(final long high, final long low, final Object salt)
  {
    long h = high * 31L + low;
    if (salt != null) {
      h ^= salt.hashCode();
    }
    return new KeyBuilder(h);
  }

  public long absorb(final long value)
  {
    long h = (state ^ value) * 0x9E3779B97F4A7C15L;
    return h ^ (h >>> 32);
  }
}
