/*
 * Handles the main menu's Import button by opening the file picker; the chosen file goes to a
 * FileChosenListener that holds this listener to reach the menu.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.crosswordmaker.CrosswordGame;

class ImportListener extends ClickListener
{

  final MainMenuScreen menu;


  ImportListener(MainMenuScreen menu)
  {
    this.menu = menu;
  }


  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    CrosswordGame.pickFile(new FileChosenListener(this));
  }

}
