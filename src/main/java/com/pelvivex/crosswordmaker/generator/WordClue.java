/*
 * Stores one word and its clue as entered by the user, serialised as a JSON object with two
 * fields.
 */
package com.pelvivex.crosswordmaker.generator;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class WordClue implements Json.Serializable {
    String word;
    String clue;
    
    /**
     * Blank values rather than null let isIncomplete call isEmpty on a new row, which then reports
     * it as incomplete.
     */
    public WordClue() {
        this.word = "";
        this.clue = "";
    }
    
    public String getClue() {
        return this.clue;
    }
    
    public String getWord() {
        return this.word;
    }

    public boolean isIncomplete() {
        // True when either part is empty, so a row with a word but no clue still counts as
        // incomplete.
        return word.isEmpty() || clue.isEmpty();
    }

    @Override
    public void read(Json json, JsonValue jv) {
        word = json.readValue("word", String.class, jv);
        clue = json.readValue("clue", String.class, jv);
    }

    @Override
    public void write(Json json) {
        json.writeValue("word", word);
        json.writeValue("clue", clue);
    }

    public void setClue(String clue) {
        this.clue = clue;
    }
    
    public void setWord(String word) {
        this.word = word;
    }

    public WordClue(String word, String clue) {
        this.word = word;
        this.clue = clue;
    }
}
