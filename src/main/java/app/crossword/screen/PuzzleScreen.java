/*
 * Runs one play session on a puzzle file. The constructor parses the file, prints a debug dump,
 * then builds either the board, keyboard and title bar or a corrupt-puzzle message. The lifecycle
 * callbacks share the saved flag, so a pause followed by hide writes the file only once, and show
 * or resume re-arms it. Both dialog methods layer a fading effect image and a dialog over the
 * stage and call into board, so they need a successful load.
 */
package app.crossword.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

import app.crossword.ui.CrosswordTable;
import app.crossword.ui.Keyboard;
import app.crossword.ui.RevealMode;
import app.puzzle.io.PuzzleIO;
import app.puzzle.model.BoardMode;
import app.puzzle.model.Cell;
import app.puzzle.model.Puzzle;
import app.puzzle.GameState;

import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.CrosswordGame;
import com.pelvivex.crosswordmaker.GameSettings;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;

/**
 * Shows a puzzle loaded from a file.
 * If the puzzle can't be loaded, a corrupt-puzzle message with a back button is shown instead.
 */
public class PuzzleScreen extends BaseScreen {
    /**
     * Stage child filled in by the constructor: the game layout goes in on success, the corrupt
     * message on the failure paths.
     */
    protected Table rootTable = new Table();
    /**
     * Null when loading fails, in which case savePuzzle writes nothing.
     */
    GameState gameState;
    private Skin skin;
    CrosswordTable board;
    Keyboard keyboard;
    FileHandle puzzleHandle;
    File puzzleFile;
    /**
     * Only ever set to false in the code here, by the constructor and by the dialog methods when
     * the puzzle was not solved at load.
     */
    boolean showingWinDialog;
    /**
     * True when the loaded puzzle already checked as solved; it is not updated during play, and
     * while true savePuzzle returns at once.
     */
    private boolean finished;
    /**
     * Set after a successful write so a pause followed by hide saves only once; show and resume
     * clear it.
     */
    boolean saved;

    /**
     * Uses the default reveal mode, REVEAL_UNLIMITED.
     */
    public PuzzleScreen(CrosswordGame game, Skin skin, FileHandle puzzleHandle) {
        this(game, skin, puzzleHandle, RevealMode.REVEAL_UNLIMITED);
    }

    @Override
    public void hide() {
        super.hide();
        Gdx.app.log("play", "hide");
        if (!saved) {
            savePuzzle();
        }
    }

    /**
     * Pausing also saves, so progress survives the app going to the background. This is skipped
     * once saved is true, until the screen resumes or shows again.
     */
    @Override
    public void pause() {
        super.pause();
        Gdx.app.log("play", "pause");
        if (!saved) {
            savePuzzle();
        }
    }

    @Override
    public void resume() {
        super.resume();
        // Re-arms saving so the next pause or hide writes progress made after returning.
        saved = false;
    }

    @Override
    public void show() {
        super.show();
        saved = false;
    }

