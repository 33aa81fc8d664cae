/*
 * Builds a panel with a Reveal column (Word, Letter, Puzzle) and a Share column (Like, Image,
 * Link), divided by a thin white line, with a close button at the top right. Each button gets its
 * own small listener object holding this menu, and all but Link report through the package-private
 * listener field, so those buttons do nothing until setListener is called. The reveal listeners
 * also receive the RevealMode, which decides whether a reveal is passed on or refused with a
 * dialog. hide() slides the panel away and then removes it.
 */
package app.crossword.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.pelvivex.crosswordmaker.AppFiles;

public class RevealMenu extends Table {

    /**
     * Null until setListener is called; the per-button listeners check it and ignore clicks while
     * it is null.
     */
    RevealMenuListener listener;

    public RevealMenu(RevealMode mode) {
        TextureRegionDrawable whiteDrawable = new TextureRegionDrawable(AppFiles.skin.getRegion("white"));
        Image imgGray = new Image(AppFiles.skin.getDrawable("flat-blue-light"));
        setName("table_menu");

        setBackground(AppFiles.wideSkin.getDrawable("dialog-green"));

        final TextButton.TextButtonStyle blueTextButtonStyle = AppFiles.wideSkin.get("blue", TextButton.TextButtonStyle.class);

        final Label.LabelStyle labelStyle = AppFiles.wideSkin.get("white", Label.LabelStyle.class);
        Label labelReveal = new Label("Reveal", labelStyle);
        TextButton buttonRevealWord = new TextButton("Word", blueTextButtonStyle);
        TextButton buttonRevealLetter = new TextButton("Letter", blueTextButtonStyle);
        TextButton buttonRevealPuzzle = new TextButton("Puzzle", blueTextButtonStyle);

        Label labelShare = new Label("Share", labelStyle);
        TextButton buttonShareImage = new TextButton("Image", blueTextButtonStyle);
        TextButton buttonLink = new TextButton("Link", blueTextButtonStyle);
        TextButton buttonLike = new TextButton("Like", blueTextButtonStyle);
        final Actor closeButton = new ImageButton(AppFiles.wideSkin.get("clear", ImageButton.ImageButtonStyle.class));

        // All six button labels are drawn at three-quarter size inside the 150 by 50 cells given
        // below.
        buttonShareImage.getLabel().setFontScale(0.75f);
        buttonRevealPuzzle.getLabel().setFontScale(0.75f);
        buttonRevealLetter.getLabel().setFontScale(0.75f);
        buttonRevealWord.getLabel().setFontScale(0.75f);
        buttonLink.getLabel().setFontScale(0.75f);
        buttonLike.getLabel().setFontScale(0.75f);

        final Table table_left = new Table();
        final Table table_right = new Table();

        table_left.add(labelReveal).colspan(2).size(120, 28).left().pad(4, 20, 0, 10).row();
        table_left.add(new Image(whiteDrawable)).colspan(2).height(0.5f).expandX().fillX().left().pad(2, 10, 2, 2).row();
        table_left.add(buttonRevealWord).size(150, 50).pad(8, 0, 8, 8).row();
        table_left.add(buttonRevealLetter).size(150, 50).pad(8, 0, 8, 8).row();
        table_left.add(buttonRevealPuzzle).size(150, 50).pad(8, 0, 8, 8).row();

        table_right.add(labelShare).colspan(2).size(120, 28).left().pad(4, 20, 0, 10).row();
        table_right.add(new Image(whiteDrawable)).colspan(2).height(0.5f).expandX().fillX().left().pad(2, 2, 2, 10).row();
        table_right.add(buttonLike).size(150, 50).pad(8, 0, 8, 8).row();
        table_right.add(buttonShareImage).size(150, 50).pad(8, 0, 8, 8).row();
        table_right.add(buttonLink).size(150, 50).pad(8, 0, 8, 8).row();

        final Image imgVertical = new Image(whiteDrawable);
        add(table_left).expand().fill();
        // The vertical divider is 0.5 wide and grows to the panel's height, less 20 of padding at
        // the bottom.
        add(imgVertical).width(0.5f).expandY().fill().pad(2, 2, 20, 2);
        add(table_right).expand().fill();

        buttonLike.addListener(new LikeListener(this));
        buttonShareImage.addListener(new ImageShareListener(this));
        buttonRevealWord.addListener(new RevealWordListener(this, mode));
        buttonRevealLetter.addListener(new RevealLetterListener(this, mode));
        buttonRevealPuzzle.addListener(new RevealPuzzleListener(this, mode));
        closeButton.addListener(new CloseMenuListener(this));
        buttonLink.addListener(new LinkListener(this));

        Table tableButton = new Table();
        tableButton.add(closeButton).size(52).expand().top().right().pad(12);
        // The close button sits in a separate fill-parent table added as a plain child, so it
        // overlays the two columns at the top right instead of taking a cell in the row.
        tableButton.setFillParent(true);
        addActor(tableButton);
    }

    public void setListener(RevealMenuListener listener) {
        this.listener = listener;
    }

    public void hide() {
        // Moves the panel down by its own height plus 16 over one second with a bouncing ease,
        // then removes it from its parent; for example, a panel 300 high travels 316.
        addAction(Actions.sequence(Actions.moveBy(0, -getHeight() - 16, 1, Interpolation.bounceOut), Actions.removeActor()));
    }
}
