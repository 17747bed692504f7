/*
 * Wraps an ActivityPageController so that show() first shows a payment-canceled dialog toast and
 * hide() a payment-failed one, each with duration 2000 and false as the last argument, before
 * delegating. release() and getActivity() pass straight through to the wrapped controller.
 */
package com.vallenix.android.zebraenglish.payment.utils;

import com.vallenix.android.zebraenglish.util.ZebraToastUtilKt;
import com.zebra.curry.resources.LangUtils;

import org.jetbrains.annotations.NotNull;

import unnamed.ActivityBase;
import unnamed.ActivityPageController;
import unnamed.StringIds;

public final class PaymentCallbackWrapper implements ActivityPageController {

    public final ActivityPageController delegate;

    public PaymentCallbackWrapper(final ActivityPageController delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void show() {
        ZebraToastUtilKt.showDialogToast(2000, LangUtils.getString(StringIds.payment_canceled), false);
        delegate.show();
    }

    @Override
    public final void hide() {
        ZebraToastUtilKt.showDialogToast(2000, LangUtils.getString(StringIds.payment_failed), false);
        delegate.hide();
    }

    @Override
    public final void release() {
        delegate.release();
    }

    @NotNull
    @Override
    public final ActivityBase getActivity() {
        return delegate.getActivity();
    }
}
