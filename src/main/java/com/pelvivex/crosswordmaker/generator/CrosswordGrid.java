/*
 * Builds a crossword layout by placing words from a shuffled clue list onto a char grid, and keeps
 * the attempt that places the most words. generate drives a working copy: each attempt resets it,
 * runs placeWord over the clues for several passes, and copies a better result back with copyFrom.
 * When an attempt only ties, tryIntersect can add two leftover words at once. placeWord takes
 * candidates from findPlacements, scored by checkPlacement and sorted by ScoreComparator, and
 * placeClue writes them. numberCells must run after placement so that getClue can find clues by
 * number.
 */
package com.pelvivex.crosswordmaker.generator;

import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.Collections;

public class CrosswordGrid 
{
    /**
     * Indexed [row][column] from 0, while most methods here take a 1-based x as column and y as
     * row; cells holding emptyChar are unfilled.
     */
    private char[][] grid;  
    private char emptyChar;  
    private int width;
    private int height;

    /**
     * Candidate words with their clues, ordered by shuffleClues; placeClue and numberCells change
     * these objects.
     */
    private ArrayList<PlacedWord> clues; 
    /**
     * Upper bound on loop turns in placeWord for a single word.
     */
    private int maxAttempts = 2000;

    public static final int ACROSS = 0;
    public static final int DOWN = 1;
    /**
     * Words on the grid in the order they were placed; numberCells and getClue read from it.
     */
    private ArrayList<PlacedWord> placed = new ArrayList<PlacedWord>();

    private boolean debug = false;
    private int iterations = 0;

    /**
     * A 0-based start cell and a direction, used by the two-word intersection code; vertical means
     * the word runs down.
     */
    static class Slot
    {
	int row; 
	int column; 
	boolean vertical; 
    } 

    /**
     * The clue list is shared with that grid until reset swaps in copies; placed words and letters
     * are not taken, so the new grid starts empty.
     */
    public CrosswordGrid(CrosswordGrid that) 
    {
        this.width = that.width;
        this.height = that.height;
        this.emptyChar = that.emptyChar;
        this.maxAttempts = that.maxAttempts;
        this.clues = that.clues;
        shuffleClues();
        this.grid = new char[height][width];
        resetGrid();
    }

    /**
     * list alternates word and clue entries, as read by pairsToClues.
     */
    public CrosswordGrid(int width, int height, char emptyChar, int maxAttempts, ArrayList<String> list) 
    {   
        this.width = width;
        this.height = height;
        this.emptyChar = emptyChar;
        this.maxAttempts = maxAttempts;

        this.clues = pairsToClues(list);
        shuffleClues();               
        this.grid = new char[height][width];
        resetGrid();
    }

    private void resetGrid() 
    {
        for (int i = 0; i < height; i++) 
        {
            for (int j = 0; j < width; j++) 
            {
                grid[i][j] = emptyChar;
            } 
        } 
    } 

    /**
     * copyFrom keeps references to another grid's placed words, so fresh objects stop the next
     * attempt's placeClue and numberCells from moving or renumbering words held in the kept
     * result.
     */
    private void cloneClues() 
    {
        ArrayList<PlacedWord> newClues = new ArrayList<PlacedWord>();
        for (int i = 0; i < clues.size(); i++) 
	{
            newClues.add(new PlacedWord(clues.get(i).getWord(), clues.get(i).getClue()));
        } 
        clues = newClues;  
    } 

    private void shuffleClues() 
    {
        // Collections.sort is stable, so shuffling first leaves clues that compare as equal in
        // random order while the sorted order holds across groups.
        Collections.shuffle(clues);
        Collections.sort(clues);           
        if (debug) 
	    { 
		for (int i = 0; i < clues.size(); i++) 
		    {
			System.out.println(i + "," + clues.get(i));
		    } 
	    }
    } 

    public int getPlacedCount() 
    { 
	return placed.size(); 
    } 
	
    public int getWidth() 
    {
        return width; 
    }

    public char getEmptyChar() 
    {
        return emptyChar; 
    } 

    public int getHeight() 
    {
        return height;
    } 

    /**
     * Clears the letters and placed words and gives this grid new clue objects in a new order;
     * generate calls it at the start of every attempt.
     */
    public void reset() 
    {
        resetGrid(); 
        placed.clear();
        cloneClues();
        shuffleClues();
    } 

