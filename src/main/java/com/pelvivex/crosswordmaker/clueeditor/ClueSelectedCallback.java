/*
 * Takes the clue picked in the choice dialog and shows it in the clue area. It stores the area's
 * text in the entry at editor.index, marks the puzzle modified and redraws.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.pelvivex.crosswordmaker.generator.WordClue;

class ClueSelectedCallback implements Dialogs.ClueSelectListener {
    final RequestClueTask owner;

    ClueSelectedCallback(RequestClueTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(String clue) {
        owner.editor.clueArea.setText(clue);
        WordClue item = owner.editor.puzzle.getWordItems().get(owner.editor.index);
        item.setClue(owner.editor.clueArea.getText());
        owner.editor.setModified(true);
        owner.editor.refresh();
    }
}
