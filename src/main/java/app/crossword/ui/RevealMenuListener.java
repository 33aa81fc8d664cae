/*
 * Receives the reveal and share choices made in a RevealMenu.
 */
package app.crossword.ui;

public interface RevealMenuListener {

    public void onRevealPuzzle();
    public void onRevealLetter();
    public void onShareImage();
    public void onShareLike();
    public void onRevealWord();

}
