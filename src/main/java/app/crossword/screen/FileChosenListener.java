/*
 * Receives the file chosen after an Import click and pushes a PuzzleScreen for it through the
 * owning menu, using AppFiles.skin and RevealMode.NO_REVEAL.
 */
package app.crossword.screen;

import com.badlogic.gdx.files.FileHandle;
import app.crossword.ui.RevealMode;
import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.FileCallback;

class FileChosenListener implements FileCallback
{

  final ImportListener owner;


  FileChosenListener(ImportListener owner)
  {
    this.owner = owner;
  }


  @Override
  public void onFileChosen(FileHandle theFile)
  {
    owner.menu.pushScreen(new PuzzleScreen(owner.menu.getGame(), AppFiles.skin, theFile, RevealMode.NO_REVEAL));
  }

}
