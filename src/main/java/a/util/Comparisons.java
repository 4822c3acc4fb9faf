package a.util;

/**
 * Comparison helpers.
 */
public final class Comparisons {
    private Comparisons() {
    }

    /**
     * Returns -1, 0 or 1 as x is less than, equal to or greater than y.
     */
    public static int compare(int x, int y) {
        return x < y ? -1 : (x == y ? 0 : 1);
    }
}
