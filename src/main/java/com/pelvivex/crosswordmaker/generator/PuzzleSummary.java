/*
 * Describes one saved puzzle for listing and lookup: its id, data file name, title, grid size,
 * last save time and a list of names, but not the word data itself. Workspace keeps these in a
 * list and persists them as JSON, while the puzzle content lives in the file named by getFilePath.
 * Identity is the id alone, so two summaries with the same id are equal whatever their other
 * fields hold.
 */
package com.pelvivex.crosswordmaker.generator;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.io.File;
import java.util.ArrayList;

public class PuzzleSummary implements Json.Serializable {
    private int id;
    private String fileName;
    private String title;
    private int puzzleWidth;
    private int puzzleHeight;
    private long lastDate;
    private ArrayList<String> puzzleNames;
    /**
     * Default constructor for serialization.
     */
    public PuzzleSummary() {
        // Json needs a no-argument constructor; the id 0 set here is then replaced by read().
        this(0);
    }

    public PuzzleSummary(int id) {
        this.puzzleNames = new ArrayList<String>();
        this.id = id;
    }
    
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setWidth(int width) {
        this.puzzleWidth = width;
    }
    
    public void setHeight(int height) {
        this.puzzleHeight = height;
    }
    
    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }

    public String getFilePath() {
        // Joins the fixed "crosswordmaker/data" prefix, the platform separator and the file name,
        // giving for example "crosswordmaker/data/project-3.json" where the separator is "/".
        return "crosswordmaker" + "/" + "data" + File.separator + fileName;
    }

    public int getId() {
        return id;
    }

    public long getLastDate() {
        return lastDate;
    }

    public int getHeight() {
        return this.puzzleHeight;
    }
    
    public int getWidth() {
        return this.puzzleWidth;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if ((obj == null) || (obj.getClass() != PuzzleSummary.class))
            return false;
        PuzzleSummary m = (PuzzleSummary)obj;
        return (id == m.id);
    }
    
    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Matches equals, which also compares only id.
        return id;
    }

    @Override
    public void read(Json json, JsonValue jv) {
        id = json.readValue("id", Integer.class, jv);
        fileName = json.readValue("fileName", String.class, jv);
        title = json.readValue("title", String.class, jv);
        puzzleWidth = json.readValue("puzzleWidth", Integer.class, jv);
        puzzleHeight = json.readValue("puzzleHeight", Integer.class, jv);
        lastDate = json.readValue("lastDate", Long.class, jv);
        JsonValue theList = jv.get("puzzleNames");
        // Clears before filling so that reading into a reused instance does not append to old
        // names.
        puzzleNames.clear();
        for (int i = 0; i < theList.size; i++) {
            puzzleNames.add(theList.getString(i));
        }
    }

    @Override
    public void write(Json json) {
        // Keys are written in a different order than read() uses, which is harmless because read()
        // looks each field up by name.
        json.writeValue("id", id);
        json.writeValue("fileName", fileName);
        json.writeValue("title", title);
        json.writeValue("puzzleWidth", puzzleWidth);
        json.writeValue("lastDate", lastDate);
        json.writeValue("puzzleHeight", puzzleHeight);
        json.writeArrayStart("puzzleNames");
        for (int i = 0; i < puzzleNames.size(); i++) {
            json.writeValue(puzzleNames.get(i));
        }
        json.writeArrayEnd();
    }
}
