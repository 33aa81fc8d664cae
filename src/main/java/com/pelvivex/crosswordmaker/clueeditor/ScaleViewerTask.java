/*
 * Scales a viewer table around its centre so that the unscaled grid fills the table's current size
 * minus padding.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

class ScaleViewerTask implements Runnable {
    final PuzzleViewer viewer;
    final Table table;

    ScaleViewerTask(PuzzleViewer viewer, Table table) {
        this.viewer = viewer;
        this.table = table;
    }

    @Override
    public void run() {
        table.setTransform(true);
        table.setOrigin(Align.center);
        Gdx.app.log("puzzleviewer", "width=" + table.getWidth() + " screenWidth=" + viewer.gridWidth);
        // For example, a 600-wide table with no padding and an 840-wide grid gives scaleX = 600 /
        // 840, about 0.714. X and Y are scaled separately, so the grid may stretch unevenly.
        float scaleX = (table.getWidth() - table.getPadX()) / viewer.gridWidth;
        float scaleY = (table.getHeight() - table.getPadY()) / viewer.gridHeight;
        table.setScale(scaleX, scaleY);
    }
}
