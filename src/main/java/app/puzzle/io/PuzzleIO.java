/*
 * Converts between .puz files and Puzzle objects. load reads the header's size and clue count,
 * builds Cells from the two grids, reads the strings, then pairs clues with numbered word starts
 * in row-major order, across before down at each cell. save runs the other way, filling the
 * header's checksums and masked check bytes before writing everything in one pass. load, save and
 * stringsChecksum must agree on the string layout, or the checksums and the clue order no longer
 * match.
 */
package app.puzzle.io;

import app.puzzle.model.Cell;
import app.puzzle.model.Puzzle;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads and writes the Across Lite .puz format (little-endian): a 0x34 byte header, the solution
 * grid ('.' a black square), the player's grid ('-' empty), then NUL-terminated ISO-8859-1
 * strings: title, author, copyright, the clues and the notes. Sections after the notes are ignored.
 */
public class PuzzleIO {
    /** The magic "ACROSS&DOWN" and its NUL, at offset 2. */
    public static final byte[] header = "ACROSS&DOWN\0".getBytes(StandardCharsets.ISO_8859_1);

    /**
     * Header length; the solution grid starts right after it, at offset 0x34.
     */
    private static final int HEADER_SIZE = 0x34;

    /**
     * A file that ends early or has bad sizes gives an IOException.
     */
    public static Puzzle load(DataInputStream in) throws IOException {
        byte[] head = new byte[HEADER_SIZE];
        in.readFully(head);
        // Width and height are single unsigned bytes, so each is 1 to 255 after the zero check;
        // the clue count is little-endian, e.g. 0x4C then 0x00 gives 76.
        int width = head[0x2C] & 0xFF;
        int height = head[0x2D] & 0xFF;
        int clueCount = (head[0x2E] & 0xFF) | (head[0x2F] & 0xFF) << 8;
        if (width == 0 || height == 0) {
            throw new IOException("bad puzzle size " + width + "x" + height);
        }
        // Both grids are width*height bytes in row-major order; byte 17 of a width-15 grid is row
        // 1, column 2.
        byte[] solution = new byte[width * height];
        byte[] entered = new byte[width * height];
        in.readFully(solution);
        in.readFully(entered);
        Cell[][] cells = new Cell[height][width];
        for (int i = 0; i < solution.length; i++) {
            if (solution[i] != '.') {
                Cell cell = new Cell();
                // Each byte is mapped to a char through & 0xFF, matching the ISO-8859-1 used for
                // the strings.
                cell.setSolution((char) (solution[i] & 0xFF));
                // '-' in the player's grid becomes the model's ' ' empty letter; save maps it
                // back.
                cell.setLetter(entered[i] == '-' ? ' ' : (char) (entered[i] & 0xFF));
                cells[i / width][i % width] = cell;
            }
        }
        Puzzle puzzle = new Puzzle();
        puzzle.setWidth(width);
        puzzle.setHeight(height);
        puzzle.setNumberOfClues(clueCount);
        // setCells must come before the clue matching below, which reads the numbers and start
        // flags it gives each cell.
        puzzle.setCells(cells);
        puzzle.setTitle(readString(in));
        puzzle.setAuthor(readString(in));
        puzzle.setCopyright(readString(in));
        String[] clues = new String[clueCount];
        // Exactly clueCount strings are read in file order before the notes; a stream that ends
        // early throws EOFException from readByte.
        for (int i = 0; i < clueCount; i++) {
            clues[i] = readString(in);
        }
        puzzle.setClues(clues);
        puzzle.setDescription(readString(in));

        // The clues come by number, across before down, so the numbering tells which is which.
        ArrayList<String> acrossClues = new ArrayList<String>(), downClues = new ArrayList<String>();
        ArrayList<Integer> acrossNums = new ArrayList<Integer>(), downNums = new ArrayList<Integer>();
        // next walks the file's clue list: a cell that starts both words takes the across clue
        // first, e.g. cell 1 gets clues[0] across and clues[1] down.
        int next = 0;
        for (Cell[] row : cells) {
            for (Cell cell : row) {
                if (cell == null) {
                    continue;
                }
                if (cell.isAcrossStart()) {
                    acrossNums.add(cell.getNumber());
                    acrossClues.add(clue(clues, next++));
                }
                if (cell.isDownStart()) {
                    downNums.add(cell.getNumber());
                    downClues.add(clue(clues, next++));
                }
            }
        }
        puzzle.setAcrossClues(acrossClues.toArray(new String[0]));
        puzzle.setAcrossNumbers(acrossNums.toArray(new Integer[0]));
        puzzle.setDownClues(downClues.toArray(new String[0]));
        puzzle.setDownNumbers(downNums.toArray(new Integer[0]));
        return puzzle;
    }

    private static String clue(String[] clues, int index) throws IOException {
        // Fails when the grid has more word starts than the file has clues; extra clues are kept
        // in setClues but paired with no word.
        if (index >= clues.length) {
            throw new IOException("fewer clues than words");
        }
        return clues[index];
    }

