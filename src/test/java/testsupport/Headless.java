/*
 * Keeps one headless libGDX application for all screen tests, with a mocked GL that passes every
 * shader, program and framebuffer check and a graphics spy sized 768 by 1280. Tests drive the game
 * from their own thread: call posts a body to the libGDX loop and blocks for its result. The
 * helpers built on call render frames until a screen or condition appears, fire touches and type
 * keys, and find walks a stage's actor tree. A body passed to call must not call it again, since
 * the loop thread would then wait on itself.
 */
package testsupport;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.math.Vector2;

import app.crossword.screen.BaseScreen;
import app.crossword.screen.MainMenuScreen;
import app.crossword.screen.RateScreen;
import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.CrosswordGame;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

/** Headless libGDX with a GL stand-in (the tests' device GL), shared by the screen tests. */
public final class Headless {
    private static HeadlessApplication app;
    private static Graphics graphics;
    private static GL20 gl;

    private Headless() {
    }

    /** Starts headless libGDX once, and points Gdx back at it (a Robolectric activity takes Gdx over). */
    public static synchronized void start() {
        if (app == null) {
            // GL treats a handle of 0 as no object, so shader and program creation return 1, and
            // the status queries write 1 into the IntBuffer's first slot so libGDX sees compile
            // and link succeed.
            gl = mock(GL20.class);
            when(gl.glCreateShader(anyInt())).thenReturn(1);
            when(gl.glCreateProgram()).thenReturn(1);
            doAnswer(inv -> {
                ((IntBuffer) inv.getArgument(2)).put(0, 1);
                return null;
            }).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
            doAnswer(inv -> {
                ((IntBuffer) inv.getArgument(2)).put(0, 1);
                return null;
            }).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
            // A complete status keeps libGDX frame buffers from failing at construction.
            when(gl.glCheckFramebufferStatus(anyInt())).thenReturn(GL20.GL_FRAMEBUFFER_COMPLETE);
            // Installed before the application is built, so code run from then on finds the mock.
            Gdx.gl = Gdx.gl20 = gl;
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.updatesPerSecond = 60;
            // The tests' own preferences, apart from the desktop example's (~/.prefs).
            config.preferencesDirectory = ".prefs-tests/";
            // An empty listener: the game gets its create and render calls only from newGame,
            // current and until, through call.
            app = new HeadlessApplication(new ApplicationAdapter() {
            }, config);
            // Headless has no window; the screens size themselves from one of the game's 768 x 1280.
            graphics = spy(app.getGraphics());
            doReturn(768).when(graphics).getWidth();
            doReturn(1280).when(graphics).getHeight();
        }
        Gdx.app = app;
        Gdx.files = app.getFiles();
        Gdx.input = app.getInput();
        Gdx.net = app.getNet();
        Gdx.graphics = graphics;
        Gdx.gl = Gdx.gl20 = gl;
    }

