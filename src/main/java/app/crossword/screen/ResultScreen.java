/*
 * Lays out a printable crossword page at a fixed 1190 by 1684 virtual size: a header with the
 * title, a caption and a QR image, the numbered grid, and the clues flowed into five 238-wide
 * columns. Those clue columns are split between a strip beside the grid and the space under it.
 * buildBoard sizes the grid from the larger puzzle dimension and calls buildClueLabels to split
 * the clue text by measured height. It then places everything in the bottom-aligned root table. A
 * separate Share and Back bar is added to the stage on its own, and Share's listener gets both
 * that bar and the page table.
 */
package app.crossword.screen;

import app.puzzle.model.Cell;
import app.puzzle.model.Puzzle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.StringBuilder;
import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.CrosswordGame;

public class ResultScreen extends BaseScreen {

    private Skin mSkin;

    public ResultScreen(CrosswordGame game, Puzzle puzzle) {
        super(game,1190, 1684);
        Table table = new Table();
        table.align(Align.bottom);
        stage.addActor(table);
        table.setFillParent(true);
        setBackgroundColor(Color.WHITE);
        mSkin = AppFiles.skin;

        buildBoard(puzzle, table);
    }


    private void buildBoard(Puzzle puzzle,Table table) {
        Cell[][] board = puzzle.getCells();
        int maxRowCol = Math.max(puzzle.getWidth(), puzzle.getHeight());
        // The page has five clue columns; the board spans boardColumns of them,
        // the remaining clueColumns columns hold full-height clue labels.
        int boardColumns, clueColumns;
        // Up to 15 cells per side, the grid spans 3 of the 5 page columns (714 units). Larger
        // puzzles get 4 columns (952), which leaves 2 or 1 columns for the left clue strip.
        if(maxRowCol <=15){
            boardColumns = 3;
            clueColumns = 5- boardColumns;
        }else{
            boardColumns = 4;
            clueColumns = 5- boardColumns;
        }
        // The product is computed in integers and both cases divide exactly. Cell height makes
        // maxRowCol cells fit the board height, and width is narrowed to 56/60 of it: 15 cells
        // give 47.6 by about 44.43.
        float boardHeight = boardColumns * 1190 / 5;
        float cellHeight = boardHeight / maxRowCol;
        float cellWidth = cellHeight * 56f / 60f;


        Table boardTable = new Table();

        for (int r = 0; r < board.length; r++) {
            for (int c = 0; c < board[0].length; c++) {
                Cell cell = board[r][c];

                // Each square starts as a black fill. A puzzle cell covers it with a white image
                // padded by 1 unit, leaving a thin black border, while a null cell keeps only the
                // black fill.
                Image blackSquareImage = new Image(mSkin.getRegion("white"));
                blackSquareImage.setColor(Color.BLACK);
                blackSquareImage.setFillParent(true);

                Image image = new Image(mSkin.getRegion("white"));
                Table squareTable = new Table();
                squareTable.addActor(blackSquareImage);

                if (cell != null) {
                    int num = cell.getNumber();
                    String numstr = "";
                    // A number of 0 prints no digits.
                    if (num != 0) {
                        numstr += num;
                    }
                    Label numberLabel = new Label(numstr, mSkin.get("print", Label.LabelStyle.class));
                    numberLabel.setAlignment(Align.topLeft);
                    squareTable.stack(image, numberLabel).expand().fill().top().pad(1f);
                } else {
                    squareTable.add().expand().fill().pad(1f);
                }

                boardTable.add(squareTable).size(cellWidth, cellHeight);
            }
            boardTable.row();
        }

        // The 1330.36 height is recomputed inside buildClueLabels.
        Label[] labels = buildClueLabels(puzzle,
                1330.36f,
                boardHeight, 238,
                5, boardColumns);

        String title = puzzle.getTitle();
        Label subLabel= new Label("Printed by Crossword Daily: Word Puzzle. Get APP by scanning QR code.", mSkin.get("print", Label.LabelStyle.class));
        subLabel.setWrap(true);
        Image qrCode = new Image(AppFiles.atlas.findRegion("qrcode-gp"));
        Table headerTable = new Table();
        Label label = new Label(title, mSkin.get("title2", Label.LabelStyle.class));
        label.setWrap(true);
        label.setAlignment(Align.center);
        headerTable.add(label).pad(40).expandX().fillX();
        headerTable.add(subLabel).width(256).pad(5);
        headerTable.add(qrCode).size(256).pad(5);
        // colspan 2 spans the left clue strip and the right column below it, whose widths
        // (clueColumns times 238, plus boardHeight) add up to the 1190 page width.
        table.add(headerTable).colspan(2).expandX().fillX().row();

        Table leftClues = new Table();
        for (int i = 0; i < clueColumns; i++) {
            leftClues.add(labels[i]).width(238);
        }
        table.add(leftClues).width(clueColumns*1190/5);


        Table rightClues = new Table();

        // Grid width uses the same 56/60 ratio, so a 714-high board is 666.4 wide, which is
        // exactly 15 cells of about 44.43 in a square puzzle.
        float dispW = boardHeight*56f/60f;
        rightClues.add(boardTable).size(dispW, boardHeight).colspan(boardColumns).row();


        // Labels from index clueColumns on sit under the grid, one per board column, matching the
        // reduced heights that buildClueLabels gave them.
        for (int i = clueColumns; i < 5; i++) {
            rightClues.add(labels[i]).width(238);
        }

        table.add(rightClues).width(boardHeight).row();

        Table bottomTable = new Table();
        TextButton share = new TextButton("Share", AppFiles.skin);
        TextButton back = new TextButton("Back", AppFiles.skin);

        bottomTable.add(share).size(160, 60).pad(60f);
        bottomTable.add(back).size(160, 60).pad(60f);


        // A 180-unit strip at the top of the 1684-high stage (y 1504), kept outside the page
        // table.
        bottomTable.setBounds(0f, stage.getHeight() - 180f, stage.getWidth(), 180f);


        stage.addActor(bottomTable);

        share.addListener(new ShareImageListener(this, bottomTable, table));

        back.addListener(new ImageBackListener(this));

    }



