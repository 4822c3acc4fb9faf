/*
 * Blends linearly from start to end by a progress weight, and both getters return the same value,
 * e.g. start 10, end 20, progress 0.25 gives 7.5 + 5 = 12.5.
 */
package app.table;

final class InterpolatedValue implements Interpolation {
    private final double start;
    private final double end;
    private double progress = 0;

    public InterpolatedValue(final double start, final double end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Progress is not clamped, so values outside 0..1 extrapolate, e.g. 1.5 with start 10 and end
     * 20 gives 25.
     */
    public void setProgress(final double progress) {
        this.progress = progress;
    }

    public double getInterpolated() {
        return ((1d - progress) * start) + (progress * end);
    }

    public double getValue() {
        return ((1d - progress) * start) + (progress * end);
    }
}
