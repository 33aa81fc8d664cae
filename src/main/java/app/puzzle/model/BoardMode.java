/*
 * Enum with one value, STANDARD, passed to GameState's constructor.
 */
package app.puzzle.model;

/**
 * How a GameState plays its puzzle; the game only uses the standard mode.
 */
public enum BoardMode {
    STANDARD
}
