/*
 * Builds the puzzle view as a grid of letter cells above a bar that holds previous and next
 * buttons around a scrolling clue label. Each rebuildGrid call recreates the cell buttons from
 * GameState and stores them in cellActors by position. The click, menu and scroll helpers in this
 * package read the package-private game, colors, cellActors, scrollPane and listener fields
 * directly to recolor cells, change the game and scroll. shuffleCells records the start positions
 * that restoreCellPositions later animates back to, so the shuffle must run first.
 */
package app.crossword.ui;

import app.puzzle.model.Cell;
import app.puzzle.GameState;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.GameSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

public class CrosswordTable extends Table {

    /**
     * Game state that supplies the grid, selection, direction and clues. The helper listeners read
     * it and change it directly.
     */
    GameState game;
    Color wordColor;
    Color selectedColor;
    /**
     * Holds every cell button of the current build. rebuildGrid sets its maximum check count to 1
     * on each build, so at most one cell is checked.
     */
    private ButtonGroup<TextButton> selectionGroup = new ButtonGroup<TextButton>();
    /**
     * Maps a column/row Position (x is the column, y is the row) to its cell button. Lookups rely
     * on Position equality, because the keys are new objects on each build.
     */
    HashMap<GameState.Position, Actor> cellActors = new HashMap();
    private Skin skin;
    private Table gridTable;
    private Label clueLabel;
    ScrollPane scrollPane;
    /**
     * Receives onAction from GameMenuCallbacks after the whole puzzle is revealed. It may be null.
     */
    CrosswordTable.CrosswordCallback listener;
    /**
     * Snapshot taken by shuffleCells, in the same iteration order as cellActors values.
     * restoreCellPositions pairs the two by index.
     */
    private ArrayList<Vector2> cellPositions = new ArrayList();
    private RevealMode revealMode;
    /**
     * These defaults are overwritten in the constructor from the puzzle size, and rebuildGrid
     * resizes the cells again.
     */
    private float numberScale = 1.0f;
    private float letterScale = 1.0f;
    private float cellWidth = 21.0f;
    private float cellHeight = 21.0f;
    /**
     * This field is static, so every table shares it and the latest rebuildGrid wins.
     * ScrollToCellRunnable reads it as the row height for vertical scrolling.
     */
    static float cellSize = 30.0f;
    private TextButtonStyle menuStyle;

    public CrosswordTable(GameState game, Skin skin, RevealMode revealMode) {
        this.skin = skin;
        this.game = game;
        this.revealMode = revealMode;
        NinePatchDrawable menuBg = new NinePatchDrawable(AppFiles.atlas.createPatch("button-menu"));
        menuStyle = new TextButtonStyle(menuBg, menuBg, menuBg, this.skin.getFont("default-font"));
        this.menuStyle.fontColor = Color.BLACK;
        gridTable = new Table();
        clueLabel = new Label("", AppFiles.wideSkin.get("blue-with-frame", LabelStyle.class));
        // The clue label takes touches so that tapping it toggles the direction through
        // ToggleDirectionListener.
        clueLabel.setTouchable( Touchable.enabled);
        clueLabel.addListener(new ToggleDirectionListener(this));
        clueLabel.setAlignment(Align.left);
        clueLabel.setWrap( true);
        String txt = game.getPuzzle().getDescription();
        if (txt != null) {
            clueLabel.setText(txt);
        }
        // Scales follow the larger puzzle side. For a 15 by 15 puzzle: numberScale = 10.5/15*0.7 =
        // 0.49, letterScale = 6.75/15*1.5 = 0.675 and cellWidth = 315/15 = 21.
        float size = Math.max(game.getPuzzle().getWidth(), game.getPuzzle().getHeight());
        this.numberScale = 10.5f / size * 0.7f;
        this.letterScale = 6.75f / size * 1.5f;
        this.cellWidth = 315.0f / size;
        Button menuBtn = new Button(AppFiles.skin.get("menu", ButtonStyle.class));
        menuBtn.addListener(new MenuListener(this));
        // Only the portrait layout wraps the grid in scrollPane, and that is the pane
        // ScrollToCellRunnable scrolls.
        if (!isLandscape()) {
            scrollPane = new ScrollPane(gridTable);
            add(scrollPane).expand().fill().row();
            gridTable.padTop(5.0f).padRight(15.0f).padBottom(15.0f);
        } else {
            add(gridTable).expand().fill().row();
            gridTable.padRight(0.0f).padBottom(0.0f);
        }
        this.wordColor = new Color(0.0f, 0.8f, 0.0f, 1.0f);
        this.selectedColor = new Color(0.75f, 1.0f, 0.75f, 1.0f);
        this.selectedColor = AppFiles.wideSkin.getColor("orange-main");
        Button preBtn = new ImageButton(AppFiles.wideSkin.get("pre-orange", ImageButtonStyle.class));
        Button nextBtn = new ImageButton(AppFiles.wideSkin.get("next-orange", ImageButtonStyle.class));
        preBtn.addListener(new PreviousClueListener(this));
        nextBtn.addListener(new NextClueListener(this));
        Table bottomTable = new Table();
        bottomTable.setBackground(AppFiles.wideSkin.getDrawable("pixel-blue-middle"));
        bottomTable.add(preBtn).size(80.0f).pad(10.0f);
        ScrollPane clueSp = new ScrollPane(clueLabel);
        // Horizontal scrolling is disabled and vertical scrolling left on, so wrapped clue text
        // scrolls up and down inside the fixed 160 unit height.
        clueSp.setScrollingDisabled( true, false);
        bottomTable.add(clueSp).height(160.0f).pad(10.0f).expand().fill();
        bottomTable.add(nextBtn).size(80.0f).pad(10.0f).row();
        add(bottomTable).expandX().fillX().row();
        pad(1.0f);
        // With reset false this also runs updateClueLabel, which at once replaces the puzzle
        // description set above with the current clue.
        rebuildGrid( false);
        // no clue in the current direction: switch direction and rebuild
        if (game.getCurrentClue().text == null) {
            // The second rebuild relabels the clue and redraws the highlight for the toggled
            // direction.
            game.toggleDirection();
            rebuildGrid( false);
        }
    }

