/*
 * Decides whether reveal buttons act or show a refusal dialog.
 */
package app.crossword.ui;

public enum RevealMode {
    REVEAL_UNLIMITED,
    NO_REVEAL,
}
