package com.vallenix.zebra.live.helper;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import com.vallenix.zebra.live.conan.sale.webapp.interfaces.LiveCommerceWebAppPageLifecycleNotifier;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What the sale room asks of the app (CommerceAndroid holds it; LiveCommerceSupports is the app's).
 */
public interface CommerceSupport {
    void bindLifecycleCallbackNotifierToActivity(@NotNull ComponentActivity activity, @NotNull WeakReference<LiveCommerceWebAppPageLifecycleNotifier> notifierRef);

    void gotoGoodsSaleDetailActivity(@Nullable String data);

    void toLoginActivity(@Nullable Activity activity);
}
