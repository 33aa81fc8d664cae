package com.pelvivex.crosswordmaker.generator;

import com.badlogic.gdx.math.MathUtils;
import app.puzzle.model.Cell;
import app.puzzle.model.Puzzle;

import java.util.ArrayList;

public class PuzzleFactory 
{
    
    private static String randomTitle() 
    {
        // 65 is the code of 'A', so each draw from 0 to 25 adds an uppercase letter, as in "Random
        // QK".
        return "Random " + (char) (MathUtils.random(0, 25) + 65) + (char) (MathUtils.random(0, 25) + 65);
    } 

    public static Puzzle build(CrosswordGrid grid) 
    {
        Puzzle puzzle = new Puzzle();
        puzzle.setWidth(grid.getWidth());
        puzzle.setHeight(grid.getHeight());
        puzzle.setNumberOfClues(grid.getPlacedCount());

        // Indexed [row][column] like the grid, and charAt takes its arguments in the same order.
        Cell[][] cells = new Cell[puzzle.getHeight()][puzzle.getWidth()];

        for (int i = 0; i < cells.length; i++) 
        {
            for (int j = 0; j < cells[i].length; j++) 
            {
                char ch = grid.charAt(i, j);
                if (ch != grid.getEmptyChar()) 
                {
                    cells[i][j] = new Cell();
                    cells[i][j].setSolution(ch);
                    // The player's letter starts as a blank space, while the solution holds the
                    // answer.
                    cells[i][j].setLetter(' ');
                } 
            } 
        } 

        puzzle.setCells(cells);
        puzzle.setTitle(PuzzleFactory.randomTitle());
        puzzle.setAuthor("Crossword Master");
        puzzle.setCopyright("Example Studio");

        ArrayList<String> acrossClues = new ArrayList<String>();
        ArrayList<Integer> acrossNums = new ArrayList<Integer>();

        ArrayList<Integer> downNums = new ArrayList<Integer>();
        ArrayList<String> downClues = new ArrayList<String>();

        ArrayList<String> allClues = new ArrayList<String>();

        for (int i = 0; i < cells.length; i++) 
	{
            for (int j = 0; j < cells[i].length; j++) 
	    {
                // The number and start flags are read back from each Cell after setCells; a cell
                // numbered 0 gets no clue.
                if (cells[i][j] != null) 
		{
                    if (cells[i][j].isAcrossStart() && cells[i][j].getNumber() != 0) 
                    {
                        // getClue returns an empty string when no placed word has this number
                        // and direction.
                        String clue = grid.getClue(cells[i][j].getNumber(), false);
                        acrossNums.add(cells[i][j].getNumber());
                        acrossClues.add(clue);
                        // allClues gathers every clue in scan order, with an across entry
                        // before a down entry at the same cell.
                        allClues.add(clue);
                    }

                    if (cells[i][j].isDownStart() && cells[i][j].getNumber() != 0) 
                    {
                        String clue = grid.getClue(cells[i][j].getNumber(), true);
                        downNums.add(cells[i][j].getNumber());
                        downClues.add(clue);
                        allClues.add(clue);
                    }
                } 
            }  
        }  

        // The across and down clue arrays stay index-aligned with their number arrays.
        puzzle.setDownClues(downClues.toArray(new String[downClues.size()]));
        puzzle.setDownNumbers(downNums.toArray(new Integer[downNums.size()]));

        puzzle.setAcrossClues(acrossClues.toArray(new String[acrossClues.size()]));
        puzzle.setAcrossNumbers(acrossNums.toArray(new Integer[acrossNums.size()]));
        puzzle.setClues(allClues.toArray(new String[allClues.size()]));

        return puzzle; 
    } 
}