    /**
     * Scans rows top to bottom and columns left to right, and gives the next number to each filled
     * cell where a placed word starts; an across word and a down word that start at the same cell
     * share the number. Example: words starting across and down at row 1 column 1, and one at row
     * 1 column 3, get 1, 1 and 2.
     */
    public void numberCells() 
    {
        int count = 1; 
        for (int j = 0; j < grid.length; j++) 
	{
            boolean addCount = false;
            for (int k = 0; k < grid[j].length; k++) 
	    {
                if (grid[j][k] != emptyChar) 
		{
                    for (PlacedWord part : placed) 
		    {
                        if (part.getRow() == j + 1 && part.getColumn() == k + 1) 
			{ 
			    part.setNumber(count); 
			    addCount = true; 
			} 
                    }
		    
                    if (addCount) 
		    { 
			count++; 
			addCount = false; 
		    } 
                } 
            }  
        }   
    }  

    // Coordinates are 1-based; returns '\0' outside the grid
    private char cellAt(int x, int y) 
    {
        if (isOutside(x, y)) 
	{	
	    return '\0'; 
	}  
        return grid[y - 1][x - 1];
    } 

    /**
     * A cell off the grid or holding emptyChar counts as blocked, meaning it puts no letter next
     * to a word.
     */
    private boolean isBlocked(int x, int y) 
    {
        return isOutside(x, y) || cellAt(x, y) == emptyChar;
    } 

    private boolean isOutside(int x, int y) 
    {
        return y < 1 || y > height || x < 1 || x > width;
    } 

    /**
     * Unlike cellAt, this takes a 0-based row and column and does no bounds check.
     */
    public char charAt(int row, int column) 
    {
        return grid[row][column];
    }  

    /**
     * Needs numberCells to have run. Returns the clue of the first placed word with that number
     * and direction, or an empty string.
     */
    public String getClue(int number, boolean down) 
    {
        for (PlacedWord part : placed) 
	{
            if (part.getNumber() == number && part.isDown() == down) 
	    {	
		return part.getClue(); 
	    } 
        } 
        return "";
    }  

    /**
     * Matches case-insensitively against the whole clue list, whether or not a word is placed.
     */
    private boolean containsWord(String word) 
    {
        for (PlacedWord part : clues) 
	{
            if (part.getWord().equalsIgnoreCase(word)) 
	    {	
		return true; 
	    } 
        } 
        return false;
    }
	
    // Each placement is {x, y, direction, x + y, score}
    private ArrayList<int[]> findPlacements(PlacedWord part) 
    {
        ArrayList<int[]> placements = new ArrayList<int[]>();
	
        int letterIndex = -1;
	
        for (char ch : part.getWord().toCharArray()) 
	{ 
	    letterIndex++;
            int y = 0;
            for (char[] row : grid) 
	    {
                y++; 
                int x = 0;
                for (char column : row) 
		{
                    x++;
                    if (ch != column) 
		    { 
			continue; 
		    } 
		    
                    int startRow = y - letterIndex;
                    if (startRow > 0 && startRow + part.getWord().length() - 1 <= height) 
		    { 
			placements.add(new int[]{x, startRow, DOWN, (x + startRow), 0});
		    } 
		    
                    int startColumn = x - letterIndex;
                    if (startColumn > 0 && startColumn + part.getWord().length() - 1 <= width) 
		    {   
			placements.add(new int[]{startColumn, y, ACROSS, (startColumn + y), 0}); 
		    } 
		} 
	    } 
        }  
        // The candidates still go through checkPlacement, which drops those that clash with or
        // touch other letters.
        return scorePlacements(placements, part.getWord());
    }	 

    /**
     * Takes references to that grid's placed words and copies its letters cell by cell; both grids
     * must have the same size.
     */
    public void copyFrom(CrosswordGrid that) 
    {
        this.placed.clear();
        this.placed.addAll(that.placed);
        for (int i = 0; i < this.height; i++) 
	{
	    for (int j = 0; j < this.width; j++) 
	    { 
		this.grid[i][j] = that.grid[i][j]; 
	    } 
	} 
    }  

    /**
     * Even positions hold words and odd positions their clues; an odd last entry is dropped, so 5
     * entries give 2 clues.
     */
    private static ArrayList<PlacedWord> pairsToClues(ArrayList<String> list) 
    {
        int size = list.size() / 2;
        ArrayList<PlacedWord> value = new ArrayList<PlacedWord>();
        for (int i = 0; i < size; i++) 
	{ 
	    value.add(new PlacedWord(list.get(i * 2), list.get(i * 2 + 1))); 
	}   
        return value;
    }  
		
