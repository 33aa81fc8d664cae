/*
 * Builds two title labels, three text buttons and a strip of four icon buttons in a full-stage
 * table. Each button gets its own ClickListener, which keeps a reference back to this screen so it
 * can push the next screen. Every style comes from AppFiles.wideSkin, so that skin must be loaded
 * before construction. On the first show only, a RateScreen is pushed when GameSettings reports
 * that the rating prompt is due.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.CrosswordGame;
import com.pelvivex.crosswordmaker.GameSettings;

/**
 * Main menu screen with options: New, Import, My Puzzles, Like, Settings, Shop, Share
 */
public class MainMenuScreen extends BaseScreen {

    /**
     * Set on the first show, so later show calls on this screen never check the rating prompt
     * again.
     */
    private boolean initialized = false;

    public MainMenuScreen(final CrosswordGame game) {
        super(game);
        setBackgroundColor(AppFiles.wideSkin.getColor("blue-bright"));

        Table table = new Table();
        table.setFillParent(true);
        stage.addActor(table);

        Label crosswordLabel = new Label("Crossword", AppFiles.wideSkin.get("my-title", Label.LabelStyle.class));
        Label makerLabel = new Label("Maker", AppFiles.wideSkin.get("my-title", Label.LabelStyle.class));

        crosswordLabel.setFontScale(1.5f);
        makerLabel.setFontScale(1.5f);

        Button newPuzzle = new TextButton("New", AppFiles.wideSkin.get("blue", TextButton.TextButtonStyle.class));
        newPuzzle.addListener(new NewPuzzleListener(this));

        Button importPuzzle = new TextButton("Import", AppFiles.wideSkin.get("blue", TextButton.TextButtonStyle.class));
        importPuzzle.addListener(new ImportListener(this));

        Button myPuzzles = new TextButton("My Puzzles", AppFiles.wideSkin.get("blue", TextButton.TextButtonStyle.class));
        myPuzzles.addListener(new MyPuzzlesListener(this));

        // Each row call ends a table row, so the labels, buttons and icon strip stack vertically
        // in this order. The 200 top pad on the first label pushes the title down from the top
        // edge.
        table.add(crosswordLabel).expandX().pad(200, 200, 30, 200).row();
        table.add(makerLabel).expandX().pad(30, 200, 100, 200).row();
        table.add(newPuzzle).size(300, 100).pad(30).row();
        table.add(importPuzzle).size(300, 100).pad(30).row();
        table.add(myPuzzles).size(300, 100).pad(30).row();

        Table iconsTable = new Table();
        Button settings = new ImageButton(AppFiles.wideSkin.get("settings-small", ImageButton.ImageButtonStyle.class));
        Button like = new ImageButton(AppFiles.wideSkin.get("like-small", ImageButton.ImageButtonStyle.class));
        Button share = new ImageButton(AppFiles.wideSkin.get("share-small", ImageButton.ImageButtonStyle.class));
        Button shop = new ImageButton(AppFiles.wideSkin.get("shop-small", ImageButton.ImageButtonStyle.class));
        // The icons are laid out left to right as like, settings, shop, share, which differs from
        // the order they were created in.
        iconsTable.add(like).size(80).pad(16);
        iconsTable.add(settings).size(80).pad(16);
        iconsTable.add(shop).size(80).pad(16);
        iconsTable.add(share).size(80).pad(16);
        // The icon strip is right-aligned in its expanded cell and held 100 px from the right edge
        // by padding.
        table.add(iconsTable).height(100).expandX().right().pad(30, 30, 30, 100).row();

        settings.addListener(new SettingsListener(this));
        like.addListener(new LikeListener(this));
        shop.addListener(new ShopListener(this));
        share.addListener(new ShareListener(this));
    }


    @Override
    public void show() {
        super.show();
        if(!initialized) {
            initialized = true;
            if (GameSettings.getInstance().isRatingPromptDue()) {
                pushScreen(new RateScreen(getGame()));
            }
        }
    }

}
