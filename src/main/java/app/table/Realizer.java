package app.table;

/**
 * Base of everything a RealizerFactory makes.
 */
abstract class Realizer {
}