    // Tries to place two words at once so that every crossing word they form is a known word
    private void tryIntersect(PlacedWord word1, PlacedWord word2) 
    {
        // newGrid is scratch space; grid itself changes only through placeClue, once a pair is
        // accepted.
        char[][] newGrid = new char[grid.length][];
	
        for (int i = 0; i < grid.length; i++) 
	{
            newGrid[i] = new char[grid[i].length];
            for (int j = 0; j < grid[i].length; j++) 
	    {
		newGrid[i][j] = grid[i][j]; 
	    }
	}   
	
        // Both slot lists are found on the unchanged grid, before either word is written.
        ArrayList<Slot> slots1 = findSlots(newGrid, word1); 
        ArrayList<Slot> slots2 = findSlots(newGrid, word2); 
	
        for (int k = 0; k < slots1.size(); k++) 
	{
            Slot slot1 = slots1.get(k); 
            for (int t = 0; t < slots2.size(); t++) 
	    { 
		// Restores the scratch grid before each pair, so letters from the previous try do not
		// remain.
		for (int i = 0; i < grid.length; i++) 
		{
		    for (int j = 0; j < grid[i].length; j++) 
		    {
			newGrid[i][j] = grid[i][j];
		    } 
		}
		
		writeWord(newGrid, slot1, word1);
		Slot slot2 = slots2.get(t);
		// slot2 was found before word1 was written: a cell of it that word1 gives another letter,
		// or a cell just before or after it that word1 fills, would overwrite or lengthen a word.
		boolean fits = true;
		for (int i = -1; i <= word2.getWord().length(); i++) 
		{
		    int r = slot2.vertical ? slot2.row + i : slot2.row;
		    int c = slot2.vertical ? slot2.column : slot2.column + i;
		    if (r >= 0 && c >= 0 && r < height && c < width && newGrid[r][c] != grid[r][c]
			    && (i < 0 || i == word2.getWord().length() || newGrid[r][c] != word2.getWord().charAt(i))) 
		    {
			fits = false;
		    }
		}
		if (!fits) 
		{
		    continue;
		}
		writeWord(newGrid, slot2, word2);
		// Each created run is a perpendicular line of letters through one letter of either word. A
		// letter with no side neighbours gives a one-letter run. containsWord must find every run
		// for the pair to be kept.
		ArrayList<String> createdWords = new ArrayList<String>();
		ArrayList<Slot> createdSlots = new ArrayList<Slot>();
		collectCrossWords(newGrid, slot1, word1, createdWords, createdSlots);
		collectCrossWords(newGrid, slot2, word2, createdWords, createdSlots);
		
		boolean allValid = true;
		for (String word : createdWords) 
		{     
		    if (!containsWord(word)) 
		    {  
			allValid = false;
			break;
		    }
		}
		
		// Placing a created run that matches a clue word moves that clue to the run's start, so
		// crossing words from the list become placed entries too; only the first accepted pair is
		// placed.
		if (allValid) 
		{
		    // Slots are 0-based, while placeClue takes a 1-based column and row.
		    placeClue(slot1.column + 1, slot1.row + 1, slot1.vertical ? DOWN : ACROSS, word1);
		    placeClue(slot2.column + 1, slot2.row + 1, slot2.vertical ? DOWN : ACROSS, word2);   
		    
		    for (int i = 0; i < createdWords.size(); i++) 
		    { 
			String word = createdWords.get(i);
			Slot slot = createdSlots.get(i);
			PlacedWord part = findClue(word);
			if (part != null) 
			{
			    placeClue(slot.column + 1, slot.row + 1, slot.vertical ? DOWN : ACROSS, part);
			} 
		    }   
		    
		    return;
		} } }  
    } 

    /**
     * Returns the first clue object whose word matches case-insensitively, or null.
     */
    private PlacedWord findClue(String word) 
    {
        for (PlacedWord part : clues) 
	{
	    if (part.getWord().equalsIgnoreCase(word)) 
	    {	
		return part; 
	    } 
	} 
        return null;
    }

