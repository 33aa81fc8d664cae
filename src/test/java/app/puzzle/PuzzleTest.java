/*
 * Tests the puzzle model, its file format and play rules on a hand-built 3×3 grid, plus one
 * generated grid. catPuzzle() builds the grid, and saveAndLoad() writes it to a temporary file and
 * reads it back through PuzzleIO. The tests check that fields, letters and clue lists survive that
 * trip, that cells are numbered and marked as word starts, and that GameState moves the cursor as
 * expected. A cut-short file must fail with IOException.
 */
package app.puzzle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.puzzle.io.PuzzleIO;
import app.puzzle.model.BoardMode;
import app.puzzle.model.Cell;
import app.puzzle.model.Puzzle;
import com.pelvivex.crosswordmaker.generator.CrosswordGrid;
import com.pelvivex.crosswordmaker.generator.PuzzleFactory;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PuzzleTest {
    /**
     * A new folder for each test, deleted afterwards, so the repeated "p.puz" names never clash.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** CAT / A.O / BED: 1 across CAT, 3 across BED, 1 down CAB, 2 down TOD. */
    private static Puzzle catPuzzle() {
        String[] rows = {"CAT", "A.O", "BED"};
        Cell[][] cells = new Cell[3][3];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                // '.' is a black square and stays a null cell.
                if (rows[r].charAt(c) != '.') {
                    cells[r][c] = new Cell();
                    cells[r][c].setSolution(rows[r].charAt(c));
                }
            }
        }
        Puzzle p = new Puzzle();
        p.setWidth(3);
        p.setHeight(3);
        p.setNumberOfClues(4);
        p.setCells(cells);
        p.setTitle("Pets");
        p.setAuthor("Me");
        p.setCopyright("(c)");
        // The flat clue list is in number order, across before down at the same number: 1A Purrer,
        // 1D Taxi, 2D Carry, 3A Bed clue.
        p.setClues(new String[]{"Purrer", "Taxi", "Carry", "Bed clue"});
        p.setAcrossNumbers(new Integer[]{1, 3});
        p.setAcrossClues(new String[]{"Purrer", "Bed clue"});
        p.setDownNumbers(new Integer[]{1, 2});
        p.setDownClues(new String[]{"Taxi", "Carry"});
        return p;
    }

    private Puzzle saveAndLoad(Puzzle p) throws IOException {
        File f = tmp.newFile("p.puz");
        PuzzleIO.save(p, f);
        // PuzzleIO.load reads from a DataInputStream; try-with-resources closes the file even when
        // loading throws.
        try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
            return PuzzleIO.load(in);
        }
    }

    @Test
    public void savedPuzzleLoadsBack() throws IOException {
        Puzzle p = catPuzzle();
        // A player letter in row 0, column 1 must survive the round trip separately from the
        // solution.
        p.getCells()[0][1].setLetter('A');
        p.setDescription("notes");
        Puzzle q = saveAndLoad(p);
        assertEquals("Pets", q.getTitle());
        assertEquals("notes", q.getDescription());
        assertEquals(4, q.getWordCount());
        assertNull(q.getCells()[1][1]);
        assertEquals('D', q.getCells()[2][2].getSolution());
        assertEquals('A', q.getCells()[0][1].getLetter());
        // A cell with no player letter loads as a space.
        assertEquals(' ', q.getCells()[0][0].getLetter());
        assertArrayEquals(p.getClues(), q.getClues());
        assertArrayEquals(new Integer[]{1, 3}, q.getAcrossNumbers());
        assertArrayEquals(new String[]{"Purrer", "Bed clue"}, q.getAcrossClues());
        assertArrayEquals(new Integer[]{1, 2}, q.getDownNumbers());
        assertArrayEquals(new String[]{"Taxi", "Carry"}, q.getDownClues());
    }

    @Test
    public void generatedCrosswordKeepsEveryWordUnderItsNumber() throws IOException {
        Map<String, String> clues = new HashMap<>();
        // Word and clue alternate, so even indexes are words and the odd index after each is its
        // clue.
        String[] pairs = {"APPLE", "fruit", "PEAR", "green fruit", "LEMON", "sour", "MELON", "big fruit",
                "ORANGE", "colour too", "PLUM", "purple", "GRAPE", "vine fruit"};
        ArrayList<String> list = new ArrayList<>(Arrays.asList(pairs));
        for (int i = 0; i < pairs.length; i += 2) {
            clues.put(pairs[i], pairs[i + 1]);
        }
        // As PuzzleEditor.generate does it.
        CrosswordGrid grid = new CrosswordGrid(10, 10, '*', 5000, list);
        grid.generate(1f, 2, false);
        Puzzle q = saveAndLoad(PuzzleFactory.build(grid));
        // At least 5 of the 7 words must have been placed.
        assertTrue(grid.getPlacedCount() >= 5);

        int found = 0;
        for (boolean across : new boolean[]{true, false}) {
            Integer[] nums = across ? q.getAcrossNumbers() : q.getDownNumbers();
            String[] texts = across ? q.getAcrossClues() : q.getDownClues();
            for (int i = 0; i < nums.length; i++) {
                // The grid's second argument is the opposite flag, !across, so its lookup is
                // checked against the saved clue text under the same number.
                assertEquals(grid.getClue(nums[i], !across), texts[i]);
                String word = wordAt(q.getCells(), nums[i], across);
                // Words that the grid did not place are simply not found in the map; found counts
                // only matches.
                if (clues.containsKey(word)) {
                    assertEquals(clues.get(word), texts[i]);
                    found++;
                }
            }
        }
        // Every placed word must show up once under its number with its own clue.
        assertEquals(grid.getPlacedCount(), found);
    }

    /**
     * Finds the first cell in row-major order with that number, then reads solutions to the right
     * or downward until the edge or a black square. In catPuzzle, number 2 down reads T, O, D to
     * give "TOD". Returns null if no cell has the number.
     */
    private static String wordAt(Cell[][] cells, int number, boolean across) {
        for (int r = 0; r < cells.length; r++) {
            for (int c = 0; c < cells[r].length; c++) {
                if (cells[r][c] != null && cells[r][c].getNumber() == number) {
                    StringBuilder sb = new StringBuilder();
                    for (int y = r, x = c; y < cells.length && x < cells[y].length && cells[y][x] != null;
                         y += across ? 0 : 1, x += across ? 1 : 0) {
                        sb.append(cells[y][x].getSolution());
                    }
                    return sb.toString();
                }
            }
        }
        return null;
    }

    @Test
    public void cellsAreNumberedInReadingOrder() {
        Cell[][] cells = new Cell[3][3];
        String[] rows = {"AB.", "C.D", "EFG"};
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                cells[r][c] = rows[r].charAt(c) == '.' ? null : new Cell();
            }
        }
        // setCells numbers the cells as a side effect; the Puzzle itself is not needed after that.
        new Puzzle().setCells(cells);
        // 1 starts both words, 2 (D) only a down word D-G, and 3 (E) only the across word EFG; 0
        // means no number, and -1 sits on black squares, which the null check skips.
        int[][] numbers = {{1, 0, -1}, {0, -1, 2}, {3, 0, 0}};
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                if (cells[r][c] != null) {
                    assertEquals(rows[r].charAt(c) + "", numbers[r][c], cells[r][c].getNumber());
                }
            }
        }
        assertTrue(cells[0][0].isAcrossStart() && cells[0][0].isDownStart());
        assertTrue(cells[1][2].isDownStart() && !cells[1][2].isAcrossStart());
        assertTrue(cells[2][0].isAcrossStart() && !cells[2][0].isDownStart());
    }

    @Test
    public void playRules() {
        Puzzle p = catPuzzle();
        GameState g = new GameState(p, 1L, BoardMode.STANDARD);
        // Position is (column, row): after C and A at columns 0 and 1, the cursor is at (2, 0).
        assertEquals(new GameState.Position(0, 0), g.getSelectedCell());
        assertEquals("Purrer", g.getCurrentClue().text);
        // Typing fills the word and stays on its last cell.
        g.enterLetter('C');
        g.enterLetter('A');
        assertEquals(new GameState.Position(2, 0), g.getSelectedCell());
        g.enterLetter('T');
        // T fills the last cell, and the cursor stays there instead of leaving the word.
        assertEquals(new GameState.Position(2, 0), g.getSelectedCell());
        // A (row 0, column 1) has no down word: no clue text, and selecting it turns to across.
        g.selectCell(new GameState.Position(1, 0));
        g.toggleDirection();
        assertNull(g.getCurrentClue().text);
        g.selectCell(new GameState.Position(1, 0));
        assertTrue(g.isAcross());
        // The next clue is 3 across; skipping jumps over the E already there.
        g.nextClue();
        assertEquals(3, g.getCurrentClue().number);
        // Row 2, column 1 already holds E, so the skipping rule can be seen.
        p.getCells()[2][1].setLetter('E');
        g.setSkipCompletedLetters(true);
        g.enterLetter('B');
        // B goes in (0, 2) and, with skipping on, the cursor jumps past the filled E to (2, 2).
        assertEquals(new GameState.Position(2, 2), g.getSelectedCell());
        g.enterLetter('X');
        // Erasing clears the X in the current cell and steps back to (1, 2).
        g.eraseLetter();
        assertEquals(' ', p.getCells()[2][2].getLetter());
        assertEquals(new GameState.Position(1, 2), g.getSelectedCell());
        // Moving right from row 1 column 0 skips the black square.
        g.selectCell(new GameState.Position(0, 1));
        assertFalse(g.isAcross());
        g.moveRight();
        // Moving right from (0, 1) passes over the black square at (1, 1); at the right edge a
        // further move stays put.
        assertEquals(new GameState.Position(2, 1), g.getSelectedCell());
        g.moveRight();
        assertEquals(new GameState.Position(2, 1), g.getSelectedCell());
        // 2 down is the last clue; next wraps to 1 across.
        g.nextClue();
        assertEquals(new GameState.Position(0, 0), g.getSelectedCell());
        assertTrue(g.isAcross());
        g.previousClue();
        assertEquals(2, g.getCurrentClue().number);
        g.revealWord();
        assertEquals("TOD", "" + p.getCells()[0][2].getLetter() + p.getCells()[1][2].getLetter() + p.getCells()[2][2].getLetter());
        // Row 1, column 0 is still empty, so the grid is not yet solved.
        assertFalse(p.isSolved());
        g.selectCell(new GameState.Position(0, 1));
        g.revealLetter();
        assertEquals('A', p.getCells()[1][0].getLetter());
        // Revealing that last letter completes CAT, CAB, TOD and BED.
        assertTrue(p.isSolved());
        // process clears the letters, as sharePuzzle shares it.
        p.process();
        assertFalse(p.checkSolved());
        g.revealPuzzle();
        assertTrue(p.isSolved());
    }

    @Test(expected = IOException.class)
    public void truncatedFileIsIOException() throws IOException {
        File f = tmp.newFile("t.puz");
        PuzzleIO.save(catPuzzle(), f);
        byte[] bytes = Files.readAllBytes(f.toPath());
        // Cutting the last 3 bytes of a valid file must make load throw IOException.
        PuzzleIO.load(new DataInputStream(new ByteArrayInputStream(Arrays.copyOf(bytes, bytes.length - 3))));
    }
}
