/*
 * Supplies the descending order that CrosswordGrid.scorePlacements sorts candidate positions by,
 * so the best-scoring position is tried first.
 */
package com.pelvivex.crosswordmaker.generator;

import java.util.Comparator;

class ScoreComparator implements Comparator<int[]> 
{
    final CrosswordGrid grid; 

    ScoreComparator(CrosswordGrid grid) 
    { 
	this.grid = grid; 
    } 

    // Highest score (index 4) first
    @Override
    public int compare(int[] o1, int[] o2) 
    {
        return o2[4] - o1[4]; 
    } 
}
