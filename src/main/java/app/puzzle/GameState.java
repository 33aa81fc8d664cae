/*
 * Holds a puzzle's cell grid and the cursor on it, and applies the player's actions: selecting,
 * typing, erasing, moving, clue stepping and reveals. The constructor builds an ordered word list
 * from each cell's across and down start flags; clue steps look the current word up in that list
 * and move the cursor to a neighbour's start. The current word is never stored: it is recomputed
 * from the selected cell and direction by scanning the grid for black squares. Letters are written
 * into the Cell objects that the puzzle's getCells returned.
 */
package app.puzzle;

import app.puzzle.model.BoardMode;
import app.puzzle.model.Cell;
import app.puzzle.model.Puzzle;

import java.util.ArrayList;

/**
 * The play board: the selected cell and direction over a puzzle, and the typing, moving and
 * reveal rules. It starts on the first across clue.
 */
public class GameState {
    private final Puzzle puzzle;
    /**
     * Indexed [row][column]; null marks a black square, and bounds are checked against each row's
     * own length.
     */
    private final Cell[][] grid;
    /** Every word in clue order: the across words in reading order, then the down words. */
    private final ArrayList<Word> words = new ArrayList<Word>();
    /**
     * Stays null only when the puzzle has no letter cell at all.
     */
    private Position selected;
    private boolean across = true;
    private boolean showErrors;
    /**
     * Read only by enterLetter, to decide how far the cursor jumps after a letter is typed.
     */
    private boolean skipCompletedLetters;

    /** x is the column, y the row. */
    public static class Position {
        public final int x;
        public final int y;

        public Position(int x, int y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Position && ((Position) o).x == x && ((Position) o).y == y;
        }

        @Override
        public int hashCode() {
            return 31 * x + y;
        }
    }

    /** text is null where the cell has no word in that direction. */
    public static class Clue {
        public final int number;
        public final String text;

        Clue(int number, String text) {
            this.number = number;
            this.text = text;
        }
    }

    /** The run of letter cells through a cell in one direction; length 1 where there is no word. */
    public static class Word {
        public final Position start;
        public final boolean across;
        public final int length;

        Word(Position start, boolean across, int length) {
            this.start = start;
            this.across = across;
            this.length = length;
        }

        public boolean contains(int x, int y) {
            // For an across word starting at (2,5) with length 3, the cells (2,5) to (4,5) match.
            return across ? y == start.y && x >= start.x && x < start.x + length
                    : x == start.x && y >= start.y && y < start.y + length;
        }

        Position at(int i) {
            // i counts from 0 at the start cell and is not checked against length.
            return across ? new Position(start.x + i, start.y) : new Position(start.x, start.y + i);
        }
    }

    public GameState(Puzzle puzzle, long id, BoardMode mode) {
        this.puzzle = puzzle;
        this.grid = puzzle.getCells();
        // Pass 0 collects the across words and pass 1 the down words, each in row-major order;
        // this is the clue order that nextClue and previousClue walk.
        for (int pass = 0; pass < 2; pass++) {
            for (int y = 0; y < grid.length; y++) {
                for (int x = 0; x < grid[y].length; x++) {
                    Cell cell = grid[y][x];
                    if (cell != null && (pass == 0 ? cell.isAcrossStart() : cell.isDownStart())) {
                        words.add(wordAt(new Position(x, y), pass == 0));
                    }
                    // The cursor falls to the first letter cell in row-major order; goTo below
                    // replaces it whenever at least one word starts.
                    if (cell != null && selected == null) {
                        selected = new Position(x, y);
                    }
                }
            }
        }
        // With no word at all, the cursor stays on the first letter cell, reading across.
        if (!words.isEmpty()) {
            goTo(words.get(0));
        }
    }

    public Puzzle getPuzzle() {
        return puzzle;
    }

    public Cell[][] getGrid() {
        return grid;
    }

    public int getColumnCount() {
        return puzzle.getWidth();
    }

    public int getRowCount() {
        return puzzle.getHeight();
    }

    public Position getSelectedCell() {
        return selected;
    }

    /**
     * Where the cell has no word in the current direction, the direction turns.
     */
    public void selectCell(Position cell) {
        selected = cell;
        // A length under 2 means no neighbouring letter in this direction, e.g. a cell with black
        // squares left and right; the other direction is not checked before the turn.
        if (getCurrentWord().length < 2) {
            toggleDirection();
        }
    }

    public boolean isAcross() {
        return across;
    }

    public void toggleDirection() {
        across = !across;
    }

    public Clue getCurrentClue() {
        Word word = getCurrentWord();
        // The number comes from the word's start cell; for a one-cell word that is the selected
        // cell itself, which may hold 0.
        int number = cellAt(word.start).getNumber();
        Integer[] numbers = across ? puzzle.getAcrossNumbers() : puzzle.getDownNumbers();
        String[] clues = across ? puzzle.getAcrossClues() : puzzle.getDownClues();
        // The length test makes a one-cell word skip the search and get null text, even when its
        // cell is numbered for the other direction.
        for (int i = 0; word.length > 1 && i < numbers.length; i++) {
            if (numbers[i] == number) {
                return new Clue(number, clues[i]);
            }
        }
        return new Clue(number, null);
    }

