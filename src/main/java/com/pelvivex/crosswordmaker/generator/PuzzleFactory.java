package com.pelvivex.crosswordmaker.generator;

import com.badlogic.gdx.math.MathUtils;
import b.a.a.b.a_2;
import b.a.a.b.h;

import java.util.ArrayList;

public class PuzzleFactory 
{
    
    private static String randomTitle() 
    {
        // 65 is 'A', so each letter is one of A to Z; random values 2 and 0 give "Random CA".
        return "Random " + (char) (MathUtils.random(0, 25) + 65) + (char) (MathUtils.random(0, 25) + 65);
    } 

    public static h build(CrosswordGrid grid) 
    {
        h ret = new h();
        ret.e(grid.getWidth());
        ret.c(grid.getHeight());
        ret.d(grid.getPlacedCount());

        a_2[][] puzzle = new a_2[ret.j()][ret.s()];

        for (int i = 0; i < puzzle.length; i++) 
        {
            for (int j = 0; j < puzzle[i].length; j++) 
            {
                char ch = grid.charAt2(i, j);
                // Cells holding the grid's empty character stay null in the array.
                if (ch != grid.getEmptyChar()) 
                {
                    puzzle[i][j] = new a_2();
                    puzzle[i][j].b(ch);
                    puzzle[i][j].a(' ');
                } 
            } 
        } 

        ret.a(puzzle);
        ret.d(PuzzleFactory.randomTitle());
        ret.a("Crossword Master");
        ret.b("Example Studio");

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
                    if (puzzle[i][j].d() && puzzle[i][j].a() != 0) 
                    {
                        // getAnswer returns an empty string when no placed word has this number
                        // and direction.
                        String answer = grid.getAnswer(puzzle[i][j].a(), false);
                        acrossNums.add(puzzle[i][j].a());
                        acrossClues.add(answer);
                        // otherClues gathers every answer in scan order, with an across entry
                        // before a down entry at the same cell.
                        otherClues.add(answer);
                    }

                    if (puzzle[i][j].g() && puzzle[i][j].a() != 0) 
                    {
                        String answer = grid.getAnswer(puzzle[i][j].a(), true);
                        downNums.add(puzzle[i][j].a());
                        downClues.add(answer);
                        otherClues.add(answer);
                    }
                } 
            }  
        }  

        ret.b(downClues.toArray(new String[downClues.size()]));
        ret.b(downNums.toArray(new Integer[downNums.size()]));

        ret.a(acrossClues.toArray(new String[acrossClues.size()]));
        ret.a(acrossNums.toArray(new Integer[acrossNums.size()]));
        ret.c(otherClues.toArray(new String[otherClues.size()]));

        return ret; 
    } 
}
