/*
 * Click handler that sends the crossword list screen back by calling the owning screen's goBack on
 * every click.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CrosswordListBackListener extends ClickListener
{

  final CrosswordListScreen owner;


  CrosswordListBackListener(CrosswordListScreen owner)
  {
    this.owner = owner;
  }


  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    owner.goBack();
  }

}
