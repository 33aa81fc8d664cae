/*
 * Builds the editor's popup tables (clue choice, message, help limit, clipboard paste), a rotating
 * star spinner shown while background work runs, and a screenshot share helper. Each dialog is a
 * Table with the green background, and its buttons are wired to small listener classes that
 * receive the table itself. Callers add the returned table to the editor or the stage. The fixed
 * bounds assume a 768 by 1280 stage, the same area saveScreenshot captures.
 */
package com.pelvivex.crosswordmaker.clueeditor;

import app.crossword.screen.Screenshot;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Clipboard;
import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.CrosswordGame;

import java.util.ArrayList;

public class Dialogs {
    public interface ClueSelectListener {
        void onSelected(String clue);
    }

    /**
     * Lists the suggested clues in a scroll pane that scrolls only vertically. Both the list
     * selection and the OK button get the caller's listener, and the OK listener also gets the
     * table.
     */
    public static Table createClueChoiceDialog(final ArrayList<String> items, final ClueSelectListener listener) {
        Table body = new Table();
        body.setBackground(AppFiles.wideSkin.getDrawable("dialog-green"));

        List<String> list = new List<>(AppFiles.wideSkin);
        list.setItems(items.toArray(new String[0]));
        list.addListener(new ListSelectListener(listener, list));
        ScrollPane scrollPane = new ScrollPane(list);
        scrollPane.setScrollingDisabled(true, false);

        Label textLabel = new Label("Select the clue you like", AppFiles.wideSkin.get("white", Label.LabelStyle.class));
        Button button = new TextButton("OK", AppFiles.wideSkin.get("blue", TextButton.TextButtonStyle.class));

        body.add(textLabel).expand().fill().pad(25f, 25f, 5f, 25f).row();
        body.add(scrollPane).expand().fill().pad(25f, 25f, 5f, 25f).row();
        textLabel.setWrap(true);
        body.add(button).size(250f, 110f).expand().pad(5f, 25f, 25f, 25f);
        // 76.8 + 614.4 + 76.8 = 768 and 384 + 512 + 384 = 1280, so the dialog is centred on a 768
        // by 1280 stage.
        body.setBounds(76.8f, 384f, 614.4f, 512f);
        button.addListener(new ListConfirmListener(listener, list, body));
        return body;
    }

    /**
     * Single-message popup whose OK button's DismissListener is given only the table, so the
     * caller gets no callback.
     */
    public static Table createMessageDialog(String message) {
        Table body = new Table();
        body.setBackground(AppFiles.wideSkin.getDrawable("dialog-green"));
        Label label = new Label(message, AppFiles.wideSkin.get("white", Label.LabelStyle.class));
        Button button = new TextButton("OK", AppFiles.wideSkin.get("blue", TextButton.TextButtonStyle.class));

        body.add(label).expand().fill().pad(25f, 25f, 5f, 25f).row();
        label.setWrap(true);
        body.add(button).size(250f, 110f).expand().pad(5f, 25f, 25f, 25f);
        body.setBounds(76.8f, 384f, 614.4f, 512f);
        button.addListener(new DismissListener(body));
        return body;
    }

    public interface HelpChoiceListener {
        void onWatch();

        void onBuy();
    }

    /**
     * Offers Watch, Buy and Cancel. The Watch and Buy listeners receive the table and the caller's
     * listener, while Cancel gets only the table, so cancelling tells the caller nothing.
     */
    public static Table createHelpLimitDialog(final HelpChoiceListener listener) {
        Table body = new Table();
        body.setBackground(AppFiles.wideSkin.getDrawable("dialog-green"));

        Label textLabel = new Label("You have run out of clue helps"
                + " for this puzzle but you could get extra 3 helps by watching an AD, or"
                + " buying the PRO version which will have unlimited clue helps."
                , AppFiles.wideSkin.get("white", Label.LabelStyle.class));
        Button cancelButton = new TextButton("Cancel", AppFiles.wideSkin.get("blue", TextButton.TextButtonStyle.class));
        Button watchButton = new TextButton("Watch", AppFiles.wideSkin.get("blue", TextButton.TextButtonStyle.class));
        Button buyButton = new TextButton("Buy", AppFiles.wideSkin.get("blue", TextButton.TextButtonStyle.class));

        body.add(textLabel).expand().fill().pad(25f, 50f, 5f, 50f).row();
        textLabel.setWrap(true);
        Table buttonTable = new Table();
        buttonTable.add(watchButton).size(200f, 80f).pad(10f);
        buttonTable.add(buyButton).size(200f, 80f).pad(10f);
        buttonTable.add(cancelButton).size(200f, 80f).pad(10f);
        body.add(buttonTable).expand().fillX().pad(5f, 25f, 25f, 25f);
        // Wider than the other dialogs to fit three 200-wide buttons: 7.68 + 752.64 + 7.68 = 768,
        // so it is still centred.
        body.setBounds(7.68f, 384f, 752.64f, 512f);
        watchButton.addListener(new WatchChoiceListener(body, listener));
        buyButton.addListener(new BuyChoiceListener(body, listener));
        cancelButton.addListener(new CloseListener(body));
        return body;
    }