    /**
     * Loads the puzzle synchronously from puzzleHandle. On success, the board, keyboard and title
     * bar are laid out in rootTable, which fills the stage. An IOException or
     * NullPointerException during loading or layout goes to showCorruptMessage instead, and the
     * constructor returns early.
     */
    public PuzzleScreen(CrosswordGame game, Skin skin, FileHandle puzzleHandle, RevealMode revealMode) {
        super(game);
        showingWinDialog = false;
        finished = false;
        saved = false;
        this.skin = skin;
        this.puzzleHandle = puzzleHandle;
        setBackgroundColor(AppFiles.wideSkin.getColor("blue-dark"));
        // savePuzzle writes through this java.io.File, and only while it still exists.
        this.puzzleFile = puzzleHandle.file();
        // rootTable takes the loaded board, or the corrupt message when loading fails.
        stage.addActor(rootTable);
        rootTable.setFillParent(true);
        try {
            Gdx.app.log("play", "loading:" + puzzleHandle.path() + " size:" + puzzleHandle.file().length());
            Puzzle puzzle;
            // try-with-resources closes the stream as soon as parsing ends, before the debug and
            // layout steps; a read or parse IOException lands in the catch below.
            try (DataInputStream dataInput = new DataInputStream(puzzleHandle.read())) {
                puzzle = PuzzleIO.load(dataInput);
            }
            // If load returned null, this first dereference throws NullPointerException, which the
            // catch below turns into the corrupt message.
            System.out.println("clue size:" + puzzle.getClues().length);
            Cell[][] cells = puzzle.getCells();
            // Rows outer, columns inner, so cells is indexed [row][col]; a 3-wide row with a blank
            // middle prints like "A*C", one line per row.
            for (int row = 0; row < puzzle.getHeight(); row++) {
                for (int col = 0; col < puzzle.getWidth(); col++) {
                    if (cells[row][col] == null) {
                        System.out.print("*");
                    } else {
                        System.out.print("" + cells[row][col].getLetter());
                    }
                }
                System.out.println();
            }
            Integer[] acrossNumbers = puzzle.getAcrossNumbers();
            for (int i = 0; i < puzzle.getAcrossClues().length; i++) {
                System.out.println("Across(" + acrossNumbers[i] + "):" + puzzle.getAcrossClues()[i]);
            }
            for (int i = 0; i < puzzle.getDownClues().length; i++) {
                System.out.println("Down(" + puzzle.getDownNumbers()[i] + "):" + puzzle.getDownClues()[i]);
            }
            System.out.println(puzzle.toString());
            // A grid with zero or negative height or width is treated as corrupt.
            if (puzzle == null || puzzle.getHeight() <= 0 || puzzle.getWidth() <= 0) {
                showCorruptMessage();
                return;
            }
            // GameState takes the puzzle with the constant 1L and standard board mode; the
            // show-errors and skip-completed options are read from GameSettings once, here.
            this.gameState = new GameState(puzzle,
                    1L, BoardMode.STANDARD);
            this.gameState.setShowErrors(GameSettings.getInstance().isShowErrors());
            this.gameState.setSkipCompletedLetters(GameSettings.getInstance().isSkipCompletedLetters());
            // Board and keyboard get the same revealMode; key presses go to GameInputListener and
            // board reveal callbacks to RevealCallbackImpl, both holding this screen.
            this.board = new CrosswordTable(this.gameState, this.skin, revealMode);
            this.keyboard = new Keyboard(this.skin, new GameInputListener(PuzzleScreen.this, revealMode));
            board.setListener(new RevealCallbackImpl(PuzzleScreen.this));


            // Inner layout, top to bottom: a 100-high title bar, the board taking all spare space,
            // and the keyboard at full width.
            Table root = new Table();
            Table titleBar = new Table();
            titleBar.setBackground(AppFiles.wideSkin.getDrawable("pixel-blue-middle"));
            Button backBtn = new ImageButton(AppFiles.wideSkin.get("navi-left", ImageButton.ImageButtonStyle.class));
            titleBar.add(backBtn).size(75, 80).left().pad(10);
            backBtn.addListener(new PuzzleTitleBackListener(this));

            Table levelTable = new Table();
            levelTable.setBackground(AppFiles.wideSkin.getDrawable("CircleBackground"));
            titleBar.add(levelTable).size(180, 64).padLeft(70).left().expandX();
            levelTable.add(new ImageButton(AppFiles.wideSkin.get("navi-star", ImageButton.ImageButtonStyle.class))).size(48).pad(5, 5, 5, 5);
            Label levelLabel = new Label("10", AppFiles.wideSkin.get("orange", Label.LabelStyle.class));
            levelTable.add(levelLabel).expandX().fill().left().pad(5);

            root.add(titleBar).expandX().fillX().height(100).row();
            root.add(board).expand().fill().row();
            root.add(keyboard).expandX().fill();
            rootTable.add(root).expand().fill();
            // Checked once after layout; a puzzle already solved here is never written back by
            // savePuzzle.
            finished = gameState.getPuzzle().checkSolved();


        } catch (IOException e) {
            e.printStackTrace();
            showCorruptMessage();
            return;
        } catch (NullPointerException e) {
            e.printStackTrace();
            showCorruptMessage();
            return;
        }
    }