    /**
     * For a down slot, in each row the word covers, this extends left and right from the slot's
     * column until an empty cell or the edge, and records that run with its 0-based start; an
     * across slot does the same up and down. Results are appended in letter order, so the two
     * lists stay index-aligned.
     */
    private void collectCrossWords(char[][] grid, Slot slot, PlacedWord word, ArrayList<String> createdWords, ArrayList<Slot> createdSlots) 
    {
        if (slot.vertical) 
	{
            for (int i = 0; i < word.getWord().length(); i++) 
	    {
                int column1 = slot.column;
                while (column1 > 0 && grid[slot.row + i][column1 - 1] != emptyChar) 
		{	
		    column1--; 
		} 
		
                int column2 = slot.column;
                while (column2 < width - 1 && grid[slot.row + i][column2 + 1] != emptyChar) 
		{	
		    column2++;  
		} 
		
                StringBuilder b = new StringBuilder();
                for (int k = column1; k <= column2; k++) 
		{  
		    b.append(grid[slot.row + i][k]); 
		} 
		Slot s = new Slot();
		s.row = (slot.row + i);
		s.column = (column1);
		s.vertical = !slot.vertical;
		createdWords.add(b.toString());  
		createdSlots.add(s);
            } 
        } 
	else {
            for (int i = 0; i < word.getWord().length(); i++) 
	    {
                int row1 = slot.row; 
                while (row1 > 0 && grid[row1 - 1][slot.column + i] != emptyChar) 
		{   
		    row1--;
		} 
		
                int row2 = slot.row; 
                while (row2 < height - 1 && grid[row2 + 1][slot.column + i] != emptyChar) 
		{	
		    row2++; 
		} 
		
		StringBuilder b = new StringBuilder();
                for (int k = row1; k <= row2; k++) 
                    { 
			b.append(grid[k][slot.column + i]); 
		    } 
                Slot s = new Slot();
                s.row = (row1); 
                s.column = (slot.column + i); 
                s.vertical = !slot.vertical;
                createdWords.add(b.toString());
                createdSlots.add(s);
            } 
        } 
    }
 
    /**
     * Repeats whole attempts for about duration seconds, and always at least once, keeping the
     * most placed words. passes is the number of passes over the clues, so a word with nothing to
     * cross can fit on a later pass.
     */
    public void generate(float duration, int passes, boolean useIntersection) 
    {  
	// copy is the working grid; this grid receives results only through copyFrom.
	CrosswordGrid copy = new CrosswordGrid(this);   
	// Seconds to milliseconds; for example, 1.5 gives 1500.
	long desired = (long) (duration * 1000); 
	long start = System.currentTimeMillis();
	int k = 0;
	// k == 0 makes the first attempt run even when duration is zero.
	while (System.currentTimeMillis() - start < desired || k == 0) 
        {  
	    iterations++;
	    copy.reset(); 
            // placeWord can fail for a word that no placed letter fits yet; a later pass tries it
            // again against the fuller grid.
            for (int t = 0; t < passes; t++) 
	    {
                for (int i = 0; i < copy.clues.size(); i++) 
		{ 
		    PlacedWord part = copy.clues.get(i); 
                    if (copy.placed.contains(part)) 
		    { 
			continue;
		    } 
		    copy.placeWord(part);
                }  
            }   
	    
            // Only a strictly larger count replaces the kept result, so the first attempt to reach
            // a count is the one kept.
            if (copy.placed.size() > this.placed.size())
	    { 
		copyFrom(copy); 
	    }  
	    else if (useIntersection && copy.placed.size() == this.placed.size()) 
	    {	
		// On a tie, this collects the unplaced words and tries each pair with tryIntersect,
		// copying the grid as soon as it beats the kept count.
		ArrayList<PlacedWord> unplaced = new ArrayList<PlacedWord>();
		
		for (int i = 0; i < copy.clues.size(); i++) 
		{
		    PlacedWord part1 = copy.clues.get(i);
		    if (!copy.placed.contains(part1)) 
		    { 
			unplaced.add(part1); 
		    } 
		} 
		
		for (int i = 0; i < unplaced.size(); i++) 
		{
		    for (int j = i + 1; j < unplaced.size(); j++) 
		    {
			// A word placed by an earlier pair stays where it is.
			if (copy.placed.contains(unplaced.get(i)) || copy.placed.contains(unplaced.get(j))) 
			{
			    continue;
			}
			copy.tryIntersect(unplaced.get(i), unplaced.get(j));
			if (copy.placed.size() > this.placed.size()) 
			{
			    copyFrom(copy);
			} 
		    } 
		} 
            } 
	    k++;
	} 
	// Numbers the kept result so that getClue and the puzzle builder can look up clues by number.
	numberCells(); 
    } 

