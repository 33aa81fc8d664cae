/*
 * Reports a restore that returned no transactions to the IapScreen's status callback as false, on
 * the render thread.
 */
package app.crossword.screen;

class RestoreEmptyRunnable implements Runnable
{

  final PurchaseObserverImpl observer;


  RestoreEmptyRunnable(PurchaseObserverImpl observer)
  {
    this.observer = observer;
  }


  @Override
  public void run()
  {
    observer.purchases.statusCallback.onStatus(false);

  }

}
