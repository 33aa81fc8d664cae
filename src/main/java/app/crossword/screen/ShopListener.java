/*
 * Handles the main menu's shop icon by pushing a new IapScreen, built with the menu's game,
 * through pushScreen.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShopListener extends ClickListener
{

  final MainMenuScreen menu;


  ShopListener(MainMenuScreen menu)
  {
    this.menu = menu;
  }


  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    menu.pushScreen(new IapScreen(menu.getGame()));
  }

}
