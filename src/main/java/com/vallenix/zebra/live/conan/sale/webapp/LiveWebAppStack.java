package com.vallenix.zebra.live.conan.sale.webapp;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import com.vallenix.android.zebraenglish.webapp.WebAppStack;
import com.zebra.android.common.base.YtkActivity;

import unnamed.WebPageController;

/**
 * The sale room's web app stack: over its frame it holds the room's two pages, the goods list and
 * the purchase page (hidden until a goods card asks for it); the purchase page can be built anew
 * for another address.
 */
public class LiveWebAppStack extends WebAppStack {

    private LiveCommerceWebAppFragment goodsListFragment;
    private LiveCommerceWebAppFragment purchaseFragment;
    private final YtkActivity activity;

    public LiveWebAppStack(YtkActivity activity, @IdRes int containerId) {
        super(activity, containerId, false);
        this.activity = activity;
    }

    @Override
    public WebPageController acquireWebAppFragmentInstance() {
        return new LiveCommerceWebAppFragment();
    }

    public void initTwoWebAppFragments() {
        goodsListFragment = newPage();
        purchaseFragment = newPage();
        purchaseFragment.hideWebview();
    }

    /**
     * The old purchase page leaves the stack; the new one starts hidden like the first.
     */
    public void rebuildPurchaseFragment() {
        if (purchaseFragment != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(purchaseFragment).commitAllowingStateLoss();
            View container = purchaseFragment.getContainer();
            if (container != null && container.getParent() instanceof ViewGroup) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
        }
        purchaseFragment = newPage();
        purchaseFragment.hideWebview();
    }

    public LiveCommerceWebAppFragment getGoodsListFragment() {
        return goodsListFragment;
    }

    public LiveCommerceWebAppFragment getPurchaseFragment() {
        return purchaseFragment;
    }

    /**
     * The stack makes each page's container off-screen for its slide-in; the room's pages stand
     * in place.
     */
    private LiveCommerceWebAppFragment newPage() {
        LiveCommerceWebAppFragment page = (LiveCommerceWebAppFragment) newWebAppFragment(false, 0f, 0f, 0f, false, false);
        View container = page.getContainer();
        if (container != null) {
            container.setTranslationX(0f);
            container.setTranslationY(0f);
        }
        return page;
    }
}
