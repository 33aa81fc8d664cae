/*
 * The constructor builds the whole result layout, so the screen needs no later setup. The layout
 * has a title bar with a back button, a centred heading, and a summary comparing clues placed
 * against clues supplied beside a 320-pixel preview. Below these are three rows, each pairing an
 * explanation with an action button. Each button's listener keeps a reference to this screen and
 * reads the package-private puzzle or puzzleHandle fields only when clicked, and both fields are
 * set before any widget is built.
 */
package app.crossword.screen;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

import app.puzzle.model.Puzzle;

import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.CrosswordGame;
import com.pelvivex.crosswordmaker.clueeditor.PuzzleViewer;

/**
 * Shows a freshly generated puzzle and offers to play it, share it or export it as an image.
 */
public class PuzzleResultScreen extends BaseScreen {
    /**
     * Laid-out puzzle; ImagePreviewListener reads it to build the image screen.
     */
    Puzzle puzzle;
    /**
     * File the puzzle was saved to; PlayAgainListener reloads from it and ShareResultListener
     * shares it.
     */
    FileHandle puzzleHandle;

    /**
     * Two different Puzzle types: puzzle is the placed grid shown in the preview, while generated
     * is the generator's input and supplies only the total word count and the title.
     */
    public PuzzleResultScreen(CrosswordGame game, Puzzle puzzle, FileHandle handle, com.pelvivex.crosswordmaker.generator.Puzzle generated) {
        super(game);
        this.puzzle = puzzle;
        this.puzzleHandle = handle;
        Table root = new Table();
        root.setFillParent(true);
        stage.addActor(root);
        setBackgroundColor(AppFiles.wideSkin.getColor("blue-bright"));

        Table titleBar = new Table();
        titleBar.setBackground(AppFiles.wideSkin.getDrawable("pixel-blue-middle"));
        Button backBtn = new ImageButton(AppFiles.wideSkin.get("navi-left", ImageButton.ImageButtonStyle.class));
        titleBar.add(backBtn).size(75, 80).expandX().left().pad(10);
        backBtn.addListener(new ResultBackListener(this));
        root.add(titleBar).expandX().fillX().height(100).row();

        // Example: if 8 of 12 supplied words fit the grid, the label reads "8 out of 12 clues were
        // used to generate the puzzle" followed by the quoted title.
        int used = puzzle.getWordCount();
        int total = generated.getWordItems().size();
        Label title = new Label("Congratulations!", AppFiles.wideSkin.get("my-title", Label.LabelStyle.class));
        Label usedWordsLabel = new Label(used + " out of " + total
                + " clues were used to generate the puzzle -- " + "\"" + generated.getTitle() + "\"",
                AppFiles.wideSkin.get("blue", Label.LabelStyle.class));
        usedWordsLabel.setWrap(true);
        PuzzleViewer view = new PuzzleViewer();
        view.setSize(320, 320);
        view.setPuzzle(puzzle);
        // Both the heading row and the button table expand, so spare vertical space is split
        // between them.
        root.add(title).expand().fillX().pad(10).row();
        title.setAlignment(Align.center);
        Table resultTable = new Table();
        resultTable.setBackground(AppFiles.wideSkin.getDrawable("TextFiedMyThick"));
        resultTable.add(usedWordsLabel).expandX().fillX().pad(20);
        resultTable.add(view).size(320).pad(20).row();
        root.add(resultTable).expandX().fillX().pad(10).row();
        TextButton.TextButtonStyle buttonStyle = AppFiles.wideSkin.get("blue", TextButton.TextButtonStyle.class);
        Label.LabelStyle labelStyle = AppFiles.wideSkin.get("blue", Label.LabelStyle.class);
        Label labelPlayAgain = new Label("Try the generated puzzle by yourself.", labelStyle);
        labelPlayAgain.setWrap(true);
        labelPlayAgain.setAlignment(Align.left);
        Button playAgainBtn = new ImageButton(AppFiles.wideSkin.get("next-orange", ImageButton.ImageButtonStyle.class));
        playAgainBtn.addListener(new PlayAgainListener(this));
        Label labelShareWithFriend = new Label("Share the puzzle with friends so they can play it with the APP", labelStyle);
        labelShareWithFriend.setWrap(true);
        Button shareWithFriendBtn = new ImageButton(AppFiles.wideSkin.get("share-orange", ImageButton.ImageButtonStyle.class));
        shareWithFriendBtn.addListener(new ShareResultListener(this));
        Label labelPreviewPuzzleAsImage = new Label("Generate an image for sharing or printing", labelStyle);

        labelPreviewPuzzleAsImage.setWrap(true);
        Button previewPuzzleAsImageBtn = new ImageButton(AppFiles.wideSkin.get("image-orange", ImageButton.ImageButtonStyle.class));
        previewPuzzleAsImageBtn.addListener(new ImagePreviewListener(this));
        Table btnTable = new Table();
        // Each row holds a 500-wide wrapped label, then a 70x80 button centred in the remaining
        // width.
        btnTable.add(labelPlayAgain).width(500).pad(20);
        btnTable.add(playAgainBtn).size(70, 80).expandX().center().pad(20).row();
        btnTable.add(labelShareWithFriend).width(500).pad(20);
        btnTable.add(shareWithFriendBtn).size(70, 80).expandX().center().pad(20).row();

        btnTable.add(labelPreviewPuzzleAsImage).width(500).pad(20);
        btnTable.add(previewPuzzleAsImageBtn).size(70, 80).expandX().center().pad(20).row();

        root.add(btnTable).expand().fill();
    }
}
