package app.table;

/**
 * A value that changes with the progress of an animation.
 */
interface Interpolation {
    void setProgress(double progress);

    double getValue();
}
