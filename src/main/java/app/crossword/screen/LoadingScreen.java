/*
 * Queues four assets in the constructor, then polls the AssetManager each frame and draws an
 * outlined progress bar until loading finishes. frameCount gates the work: frame 0 does nothing,
 * frame 1 creates the ShapeRenderer, and loading and drawing begin on frame 2. Once assets.update
 * reports completion, the skins and atlas are stored in AppFiles statics and the main menu
 * replaces this screen. A file handed to the game before that point is then opened in a
 * PuzzleScreen on top.
 */
package app.crossword.screen;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import app.crossword.ui.RevealMode;
import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.CrosswordGame;

/**
 * This screen loads the skins and the atlas, drawing a progress bar until they are ready.
 */
public class LoadingScreen extends BaseScreen {
    /**
     * Only three states matter: 0, 1, and greater than 1.
     */
    private int frameCount;
    private ShapeRenderer shapeRenderer;
    private final Color barColor = new Color(0x4048CCFF);
    private AssetManager assets;
    private CrosswordGame game;

    public LoadingScreen(CrosswordGame game, AssetManager assets) {
        super(game);
        frameCount = 0;
        this.game = game;
        this.assets = assets;
        assets.load("data/uiskin.json", Skin.class);
        assets.load("data/extra/extra.atlas", TextureAtlas.class);
        assets.load("crossskin/cross.json", Skin.class);
        assets.load("cwmskin/cwmskin.json", Skin.class);
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        super.dispose();
        // The renderer is still null when the screen is disposed before its second frame.
        if(shapeRenderer != null) {
            shapeRenderer.dispose();
        }
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        if (frameCount == 1) {
            // The renderer is created on the second frame.
            shapeRenderer = new ShapeRenderer();
        }

        if (frameCount > 1 && !assets.update()) {
            int x, y, w, h, progress;
            // The bar width is 80% of the smaller stage side. For example, on a 1000×600 stage w =
            // min(480, 800) = 480, x = 500 − 240 = 260 and y = 600 × 0.3 = 180.
            w = (int)(Math.min(0.8f * getStage().getHeight(), 0.8 * getStage().getWidth()));
            h = 20;
            x = (int)(getStage().getWidth() / 2 - w / 2f);
            y = (int)(getStage().getHeight() * 0.3f);
            // The fill width is proportional to the load fraction; with w = 480, a progress of 0.5
            // gives 240.
            progress = (int)(w * assets.getProgress());
            shapeRenderer.setColor(barColor);
            shapeRenderer.setProjectionMatrix(stage.getCamera().combined);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
            shapeRenderer.rect(x, y, w, h);
            shapeRenderer.end();
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            // The fill sits inside the 20 px outline, inset 5 px from the left and 6 px from the
            // bottom, and is 9 px tall.
            shapeRenderer.rect(x + 5, y + 6, progress - 11, 9);
            shapeRenderer.end();
        }

        // update is polled again here; AssetManager.update returns true once every queued asset
        // has loaded.
        if (frameCount > 1 && assets.update()) {
                    // The assets are stored before MainMenuScreen is built, because its
                    // constructor reads AppFiles.wideSkin.
                    AppFiles.skin = assets.get("data/uiskin.json");
                    AppFiles.atlas = assets.get("data/extra/extra.atlas");
                    AppFiles.compactSkin = assets.get("crossskin/cross.json");
                    AppFiles.wideSkin = assets.get("cwmskin/cwmskin.json");
                    game.switchScreen(new MainMenuScreen(getGame()));
                    // The pending file is pushed only after the menu is installed, and only when
                    // it is set, non-null and exists on disk.
                    if(game.hasPendingFileSet() && game.getPendingFile() != null && game.getPendingFile().exists()) {
                        game.pushScreen(new PuzzleScreen(getGame(), AppFiles.skin, game.getPendingFile(), RevealMode.NO_REVEAL));
                    }
        }
        frameCount++;
    }

}
