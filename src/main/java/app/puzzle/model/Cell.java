/*
 * Plain mutable holder: PuzzleIO fills the solution and the entered letter, and GameState
 * overwrites the letter on typing, erasing and reveals. number and the start flags are
 * package-private so that Puzzle in the same package can set them.
 */
package app.puzzle.model;

/**
 * A letter square of a puzzle: its solution, the letter the player entered (' ' when empty) and
 * the number and word starts that Puzzle.setCells gives it.
 */
public class Cell {
    private char solution;
    private char letter = ' ';
    int number;
    boolean acrossStart;
    boolean downStart;

    public char getSolution() {
        return solution;
    }

    public void setSolution(char solution) {
        this.solution = solution;
    }

    public char getLetter() {
        return letter;
    }

    public void setLetter(char letter) {
        this.letter = letter;
    }

    /**
     * 0 when the cell starts no word.
     */
    public int getNumber() {
        return number;
    }

    public boolean isAcrossStart() {
        return acrossStart;
    }

    public boolean isDownStart() {
        return downStart;
    }
}