    /**
     * Writes at 0-based slot positions with no bounds check; findSlots returns only slots that lie
     * inside the grid.
     */
    private void writeWord(char[][] grid, Slot slot, PlacedWord word) 
    {
        if (slot.vertical) 
	{
            for (int i = 0; i < word.getWord().length(); i++)
	    { 
		grid[slot.row + i][slot.column] = word.getWord().charAt(i); 
	    }
	    
        } 
	else 
	    {
            for (int i = 0; i < word.getWord().length(); i++) 
		{   
		    grid[slot.row][slot.column + i] = word.getWord().charAt(i);
		} 
	    }
    } 

    /**
     * Lists every 0-based start where the word fits, first down a column and then along a row.
     * Each covered cell must be empty or already hold the same letter, and the cells just before
     * and after the run must be empty or off the grid. Side neighbours are not checked here;
     * tryIntersect checks them through the runs from collectCrossWords.
     */
    private ArrayList<Slot> findSlots(char[][] grid, PlacedWord part) 
    {
        ArrayList<Slot> slots = new ArrayList<Slot>();
        int len = part.getWord().length(); 

        for (int y = 0; y <= height - len; y++)
	{
            for (int x = 0; x < width; x++) 
	    {
                boolean valid = true; 
                for (int i = 0; i < len; i++) 
		{
                    int y1 = y + i;
                    if (grid[y1][x] != part.getWord().charAt(i) && grid[y1][x] != emptyChar) 
		    {   
			valid = false; 
			break; 
		    }
                } 
                if (y > 0 && grid[y - 1][x] != emptyChar) 
		{ 
		    valid = false;
		} 

                if (y + len < height && grid[y + len][x] != emptyChar) 
		{
		    valid = false; 
		}

                if (valid) 
		{
                    Slot slot = new Slot();
                    slot.row = (y); 
		    slot.column = (x); 
		    slot.vertical = true;
                    slots.add(slot);
                } 
            } 
        }  
	
        for (int y = 0; y < height; y++)
	    {
		for (int x = 0; x <= width - len; x++) 
		{
		    boolean valid = true; 
		    for (int i = 0; i < len; i++) 
		    {
			int x1 = x + i;
			if (grid[y][x1] != part.getWord().charAt(i) && grid[y][x1] != emptyChar) 
			{	
			valid = false; 
			break; 
			} 
		    }
		    
		    if (x > 0 && grid[y][x - 1] != emptyChar) 
		    {
			valid = false; 
		    } 
		    if (x + len < width && grid[y][x + len] != emptyChar) 
		    {
			valid = false; 
		    } 
		    if (valid) 
		    {
			Slot slot = new Slot();
			slot.row = (y); 
			slot.column = (x); 
			slot.vertical = false;
			slots.add(slot);
		    }
		} 
	    }
	return slots;
    } 

    private void placeWord(PlacedWord part) 
    {   
	// Candidates are computed once, against the grid as it stands before this word.
	ArrayList<int[]> placements = findPlacements(part);
        boolean placed = false;
        for (int i = 0; !placed && i < maxAttempts; i++) 
	{ 
	    // With nothing placed yet, this draws a random direction and starts the word on the first
	    // column (across) or the first row (down). It retries until the word fits or maxAttempts
	    // runs out, so a word longer than that side of the grid never fits.
	    if (this.placed.size() == 0) 
	    {
                int type = MathUtils.random(0, 1);
                int x = 1;
                int y = 1;
                if (type == ACROSS) {
                    // Math.random is below 1, so this gives 1 to height, or 0 only when it returns
                    // exactly 0, which checkPlacement rejects.
                    y = (int) Math.ceil(Math.random() * height); } 
                else { 
		    x = (int) Math.ceil(Math.random() * width); } 
                if (checkPlacement(x, y, type != ACROSS, part.getWord()) > 0) 
		{
                    placeClue(x, y, type, part);
                    placed = true;
                } 
            } 
	    else 
	    {
		// Otherwise the sorted candidates are walked in order. scorePlacements kept only positive
		// scores, so the first candidate, the best-scoring one, is placed; an empty list leaves
		// the word unplaced.
		if (i >= placements.size()) 
		{ 
		    return;   
		} 
		
		int[] pos = placements.get(i);
		int x = pos[0];
		int y = pos[1];
		int t = pos[2];
		if (pos[4] > 0) 
		{     
		    placeClue(x, y, t, part);
		    placed = true;
		} 
	    } 
	}  
    } 

