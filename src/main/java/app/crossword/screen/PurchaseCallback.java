/*
 * Shows the outcome of a purchase as a message dialog on the IapScreen's stage. On success it also
 * turns on the pro flag in GameSettings.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pelvivex.crosswordmaker.GameSettings;
import com.pelvivex.crosswordmaker.clueeditor.Dialogs;

class PurchaseCallback implements IapScreen.ResultCallback
{

  final IapScreen owner;


  PurchaseCallback(IapScreen owner)
  {
    this.owner = owner;
  }


  @Override
  public void onResult(boolean success)
  {
    String displayText;

    if (success)
    {
      GameSettings.getInstance().setPro(true);
      displayText = "You have successfully completed the SUPER USER purchase. You are now a super user of this APP.";
    } else
    {
      displayText = "The purchase failed. Please try later.";

    }
    Table dialog = Dialogs.createMessageDialog(displayText);
    owner.stage.addActor(dialog);
  }

}
