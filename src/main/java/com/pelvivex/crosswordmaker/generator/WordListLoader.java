package com.pelvivex.crosswordmaker.generator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.util.ArrayList;
import java.util.Scanner;

// load a text and obtain list of words from it
public class WordListLoader {
    private ArrayList<String> words;
    
    /**
     * Only choice 1 or 2 loads a list; any other value leaves words empty. clue == true loads the
     * "-dict" file and false loads the "-clue" file.
     */
    public WordListLoader(int choice, boolean clue) {
        this.words = new ArrayList<String>();
        if (choice > 0) {
            if (choice == 1) {
                if (clue) {
                    loadWordFile("google10000-dict.txt");
                } else {
                    loadWordFile("google10000-clue.txt");
                }
            } else if (choice == 2) {
                if (clue) {
                    loadWordFile("longman3000-dict.txt");
                } else {
                    loadWordFile("longman3000-clue.txt");
                }
            }
        }
    }
    
    private void loadWordFile(String filename) {
        FileHandle dictFile;
        // The path is relative to the app's internal assets, under "list".
        String filepath = "list" + File.separator + filename;
        dictFile = Gdx.files.internal(filepath);
        Scanner sc = new Scanner(dictFile.read());
        // Whole lines are kept, so a multi-word line becomes one trimmed entry. An empty line
        // followed by more text becomes an empty string.
        while (sc.hasNext()) {
          String word = sc.nextLine().trim();
          words.add(word);
        }
        sc.close();
    }
    
    public ArrayList<String> getWords() {
        return words;
    }
}
