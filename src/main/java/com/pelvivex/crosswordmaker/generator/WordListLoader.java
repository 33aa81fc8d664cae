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
     * Only level 1 or 2 loads a list; any other value leaves words empty. dictionarySource == true
     * loads the "-dict" file and false loads the "-clue" file.
     */
    public WordListLoader(int level, boolean dictionarySource) {
        this.words = new ArrayList<String>();
        if (level > 0) {
            if (level == 1) {
                if (dictionarySource) {
                    loadWordFile("google10000-dict.txt");
                } else {
                    loadWordFile("google10000-clue.txt");
                }
            } else if (level == 2) {
                if (dictionarySource) {
                    loadWordFile("longman3000-dict.txt");
                } else {
                    loadWordFile("longman3000-clue.txt");
                }
            }
        }
    }
    
    private void loadWordFile(String filename) {
        // The path is relative to the app's internal assets, under "list".
        FileHandle dictFile = Gdx.files.internal("list" + File.separator + filename);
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
