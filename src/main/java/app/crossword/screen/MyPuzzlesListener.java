/*
 * Handles the My Puzzles button by pushing a new CrosswordListScreen, built with the menu's game,
 * through the main menu.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MyPuzzlesListener extends ClickListener
{

  final MainMenuScreen menu;


  MyPuzzlesListener(MainMenuScreen menu)
  {
    this.menu = menu;
  }


  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    menu.pushScreen(new CrosswordListScreen(menu.getGame()));
  }

}
