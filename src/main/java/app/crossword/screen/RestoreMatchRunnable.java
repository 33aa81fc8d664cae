/*
 * Reports that a restored transaction matched productId to the IapScreen's status callback as
 * true, on the render thread.
 */
package app.crossword.screen;

class RestoreMatchRunnable implements Runnable
{

  final PurchaseObserverImpl observer;


  RestoreMatchRunnable(PurchaseObserverImpl observer)
  {
    this.observer = observer;
  }


  @Override
  public void run()
  {
    observer.purchases.statusCallback.onStatus(true);

  }

}
