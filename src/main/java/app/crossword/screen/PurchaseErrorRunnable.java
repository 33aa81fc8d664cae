/*
 * Reports a failed or mismatched purchase to the IapScreen's result callback as false, on the
 * render thread.
 */
package app.crossword.screen;

class PurchaseErrorRunnable implements Runnable
{

  final PurchaseObserverImpl observer;


  PurchaseErrorRunnable(PurchaseObserverImpl observer)
  {
    this.observer = observer;
  }


  @Override
  public void run()
  {
    observer.purchases.resultCallback.onResult(false);

  }

}
