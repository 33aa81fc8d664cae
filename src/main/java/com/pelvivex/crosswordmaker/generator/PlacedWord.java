/*
 * Holds one crossword entry: the word, trimmed and upper-cased, its clue, and a grid position,
 * direction and number that are filled in through setters after construction. Ordering puts longer
 * words first, while equality and hashing look only at the normalised word.
 */
package com.pelvivex.crosswordmaker.generator;

public class PlacedWord implements Comparable<PlacedWord> {
    private int row;
    private int column;
    private boolean isDown;
    private int number;
    private String word;
    private String clue;
    private int length;

    public PlacedWord(String word, String clue) {
        //Word & Clue
        this.word = word.trim().toUpperCase();
        this.clue = clue;
        // Length is taken from the normalised word, so surrounding spaces are not counted.
        this.length=this.word.length();
    }

    // for sorting
    @Override
    public int compareTo(PlacedWord o) {
        // Subtracts this length from the other's, so sorting gives descending length: a 5-letter
        // word against a 3-letter one yields 3 - 5 = -2, which puts the 5-letter word first.
        return o.length - length;
    }

    public void setNumber(int num) {
        number = num;
    }

    public int getNumber() {
        return number;
    }

    public int getRow() {
        return row;
    }

    public String getWord() {
        return word;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if ((obj == null) || (obj.getClass() != PlacedWord.class))
            return false;
        PlacedWord p = (PlacedWord)obj;
        return word.equals(p.word);
    }

    public boolean isDown() {
        return isDown;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        char[] chars = word.toCharArray();
        for (char c: chars) {
            hash *= 26;
            hash += (c - 'a');
        }
        return hash;
    }

    @Override
    public String toString() {
        return (isDown?"Down":"Across") + "(" + number + "):" + word + "--" + clue;
    }

    public String getClue() {
        return clue;
    }

    public int getColumn() {
        return column;
    }


    public void setRow(int row) {
        this.row = row;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setDown(boolean down) {
        isDown = down;
    }
}
