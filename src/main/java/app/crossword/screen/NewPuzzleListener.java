/*
 * Handles the New button by pushing EditorScreen.create, which adds a puzzle record before
 * building the editor for the current id.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NewPuzzleListener extends ClickListener
{

  final MainMenuScreen owner;


  NewPuzzleListener(MainMenuScreen owner)
  {
    this.owner = owner;
  }


  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    owner.pushScreen(EditorScreen.create(owner.getGame()));
  }

}
