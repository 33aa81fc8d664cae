/*
 * Shows an in-app purchase offer with Buy and Restore buttons and connects them to the game's
 * gdx-pay purchase manager. The constructor lays out the UI and then calls initializePurchases.
 * That method registers one entitlement offer under productId and installs the manager with this
 * screen's observer. Buy and Restore clicks come back into purchase and restorePurchases. Both
 * check that a manager exists, and purchase also requires it to be installed, logging otherwise.
 */
package app.crossword.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.pelvivex.crosswordmaker.AppFiles;
import com.pelvivex.crosswordmaker.CrosswordGame;

public class IapScreen extends BaseScreen {
    private final String tag = "iap";
    /**
     * One id serves both the registered offer and the Buy button's purchase request, so changing
     * it here changes both.
     */
    String productId = "pro";
    StatusCallback statusCallback = new RestoreCallback(this);
    ResultCallback resultCallback = new PurchaseCallback(this);

    /**
     * This observer is passed to install, so it receives the store's responses for this screen.
     */
    PurchaseObserver purchaseObserver = new PurchaseObserverImpl(this);
    private Table offerTable;

    public IapScreen(CrosswordGame game) {
        super(game);
        setBackgroundColor(AppFiles.wideSkin.getColor("blue-dark"));

        //setup user interface
        Table table = new Table();
        table.setFillParent(true);
        stage.addActor(table);

        Table top = new Table();
        top.setBackground(AppFiles.wideSkin.getDrawable("pixel-blue-middle"));
        table.add(top).expandX().fillX().top().height(100).row();
        ImageButton backButton = new ImageButton(
                AppFiles.wideSkin.get("navi-left", ImageButton.ImageButtonStyle.class));
        top.add(backButton).size(75, 80).expandX().left().pad(10);
        backButton.addListener(new IapBackListener(this));
        Table middle = new Table();
        table.add(middle).expand().fill();

        offerTable = new Table();
        offerTable.pad(12);
        Label productTitle = new Label("Unlock All Now",
                AppFiles.wideSkin.get("orange", Label.LabelStyle.class));

        Label productDescription = new Label("1 No AD annoying anymore.\n2 Quick random word select with automatic clue.\n3 Unlimited clue tips.",
                AppFiles.wideSkin.get("white", Label.LabelStyle.class));

        productDescription.setWrap(true);
        offerTable.add(productTitle).expandX().center().row();
        offerTable.add(productDescription).pad(20).top().expandX().fillX().row();
        middle.add(offerTable).expandX().fillX().row();

        TextButton buyButton = new TextButton("Buy",
                AppFiles.wideSkin.get("orange", TextButton.TextButtonStyle.class));
        buyButton.addListener(new BuyClickListener(this));
        middle.add(buyButton).size(250, 80).pad(0, 12, 12, 12).row();


        Label restoreLabel = new Label("If you have already a super user but just changed your phone, try restore.",
                AppFiles.wideSkin.get("white", Label.LabelStyle.class));
        restoreLabel.setWrap(true);

        TextButton restoreButton = new TextButton("Restore",
                AppFiles.wideSkin.get("orange", TextButton.TextButtonStyle.class));
        restoreButton.addListener(new RestoreClickListener(this));
        middle.add(restoreLabel).top().expandX().fillX().pad(32).row();
        middle.add(restoreButton).size(250, 80).pad(0, 12, 30, 12).row();
        middle.add().expand().fill();
        // Runs after the layout is built. If the game has no purchase manager, setup is skipped,
        // and later clicks only log or report failure.
        initializePurchases();

    }

    /**
     * Asks the manager to restore earlier purchases; with no manager it only logs, so the user
     * sees no response.
     */
    final void restorePurchases() {
        if (getGame().purchases != null) {
            getGame().purchases.purchaseRestore();
        } else {
            Gdx.app.log(tag, "gdx-pay: " + "requestPurchaseRestore(): purchaseManager == null");
        }
    }



    public void initializePurchases() {
        Gdx.app.log(tag, "initializeIAP");

        if (getGame().purchases == null) {
            Gdx.app.log(tag, "purchaseManager == null");
            return;
        }

        //  Fill the PurchaseManagerConfig
        PurchaseManagerConfig pmc = new PurchaseManagerConfig();
        pmc.addStoreParam("GooglePlay", "YOUR_GOOGLE_PLAY_PUBLIC_KEY");

        //    Add the offer
        Offer offer = new Offer().setType(OfferType.ENTITLEMENT).setIdentifier(productId);
        pmc.addOffer(offer);

        getGame().purchases.install(purchaseObserver, pmc, true);

        String storeName = getGame().purchases.storeName();
        Gdx.app.log(tag, "gdx-pay: installed manager: " + storeName);
    }

    /**
     * Starts a purchase of sku only when a manager exists and reports that it is installed.
     */
    void purchase(String sku) {
        if (getGame().purchases == null
                || !getGame().purchases.installed()) {
            Gdx.app.log(tag, "requestPurchase failed:isnull?" + (getGame().purchases == null));

            if (resultCallback != null) {
                // The failure is posted to run on the render thread, where PurchaseFailedRunnable
                // reports onResult(false) through resultCallback.
                Gdx.app.postRunnable(new PurchaseFailedRunnable(this));
            }
            return;
        }

        // purchase
        getGame().purchases.purchase(sku);
        Gdx.app.log(tag, "PurchaseSystem.purchase");
    }




    /**
     * Callback types for restore status and purchase result; each reports one flag, and
     * PurchaseFailedRunnable passes false for a failed purchase.
     */
    public interface StatusCallback {

        void onStatus( boolean isSuperUser);
    }

    public interface ResultCallback {
        void onResult( boolean isSuperUser);
    }
}
