/*
 * Builds a rate-the-app prompt: a top bar with a back button over a dark blue background, and a
 * separately added panel with five stars, a message and Rate and Later buttons that slides into
 * view. The panel's buttons hand control to RateClickListener and LaterClickListener. Each of
 * these records the choice in the game settings and then returns through goBack.
 */
package app.crossword.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.CrosswordGame;

public class RateScreen extends BaseScreen {

    CrosswordGame game;
    
    public RateScreen(CrosswordGame game) {
        super(game);
        this.game = game;
        
        setBackgroundColor(AppFiles.wideSkin.getColor("blue-dark"));
        
        Table table = new Table();
        table.setFillParent(true);
        stage.addActor(table);

        Table topTable = new Table();
        topTable.setBackground(AppFiles.wideSkin.getDrawable("pixel-blue-middle"));
        // With expand and top alignment, the 100-unit bar is pinned to the top of the full-screen
        // table.
        table.add(topTable).expand().fillX().top().height(100).row();
    
        ImageButton back = new ImageButton(AppFiles.wideSkin.get("navi-left", ImageButton.ImageButtonStyle.class));
        topTable.add(back).size(75, 80).expandX().left().pad(10);
        back.addListener(new RateBackListener(this));

        Table rateTable = buildRatePanel();
        // Added straight to the stage rather than to the full-screen table, so table layout does
        // not override the panel's manual size, position and move action.
        stage.addActor(rateTable);
    }

    private Table buildRatePanel() {
        Table table = new Table();

        Label.LabelStyle titleStyle = AppFiles.wideSkin.get("white", Label.LabelStyle.class);
        TextButton.TextButtonStyle buttonStyle = AppFiles.wideSkin.get("blue", TextButton.TextButtonStyle.class);

        TextButton yesButton = new TextButton("Rate", buttonStyle);
        TextButton laterButton = new TextButton("Later", buttonStyle);

        Label reason = new Label("We need your support.If you like our game, please give us a 5 star rate:) Thank you very much!", titleStyle);
        reason.setAlignment(Align.center);
        reason.setWrap(true);


        Image background = new Image(AppFiles.wideSkin.getDrawable("dialog-green"));
        background.setFillParent(true);
        table.addActor(background);


        Table starTable = new Table();
        Image[] stars = new Image[5];
        // The symmetric scales make the middle star the largest. The bottom origin makes each star
        // grow upward from the row's baseline.
        float[] scales = new float[]{1f, 1.45f, 2f, 1.45f, 1f};
        for (int i = 0; i < 5; i++) {
            Image image = new Image(AppFiles.wideSkin.getDrawable("star-orange"));
            image.setOrigin(Align.bottom);
            image.setScale(scales[i]);
            starTable.add(image).size(80).center().bottom().pad(5f);
            stars[i] = image;
        }

        Table buttonsTable = new Table();

        buttonsTable.add(yesButton).size(200, 100).pad(10);
        buttonsTable.add(laterButton).size(200, 100).pad(10);

        table.add(starTable).expandX().fillX().pad(50, 50, 10, 50).row();
        table.add(reason).expand().fill().pad(10, 50, 10, 50).row();
        table.add(buttonsTable).expandX().fillX().pad(10, 10, 75, 10).row();

        yesButton.addListener(new RateClickListener(this));

        laterButton.addListener(new LaterClickListener(this));

        // Stage size is the viewport's virtual size, 768 by 1280 here. The panel is therefore
        // 614.4 by 499.2 and starts at x 76.8, y -491.52. It then moves to y 384 over one second.
        float w = getStage().getWidth();
        float h = getStage().getHeight();

        float widthFactor = 0.8f;
        float heightFactor = 0.65f;

        table.setSize(w * widthFactor, w * heightFactor);

        float x = w * 0.1f;
        float y = -w * 0.64f;
        table.setPosition(x, y);

        // slide the panel up from below the screen
        table.addAction(Actions.moveTo(x, h * 0.30f, 1f, Interpolation.fastSlow));

        return table;
    }
}
