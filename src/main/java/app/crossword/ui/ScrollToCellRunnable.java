/*
 * Scrolls the table's scroll pane so the current word is in view. For an across word wider than
 * the pane, it keeps the selected cell in view instead. Horizontal and vertical scrolling are
 * adjusted separately, and each only when its span lies outside the visible range.
 */
package app.crossword.ui;

import app.puzzle.GameState;

/*package*/ class ScrollToCellRunnable implements Runnable {

    final CrosswordTable owner;

    ScrollToCellRunnable(CrosswordTable table) {
        this.owner = table;
    }

    @Override
    public void run() {
        GameState.Word word = this.owner.game.getCurrentWord();
        GameState.Position cellStart = word.start;
        int x1 = cellStart.x;
        int y1 = cellStart.y;
        // Bounds are exclusive. An across word at column 3, row 2 with length 5 spans columns 3 to
        // 8 and rows 2 to 3.
        int x2 = word.across ? x1 + word.length : x1 + 1;
        int y2 = word.across ? y1 + 1 : y1 + word.length;
        // horizontal scrolling uses a fixed 32 unit column width, vertical the scaled cell size
        int xStart = (int) (x1 * 32.0f);
        int xEnd = (int) (x2 * 32.0f);
        // For a word that fits, the pane scrolls as little as needed. With xStart 96, xEnd 256,
        // width 200 and scrollX 0, 256 > 200 gives scrollX 56.
        if (!word.across || word.length * 32.0f <= this.owner.scrollPane.getWidth()) {
            if (xStart < this.owner.scrollPane.getScrollX()) {
                this.owner.scrollPane.setScrollX(xStart);
            } else if (xEnd > this.owner.scrollPane.getWidth() + this.owner.scrollPane.getScrollX()) {
                this.owner.scrollPane.setScrollX(xEnd - this.owner.scrollPane.getWidth());
            }
        } else {
            // For a long across word, the selected column is scrolled to the left edge when it or
            // the column after it (64 units) falls outside the view.
            float selectedX = this.owner.game.getSelectedCell().x * 32.0f;
            if (selectedX < this.owner.scrollPane.getScrollX()) {
                this.owner.scrollPane.setScrollX(selectedX);
            } else if (64.0f + selectedX > this.owner.scrollPane.getWidth() + this.owner.scrollPane.getScrollX()) {
                this.owner.scrollPane.setScrollX(selectedX);
            }
        }
        // Rows use the shared cellSize as their height, so the vertical math uses the same scale
        // as the last rebuild.
        int yStart = (int) (y1 * CrosswordTable.cellSize);
        int yEnd = (int) (y2 * CrosswordTable.cellSize);
        if (yStart < this.owner.scrollPane.getScrollY()) {
            this.owner.scrollPane.setScrollY(yStart);
        } else if (yEnd > this.owner.scrollPane.getHeight() + this.owner.scrollPane.getScrollY()) {
            this.owner.scrollPane.setScrollY(yEnd - this.owner.scrollPane.getHeight());
        }
    }
}
