/*
 * Builds an on-screen QWERTY keyboard as three stacked rows of letter keys over a filled
 * background, with a menu key and a delete key at the ends of the bottom row. Every letter key
 * shares one click listener that passes the key's letter to the KeyboardListener given at
 * construction. The menu key reports NavKey.MENU through KeyboardMenuListener, and the other
 * control keys get their own listener objects, each handed this keyboard.
 */
package app.crossword.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.crosswordmaker.AppFiles;

public class Keyboard extends Table {
    /**
     * Each character becomes one key, in order from left to right, so the three strings give rows
     * of 10, 9 and 7 keys.
     */
    private static String topRow = "QWERTYUIOP";
    private static String middleRow = "ASDFGHJKL";
    private static String bottomRow = "ZXCVBNM";
    public enum NavKey {LEFT, RIGHT, UP, DOWN, BACK, MENU}

    /**
     * Package-private so the separate listener classes can report keys through it; it is set once,
     * by the constructor.
     */
    KeyboardListener listener;
    public KeyboardListener getListener() {
        return listener;
    }

    public Keyboard(Skin skin, KeyboardListener listener) {
        this.listener = listener;
        final KeyClickListener keyClickListener = new KeyClickListener();
        pad(5);
        Image background = new Image(AppFiles.wideSkin.getDrawable("pixel-blue-middle"));
        // It is added as a plain child before any row, so it is drawn behind the keys, and
        // fill-parent makes it cover the whole keyboard rather than taking a cell.
        addActor(background);
        background.setFillParent(true);
        Table topTable = new Table();
        TextButton.TextButtonStyle textButtonStyle = AppFiles.wideSkin.get("blue", TextButton.TextButtonStyle.class);
        for (int i = 0; i < topRow.length(); ++i) {
            final String s = topRow.substring(i, i+1);
            Actor item = new TextButton(s, textButtonStyle);
            item.addListener(keyClickListener);
            topTable.add(item).size(68, 78).pad(4);
        }

        Table middleTable = new Table();
        for (int i = 0; i < middleRow.length(); ++i) {
            final String s = middleRow.substring(i, i+1);
            Actor item = new TextButton(s, textButtonStyle);
            item.addListener(keyClickListener);
            middleTable.add(item).size(68, 78).pad(4);
        }
        final Actor rightButton = new Button(skin.get("forward", Button.ButtonStyle.class));
        final Actor leftButton = new Button(skin.get("back", Button.ButtonStyle.class));
        final Actor upButton = new Button(skin.get("navi-add", Button.ButtonStyle.class));

        Table bottomTable = new Table();
        final Actor menu = new ImageButton(AppFiles.wideSkin.get("keyboard-menu", ImageButton.ImageButtonStyle.class));
        // The menu and delete keys both expand, so the bottom row's spare width is split between
        // them and the letters stay in the middle; for example, 7 keys at 68 plus 8 padding plus
        // two end keys at 78 plus 8 need 704.
        bottomTable.add(menu).left().size(78).expandX().pad(4);
        for (int i = 0; i < bottomRow.length(); ++i) {
            final String s = bottomRow.substring(i, i+1);
            Actor item = new TextButton(s, textButtonStyle);

            item.addListener(keyClickListener);
            bottomTable.add(item).size(68, 78).pad(4);
        }
        final Actor deleteButton = new ImageButton(AppFiles.wideSkin.get("keyboard-delete", ImageButton.ImageButtonStyle.class));
        deleteButton.addListener(new BackClickListener(this));
        leftButton.addListener(new LeftClickListener(this));
        rightButton.addListener(new RightClickListener(this));
        upButton.addListener(new UpClickListener(this));
        menu.addListener(new KeyboardMenuListener(this));
        bottomTable.add(deleteButton).right().size(78).expandX().pad(4);

        topTable.center();
        middleTable.center();
        bottomTable.center();

        add(topTable).expandX().fillX().left().row();
        add(middleTable).expandX().fillX().left().row();
        add(bottomTable).expandX().fillX().left().row();
    }

    public class KeyClickListener extends ClickListener {

        @Override
        public void clicked(InputEvent event, float x, float y) {
            // The cast holds because this listener is only added to TextButtons; the typed
            // character is the first one of the label, so the "Q" key gives 'Q'.
            TextButton key = (TextButton) event.getListenerActor();
            listener.typeLetter(key.getText().charAt(0));
        }
    }

    public static interface KeyboardListener {
        public void typeLetter(char letter);
        public void pressNavKey(NavKey key);
    }
}