    public Word getCurrentWord() {
        return wordAt(selected, across);
    }

    public Position[] getWordCells() {
        Word word = getCurrentWord();
        Position[] cells = new Position[word.length];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = word.at(i);
        }
        return cells;
    }

    /** Goes to the start of the next word in clue order, from the last down word to the first across. */
    public void nextClue() {
        int i = indexOfCurrentWord();
        // When the current word is not in the list, i is -1 and (i + 1) % size gives the first
        // word.
        goTo(words.get((i + 1) % words.size()));
    }

    public void previousClue() {
        int i = indexOfCurrentWord();
        // Wraps from the first word to the last; an index of -1 also lands on the last word.
        goTo(words.get(i <= 0 ? words.size() - 1 : i - 1));
    }

    /**
     * Writes the letter and steps to the next cell of the word, past cells that already hold a
     * letter while skip-completed-letters is on (unless all the rest do). At the word's end it
     * stays.
     */
    public void enterLetter(char letter) {
        cellAt(selected).setLetter(letter);
        Word word = getCurrentWord();
        // indexInWord counts from the word's start: an across word starting at x=3 with the cursor
        // at x=5 gives index 2, so next is 3.
        int next = indexInWord(word) + 1;
        if (skipCompletedLetters) {
            // Example: a 5-cell word, letters in cells 2 and 3, cursor on 1: free passes 2 and 3
            // and stops at 4. Were cells 2 to 4 all filled, free would reach 5 and next would stay
            // 2.
            int free = next;
            while (free < word.length && cellAt(word.at(free)).getLetter() != ' ') {
                free++;
            }
            next = free < word.length ? free : next;
        }
        // At the word's last cell next equals length, so the cursor stays on the cell just
        // written.
        if (next < word.length) {
            selected = word.at(next);
        }
    }

    /** Clears the cell and steps back one cell in the word. */
    public void eraseLetter() {
        cellAt(selected).setLetter(' ');
        Word word = getCurrentWord();
        int i = indexInWord(word);
        // At the word's first cell the letter is cleared but the cursor stays.
        if (i > 0) {
            selected = word.at(i - 1);
        }
    }

    public void moveLeft() {
        moveInRow(-1);
    }

    public void moveRight() {
        moveInRow(1);
    }

    public void revealLetter() {
        reveal(selected);
    }

    public void revealWord() {
        for (Position p : getWordCells()) {
            reveal(p);
        }
    }

    public void revealPuzzle() {
        for (int y = 0; y < grid.length; y++) {
            for (int x = 0; x < grid[y].length; x++) {
                if (grid[y][x] != null) {
                    reveal(new Position(x, y));
                }
            }
        }
    }

    public void setShowErrors(boolean showErrors) {
        this.showErrors = showErrors;
    }

    public boolean isShowingErrors() {
        return showErrors;
    }

    public void setSkipCompletedLetters(boolean skipCompletedLetters) {
        this.skipCompletedLetters = skipCompletedLetters;
    }

    private void reveal(Position p) {
        // Cell keeps no flag for a revealed letter, so afterwards it looks the same as a typed
        // one.
        cellAt(p).setLetter(cellAt(p).getSolution());
    }

    /** The nearest letter cell to the left (-1) or right (1) in the row; stays at the row's end. */
    private void moveInRow(int step) {
        // Black squares are jumped over: in row [A, null, B] with the cursor at x=0, step 1 skips
        // x=1 and lands on x=2. The direction is never changed here.
        for (int x = selected.x + step; x >= 0 && x < grid[selected.y].length; x += step) {
            if (grid[selected.y][x] != null) {
                selected = new Position(x, selected.y);
                return;
            }
        }
    }

    private void goTo(Word word) {
        // Setting both cursor and direction from the word makes the next getCurrentWord recompute
        // exactly this word.
        selected = word.start;
        across = word.across;
    }

    private int indexOfCurrentWord() {
        Word word = getCurrentWord();
        for (int i = 0; i < words.size(); i++) {
            // Words are matched by start and direction, because the word recomputed from the
            // cursor is a new object.
            if (words.get(i).across == word.across && words.get(i).start.equals(word.start)) {
                return i;
            }
        }
        return -1;
    }

    private int indexInWord(Word word) {
        return word.across ? selected.x - word.start.x : selected.y - word.start.y;
    }

    private Word wordAt(Position p, boolean across) {
        int dx = across ? 1 : 0, dy = across ? 0 : 1;
        int x = p.x, y = p.y;
        // Walks back to the run's first letter cell, then counts forward: across row [null, A, B,
        // C, null] from x=2 gives start x=1 and length 3.
        while (isLetter(x - dx, y - dy)) {
            x -= dx;
            y -= dy;
        }
        int length = 1;
        while (isLetter(x + dx * length, y + dy * length)) {
            length++;
        }
        return new Word(new Position(x, y), across, length);
    }

    private boolean isLetter(int x, int y) {
        // Positions outside the grid count as non-letters, so a run stops at the edge just as at a
        // black square.
        return y >= 0 && y < grid.length && x >= 0 && x < grid[y].length && grid[y][x] != null;
    }

    private Cell cellAt(Position p) {
        return grid[p.y][p.x];
    }
}
