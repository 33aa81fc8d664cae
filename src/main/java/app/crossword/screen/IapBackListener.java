/*
 * Click handler that calls the owning IapScreen's goBack on every click.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class IapBackListener extends ClickListener
{

  final IapScreen owner;


  IapBackListener(IapScreen owner)
  {
    this.owner = owner;
  }


  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    owner.goBack();

  }

}
