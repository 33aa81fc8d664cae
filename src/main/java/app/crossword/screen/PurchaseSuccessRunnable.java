/*
 * Reports a matched purchase to the IapScreen's result callback as true, on the render thread, and
 * holds the transaction that matched.
 */
package app.crossword.screen;

import com.badlogic.gdx.pay.Transaction;

class PurchaseSuccessRunnable implements Runnable
{

  final PurchaseObserverImpl observer;
  final Transaction transaction;


  PurchaseSuccessRunnable(PurchaseObserverImpl observer, Transaction transaction)
  {
    this.observer = observer;
    this.transaction = transaction;
  }


  @Override
  public void run()
  {
    transaction.getIdentifier();
    observer.purchases.resultCallback.onResult(true);

  }

}