    /**
     * Captures the 768 by 1280 stage area at an output size of 1190 by 1684 and writes it as PNG
     * to a new temp image file. It then hands that file to the share call.
     */
    public static void saveScreenshot(Stage stage) {
        Pixmap shot = Screenshot.captureStage(stage, 0f, 0f, 768f, 1280f, 1190, 1684);
        FileHandle imageFile = AppFiles.newTempImageHandle();
        PixmapIO.writePNG(imageFile, shot);
        // The pixmap holds native memory, so it is disposed once the PNG is written; sharing uses
        // the file, not the pixmap.
        shot.dispose();
        CrosswordGame.shareImage(imageFile);
    }

    /**
     * Nine stars circle the point (384, 640), the centre of a 768 by 1280 stage.
     */
    public static Group createStarSpinner() {
        Group body = new Group();
        body.setPosition(384f, 640f);
        int count = 9;
        for (int i = 0; i < count; i++) {
            Image star = new Image(AppFiles.wideSkin.getDrawable("star-orange"));
            // Each star sits 192 to the right of the group origin with its own origin at -192, so
            // rotating it swings it around the group origin on a radius of 192.
            star.setPosition(192f, 0);
            star.setOrigin(-192f, 0);
            // 360 * i / 9 gives exactly 0, 40, 80 ... 320 degrees, spacing the stars evenly; 9
            // divides 360, so integer division loses nothing.
            star.setRotation(360 * i / count);

            // Each star turns a full circle every 2 seconds, without end.
            star.addAction(Actions.forever(Actions.rotateBy(360, 2)));
            body.addActor(star);
        }
        return body;
    }

    /**
     * Adds the spinner to the stage, then starts a TaskThread with the background work, the
     * spinner group and the foreground step; this method returns right after starting it.
     */
    public static void runWithSpinner(Stage stage, Runnable background, Runnable foreground) {
        Group group = createStarSpinner();
        stage.addActor(group);
        new TaskThread(background, group, foreground).start();
    }

    public interface ClipboardResultListener {
        void onResult(boolean yes, String value);
    }

    /**
     * Reads the system clipboard; a null or empty result yields a plain message dialog instead,
     * and the listener is then never called.
     */
    public static Table createPasteDialog(final ClipboardResultListener listener) {
        Clipboard clipboard = Gdx.app.getClipboard();
        String text = clipboard.getContents();
        boolean empty = text == null || text.isEmpty();
        if (empty) {
            return createMessageDialog("No Content in Clip board.");
        }
        // The clipboard text is shown in quotes on its own line ahead of the question.
        String quoted = "\"" + text + "\"\n";
        String message = "Clip board content:" + quoted + "Do you want to paste the content in the clip board here?";

        Table body = new Table();
        body.setBackground(AppFiles.wideSkin.getDrawable("dialog-green"));

        Label label = new Label(message, AppFiles.wideSkin.get("white", Label.LabelStyle.class));
        Button cancelButton = new TextButton("No", AppFiles.wideSkin.get("blue", TextButton.TextButtonStyle.class));
        Button pasteButton = new TextButton("Paste", AppFiles.wideSkin.get("blue", TextButton.TextButtonStyle.class));

        body.add(label).expand().fill().pad(25f, 50f, 5f, 50f).row();
        label.setWrap(true);
        Table buttonTable = new Table();
        buttonTable.add(pasteButton).size(200f, 80f).pad(10f);
        buttonTable.add(cancelButton).size(200f, 80f).pad(10f);
        body.add(buttonTable).expand().fillX().pad(5f, 25f, 25f, 25f);
        body.setBounds(7.68f, 384f, 752.64f, 512f);
        // The text read here goes to the Paste listener along with the table and the caller's
        // listener; No gets only the table and the listener.
        pasteButton.addListener(new PasteChoiceListener(body, listener, text));
        cancelButton.addListener(new CancelChoiceListener(body, listener));
        return body;
    }
}
