/*
 * Foreground step after GenerateClueTask. It copies the picked word into the word field and, when
 * quick random is on and a help is available, the picked clue too. Then it writes both fields into
 * the current word entry and redraws.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.pelvivex.crosswordmaker.GameSettings;
import com.pelvivex.crosswordmaker.generator.WordClue;

class ApplyClueTask implements Runnable {
    final GenerateClickListener clicker;

    ApplyClueTask(GenerateClickListener clicker) {
        this.clicker = clicker;
    }

    @Override
    public void run() {
        final String text = clicker.editor.selectedWord.getWord();
        clicker.editor.wordField.setText(clicker.editor.stripDots(text));
        // If this check fails, the clue area keeps its old text, so the entry gets the new word
        // paired with the previous clue.
        if (GameSettings.getInstance().isQuickRandom()) {
            if (GameSettings.getInstance().isPro() || clicker.model.canSearch()) {
                clicker.model.countSearch();
                clicker.editor.updateLengthLabel();
                String clue = clicker.editor.selectedWord.getClue();
                clicker.editor.clueArea.setText(clue);
            }
        }
        WordClue item = clicker.model.getWordItems().get(clicker.editor.index);
        item.setWord(clicker.editor.wordField.getText());
        item.setClue(clicker.editor.clueArea.getText());
        clicker.editor.setModified(true);
        clicker.editor.refresh();
    }
}