    /**
     * Writes current progress back to the same file. It does nothing when the puzzle was solved at
     * load time, when the file no longer exists (it is never recreated), or when loading failed
     * and gameState is null. An IOException is only printed and leaves saved false, so the next
     * hide or pause tries again.
     */
    private void savePuzzle() {
        if (finished)
            return;
        try {
            if (puzzleFile != null && puzzleFile.exists() && gameState != null) {
                Gdx.app.log("paly", "save:" + puzzleFile);
                // The result is not used and finished is left unchanged, so a puzzle solved during
                // play is still saved.
                gameState.getPuzzle().checkSolved();
                PuzzleIO.save(gameState.getPuzzle(), puzzleFile);
                // A missing file or null gameState also leaves saved false, so each later hide or
                // pause checks again.
                saved = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the skin passed to the constructor, not wideSkin, and the back button runs goBack on
     * this screen.
     */
    private void showCorruptMessage() {
        Label corruptMsg = new Label("It's awkward! This puzzle is corrupt." +
                "It may due to network connection issues or storage issues." +
                " Just try other puzzles in the list.", skin);
        corruptMsg.setWrap(true);
        corruptMsg.setAlignment(Align.center);
        TextButton backBtn = new TextButton("Back", skin);
        backBtn.addListener(new PuzzleBackListener(this));
        rootTable.add(corruptMsg).expand().fill().pad(30).row();
        rootTable.add(backBtn).size(100, 35).pad(30);
    }

    /**
     * Fades a full-stage effect image and a win image from the atlas in over the board; clicks on
     * the win image go to RemoveImageClickListener with this screen and that image.
     */
    final void showWinDialog() {
        final Image winDialog = new Image(AppFiles.atlas.findRegion("win-dialog"));
        winDialog.addListener(new RemoveImageClickListener(this, winDialog));

        float w = stage.getWidth();
        float h = stage.getHeight();
        // Width fills the stage and the bottom sits at 12% of stage height. The height reduces to
        // screenWidth * h / screenHeight: with a 1080x1920 screen and a 720x1280 stage it is 1080
        // * 1280 / 1920 = 720.
        winDialog.setBounds(0, h * 0.12f, w, Gdx.graphics.getWidth() / w * w / (Gdx.graphics.getHeight() / h));
        Image effectImage = new Image(AppFiles.atlas.findRegion("win-effect"));
        effectImage.setFillParent(true);
        // Adding the effect first puts the dialog on top; the effect is made untouchable below so
        // it does not take clicks meant for the dialog or board.
        stage.addActor(effectImage);
        stage.addActor(winDialog);

        board.shuffleCells();
        // Both start transparent and animate to opaque white: the effect over 1 second, the dialog
        // over 2.
        effectImage.setColor(1, 1, 1, 0);
        effectImage.setTouchable(Touchable.disabled);
        effectImage.addAction(Actions.color(Color.WHITE, 1));
        winDialog.setColor(1, 1, 1, 0);
        winDialog.addAction(Actions.color(Color.WHITE, 2));

        // showingWinDialog is cleared only when the puzzle was not already solved at load.
        if (!finished) {
            if (showingWinDialog) {
                showingWinDialog = false;
            }
        }
    }

    /**
     * Shows a green congratulations panel with three stars (the middle one larger), the puzzle
     * title and two label-and-button rows. It needs a loaded gameState, since the title is read
     * from it.
     */
    final void showCongratsDialog() {
        Table congratsTable = new Table();
        congratsTable.setBackground(AppFiles.wideSkin.getDrawable("dialog-green"));
        String title = gameState.getPuzzle().getTitle();
        Image star1 = new Image(AppFiles.wideSkin.getDrawable("star-orange"));
        Image star2 = new Image(AppFiles.wideSkin.getDrawable("star-orange"));
        Image star3 = new Image(AppFiles.wideSkin.getDrawable("star-orange"));
        Table starsTable = new Table();
        starsTable.add(star1).size(64).pad(16);
        starsTable.add(star2).size(96).pad(16);
        starsTable.add(star3).size(64).pad(16);
        Label congratulationLabel = new Label("Congratulations!", AppFiles.wideSkin.get("my-title", Label.LabelStyle.class));
        congratulationLabel.setAlignment(Align.center);
        Label solvedLabel = new Label(title + " was solved.", AppFiles.wideSkin.get("white", Label.LabelStyle.class));
        solvedLabel.setWrap(true);
        Label goHome = new Label("Back go home", AppFiles.wideSkin.get("white", Label.LabelStyle.class));
        Label shareResult = new Label("Share the result with friend", AppFiles.wideSkin.get("white", Label.LabelStyle.class));
        Button shareBtn = new ImageButton(AppFiles.wideSkin.get("share-orange", ImageButton.ImageButtonStyle.class));
        Button nextBtn = new ImageButton(AppFiles.wideSkin.get("next-orange", ImageButton.ImageButtonStyle.class));
        Table btnsTable = new Table();

        btnsTable.add(goHome).width(500).pad(20);
        btnsTable.add(nextBtn).size(70, 80).expandX().center().pad(20).row();
        btnsTable.add(shareResult).width(500).pad(20);
        btnsTable.add(shareBtn).size(70, 80).expandX().center().pad(20).row();
        congratsTable.add(starsTable).height(100).expandX().fillX().row();
        congratsTable.add(congratulationLabel).expandX().fillX().row();
        congratsTable.add(solvedLabel).expandX().fillX().pad(20, 20, 0, 20).row();
        congratsTable.add(btnsTable).expandX().fillX().row();

        // Both listeners receive this screen and the panel; the next button sits in the "Back go
        // home" row.
        nextBtn.addListener(new DismissClickListener(this, congratsTable));
        shareBtn.addListener(new ShareCongratsListener(this, congratsTable));

        float w = stage.getWidth();
        float h = stage.getHeight();
        // scene2d measures y from the bottom, so the panel sits 1% of stage width above the bottom
        // edge; with w = 720 that gives x = y = 7.2, width 705.6 and height 504.
        float left = 0.01f * w;
        float top = 0.01f * w;
        float table_width = 0.98f * w;
        float table_height = w * 0.7f;
        congratsTable.setBounds(left, top, table_width, table_height);
        Image effectImage = new Image(AppFiles.atlas.findRegion("win-effect"));
        effectImage.setFillParent(true);
        stage.addActor(effectImage);
        stage.addActor(congratsTable);

        board.shuffleCells();
        // This delayed FadeInRunnable and the 2-second colour action below are separate actions on
        // the same table and run at the same time.
        congratsTable.addAction(
                delay(2f,
                        run(new FadeInRunnable(PuzzleScreen.this))));
        effectImage.setColor(1, 1, 1, 0);
        effectImage.setTouchable(Touchable.disabled);
        // Unlike the win dialog, here the effect fades in over 1 second and then out over 2.
        effectImage.addAction(sequence(Actions.color(Color.WHITE, 1), Actions.fadeOut(2)));
        congratsTable.setColor(1, 1, 1, 0);
        congratsTable.addAction(Actions.color(Color.WHITE, 2));

        if (!finished) {
            if (showingWinDialog) {
                showingWinDialog = false;
            }
        }
    }
}