    /**
     * CellClickListener calls this before painting the newly selected word, so only that word
     * stays colored.
     */
    final void resetCellColors() {
        Iterator iterator = this.cellActors.values().iterator();
        while (iterator.hasNext()) {
            Actor actor = (Actor) iterator.next();
            actor.setColor(Color.WHITE);
        }
    }

    /**
     * Formats the clue, for example an across clue numbered 12 becomes "(Across) 12. " followed by
     * its text.
     */
    final void updateClueLabel() {
        String dir = game.isAcross() ? "Across" : "Down";
        GameState.Clue clue = game.getCurrentClue();
        int number = clue.number;
        String text = clue.text;
        clueLabel.setText("(" + dir + ") " + number + ". " + text);
    }

    /**
     * Does nothing when the counts differ, for example before any shuffle, when cellPositions is
     * empty, or after a rebuild changed the number of cells.
     */
    public void restoreCellPositions() {
        if (cellActors.values().size() != cellPositions.size()) {
            return;
        }
        // Pairing by index assumes cellActors values iterate in the same order as when
        // shuffleCells filled the list, which holds while the map is unchanged.
        int index = 0;
        Iterator iterator = this.cellActors.values().iterator();
        while (iterator.hasNext()) {
            Actor actor = (Actor) iterator.next();
            actor.addAction(Actions.moveTo(cellPositions.get(index).x, this.cellPositions.get(index).y, 2.0f));

            ++index;
        }
    }

    /**
     * Each call creates and adds a new RevealMenu. Nothing happens while the grid is not on a
     * stage.
     */
    public void showMenu() {
        RevealMenu menu = new RevealMenu(revealMode);
        menu.setListener(new GameMenuCallbacks(this));
        Stage stage = gridTable.getStage();
        if (stage != null) {
            float stageWidth = stage.getWidth();
            float stageHeight = stage.getHeight();
            // The menu starts 16 units below this table's bottom edge, spans the stage width and
            // 21% of its height, then bounces to y = 0 over one second.
            menu.setBounds(0.0f, -this.getY() - 16.0f, stageWidth, stageHeight * 0.21f);
            stage.addActor(menu);
            menu.addAction(Actions.sequence(Actions.moveTo(0.0f, 0.0f, 1.0f, Interpolation.bounceOut)));
        }
    }

