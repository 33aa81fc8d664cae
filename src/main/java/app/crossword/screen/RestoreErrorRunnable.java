/*
 * Reports a restore error to the IapScreen's status callback as false, on the render thread.
 */
package app.crossword.screen;

class RestoreErrorRunnable implements Runnable
{

  final PurchaseObserverImpl observer;


  RestoreErrorRunnable(PurchaseObserverImpl observer)
  {
    this.observer = observer;
  }


  @Override
  public void run()
  {
    observer.purchases.statusCallback.onStatus(false);

  }

}
