package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RestorePurchaseListener extends ClickListener
{

  final IapScreen owner;


  RestorePurchaseListener(IapScreen owner)
  {
    this.owner = owner;
  }


  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    owner.goBack();

  }

}
