/*
 * Answers the paste dialog by putting the accepted text into the clue of the word the editor is
 * on.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.pelvivex.crosswordmaker.generator.WordClue;

/**
 * Handles the paste dialog's answer by writing the text into the clue of the current word.
 */
class PasteClueListener implements Dialogs.ClipboardResultListener {
    final LongPressPasteListener host;

    PasteClueListener(LongPressPasteListener host) {
        this.host = host;
    }

    @Override
    public void onResult(boolean yes, String textInput) {
        // A refusal leaves the field and the model unchanged.
        if (yes) {
            // The editor's index picks the entry in the model's word list, so the clue written is
            // the one for the word currently shown.
            WordClue item = host.model.getWordItems().get(host.editor.index);
            // insert text in the clue text area
            host.editor.clueArea.setText(textInput);
            item.setClue(textInput);
            host.editor.setModified(true);
            host.editor.refresh();
        }
    }
}
