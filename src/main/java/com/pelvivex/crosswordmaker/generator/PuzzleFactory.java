package com.pelvivex.crosswordmaker.generator;

import com.badlogic.gdx.math.MathUtils;
import app.puzzle.model.Cell;
import app.puzzle.model.Puzzle;

import java.util.ArrayList;

public class PuzzleFactory 
{
    
    private static String randomTitle() 
    {
        // 65 is 'A', so each letter is one of A to Z; random values 2 and 0 give "Random CA".
        return "Random " + (char) (MathUtils.random(0, 25) + 65) + (char) (MathUtils.random(0, 25) + 65);
    } 

    public static Puzzle build(CrosswordGrid grid) 
    {
        Puzzle ret = new Puzzle();
        ret.setWidth(grid.getWidth());
        ret.setHeight(grid.getHeight());
        ret.setNumberOfClues(grid.getPlacedCount());

        Cell[][] puzzle = new Cell[ret.getHeight()][ret.getWidth()];

        for (int i = 0; i < puzzle.length; i++) 
        {
            for (int j = 0; j < puzzle[i].length; j++) 
            {
                char ch = grid.charAt2(i, j);
                // Cells holding the grid's empty character stay null in the array.
                if (ch != grid.getEmptyChar()) 
                {
                    puzzle[i][j] = new Cell();
                    puzzle[i][j].setSolution(ch);
                    puzzle[i][j].setLetter(' ');
                } 
            } 
        } 

        ret.setCells(puzzle);
        ret.setTitle(PuzzleFactory.randomTitle());
        ret.setAuthor("Crossword Master");
        ret.setCopyright("Example Studio");

        ArrayList<String> acrossClues = new ArrayList<String>();
        ArrayList<Integer> acrossNums = new ArrayList<Integer>();

        ArrayList<Integer> downNums = new ArrayList<Integer>();
        ArrayList<String> downClues = new ArrayList<String>();

        ArrayList<String> otherClues = new ArrayList<String>();

        for (int i = 0; i < puzzle.length; i++) 
	{
            for (int j = 0; j < puzzle[i].length; j++) 
	    {
                // Both checks run independently, so one cell can add both an across entry and a
                // down entry.
                if (puzzle[i][j] != null) 
		{
                    if (puzzle[i][j].isAcrossStart() && puzzle[i][j].getNumber() != 0) 
                    {
                        // getAnswer returns an empty string when no placed word has this number
                        // and direction.
                        String answer = grid.getAnswer(puzzle[i][j].getNumber(), false);
                        acrossNums.add(puzzle[i][j].getNumber());
                        acrossClues.add(answer);
                        // otherClues gathers every answer in scan order, with an across entry
                        // before a down entry at the same cell.
                        otherClues.add(answer);
                    }

                    if (puzzle[i][j].isDownStart() && puzzle[i][j].getNumber() != 0) 
                    {
                        String answer = grid.getAnswer(puzzle[i][j].getNumber(), true);
                        downNums.add(puzzle[i][j].getNumber());
                        downClues.add(answer);
                        otherClues.add(answer);
                    }
                } 
            }  
        }  

        ret.setDownClues(downClues.toArray(new String[downClues.size()]));
        ret.setDownNumbers(downNums.toArray(new Integer[downNums.size()]));

        ret.setAcrossClues(acrossClues.toArray(new String[acrossClues.size()]));
        ret.setAcrossNumbers(acrossNums.toArray(new Integer[acrossNums.size()]));
        ret.setClues(otherClues.toArray(new String[otherClues.size()]));

        return ret; 
    } 
}
