/*
 * Base for the app's scene2d screens: each owns a Stage on a stretched, fixed-size virtual
 * viewport, clears to its background colour, then updates and draws the stage each frame. Its
 * navigation helpers forward to the game only while this screen is the game's current screen.
 */
package app.crossword.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.pelvivex.crosswordmaker.CrosswordGame;

public class BaseScreen implements Screen {


    private CrosswordGame game;
    private ScalingViewport viewport;
    protected Stage stage;
    protected Color backgroundColor;

    public CrosswordGame getGame() {
        return game;
    }

    public Stage getStage() {
        return stage;
    }

    public BaseScreen(CrosswordGame game) {
        this(game,768,1280);
    }

    public BaseScreen(CrosswordGame game,int width, int height) {
        this.game = game;
        // Scaling.stretch maps the whole virtual area (768 by 1280 by default) onto the window, so
        // layout can use those fixed units whatever the window's aspect ratio.
        viewport = new ScalingViewport(Scaling.stretch, width, height);

        stage = new Stage(viewport);
        Gdx.app.log("screen", toString() + " created");
        // A separate Color object, so that setBackgroundColor can change it in place without
        // altering the shared Color.BLACK constant.
        backgroundColor = new Color(Color.BLACK);
    }

    public void setBackgroundColor(Color color) {
        backgroundColor.set(color);
    }

    @Override
    public void show() {
        // Routes input to this stage each time the screen becomes visible, so touches reach the
        // screen being shown.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(backgroundColor.r, backgroundColor.g, backgroundColor.b, backgroundColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera, so the virtual area stays aligned after the window is
        // resized.
        viewport.update(width, height, true);
    }

    public void goBack() {
        // This does nothing once another screen is current, so a late or repeated click cannot
        // navigate a second time.
        if (game.getScreen() == this) {
            game.popScreen();
        }
    }

    public void replaceScreen(Screen screen) {
        if (game.getScreen() == this) {
            game.switchScreen(screen);
        }
    }

    public void pushScreen(Screen screen) {
        if (game.getScreen() == this) {
            game.pushScreen(screen);
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        stage.dispose();
        Gdx.app.log("screen",toString()+" disposed");
    }
}
