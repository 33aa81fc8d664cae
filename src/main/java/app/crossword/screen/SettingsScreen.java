/*
 * Lays out a settings page from AppFiles.wideSkin. It has a top bar with a back button, three
 * independent checkboxes, and three option groups built by helper methods. Each control first gets
 * a listener holding this screen and the control, and only then is loaded from GameSettings with
 * setChecked. In the word-level and clue-source groups, ButtonGroups with minimum and maximum
 * check counts of 1 keep exactly one choice selected. A final empty cell takes up the remaining
 * height.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.CrosswordGame;
import com.pelvivex.crosswordmaker.GameSettings;

public class SettingsScreen extends BaseScreen {

    public SettingsScreen(CrosswordGame game) {
        super(game);

        setBackgroundColor(AppFiles.wideSkin.getColor("blue-dark"));

        Table table = new Table();
        table.setFillParent(true);
        stage.addActor(table);

        Table buttonTable = new Table();
        buttonTable.setBackground(AppFiles.wideSkin.getDrawable("pixel-blue-middle"));
        // The bar fills the full width at a fixed 100 px height, and row places everything below
        // it.
        table.add(buttonTable).expandX().fillX().top().height(100).row();

        ImageButton backToMain = new ImageButton(AppFiles.wideSkin.get("navi-left", ImageButton.ImageButtonStyle.class));
        buttonTable.add(backToMain).size(75, 80).expandX().left().pad(10);
        backToMain.addListener(new SettingsBackListener(this));

        CheckBox checkBoxShowErrors = new CheckBox("Show Errors", AppFiles.wideSkin.get("white", CheckBox.CheckBoxStyle.class));
        CheckBox checkBoxSkipCompleted = new CheckBox("Skip Completed Letters", AppFiles.wideSkin.get("white", CheckBox.CheckBoxStyle.class));
        CheckBox checkBoxAutoSwipe = new CheckBox("Swipe to highlighted char automatically", AppFiles.wideSkin.get("white", CheckBox.CheckBoxStyle.class));

        // Wrapping, together with the fixed 600 px label cells below, lets the long labels break
        // over several lines instead of widening the table.
        checkBoxShowErrors.getLabel().setWrap(true);
        checkBoxSkipCompleted.getLabel().setWrap(true);
        checkBoxAutoSwipe.getLabel().setWrap(true);

        checkBoxShowErrors.getLabelCell().width(600);
        checkBoxSkipCompleted.getLabelCell().width(600);
        checkBoxAutoSwipe.getLabelCell().width(600);

        checkBoxShowErrors.addListener(new ShowErrorsToggleListener(this, checkBoxShowErrors));
        checkBoxSkipCompleted.addListener(new SkipCompletedToggleListener(this, checkBoxSkipCompleted));
        checkBoxAutoSwipe.addListener(new AutoSwipeToggleListener(this, checkBoxAutoSwipe));

        checkBoxShowErrors.setChecked(GameSettings.getInstance().isShowErrors());
        checkBoxSkipCompleted.setChecked(GameSettings.getInstance().isSkipCompletedLetters());
        checkBoxAutoSwipe.setChecked(GameSettings.getInstance().isAutoSwipeHighlight());

        // Places the table's content against the left edge of the stage rather than centring it.
        table.align(Align.left);

        table.add(checkBoxShowErrors).pad(10).expandX().left().row();
        table.add(checkBoxSkipCompleted).pad(10).expandX().left().row();
        table.add(checkBoxAutoSwipe).pad(10).expandX().left().row();
        table.add(buildRandomWordOptions()).pad(10).expandX().left().row();
        table.add(buildClueSourceOptions()).pad(10).expandX().left().row();
        table.add(buildQuickRandomOptions()).pad(10).expandX().left().row();

        // This empty cell expands to absorb the leftover height, so the rows above stay packed at
        // the top.
        table.add().pad(10).expand().fill().row();
    }


    /**
     * Builds a two-way choice of clue source. The stored boolean becomes an index into buttons:
     * true gives 1, which selects the box whose text is Dictionary, and false gives 0, which
     * selects Puzzles.
     */
    private Table buildClueSourceOptions() {
        Table table = new Table();
        Label clueSourceOptionsLabel = new Label("Clue source options:", AppFiles.wideSkin.get("orange", Label.LabelStyle.class));
        String[] buttons = {"Puzzles", "Dictionary"};
        CheckBox clueSourcePuzzle = new CheckBox(buttons[0], AppFiles.wideSkin.get("white", CheckBox.CheckBoxStyle.class));
        CheckBox clueSourceDictionary = new CheckBox(buttons[1], AppFiles.wideSkin.get("white", CheckBox.CheckBoxStyle.class));

        ButtonGroup bg = new ButtonGroup();
        // The add order differs from the buttons array, but ButtonGroup.setChecked matches a
        // button by its text, so the add order does not change which box ends up checked.
        bg.add(clueSourceDictionary, clueSourcePuzzle);
        boolean value = GameSettings.getInstance().isClueSourceDictionary();
        int selected = value ? 1 : 0;
        // A maximum and minimum of 1 make the pair behave as radio buttons, so one source is
        // always selected.
        bg.setMaxCheckCount(1);
        bg.setMinCheckCount(1);
        bg.setChecked(buttons[selected]);

        clueSourceDictionary.addListener(new DictionarySourceListener(this, clueSourceDictionary));
        clueSourcePuzzle.addListener(new PuzzleSourceListener(this, clueSourcePuzzle));
        table.add(clueSourceOptionsLabel).padLeft(10).expandX().colspan(2).left().row();
        table.add(clueSourcePuzzle).expandX().left();
        table.add(clueSourceDictionary).expandX().left();
        return table;
    }

    /**
     * Builds a single checkbox loaded from GameSettings.isQuickRandom. The header and explanation
     * each span two columns, above the one control.
     */
    private Table buildQuickRandomOptions() {
        Table table = new Table();

        Label settingsLabel = new Label("Quick Random Word Option:", AppFiles.wideSkin.get("orange", Label.LabelStyle.class));
        Label explanationLabel = new Label("Random word with automatic clue search and choose", AppFiles.wideSkin.get("white", Label.LabelStyle.class));
        String[] buttons = {"Enable Quick Random"};

        CheckBox quickRandomBox = new CheckBox(buttons[0], AppFiles.wideSkin.get("white", CheckBox.CheckBoxStyle.class));
        quickRandomBox.setChecked(GameSettings.getInstance().isQuickRandom());
        quickRandomBox.addListener(new QuickRandomToggleListener(this, quickRandomBox));

        table.add(settingsLabel).padLeft(10).expandX().colspan(2).left().row();
        table.add(explanationLabel).padLeft(10).expandX().colspan(2).left().row();
        table.add(quickRandomBox).expandX().left();
        return table;
    }

    /**
     * Builds a three-way word level choice. The stored level indexes buttons, so 0 selects Native,
     * 1 selects 2nd language and 2 selects Kid. getWordLevel must return 0 to 2, or
     * buttons[selected] throws ArrayIndexOutOfBoundsException.
     */
    private Table buildRandomWordOptions() {
        Table table = new Table();
        Label randomWordOptionsLabel = new Label("Random word options:", AppFiles.wideSkin.get("orange", Label.LabelStyle.class));
        String[] buttons = {"Native", "2nd language", "Kid"};
        CheckBox optionZero = new CheckBox(buttons[0], AppFiles.wideSkin.get("white", CheckBox.CheckBoxStyle.class));
        CheckBox optionOne = new CheckBox(buttons[1], AppFiles.wideSkin.get("white", CheckBox.CheckBoxStyle.class));
        CheckBox optionTwo = new CheckBox(buttons[2], AppFiles.wideSkin.get("white", CheckBox.CheckBoxStyle.class));
        ButtonGroup bg = new ButtonGroup();
        // As with the clue source group, selection below is by text, so this add order does not
        // affect which option is checked.
        bg.add(optionOne, optionZero, optionTwo);
        int selected = GameSettings.getInstance().getWordLevel();
        bg.setMaxCheckCount(1);
        bg.setMinCheckCount(1);
        bg.setChecked(buttons[selected]);



        // Each option has its own listener class, named after the level index it stands for.
        optionOne.addListener(new WordLevelOneListener(this, optionOne));
        optionTwo.addListener(new WordLevelTwoListener(this, optionTwo));
        optionZero.addListener(new WordLevelZeroListener(this, optionZero));
        // The header spans two columns while the options take three, and the last option closes
        // the row.
        table.add(randomWordOptionsLabel).padLeft(10).expandX().colspan(2).left().row();
        table.add(optionZero).expandX().left();
        table.add(optionOne).expandX().left();
        table.add(optionTwo).expandX().left().row();
        return table;
    }
}