    private static String readString(DataInputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Reads up to a NUL, which is dropped, and leaves the stream just after it; an empty
        // string is a lone NUL.
        for (byte b = in.readByte(); b != 0; b = in.readByte()) {
            bytes.write(b);
        }
        return new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /**
     * Writes the puzzle with the format's checksums, replacing the file.
     */
    public static void save(Puzzle puzzle, File file) throws IOException {
        int width = puzzle.getWidth(), height = puzzle.getHeight();
        String[] clues = puzzle.getClues();
        byte[] solution = new byte[width * height];
        byte[] entered = new byte[width * height];
        Cell[][] cells = puzzle.getCells();
        for (int r = 0; r < height; r++) {
            for (int c = 0; c < width; c++) {
                Cell cell = cells[r][c];
                solution[r * width + c] = (byte) (cell == null ? '.' : cell.getSolution());
                // A black square is '.' in both grids; an empty cell's ' ' is written as '-'.
                entered[r * width + c] = (byte) (cell == null ? '.' : cell.getLetter() == ' ' ? '-' : cell.getLetter());
            }
        }
        byte[] title = text(puzzle.getTitle()), author = text(puzzle.getAuthor());
        byte[] copyright = text(puzzle.getCopyright()), notes = text(puzzle.getDescription());

        byte[] head = new byte[HEADER_SIZE];
        // The magic goes at offset 2, after the two-byte file checksum slot at 0.
        System.arraycopy(header, 0, head, 2, header.length);
        System.arraycopy("1.3\0".getBytes(StandardCharsets.ISO_8859_1), 0, head, 0x18, 4);
        head[0x2C] = (byte) width;
        head[0x2D] = (byte) height;
        head[0x2E] = (byte) clues.length;
        // The clue count is stored little-endian, high byte at 0x2F.
        head[0x2F] = (byte) (clues.length >> 8);
        head[0x30] = 1;

        byte[][] clueBytes = new byte[clues.length][];
        for (int i = 0; i < clues.length; i++) {
            clueBytes[i] = text(clues[i]);
        }
        // The header, solution, grid and string checksums; the file's own one chains them all.
        int cib = checksum(Arrays.copyOfRange(head, 0x2C, HEADER_SIZE), 0);
        int sol = checksum(solution, 0);
        int grid = checksum(entered, 0);
        int part = stringsChecksum(new byte[][]{title, author, copyright}, clueBytes, notes, 0);
        // overall chains cib, then the solution, then the player grid, then the strings, each sum
        // seeding the next.
        int overall = stringsChecksum(new byte[][]{title, author, copyright}, clueBytes, notes,
                checksum(entered, checksum(solution, cib)));
        put16(head, 0x00, overall);
        put16(head, 0x0E, cib);
        byte[] mask = "ICHEATED".getBytes(StandardCharsets.ISO_8859_1);
        int[] sums = {cib, sol, grid, part};
        for (int i = 0; i < 4; i++) {
            // The low byte of each sum is XORed with mask[i] into 0x10 to 0x13 and the high byte
            // with mask[4 + i] into 0x14 to 0x17; cib 0x1234 gives head[0x10] = mask[0] ^ 0x34 and
            // head[0x14] = mask[4] ^ 0x12.
            head[0x10 + i] = (byte) (mask[i] ^ (sums[i] & 0xFF));
            head[0x14 + i] = (byte) (mask[4 + i] ^ (sums[i] >> 8));
        }

        // FileOutputStream truncates an existing file; finally closes it even when a write throws,
        // which can leave a partly written file.
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(head);
            out.write(solution);
            out.write(entered);
            // Strings go out in the order load reads them, each NUL-terminated even when empty.
            for (byte[] s : new byte[][]{title, author, copyright}) {
                out.write(s);
                out.write(0);
            }
            for (byte[] s : clueBytes) {
                out.write(s);
                out.write(0);
            }
            out.write(notes);
            out.write(0);
        } finally {
            out.close();
        }
    }

    /**
     * Title, author, copyright and notes count with their NUL, and only when not empty; the clues
     * count without it.
     */
    private static int stringsChecksum(byte[][] heads, byte[][] clues, byte[] notes, int sum) {
        for (byte[] s : heads) {
            // An empty string adds nothing to the sum, not even its NUL.
            if (s.length > 0) {
                // Checksumming one zero byte after the text folds in the terminating NUL.
                sum = checksum(new byte[1], checksum(s, sum));
            }
        }
        for (byte[] s : clues) {
            sum = checksum(s, sum);
        }
        if (notes.length > 0) {
            sum = checksum(new byte[1], checksum(notes, sum));
        }
        return sum;
    }

    private static int checksum(byte[] data, int sum) {
        for (byte b : data) {
            // Rotates the 16-bit sum right by one, then adds the byte and keeps 16 bits: sum 3
            // with byte 0x41 rotates to 0x8001 and becomes 0x8042.
            sum = ((sum & 1) != 0 ? (sum >> 1) + 0x8000 : sum >> 1) + (b & 0xFF) & 0xFFFF;
        }
        return sum;
    }

    private static void put16(byte[] data, int offset, int value) {
        // Little-endian, low byte first: 0xABCD is stored as 0xCD then 0xAB.
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >> 8);
    }

    private static byte[] text(String s) {
        // null becomes an empty array, written as a lone NUL and skipped by stringsChecksum.
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.ISO_8859_1);
    }
}
