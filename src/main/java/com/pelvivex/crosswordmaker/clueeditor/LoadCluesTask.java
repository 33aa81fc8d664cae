/*
 * Background step that looks up clues for the word, upper-cased first, and stores the result in
 * editor.suggestions for RequestClueTask; text must not be null.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.pelvivex.crosswordmaker.generator.WordDictionary;

class LoadCluesTask implements Runnable {
    final PuzzleEditor editor;
    final String text;

    LoadCluesTask(PuzzleEditor editor, String text) {
        this.editor = editor;
        this.text = text;
    }

    @Override
    public void run() {
        editor.suggestions = WordDictionary.findClues(text.toUpperCase());
    }
}
