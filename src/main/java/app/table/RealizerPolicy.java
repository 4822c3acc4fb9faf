package app.table;

/**
 * The policy realizer a factory hands out from getPolicy.
 */
class RealizerPolicy extends Realizer {
}