    // Returns 0 if the word does not fit at (x, y), otherwise 1 plus the number of letters it shares with the grid
    int checkPlacement(int x, int y, boolean down, String word) 
    {
        // Example: CAT placed down where its A already sits on the grid scores 1 + 1 = 2.
        int score = 1;
        int i = 1;
	
        if (x < 1 || y < 1) 
	{
	    return 0; 
	}  
	
        for (char ch : word.toCharArray()) 
	{
            char cell = cellAt(x, y);
	    
            if (cell == '\0' || (cell != emptyChar && cell != ch)) 
	    {
		return 0; 
	    }   
	    
            if (cell == ch) 
	    {
                score++; 
            }  
	    
            // In a down word, a newly filled cell must have no letter to its left or right, and
            // the cells above the first letter and below the last must be blocked, so the word
            // neither touches nor lengthens other words; a shared cell may already have side
            // neighbours from its crossing word.
            if (down) 
	    {
                if (cell != ch) 
		{
                    if (x + 1 <= width && !isBlocked(x + 1, y)) 
		    { 
			return 0; 
		    } 
                     
                    if (!isBlocked(x - 1, y)) 
		    {   
			return 0; 
		    } 
                }

                if (i == 1 && !isBlocked(x, y - 1)) 
		{	
		    return 0; 
		} 
		
                if (i == word.length() && y + 1 <= height && !isBlocked(x, y + 1)) 
		{ 
		    return 0; 
		} 
            } 
	    else 
		{ 
		    // Across words follow the same rule turned sideways: above and below each new cell,
		    // left of the first letter and right of the last.
		    if (cell != ch)
		    {
			if (y + 1 <= height && !isBlocked(x, y + 1)) 
			{ 
			    return 0; 
			} 
			
			if (!isBlocked(x, y - 1))
			{   
			    return 0; 
			} 
		    }  
		    
		    if (i == 1 && !isBlocked(x - 1, y)) 
		    { 
			return 0; 
		    } 
		    
		    if (i == word.length() && x + 1 <= width && !isBlocked(x + 1, y)) 
		    { 
			return 0; 
		    } 
		}   
	    
            if (down) 
	    { 
		y++; 
	    } 
	    else 
	    { 
		x++; 
	    } 
	    i++;
        }  
        return score;
    } 

    /**
     * Stores each candidate's checkPlacement score at index 4 in place and drops zero scores, then
     * shuffles before the stable descending sort so that equal scores come out in random order.
     */
    private ArrayList<int[]> scorePlacements(ArrayList<int[]> placements, String word) 
    {
        ArrayList<int[]> newPlacements = new ArrayList<int[]>();
        for (int[] item : placements) 
	{
            int x = item[0];
            int y = item[1];
            int type = item[2];

            int n = checkPlacement(x, y, type != ACROSS, word); 

            item[4] = n;

            if (n > 0) 
	    { 
		newPlacements.add(item); 
	    } 
        }
	
        Collections.shuffle(newPlacements);
        Collections.sort(newPlacements, new ScoreComparator(this));
        return newPlacements;
    } 
		
    /**
     * x and y are a 1-based column and row, and type is ACROSS or DOWN. part is added to placed
     * only once even if placed again, and its letters overwrite whatever is in their cells.
     */
    private void placeClue(int x, int y, int type, PlacedWord part) 
    {		 
	part.setColumn(x);
	part.setRow(y);
	part.setDown(type != ACROSS); 
        if (!placed.contains(part)) 
	{ 
	    placed.add(part);
	}
	
        for (char ch : part.getWord().toCharArray()) 
	{  
	    setChar(x, y, ch);
            if (type != ACROSS) 
	    { 
		y++; 
	    } 
	    else 
	    { 
		x++; 
	    } 
	} 
    }
    
    
    /**
     * Cells off the grid are ignored, so a word running past the edge is written only in part.
     */
    private void setChar(int x, int y, char ch) 
    {
        if (isOutside(x, y)) 
	{ 
	    return;
	}
	
        grid[y - 1][x - 1] = ch;       
    } 

}