    /** Runs the body on the libGDX thread and gives back its result (or rethrows its failure). */
    public static <T> T call(Callable<T> body) {
        if (app == null) {
            start();
        }
        // Atomic references carry the result and failure across threads, and the latch both waits
        // for the body and makes what it stored visible here once counted down.
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // The body runs on the loop's next update; called from the libGDX thread itself, the loop
        // is blocked here and this times out after 60 seconds.
        app.postRunnable(() -> {
            try {
                result.set(body.call());
            } catch (Throwable t) {
                failure.set(t);
            } finally {
                done.countDown();
            }
        });
        try {
            if (!done.await(60, TimeUnit.SECONDS)) {
                throw new AssertionError("timed out on the libGDX thread");
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failure.get() != null) {
            // The original failure, including a failed assertion, becomes the cause of a new
            // AssertionError on the test thread.
            throw new AssertionError(failure.get());
        }
        return result.get();
    }

    public static void run(Runnable body) {
        call(() -> {
            body.run();
            return null;
        });
    }

    /** A touch down and up at the centre of the actor, through its stage, on the libGDX thread. */
    public static void click(Actor actor) {
        run(() -> {
            touch(actor, InputEvent.Type.touchDown);
            touch(actor, InputEvent.Type.touchUp);
        });
    }

    /** A touch event of the type at the centre of the actor; call it on the libGDX thread. */
    public static void touch(Actor actor, InputEvent.Type type) {
        // The actor's own centre mapped into stage coordinates, which input listeners read from
        // the event.
        Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        InputEvent event = new InputEvent();
        event.setType(type);
        event.setStage(actor.getStage());
        event.setStageX(p.x);
        event.setStageY(p.y);
        // fire sends the event to this actor and its ancestors without the stage's hit test, so it
        // arrives even where another actor covers this one.
        actor.fire(event);
    }

    /** A game started as the backends start it, once it shows the main menu. */
    public static CrosswordGame newGame() throws InterruptedException {
        // create runs on the libGDX thread, as a backend would run it.
        CrosswordGame game = call(() -> {
            CrosswordGame g = new CrosswordGame();
            g.create();
            return g;
        });
        current(game, MainMenuScreen.class);
        return game;
    }

    /** Renders frames until the game shows a screen of the type; a due rate prompt is left with Back. */
    public static <T extends BaseScreen> T current(Game game, Class<T> type) throws InterruptedException {
        // A 30 second limit; each pass renders a single frame on the libGDX thread and reads the
        // screen shown after it.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            Screen s = call(() -> {
                game.render();
                return game.getScreen();
            });
            if (type.isInstance(s)) {
                return type.cast(s);
            }
            // A rate prompt that is not the wanted screen is dismissed; for example, waiting for
            // the main menu while a prompt shows backs out of it and keeps rendering.
            if (s instanceof RateScreen && type != RateScreen.class) {
                run(((RateScreen) s)::goBack);
            }
            Thread.sleep(5);
        }
        throw new AssertionError("no " + type.getSimpleName() + ", shown: " + game.getScreen());
    }

    /** Renders frames until the check holds on the libGDX thread. */
    public static void until(Game game, Callable<Boolean> check) throws Exception {
        // 15 seconds; the check runs right after each rendered frame, and one that throws fails at
        // once through call.
        long end = System.currentTimeMillis() + 15000;
        while (!call(() -> {
            game.render();
            return check.call();
        })) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on " + game.getScreen());
            }
            Thread.sleep(10);
        }
    }

    /** The actors of the type in the group and below it, in drawing order. */
    public static <T> List<T> find(Group root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The group itself counts here, so a matching child group is added by the recursive call;
        // the order is depth first, parent before children.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (Actor child : root.getChildren()) {
            if (child instanceof Group) {
                found.addAll(find((Group) child, type));
            } else if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
        }
        return found;
    }

    public static Group root(BaseScreen screen) {
        return screen.getStage().getRoot();
    }

    public static TextButton button(Group root, String text) {
        // Exact text match; the first in drawing order wins, and get throws NoSuchElementException
        // when no button has that text.
        return find(root, TextButton.class).stream().filter(b -> b.getText().toString().equals(text)).findFirst().get();
    }

    /** The index-th image button of the wide skin's style. */
    public static ImageButton styled(Group root, String style, int index) {
        ImageButton.ImageButtonStyle st = AppFiles.wideSkin.get(style, ImageButton.ImageButtonStyle.class);
        // Matches the style by identity, so only buttons holding the skin's own style object
        // count, not copies; index counts from 0 among them.
        return find(root, ImageButton.class).stream().filter(b -> b.getStyle() == st).skip(index).findFirst().get();
    }

    public static Label label(BaseScreen screen, String text) {
        return find(root(screen), Label.class).stream()
                .filter(l -> l.getText().toString().equals(text)).findFirst().orElse(null);
    }

    public static List<String> texts(Group root) {
        return find(root, Label.class).stream().map(l -> l.getText().toString()).collect(Collectors.toList());
    }

    /** Whether an image of the group shows the region. */
    public static boolean shows(Group root, TextureRegion region) {
        return find(root, Image.class).stream().anyMatch(i -> i.getDrawable() instanceof TextureRegionDrawable
                && ((TextureRegionDrawable) i.getDrawable()).getRegion() == region);
    }

    /** Types into text field i of the screen key by key, as the keyboard does. */
    public static void type(BaseScreen screen, int i, String text) {
        run(() -> {
            TextField field = find(root(screen), TextField.class).get(i);
            field.setText("");
            // The stage sends typed keys to its keyboard focus, and to the root when there is
            // none, so the field must hold focus for them to reach it.
            field.getStage().setKeyboardFocus(field);
            for (char c : text.toCharArray()) {
                // Each character goes through the field's own key handling, filter and length
                // limit included, as from a keyboard.
                field.getStage().keyTyped(c);
            }
        });
    }
}
