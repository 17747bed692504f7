/*
 * Shows one queued home-page dialog when run, but only while the top activity of ActivityStack is
 * a HomePageTabProvider; otherwise the task does nothing and records nothing. The fragment is
 * created through showDialogForJava, with the pair array turned into an arguments bundle. Once a
 * fragment comes back, the task updates HomeDialogHelper's shared static state (dialogShowing and
 * shownDialogTypes) and calls onShow. It then attaches a DismissHandler that carries the type,
 * onDismiss and the fragment.
 */
package com.zebra.pedia.home.service.internal;

import com.vallenix.android.zebraenglish.dialog.BaseHomeDialogFragment;
import com.vallenix.android.zebraenglish.dialog.DialogType;
import com.zebra.android.common.base.YtkActivity;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.vallenix.android.zebraenglish.dialog.util.DialogFragmentKt;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import unnamed.ActivityStack;
import unnamed.HomePageTabProvider;
import kotlin.Unit;

public final class DialogShowTask implements Runnable {
    public final DialogType dialogType;
    public final Class<? extends BaseHomeDialogFragment> dialogClass;
    public final Pair<String, ?>[] dialogArgs;
    public final Function1<BaseHomeDialogFragment, Unit> onShow;
    public final Function1<BaseHomeDialogFragment, Unit> onDismiss;

    public DialogShowTask(DialogType dialogType, Class<? extends BaseHomeDialogFragment> cls,
                          Pair<String, ?>[] pairArr, Function1<BaseHomeDialogFragment, Unit> function1,
                          Function1<BaseHomeDialogFragment, Unit> function12) {
        this.dialogType = dialogType;
        this.dialogClass = cls;
        this.dialogArgs = pairArr;
        this.onShow = function1;
        this.onDismiss = function12;
    }

    @Override
    public final void run() {
        final DialogType dialogType = this.dialogType;
        Class<? extends BaseHomeDialogFragment> dialogClass = this.dialogClass;
        Pair<String, ?>[] args = this.dialogArgs;
        Function1<BaseHomeDialogFragment, Unit> onShow = this.onShow;
        Function1<BaseHomeDialogFragment, Unit> onDismiss = this.onDismiss;

        YtkActivity topActivity = ActivityStack.getInstance().getTopActivity();
        // Dialogs are only shown on top of the home page
        if (!(topActivity instanceof HomePageTabProvider)) return;
        StringBuilder sb = new StringBuilder("actually showing dialog");
        sb.append(" dialogType=");
        sb.append(dialogType);
        HomeDialogHelper.INSTANCE.logDialog(sb.toString());
        // An empty pair array gives a null bundle rather than an empty one, so zero pairs means
        // the fragment gets no arguments; otherwise a copy of the array is spread into bundleOf.
        Bundle bundle = args.length == 0 ? null : BundleKt.bundleOf(Arrays.copyOf(args, args.length));
        // The fragment tag is the dialog class's simple name.
        BaseHomeDialogFragment fragment = DialogFragmentKt.showDialogForJava(topActivity.getSupportFragmentManager(),
                dialogClass, topActivity, dialogClass.getSimpleName(), false, bundle, null);
        // When no fragment is returned, the dialog is not marked as showing, its type is not
        // recorded and neither callback is wired.
        if (fragment == null) return;
        StringBuilder sb2 = new StringBuilder("dialogType: ");
        sb2.append(dialogType);
        sb2.append(" show");
        sb2.append("");
        HomeDialogHelper.INSTANCE.logDialog(sb2.toString());
        // The shared state is updated before onShow runs, so the callback already sees this dialog
        // as showing and its type as shown.
        HomeDialogHelper.dialogShowing = true;
        HomeDialogHelper.shownDialogTypes.add(dialogType);
        onShow.invoke(fragment);
        fragment.setOnDismissListener(new HomeDialogHelper.DismissHandler(dialogType, onDismiss, fragment));
    }
}
