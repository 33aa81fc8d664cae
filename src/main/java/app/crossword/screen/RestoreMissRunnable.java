/*
 * Reports that no restored transaction matched productId to the IapScreen's status callback as
 * false, on the render thread.
 */
package app.crossword.screen;

class RestoreMissRunnable implements Runnable
{

  final PurchaseObserverImpl observer;


  RestoreMissRunnable(PurchaseObserverImpl observer)
  {
    this.observer = observer;
  }


  @Override
  public void run()
  {
    observer.purchases.statusCallback.onStatus(false);

  }

}
