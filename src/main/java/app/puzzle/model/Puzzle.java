/*
 * Model of one crossword: size, grid of cells, text fields and clue lists, all stored by plain
 * setters that keep the references they are given. Only setCells does work beyond storing: it
 * recomputes every cell's start flags and number from the black-square layout, so it must be
 * called again after the layout changes. checkSolved compares each letter cell's entry with its
 * solution, and process blanks every entry while leaving the solutions in place.
 */
package app.puzzle.model;

/**
 * A crossword as the Across Lite .puz format holds it. Cells are [row][column], null for a black
 * square.
 */
public class Puzzle {
    /**
     * Set only through setWidth and setHeight; setCells and checkSolved take their sizes from the
     * array itself, not from these.
     */
    private int width;
    private int height;
    /**
     * Returned by getWordCount; nothing here derives it from the clue arrays.
     */
    private int numberOfClues;
    private Cell[][] cells;
    private String title;
    private String author;
    private String copyright;
    private String description;
    private String[] acrossClues;
    private Integer[] acrossNumbers;
    private String[] downClues;
    private Integer[] downNumbers;
    /**
     * Kept as given; nothing checks it against the across and down arrays.
     */
    private String[] clues;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * The number of clues used, shown on the result screen.
     */
    public int getWordCount() {
        return numberOfClues;
    }

    public void setNumberOfClues(int numberOfClues) {
        this.numberOfClues = numberOfClues;
    }

    public Cell[][] getCells() {
        return cells;
    }

    /**
     * Numbers the cells in reading order: a letter cell takes the next number when it starts an
     * across word (no letter on its left, one on its right) or a down word (none above, one below).
     */
    public void setCells(Cell[][] cells) {
        // Example on a 3x3 grid with only the centre black: (0,0) starts both ways and gets 1;
        // (0,1) has a letter on its left and the black square below, so it gets 0; (0,2) starts a
        // down word and gets 2; (1,0) has the black square on its right and a letter above, so it
        // gets 0; (2,0) starts across and gets 3.
        this.cells = cells;
        int next = 1;
        for (int r = 0; r < cells.length; r++) {
            for (int c = 0; c < cells[r].length; c++) {
                Cell cell = cells[r][c];
                if (cell == null) {
                    continue;
                }
                // A cell in the last column never starts an across word, because c + 1 < length
                // fails; a letter with no letter neighbours starts neither word and keeps number
                // 0.
                cell.acrossStart = (c == 0 || cells[r][c - 1] == null) && c + 1 < cells[r].length && cells[r][c + 1] != null;
                cell.downStart = (r == 0 || cells[r - 1][c] == null) && r + 1 < cells.length && cells[r + 1][c] != null;
                // Numbers from an earlier call are always overwritten, and cells that start
                // nothing are reset to 0.
                cell.number = cell.acrossStart || cell.downStart ? next++ : 0;
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    /**
     * The notes; null when none were set.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String[] getAcrossClues() {
        return acrossClues;
    }

    public void setAcrossClues(String[] acrossClues) {
        this.acrossClues = acrossClues;
    }

    public Integer[] getAcrossNumbers() {
        return acrossNumbers;
    }

    public void setAcrossNumbers(Integer[] acrossNumbers) {
        this.acrossNumbers = acrossNumbers;
    }

    public String[] getDownClues() {
        return downClues;
    }

    public void setDownClues(String[] downClues) {
        this.downClues = downClues;
    }

    public Integer[] getDownNumbers() {
        return downNumbers;
    }

    public void setDownNumbers(Integer[] downNumbers) {
        this.downNumbers = downNumbers;
    }

    /**
     * All clues in file order: by number, across before down at the same number.
     */
    public String[] getClues() {
        return clues;
    }

    public void setClues(String[] clues) {
        this.clues = clues;
    }

    /**
     * Every letter cell holds its solution.
     */
    public boolean checkSolved() {
        for (Cell[] row : cells) {
            for (Cell cell : row) {
                // A grid with no letter cells, or with only black squares, passes this loop and
                // counts as solved.
                if (cell != null && cell.getLetter() != cell.getSolution()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Answers for the letters as they are now, so it sees a letter just typed.
     */
    public boolean isSolved() {
        return checkSolved();
    }

    /**
     * Readies a copy for sharing: the entered letters are cleared so the receiver starts blank.
     */
    public void process() {
        for (Cell[] row : cells) {
            for (Cell cell : row) {
                if (cell != null) {
                    // Blank is a space, the value the flow tests expect for an empty cell in a
                    // shared copy; solutions are not touched.
                    cell.setLetter(' ');
                }
            }
        }
    }
}