    /**
     * Spreads the Across and Down lines in order over labelCount labels. The last squareLabelCount
     * labels sit under the board and lose boardHeight of height. This only works because
     * squareLabelCount * labelWidth equals boardHeight, since 3*238 = 714.
     */
    private Label[] buildClueLabels(Puzzle puzzle,
                                    float idealTableHeight,
                                    float boardHeight,
                                    float labelWidth,
                                    int labelCount,
                                    int squareLabelCount) {

        final int normalLabelCount = labelCount - squareLabelCount;
        Label[] labels = new Label[labelCount];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = new Label("zz", mSkin.get("print", Label.LabelStyle.class));
            labels[i].setWrap(true);
            labels[i].setWidth(labelWidth);
        }

        String[] aClues = puzzle.getAcrossClues(),
                dClues = puzzle.getDownClues();
        Integer[] aNums = puzzle.getAcrossNumbers(),
                dNums = puzzle.getDownNumbers();

        int lineCount = 0;
        // The two extra slots hold the Across and Down headings. Each clue line is its number, a
        // period and the clue text.
        String[] lines = new String[aClues.length + dClues.length + 2];
        lines[lineCount++] = "Across";
        for (int i = 0; i < aClues.length; i++) {
            lines[lineCount++] = aNums[i] + ". " + aClues[i];
        }
        lines[lineCount++] = "Down";
        for (int i = 0; i < dClues.length; i++) {
            lines[lineCount++] = dNums[i] + ". " + dClues[i];
        }

        float textHeight = measureTextHeight(lines,labelWidth);
        // Picks the full label height H so that normal labels at H plus under-board labels at H
        // minus boardHeight add up to the measured text height. For text 3000, 2 normal, 3
        // under-board and width 238, H is 1028.4, and 2*1028.4 + 3*314.4 = 3000.
        idealTableHeight = (textHeight-(normalLabelCount*squareLabelCount * labelWidth))/labelCount + squareLabelCount * labelWidth;

        int lineIdx = 0;
        float labelH;
        for (int i = 0; i < labels.length; i++) {
            // labels below the board get less height
            if(i < normalLabelCount){
                labelH = idealTableHeight;
            }else{
                labelH = idealTableHeight - boardHeight;
            }
            StringBuilder labelSB = new StringBuilder();
            // Adds whole lines until the label's wrapped preferred height passes labelH. The line
            // that overflows stays at lineIdx and starts the next label.
            ll:
            while (true) {
                // Once all lines are placed, the trailing newline is dropped. Any later labels
                // reach this branch at once and stay empty.
                if (lineIdx >= lines.length) {
                    int len = labelSB.length();
                    if (len > 0) labelSB.delete(len - 1, len);
                    labels[i].setText(labelSB.toString());
                    break ll;
                }

                labelSB.append(lines[lineIdx]);
                labels[i].setText(labelSB.toString());
                float lineHeight = labels[i].getPrefHeight();
                if (lineHeight - labelH > 0.01f) {
                    int len = labelSB.length();
                    // Removes the line just added plus the newline before it. endIdx is -1 when
                    // that line alone overflows an empty label, so the label is left blank and the
                    // line passes on to the next one.
                    int endIdx = len - (lines[lineIdx].length() + 1);

                    if (endIdx < 0 || len == 0) {
                        labels[i].setText("");
                        break ll;
                    }

                    labelSB.delete(endIdx, len);
                    labels[i].setText(labelSB.toString());
                    break ll;
                }
                labelSB.append("\n");
                lineIdx++;
            }
        }
        return labels;
    }

    /**
     * Measures all lines as one wrapped block in the same style and width as the clue labels, so
     * the heights used for the split agree.
     */
    private float measureTextHeight(String[] lines, float width) {
        Label label = new Label("", mSkin.get("print", Label.LabelStyle.class));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            sb.append(line);
            if (i != lines.length - 1) {
                sb.append("\n");
            }
        }

        label.setWrap(true);
        label.setWidth(width);
        label.setText(sb.toString());
        return label.getPrefHeight();
    }
}
