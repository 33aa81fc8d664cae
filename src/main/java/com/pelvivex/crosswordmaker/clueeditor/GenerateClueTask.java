package com.pelvivex.crosswordmaker.clueeditor;

import com.pelvivex.crosswordmaker.generator.WordDictionary;

/**
 * Background step of the word generator. It only picks a word and leaves the fields to
 * ApplyClueTask.
 */
class GenerateClueTask implements Runnable {
    final GenerateClickListener clicker;

    GenerateClueTask(GenerateClickListener clicker) {
        this.clicker = clicker;
    }

    @Override
    public void run() {
        // With word level 0 the word comes from the whole dictionary. Otherwise it is drawn from
        // editor.wordList.
        if (clicker.editor.wordLevel == 0) {
            clicker.editor.selectedWord = WordDictionary.randomWord();
        } else {
            clicker.editor.selectedWord = WordDictionary.randomWordFrom(clicker.editor.wordList);
        }
    }
}
