/*
 * Builds the screen for entering a puzzle's words and clues and turns them into a crossword. The
 * constructor lays out a header with title and size fields, a navigation row, word and clue
 * inputs, a scrolling list of all items and a Done button, then calls refresh. Edits reach the
 * shared Puzzle through the listeners, which write at index, set the modified flag and call
 * refresh to redraw. generate packs the complete word and clue pairs into a CrosswordGrid and
 * builds a model puzzle from it, and save writes such a puzzle to a file named after the title.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;
import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.CrosswordGame;
import com.pelvivex.crosswordmaker.GameSettings;
import com.pelvivex.crosswordmaker.generator.CrosswordGrid;
import com.pelvivex.crosswordmaker.generator.Puzzle;
import com.pelvivex.crosswordmaker.generator.PuzzleFactory;
import com.pelvivex.crosswordmaker.generator.WordClue;
import com.pelvivex.crosswordmaker.generator.WordDictionary;
import com.pelvivex.crosswordmaker.generator.WordListLoader;

import java.io.IOException;
import java.util.ArrayList;

public class PuzzleEditor extends Table {
    /**
     * This class only reads and writes it through isModified and setModified; the listeners set it
     * on each edit.
     */
    private boolean modified = false;
    /**
     * Stays null until setListener is called.
     */
    EditorListener listener;
    app.puzzle.model.Puzzle loadedPuzzle = null;
    WordClue selectedWord = null;
    /**
     * Stays empty unless the word level is nonzero, in which case WordListLoader fills it.
     */
    ArrayList<String> wordList = new ArrayList();
    ArrayList<String> suggestions = null;
    /**
     * The listeners made in the constructor are given this same object and write their edits into
     * it.
     */
    Puzzle puzzle;

    /**
     * Read once from settings in the constructor.
     */
    int wordLevel;

    private Label questionLabel;

    private ImageButton prevButton;

    private ImageButton nextButton;

    TextField wordField;

    TextArea clueArea;

    private TextButton lengthButton;

    private Table wordTable;

    /**
     * Position in puzzle.getWordItems() of the item shown in the inputs, and the item the field
     * listeners write to; it starts at 0.
     */
    int index;

    public interface EditorListener {
        void onChanged();

        void onSaved(app.puzzle.model.Puzzle puzzle, FileHandle fileHandle);
    }

    public PuzzleEditor(Puzzle puzzle) {
        this.puzzle = puzzle;
        // The dictionary's use-clues flag is set to the inverse of the clue-source setting, and
        // the setting itself goes to the word list loader.
        this.wordLevel = GameSettings.getInstance().getWordLevel();
        boolean clueSourceDictionary = GameSettings.getInstance().isClueSourceDictionary();
        WordDictionary.setUseClues(!clueSourceDictionary);
        if (wordLevel != 0) {
            this.wordList = new WordListLoader(this.wordLevel, clueSourceDictionary).getWords();
        }
        Table table = new Table();
        table.setBackground(AppFiles.wideSkin.getDrawable("pixel-blue-middle"));
        add(table).expandX().fillX().height(100.0f).row();
        ImageButton backButton = new ImageButton(AppFiles.wideSkin.get("navi-left", ImageButton.ImageButtonStyle.class));
        Label sizeLabel = new Label("Size", AppFiles.wideSkin.get("blue-small", Label.LabelStyle.class));
        Label titleLabel = new Label("Title", AppFiles.wideSkin.get("blue-small", Label.LabelStyle.class));
        // The size field starts at the puzzle width, and the filter set below lets it take digits
        // only.
        TextField sizeField = new TextField("" + puzzle.getWidth(), AppFiles.wideSkin);
        TextField titleField = new TextField(puzzle.getTitle(), AppFiles.wideSkin);
        table.add(backButton).size(75.0f, 80.0f).expandX().left().pad(10.0f);
        backButton.addListener(new CloseClickListener(this));
        table.add(titleLabel).pad(10.0f);
        table.add(titleField).minWidth(300.0f).maxWidth(300.0f).pad(10.0f, 10.0f, 10.0f, 40.0f);
        table.add(sizeLabel).pad(10.0f);
        table.add(sizeField).width(64.0f).pad(10.0f);
        // An empty cell the size of the back button sits at the right end of the header, mirroring
        // it.
        table.add().size(75.0f, 80.0f).expandX().right().pad(10.0f);
        TitleTextListener titleTextListener = new TitleTextListener(this, puzzle);
        SizeTextListener sizeListener = new SizeTextListener(this, puzzle);
        titleField.setTextFieldListener(titleTextListener);
        sizeField.setTextFieldListener(sizeListener);
        sizeField.setTextFieldFilter(new TextField.TextFieldFilter.DigitsOnlyFilter());
        // index still has its default 0 here, so the label reads Question 1.
        this.questionLabel = new Label("Question " + (this.index + 1), AppFiles.wideSkin.get("my-title", Label.LabelStyle.class));
        this.questionLabel.setFontScale(1.5f);
        Table navigationTable = new Table();
        this.prevButton = new ImageButton(AppFiles.wideSkin.get("pre", ImageButton.ImageButtonStyle.class));
        this.nextButton = new ImageButton(AppFiles.wideSkin.get("next", ImageButton.ImageButtonStyle.class));
        navigationTable.add(this.prevButton).size(64.0f).pad(12.0f);
        navigationTable.add(this.questionLabel).expandX().fillX().pad(12.0f);
        navigationTable.add(this.nextButton).size(64.0f).pad(12.0f);
        this.questionLabel.setAlignment(Align.center);
        Label wordLabel = new Label("Word", AppFiles.wideSkin.get("orange", Label.LabelStyle.class));
        Label clueLabel = new Label("Clue", AppFiles.wideSkin.get("orange", Label.LabelStyle.class));
        // Needs at least one word item; an empty list throws IndexOutOfBoundsException here and on
        // the next line.
        this.wordField = new TextField(puzzle.getWordItems().get(0).getWord(), AppFiles.wideSkin);
        this.clueArea = new TextArea(puzzle.getWordItems().get(0).getClue(), AppFiles.wideSkin);
        new ClueTrimListener(this);
        // Ad-free mode gives the word, clue and title fields onscreen keyboards. Otherwise
        // keystroke listeners write each change into the puzzle, and the clue area also gets a
        // long-press listener. The title field keeps its text listener from above in both cases.
        if (CrosswordGame.isAdFree()) {
            this.wordField.setOnscreenKeyboard(new WordKeyboard(this, puzzle));
            this.clueArea.setOnscreenKeyboard(new ClueKeyboard(this, puzzle));
            titleField.setOnscreenKeyboard(new TitleKeyboard(this, titleField, puzzle));
        } else {
            this.wordField.setTextFieldListener(new WordFieldListener(this, puzzle));
            this.clueArea.setTextFieldListener(new ClueFieldListener(this, puzzle));
            this.clueArea.addListener(new LongPressPasteListener(this, puzzle));
        }
        Actor randomWordButton = new ImageButton(AppFiles.wideSkin.get("navi-search", ImageButton.ImageButtonStyle.class));
        Actor clueSearchButton = new ImageButton(AppFiles.wideSkin.get("navi-search", ImageButton.ImageButtonStyle.class));
        // The badge starts at the puzzle's remaining-search count and is refreshed by
        // updateLengthLabel. Making it untouchable lets taps pass through to the search button
        // stacked beneath it.
        this.lengthButton = new TextButton(puzzle.getRemainingSearches(), AppFiles.wideSkin.get("digit", TextButton.TextButtonStyle.class));
        this.lengthButton.setTouchable(Touchable.disabled);
        randomWordButton.addListener(new GenerateClickListener(this, puzzle));
        clueSearchButton.addListener(new SearchClickListener(this));
        Table entryTable = new Table();
        entryTable.add(wordLabel).size(75.0f, 25.0f).pad(10.0f, 12.0f, 12.0f, 12.0f);
        entryTable.add(this.wordField).height(64.0f).expandX().fillX().pad(10.0f, 24.0f, 12.0f, 12.0f);
        entryTable.add(randomWordButton).size(64.0f).pad(12.0f).row();
        entryTable.add(clueLabel).size(75.0f, 25.0f).pad(12.0f, 12.0f, 10.0f, 12.0f);
        entryTable.add(this.clueArea).height(128.0f).expandX().fillX().pad(12.0f, 24.0f, 10.0f, 12.0f);
        Table lengthTable = new Table();
        lengthTable.add(this.lengthButton).size(28.0f).expand().top().right();
        // Stacks the count badge over the top-right corner of the clue search button.
        entryTable.stack(clueSearchButton, lengthTable).size(64.0f).pad(12.0f).row();
        add(navigationTable).expandX().fill().row();
        add(entryTable).expandX().fill().row();
        // This field is the scrolling list that refresh rebuilds. It is a different table from the
        // local entryTable above.
        this.wordTable = new Table();
        ScrollPane scrollPane = new ScrollPane(this.wordTable);
        Table scrollTable = new Table();
        scrollTable.add(scrollPane).expand().fill();
        add(scrollTable).expand().fill().pad(32.0f).row();
        scrollTable.setBackground(AppFiles.wideSkin.getDrawable("listTable"));
        Actor doneButton = new TextButton("Done", AppFiles.wideSkin.get("blue", TextButton.TextButtonStyle.class));
        add(doneButton).size(300.0f, 100.0f).expandX().pad(32.0f).row();
        this.prevButton.addListener(new PrevWordClickListener(this, puzzle));
        this.nextButton.addListener(new NextWordClickListener(this, puzzle));
        new FocusShiftListener(this);
        doneButton.addListener(new GenerateCrosswordClickListener(this, puzzle));
        // Set before refresh, which reads index for the buttons and the label.
        this.index = 0;
        refresh();
    }

    /**
     * Syncs the buttons with index and the inputs, then rebuilds the word list table from the
     * puzzle. Prev is off at the first item. Next is off while either the word or the clue input
     * is empty, so an entry with no word or no clue cannot be left forward. Since the listeners
     * call this on every keystroke, each key builds new labels for all items.
     */
    final void refresh() {
        if (this.index <= 0) {
            this.prevButton.setDisabled(true);
            this.prevButton.setTouchable(Touchable.disabled);
        } else {
            this.prevButton.setDisabled(false);
            this.prevButton.setTouchable(Touchable.enabled);
        }
        if (this.clueArea.getText().isEmpty() || this.wordField.getText().isEmpty()) {
            this.nextButton.setDisabled(true);
            this.nextButton.setTouchable(Touchable.disabled);
        } else {
            this.nextButton.setDisabled(false);
            this.nextButton.setTouchable(Touchable.enabled);
        }
        this.questionLabel.setText("Question " + (this.index + 1));
        // clearChildren drops every old row, the header row included, which is added again just
        // below.
        this.wordTable.clearChildren();
        ArrayList<WordClue> clues = this.puzzle.getWordItems();
        Label wordLabel = new Label("Word", AppFiles.wideSkin.get("orange-small", Label.LabelStyle.class));
        Label clueLabel = new Label("Clue", AppFiles.wideSkin.get("orange-small", Label.LabelStyle.class));
        this.wordTable.add(wordLabel).pad(12.0f).minWidth(150.0f).maxWidth(300.0f).right();
        // Words sit right-aligned next to their clues.
        wordLabel.setAlignment(Align.right);
        this.wordTable.add(clueLabel).expandX().fillX().pad(12.0f).row();
        // One row per item in list order, incomplete ones included.
        for (int i = 0; i < clues.size(); i++) {
            Label word = new Label(clues.get(i).getWord(), AppFiles.wideSkin.get("blue-small", Label.LabelStyle.class));
            Label clue = new Label(clues.get(i).getClue(), AppFiles.wideSkin.get("blue-small", Label.LabelStyle.class));
            clue.setWrap(true);
            this.wordTable.add(word).pad(12.0f).right();
            this.wordTable.add(clue).expandX().fillX().pad(12.0f).row();
        }
    }

    /**
     * Pro users see a fixed "9" on the badge; others see the puzzle's remaining-search count.
     */
    public void updateLengthLabel() {
        if (GameSettings.getInstance().isPro()) {
            this.lengthButton.setText("9");
        } else {
            this.lengthButton.setText(this.puzzle.getRemainingSearches());
        }
    }

    /**
     * Checks the word input, then either shows a message dialog on this editor or runs the clue
     * lookup tasks behind a spinner. Only the first two characters are tested for English letters:
     * "ab3" passes and starts a search, while "a1c" is rejected. Length is counted in chars, so
     * "ab" fails with the three-letter message.
     */
    public void search() {
        String word = this.wordField.getText();
        if (word.length() < 3) {
            addActor(Dialogs.createMessageDialog("Input at least 3 letters to search."));
        } else if (!isEnglishLetter(word.charAt(0)) || !isEnglishLetter(word.charAt(1))) {
            addActor(Dialogs.createMessageDialog("Input only English letters to search."));
        } else {
            Dialogs.runWithSpinner(getStage(), new LoadCluesTask(this, word), new RequestClueTask(this, word));
        }
    }

    public void setListener(EditorListener listener) {
        this.listener = listener;
    }

    public boolean isModified() {
        return this.modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /**
     * The file is named after the puzzle title. An IOException is printed and gives false.
     */
    boolean save(app.puzzle.model.Puzzle generated) {
        // The file name comes from the editor puzzle's title, not from generated's. generate
        // copies that same title onto its result, so the two match when save is given generate's
        // output.
        try {
            app.puzzle.io.PuzzleIO.save(generated, AppFiles.puzzleFile(this.puzzle.getTitle()));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Collects each complete item as its upper-cased word followed by its clue, so the list
     * alternates word and clue and incomplete items are skipped. For example, the complete items
     * (cat, "Pet") and (sun, "Star") give [CAT, Pet, SUN, Star]. The grid takes its dimensions
     * from the editor puzzle's width and height, and the caller's timeout goes to grid.generate.
     */
    app.puzzle.model.Puzzle generate(float timeOutSeconds) {
        ArrayList<String> wordClues = new ArrayList();
        for (int i = 0; i < this.puzzle.getWordItems().size(); i++) {
            WordClue clue = this.puzzle.getWordItems().get(i);
            if (!clue.isIncomplete()) {
                wordClues.add(clue.getWord().toUpperCase());
                wordClues.add(clue.getClue());
            }
        }
        CrosswordGrid grid = new CrosswordGrid(this.puzzle.getWidth(), this.puzzle.getHeight(), '*', 5000, wordClues);
        grid.generate(timeOutSeconds, 2, false);
        app.puzzle.model.Puzzle p = PuzzleFactory.build(grid);
        // The result takes the editor's title.
        p.setTitle(this.puzzle.getTitle());
        return p;
    }

    /**
     * Removes every literal dot. The dot is escaped in the regex because a bare "." would match
     * every character. Empty or dot-free input comes back unchanged, and "A.B." becomes "AB".
     */
    String stripDots(String input) {
        return (input.isEmpty() || !input.contains(".")) ? input : input.replaceAll("\\.", "");
    }

    /**
     * Only ASCII a to z and A to Z count, so accented letters such as 'é' return false.
     */
    private static boolean isEnglishLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }
}
