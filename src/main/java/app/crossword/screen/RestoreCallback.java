/*
 * Shows the outcome of a purchase restore as a message dialog on the IapScreen's stage. On success
 * it also sets the pro flag in GameSettings, as PurchaseCallback does.
 */
package app.crossword.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pelvivex.crosswordmaker.GameSettings;
import com.pelvivex.crosswordmaker.clueeditor.Dialogs;

class RestoreCallback implements IapScreen.StatusCallback
{

  final IapScreen owner;


  RestoreCallback(IapScreen owner)
  {
    this.owner = owner;
  }


  @Override
  public void onStatus(boolean success)
  {
    String displayText;
    if (success)
    {
      displayText = "You have successfully restored the SUPER USER purchase. You are now a super user of this APP.";
      GameSettings.getInstance().setPro(true);
    } else
    {
      displayText = "The purchase restore failed. Please try later.";
    }

    Table dialog = Dialogs.createMessageDialog(displayText);
    owner.stage.addActor(dialog);
  }

}
