/*
 * Tracks every puzzle the user has made as a list of PuzzleSummary entries, together with the id
 * of the puzzle being edited and the next id to hand out. The whole workspace is stored as one
 * JSON string under a Preferences key, while each puzzle's content goes to its own file through
 * savePuzzle. Callers load(), then pick or add a puzzle so that currentId names it, then save the
 * puzzle, which also refreshes and saves its summary.
 */
package com.pelvivex.crosswordmaker.generator;

import app.crossword.core.util.FileUtils;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;

public class Workspace implements Json.Serializable {
    private int currentId;
    private int nextId;
    private ArrayList<PuzzleSummary> puzzles;
    private Json json;
    
    public static Workspace load() {
        Preferences prefs = Gdx.app.getPreferences("crosswordmaker-workspace");
        String content = prefs.getString("content", "");
        if (content.isEmpty()) {
            return new Workspace();
        }
        // Json builds the object with the no-argument constructor and then calls read(), so the
        // list and the Json instance exist before the fields are filled.
        return new Json().fromJson(Workspace.class, content);
    }
    
    public Workspace() {
        this.puzzles = new ArrayList<PuzzleSummary>();
        this.currentId = 0;
        this.nextId = currentId + 1;
        this.json = new Json();
    }
    
    public void addPuzzle() {
        // Ids come from nextId and only grow: a fresh workspace gives id 1 and file
        // project-1.json, leaving nextId at 2, so removed ids are not handed out again. The new
        // puzzle becomes current, but nothing is saved here.
        this.currentId = nextId;
        nextId = this.currentId + 1;
        PuzzleSummary puzzle = new PuzzleSummary(currentId);
        puzzle.setFileName("project-" + currentId + ".json");
        this.puzzles.add(puzzle);        
    }
    
    public PuzzleSummary findPuzzle(int id) {
        int i = 0;
        while (i < this.puzzles.size()) {
            if (this.puzzles.get(i).getId() == id) {
                return this.puzzles.get(i);
            }
            i++;
        }
        // Returns null when no summary has this id.
        return null;
    }
    
    public int getCurrentId() {
        return this.currentId;
    }
    
    public ArrayList<PuzzleSummary> getPuzzles() {
        return puzzles;
    }
    
    public void save() {
        Preferences prefs = Gdx.app.getPreferences("crosswordmaker-workspace");
        prefs.putString("content", json.toJson(this));
        prefs.flush();
    }

    @Override
    public void read(Json json, JsonValue jv) {
        currentId = json.readValue("currentId", Integer.class, jv);
        nextId = json.readValue("nextId", Integer.class, jv);
        JsonValue theList = jv.get("puzzleList");
        puzzles.clear();
        for (int i = 0; i < theList.size; i++) {
            PuzzleSummary project = json.readValue(PuzzleSummary.class, theList.get(i));
            puzzles.add(project);
        }
    }

    @Override
    public void write(Json json) {
        json.writeValue("currentId", currentId);
        json.writeValue("nextId", nextId);
        json.writeArrayStart("puzzleList");
        for (int i = 0; i < puzzles.size(); i++) {
            json.writeValue(puzzles.get(i), PuzzleSummary.class);
        }
        json.writeArrayEnd();
    }

    public void setCurrentId(int id) {
        this.currentId = id;
    }
    
    public PuzzleSummary getCurrentPuzzle() {
        return findPuzzle(this.currentId);
    }

    public void savePuzzle(Puzzle puzzle) {
        // Requires currentId to name an existing summary; otherwise summary is null and the
        // setters below throw.
        PuzzleSummary summary = getCurrentPuzzle();

        String title = puzzle.getTitle();
        int width = puzzle.getWidth();
        int height = puzzle.getHeight();

        summary.setTitle(title);
        summary.setWidth(width);
        summary.setHeight(height);
        summary.setLastDate(System.currentTimeMillis());
        FileHandle dataFile = FileUtils.resolve(summary.getFilePath());
        json.toJson(puzzle, dataFile);

        // Re-applies the same values by id and then saves the workspace, which is the step that
        // persists lastDate and the new title.
        updatePuzzleInfo(currentId, summary.getTitle(), summary.getWidth(), summary.getHeight());
    }

    public void updatePuzzleInfo(int id, String title, int width, int height) {
        PuzzleSummary puzzle = findPuzzle(id);
        puzzle.setTitle(title);
        puzzle.setHeight(height);
        puzzle.setWidth(width);
        this.save();
    }

    public void removePuzzle(int id) {
        PuzzleSummary summary = findPuzzle(id);
        // An unknown id gives null, which the list does not contain, so nothing is removed but the
        // workspace is still saved.
        puzzles.remove(summary);
        this.save();
    }
}
