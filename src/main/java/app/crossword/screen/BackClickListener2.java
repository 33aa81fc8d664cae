package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackClickListener2 extends ClickListener
{

  final CrosswordListScreen owner;


  BackClickListener2(CrosswordListScreen owner)
  {
    this.owner = owner;
  }


  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    owner.goBack();
  }

}
