/*
 * Builds a scrollable list of saved crosswords under a top bar with a back button, one row per
 * summary returned by AppFiles.gameData. The constructor lays out the stage and fills the list
 * through refresh. The delete listener calls refresh again after removing a puzzle, so the rows
 * are rebuilt from the current data. Each row wires four listeners. Edit and delete carry the
 * puzzle id, while open and share carry the whole summary because they find the puzzle file by its
 * title.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.CrosswordGame;
import com.pelvivex.crosswordmaker.generator.PuzzleSummary;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Lists the saved crosswords with their last modification date
 * and buttons to edit, play, delete and share each of them.
 */
public class CrosswordListScreen extends BaseScreen {
    private Table crosswordTable;
    /**
     * The pattern gives a two-digit year and the time, followed by a trailing space, and formats
     * in the default time zone.
     */
    SimpleDateFormat dateFormat;

    public CrosswordListScreen(CrosswordGame game) {
        super(game);
        setBackgroundColor(AppFiles.wideSkin.getColor("blue-bright"));

        dateFormat = new SimpleDateFormat("yy/MM/dd HH:mm:ss ");

        //setup user interface
        Table table = new Table();
        table.setFillParent(true);
        stage.addActor(table);


        // This table must exist before refresh runs, since refresh clears and fills it; the scroll
        // pane below then wraps this same table.
        crosswordTable = new Table();


        refresh();

        Table top = new Table();
        top.setBackground(AppFiles.wideSkin.getDrawable("pixel-blue-middle"));
        table.add(top).expandX().fillX().height(100).row();
        ImageButton backButton = new ImageButton(
                AppFiles.wideSkin.get("navi-left", ImageButton.ImageButtonStyle.class));
        top.add(backButton).size(75, 80).expandX().left().pad(10);
        backButton.addListener(new CrosswordListBackListener(this));

        ScrollPane scrollPane = new ScrollPane(crosswordTable);
        table.add(scrollPane).expand().fill().row();


    }


    /**
     * Rebuilds every row from scratch. Clearing first keeps rows of deleted puzzles from
     * lingering. An empty puzzle list leaves an empty table that can still scroll.
     */
    final void refresh() {

        //prepare table data
        crosswordTable.clearChildren();
        ArrayList<PuzzleSummary> summaries = AppFiles.gameData.getPuzzles();
        for (int i = 0; i < summaries.size(); i++) {
            Table row = createEntryRow(summaries.get(i));
            crosswordTable.add(row).expandX().fillX().pad(20).row();
        }
    }



    Table createEntryRow(PuzzleSummary crossword) {

        Table data = new Table();
        Image icon = new Image(AppFiles.wideSkin.getRegion("iconx2bsmall"));
        Label title = new Label(crossword.getTitle(),
                AppFiles.wideSkin.get("my-title", Label.LabelStyle.class));

        // The stored value goes through new Date(long), so it is read as milliseconds since the
        // epoch.
        long timestamp = crossword.getLastDate();
        Date date = new Date(timestamp);
        Label lastDate= new Label("Modified:" + dateFormat.format(date),
                AppFiles.wideSkin.get("blue", Label.LabelStyle.class));


        ImageButton editButton = new ImageButton(
                AppFiles.wideSkin.get("edit", ImageButton.ImageButtonStyle.class));
        ImageButton goButton = new ImageButton(
                AppFiles.wideSkin.get("next", ImageButton.ImageButtonStyle.class));
        ImageButton deleteButton = new ImageButton(
                AppFiles.wideSkin.get("delete", ImageButton.ImageButtonStyle.class));
        ImageButton shareButton= new ImageButton(
                AppFiles.wideSkin.get("share", ImageButton.ImageButtonStyle.class));
        Table actionLayer = new Table();
        actionLayer.add(editButton).size(64).pad(5);
        actionLayer.add(goButton).size(64).pad(5);
        actionLayer.add(deleteButton).size(64).pad(5);
        actionLayer.add(shareButton).size(64).pad(5);
        data.add(title).pad(5).expandX().left().row();
        data.add(lastDate).pad(5).expandX().left().row();
        data.add(actionLayer).left().expandX().row();



        // Each listener captures the id or summary now, so a row keeps acting on its own puzzle
        // until the next refresh replaces it.
        int puzzleId = crossword.getId();
        shareButton.addListener(new ExportClickListener(this,crossword));
        editButton.addListener(new EditClickListener(this,puzzleId));
        goButton.addListener(new OpenClickListener(this,crossword));
        deleteButton.addListener(new DeleteClickListener(this,puzzleId));

        Table table = new Table();
        table.setBackground(AppFiles.wideSkin.getDrawable("listTable"));
        table.add(icon).size(160).pad(20);
        table.add(data).expand().fill();
        return table;
    }






}
