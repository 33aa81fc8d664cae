/*
 * Reports a cancelled purchase to the IapScreen's result callback as false, on the render thread.
 */
package app.crossword.screen;

class PurchaseCancelRunnable implements Runnable
{

  final PurchaseObserverImpl observer;


  PurchaseCancelRunnable(PurchaseObserverImpl observer)
  {
    this.observer = observer;
  }


  @Override
  public void run()
  {
    observer.purchases.resultCallback.onResult(false);

  }

}
