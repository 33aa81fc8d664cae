/*
 * Receives store events for the IapScreen's single productId and turns them into runnables posted
 * with Gdx.app.postRunnable, so the screen's callbacks run on the render thread. Purchase events
 * feed resultCallback and restore events feed statusCallback. Each event is dropped when its
 * callback is null. Install events are only logged.
 */
package app.crossword.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

/**
 * Observer class for handling various purchase events.
 */
class PurchaseObserverImpl implements PurchaseObserver
{

  final IapScreen purchases;


  PurchaseObserverImpl(IapScreen purchases)
  {
    this.purchases = purchases;
  }


  @Override
  public void handleInstall()
  {
    Gdx.app.log("iap", "handleInstall");
    // The product information is fetched only to log its local name and price, or to log that it
    // is unavailable.
    final Information info = purchases.getGame().purchases.getInformation(purchases.productId);
    if (info == null || info.equals(Information.UNAVAILABLE))
    {
      Gdx.app.log("iap", purchases.productId + " UNAVAILABLE");
    } else
    {
      Gdx.app.log("iap", info.getLocalName() + " " + info.getLocalPricing());
    }
  }


  @Override
  public void handleInstallError(Throwable e)
  {
    Gdx.app.log("iap", "handleInstallError");
  }


  /**
   * Handle success purchases
   */
  @Override
  public void handlePurchase(Transaction transaction)
  {

    Gdx.app.log("iap", "handlePurchase:" + transaction.isPurchased());

    Gdx.app.log("iap", "succeed order=" + transaction.getOrderId() + "id:" + transaction.getIdentifier() + "date:" + transaction.getPurchaseTime());
    if (purchases.resultCallback != null)
    {
      // A purchase counts as successful only when the store marks it purchased and its identifier
      // equals productId; anything else reports false.
      if (transaction.isPurchased() && purchases.productId.equals(transaction.getIdentifier()))
      {
        Gdx.app.postRunnable(new PurchaseSuccessRunnable(this, transaction));
      } else
      {
        Gdx.app.postRunnable(new PurchaseErrorRunnable(this));
      }
    }
  }


  @Override
  public void handlePurchaseError(Throwable e)
  {
    Gdx.app.log("iap", "handlePurchaseError" + e.getMessage());
    if (purchases.resultCallback != null)
    {
      Gdx.app.postRunnable(new PurchaseErrorRunnable(this));
    }
  }


  @Override
  public void handlePurchaseCanceled()
  {
    Gdx.app.log("iap", "handlePurchaseCanceled");
    if (purchases.resultCallback != null)
    {
      Gdx.app.postRunnable(new PurchaseCancelRunnable(this));
    }
  }


  @Override
  public void handleRestore(final Transaction[] transactions)
  {
    Gdx.app.log("iap: ", "handleRestore");
    if (purchases.statusCallback != null)
    {
      // An empty restore list reports false, the same as no match.
      if (transactions.length == 0)
      {
        Gdx.app.postRunnable(new RestoreEmptyRunnable(this));
      } else
      {
        // Stops at the first purchased transaction for productId, posts success and returns, so
        // exactly one status is reported. For example, with [other product, productId purchased]
        // the match is found at index 1.
        for (int i = 0; i < transactions.length; i++)
        {
          if (transactions[i].isPurchased() && purchases.productId.equals(transactions[i].getIdentifier()))
          {
            Gdx.app.postRunnable(new RestoreMatchRunnable(this));
            return;
          }
        }
        // Reached only when no transaction in the list matched.
        Gdx.app.postRunnable(new RestoreMissRunnable(this));
      }
    }
  }


  @Override
  public void handleRestoreError(Throwable e)
  {
    if (purchases.statusCallback != null)
    {
      Gdx.app.postRunnable(new RestoreErrorRunnable(this));
    }
    Gdx.app.log("iap", "handleRestoreError");
  }
}
