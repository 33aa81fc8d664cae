/*
 * Shows a solved crossword as a grid of cells with numbers and solution letters, then scales that
 * grid to fit the table's own size. The constructor loads code2.puz from the internal files and
 * passes it to setPuzzle, which logs nothing if loading fails. setPuzzle replaces all children
 * with one fixed-size cell per grid square, records the unscaled grid size and, one second later,
 * runs ScaleViewerTask to stretch the table to that size.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.pelvivex.crosswordmaker.AppFiles;

import app.puzzle.io.PuzzleIO;
import app.puzzle.model.Cell;
import app.puzzle.model.Puzzle;

import java.io.DataInputStream;
import java.io.IOException;

public class PuzzleViewer extends Table {
    /**
     * Unscaled grid size in pixels. Both start at 1, so a scale worked out before any puzzle loads
     * divides by 1, not 0.
     */
    float gridWidth = 1.0f;
    float gridHeight = 1.0f;

    private Skin skin;

    public PuzzleViewer() {
        Image background = new Image(AppFiles.compactSkin.getRegion("white"));
        add(background).expand().fill();
        background.setColor(Color.BLUE);
        this.skin = AppFiles.skin;
        try {
            Puzzle p = PuzzleIO.load(new DataInputStream(Gdx.files.internal("code2.puz").read()));
            setPuzzle(p);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setPuzzle(Puzzle puzzle) {
        Cell[][] cells = puzzle.getCells();
        clearChildren();
        // Each cell is 56 wide and 60 high, so a 15-column, 10-row grid gives 840 by 600. Columns
        // come from cells[0], so the array must be non-empty and rectangular.
        this.gridWidth = cells[0].length * 56.0f;
        this.gridHeight = cells.length * 60.0f;
        for (int i = 0; i < cells.length; i++) {
            for (int j = 0; j < cells[0].length; j++) {
                Image box = new Image(this.skin.getRegion("white"));
                box.setColor(Color.BLACK);
                box.setFillParent(true);
                Image square = new Image(this.skin.getRegion("white"));
                Table cell = new Table();
                cell.addActor(box);
                // A null cell is a block, where only the black box shows. Otherwise the 1-pixel
                // pad leaves a black border around the white square.
                if (cells[i][j] != null) {
                    int number = cells[i][j].getNumber();
                    // A number of 0 means the cell is unnumbered, so its label is empty.
                    String numberText = number == 0 ? "" : "" + number;
                    Label numberLabel = new Label(numberText, this.skin.get("print", Label.LabelStyle.class));
                    // The number sits in the top-left corner.
                    numberLabel.setAlignment(Align.topLeft);
                    String letter = "" + cells[i][j].getSolution();
                    Label letterLabel = new Label(letter, this.skin.get("print", Label.LabelStyle.class));
                    letterLabel.setFontScale(1.25f);
                    letterLabel.setAlignment(Align.center);
                    cell.stack(square, letterLabel, numberLabel).expand().fill().top().pad(1.0f);
                } else {
                    cell.add().expand().fill().pad(1.0f);
                }
                add(cell).size(56.0f, 60.0f);
            }
            row();
        }
        // The delay lets layout give the table a size before ScaleViewerTask reads its width and
        // height.
        addAction(Actions.delay(1.0f, Actions.run(new ScaleViewerTask(this, this))));
    }
}
