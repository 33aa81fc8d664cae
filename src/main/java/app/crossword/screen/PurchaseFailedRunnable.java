/*
 * Reports a failed purchase by passing false to the IapScreen's result callback.
 */
package app.crossword.screen;

class PurchaseFailedRunnable implements Runnable {
  final IapScreen owner;

  PurchaseFailedRunnable(IapScreen screen) {
    owner = screen;
  }

  @Override
  public void run() {
    owner.resultCallback.onResult(false);
  }
}
