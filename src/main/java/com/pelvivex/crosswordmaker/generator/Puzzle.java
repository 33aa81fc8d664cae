/*
 * Holds an editable puzzle: a list of word/clue rows, the grid width and height, a title and a
 * count of searches used against a cap of MAX_SEARCHES. It reads and writes itself as JSON through
 * libGDX's Json.Serializable, with the word list stored as a nested array of WordClue objects.
 */
package com.pelvivex.crosswordmaker.generator;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Puzzle implements Json.Serializable {
    public static final int MAX_SEARCHES = 5;
    private ArrayList<WordClue> wordItems;
    private int puzzleWidth;
    private int puzzleHeight;
    
    private String title;
    private int searchCount;
    
    public Puzzle() {
        this.wordItems = new ArrayList<WordClue>();
        this.puzzleWidth = 9;
        this.puzzleHeight = 9;
        // The default title is "No" followed by the creation time formatted as MMddHHmm.
        this.title = "No" + new SimpleDateFormat("MMddHHmm").format(new Date());
        // Starts with one blank row so the editor has an entry to fill; read() clears it when
        // loading.
        wordItems.add(new WordClue());
        searchCount = 0;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setWidth(int width) {
        this.puzzleWidth = width;
    }
    
    public int getWidth() {
        return this.puzzleWidth;
    }
    
    public String getRemainingSearches() {
        // Clamped at zero: searchCount 2 gives "3", while searchCount 7 gives -2 and so "0".
        int x = MAX_SEARCHES - searchCount;
        if (x >= 0) {
            return x + "";
        }
        return "0";
    }
    
    public String getTitle() {
        return this.title;
    }
    
    public ArrayList<WordClue> getWordItems() {
        return this.wordItems;
    }
    
    public boolean canSearch() {
        return (searchCount < MAX_SEARCHES);
    }
    
    public void countSearch() {
        searchCount++;
    }
    
    public void reduceSearchCount() {
        // Gives back three searches without going below zero, so 2 becomes 0 rather than -1.
        searchCount -= 3;
        if (searchCount < 0) {
            searchCount = 0;
        }
    }

    @Override
    public void read(Json json, JsonValue jv) {
        title = json.readValue("title", String.class, jv);
        // searchCount falls back to 0 when the key is absent, unlike the other fields read here.
        searchCount = json.readValue("searchCount", Integer.class, 0, jv);
        puzzleWidth = json.readValue("puzzleWidth", Integer.class, jv);
        puzzleHeight = json.readValue("puzzleHeight", Integer.class, jv);
        JsonValue theList = jv.get("wordItems");
        // Clearing first drops the placeholder row added by the constructor, so the loaded list
        // matches the file.
        wordItems.clear();
        for (int i = 0; i < theList.size; i++) {
            WordClue wc = json.readValue(WordClue.class, theList.get(i));
            wordItems.add(wc);
        }
    }

    @Override
    public void write(Json json) {
        json.writeValue("title", title);
        json.writeValue("puzzleWidth", puzzleWidth);
        json.writeValue("puzzleHeight", puzzleHeight);
        json.writeValue("searchCount", searchCount);
        json.writeArrayStart("wordItems");
        for (int i = 0; i < wordItems.size(); i++) {
            json.writeValue(wordItems.get(i), WordClue.class);
        }
        json.writeArrayEnd();
    }

    public void setHeight(int height) {
        this.puzzleHeight = height;
    }
    
    public int getHeight() {
        return this.puzzleHeight;
    }
}