    /**
     * Records each actor's current position, then moves it by a random offset on both axes over 2
     * seconds.
     */
    public void shuffleCells() {
        Random random = new Random();
        // The list is cleared so its indexes line up with the current actors for
        // restoreCellPositions.
        this.cellPositions.clear();
        Iterator iterator = this.cellActors.values().iterator();
        while (iterator.hasNext()) {
            Actor cell = (Actor) iterator.next();
            Vector2 vec = new Vector2(cell.getX(), cell.getY());
            this.cellPositions.add(vec);
            // nextFloat is in [0,1), so value*2-1 lies in [-1,1) and each axis moves by -120 up to
            // just under 120 units.
            cell.addAction(Actions.moveBy((random.nextFloat() * 2.0f - 1.0f) * 120.0f, (random.nextFloat() * 2.0f - 1.0f) * 120.0f, 2.0f));
        }
    }

    /**
     * Passes reset false, so the clue label is refreshed along with the grid.
     */
    public void refresh() {
        this.rebuildGrid(false);
    }

    public void setListener(CrosswordTable.CrosswordCallback listener) {
        this.listener = listener;
    }

    /**
     * reset true skips the clue label update and otherwise rebuilds the same way.
     */
    public void rebuildGrid(boolean reset) {
        if (!reset) {
            updateClueLabel();
        }
        // Old buttons leave the group and the grid is emptied before new ones are added.
        // cellActors entries are replaced by the put calls below.
        this.selectionGroup.clear();
        this.selectionGroup.setMaxCheckCount(1);
        this.gridTable.clearChildren();
        Cell[][] grid = game.getGrid();
        GameState.Position selectedCell = this.game.getSelectedCell();
        this.cellHeight = this.cellWidth / (400.0f / Gdx.graphics.getWidth()) * (512.0f / Gdx.graphics.getHeight());
        // Compares how much room one column and one row would get, to decide which side limits the
        // cell size.
        float cellWRatio = (float) Gdx.graphics.getWidth() / this.game.getColumnCount();
        float cellHRatio = Gdx.graphics.getHeight() * 0.7421875f / this.game.getRowCount();
        float xPad = 768.0f / Gdx.graphics.getWidth() * 5.0f;
        float yPad = 1280.0f / Gdx.graphics.getHeight() * 5.0f;
        // Example for a 768x1280 screen with 15 columns and 15 rows: cellWRatio = 51.2 and
        // cellHRatio = 950/15 ≈ 63.3, so width limits. With xPad = yPad = 5, cellWidth = 51.2-5 =
        // 46.2 and cellHeight = 46.2-5 = 41.2.
        if (cellWRatio < cellHRatio) {
            this.cellWidth = 768.0f / this.game.getColumnCount() - xPad;
            this.cellHeight = this.cellWidth / (768.0f / Gdx.graphics.getWidth()) * (1280.0f / Gdx.graphics.getHeight()) - yPad;
        } else {
            this.cellHeight = 728.0f / this.game.getRowCount() - yPad;
            this.cellWidth = this.cellHeight * (768.0f / Gdx.graphics.getWidth()) / (1280.0f / Gdx.graphics.getHeight()) - xPad;
        }
        // This is 32 scaled by the screen's aspect ratio. It gives 32 at 768x1280, and
        // 32/(768/1080)*(1280/1920) = 45*0.667 = 30 at 1080x1920.
        this.cellSize = 32.0f / (768.0f / Gdx.graphics.getWidth()) * (1280.0f / Gdx.graphics.getHeight());
        boolean land = this.isLandscape();
        Skin compactSkin = AppFiles.compactSkin;
        TextButtonStyle cellStyle = AppFiles.wideSkin.get("word", TextButtonStyle.class);
        TextButtonStyle wrongCellStyle = AppFiles.wideSkin.get("word-wrong", TextButtonStyle.class);
        if (!land) {
            cellStyle = compactSkin.get("paper", TextButtonStyle.class);
        }
        // Rows run in the outer loop and columns in the inner loop. The column count comes from
        // row 0, so every row is taken to have that width.
        for (int ri = 0; ri < grid.length; ++ri) {
            for (int ci = 0; ci < grid[0].length; ++ci) {
                Cell cell = grid[ri][ci];
                // A null Cell is a blank square. An empty table cell of the same size keeps the
                // other cells aligned.
                if (cell == null) {
                    if (!land) {
                        this.gridTable.add().size(32.0f, this.cellSize).minSize(10.0f, 10.0f);
                    } else {
                        this.gridTable.add().size(this.cellWidth, this.cellHeight).pad(yPad * 0.75f, 0.75f * xPad, 0.0f, 0.0f).minSize(10.0f, 10.0f);
                    }
                } else {
                    String letterText = "" + cell.getLetter();
                    TextButton cellButton = new TextButton(letterText, cellStyle);
                    // The letter label is the button's first child. It is cast to Label for font
                    // scaling in the landscape branch.
                    Actor letterLabel = cellButton.getChildren().get(0);
                    this.selectionGroup.add( cellButton);
                    // Names the button "row_column", for example "3_7".
                    cellButton.setName(ri + "_" + ci);
                    String numStr = "";
                    int number = grid[ri][ci].getNumber();
                    // A number of 0 means the cell starts no clue, so its number label stays
                    // empty.
                    if (number != 0) {
                        numStr = "" + number;
                    }
                    Label numberLabel = new Label(numStr, skin);
                    if (land) {
                        ((Label) letterLabel).setFontScale(this.letterScale);
                        numberLabel.setFontScale(this.numberScale);
                        numberLabel.setColor(Color.PURPLE);
                    } else {
                        letterLabel.setColor(Color.BLACK);
                        numberLabel.setColor(Color.BLACK);
                        numberLabel.setFontScale(0.5f);
                    }
                    numberLabel.setAlignment(Align.topLeft);
                    // The number label ignores touches, so taps over it reach the stacked cell
                    // button.
                    numberLabel.setTouchable( Touchable.disabled);
                    Table cellTbl = new Table();
                    if (!land) {
                        Table numberTbl = new Table();
                        numberTbl.add(numberLabel).expand().fill().padLeft(2.0f);
                        // stack overlays the number on the button. Portrait wraps the number in
                        // its own table to pad it 2 units from the left edge.
                        cellTbl.stack(cellButton, numberTbl).expand().fill();
                        this.gridTable.add(cellTbl).size(32.0f, this.cellSize).minSize(10.0f, 10.0f);
                    } else {
                        cellTbl.stack(cellButton, numberLabel).expand().fill();
                        this.gridTable.add(cellTbl).size(this.cellWidth, this.cellHeight).pad(yPad * 0.75f, 0.75f * xPad, 0.0f, 0.0f).minSize(10.0f, 10.0f);
                    }
                    // Position takes the column first and then the row, matching the
                    // selectedCell.x == ci check below.
                    GameState.Position inputCell = new GameState.Position(ci, ri);
                    cellTbl.addListener( new CellClickListener(this, inputCell));
                    GameState.Word word = this.game.getCurrentWord();
                    if (word != null) {
                        word.contains(ci, ri);
                    }
                    // A cell is marked wrong only while the game shows errors and its letter
                    // differs from the solution. Landscape swaps to the wrong-cell style and
                    // portrait turns the letter red.
                    if (letterLabel != null && this.game.isShowingErrors() && cell.getSolution() != cell.getLetter()) {
                        if (land) {
                            cellButton.setStyle(wrongCellStyle);
                        } else {
                            letterLabel.setColor(Color.RED);
                        }
                    }
                    // The selected cell's color takes precedence over the word color. Other cells
                    // keep their default color.
                    if (selectedCell.x == ci && selectedCell.y == ri) {
                        cellButton.setColor(this.selectedColor);
                    } else if (word != null && word.contains(ci, ri)) {
                        cellButton.setColor(this.wordColor);
                    }
                    // The new key is equal to the previous build's key for this cell, so that
                    // earlier actor is replaced.
                    this.cellActors.put(new GameState.Position(ci, ri), cellButton);
                }
            }
            this.gridTable.row();
        }
        // The grid's children changed, so its layout and its parents' layouts are marked for
        // recalculation.
        this.gridTable.invalidateHierarchy();
        // In portrait with auto swipe on, the scroll to the current word runs after a 0.2 second
        // delay, not within this call.
        if (!land && GameSettings.getInstance().isAutoSwipeHighlight()) {
            this.gridTable.addAction(Actions.delay(0.2f, Actions.run(new ScrollToCellRunnable(this))));
        }
    }
    private boolean isLandscape() {
        return true;
    }
    /**
     * GameMenuCallbacks calls onAction after revealing the whole puzzle.
     */
    public interface CrosswordCallback {
        void onAction();
    }
}
