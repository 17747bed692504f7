/*
 * Routed channel page built on GeneralShareWebAppActivity. It shows a centred loading dialog only
 * when the main URL starts loading, dismisses the dialog when a page finishes, logs share clicks
 * as frog events under the share info's page name, and records an entry event on create.
 * LoadingDialog inflates its own layout and, when the web config gives a non-zero resource, plays
 * that resource as a GIF with Glide.
 */
package com.vallenix.android.zebraenglish.web;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallenix.android.zebraenglish.dialog.ProgressDialog;
import com.vallenix.android.zebraenglish.frog.FrogEventLogger;
import com.vallenix.android.zebraenglish.log.SlsClog;
import com.zensazo.android.common.frog.data.FrogData;
import com.zebra.android.service.web.WebConfigManager;
import com.zebra.android.service.web.config.IWebConfig;

import kotlin.Pair;

import unnamed.BackKeyListener;
import unnamed.ChannelDialogIds;
import unnamed.ChannelDialogLayout;

@Route(path = "/web/ZebraChannelWebAppActivity")
public class ZebraChannelWebAppActivity extends GeneralShareWebAppActivity {

    @Override
    public final void showLoading() {
        showLoadingDialog(LoadingDialog.class);
    }

    @Override
    public final void onPageReady() {
        dismissLoadingDialog(LoadingDialog.class);
    }

    @Override
    public final boolean shouldShowLoading(String url) {
        // Only the main URL shows the dialog; pages reached from it do not, although onPageReady
        // dismisses the dialog after any finished page.
        return url.equals(getLoadUrl());
    }

    @Override
    public final void logShare() {
        // A frog page name of x gives /click/x/share.
        FrogEventLogger.logEvent("/click/" + shareInfo.getFrogPageName() + "/share");
    }

    @Override
    public final void logWeChatShare(String channel, String page) {
        String frogPageName = "/click/" + shareInfo.getFrogPageName() + "/Share/wechat";
        // Builds the same path shape as logMomentsShare below, ending in wechat.
        new FrogData(frogPageName.split("/")).log();
    }

    @Override
    public final void logMomentsShare(String channel, String page) {
        String frogPageName = "/click/" + shareInfo.getFrogPageName() + "/Share/moments";
        // Splitting on "/" keeps a leading empty element: "/click/x/Share/moments" becomes ["",
        // "click", "x", "Share", "moments"].
        new FrogData(frogPageName.split("/")).log();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation logs an entry event in the uselesspage category, tagged with this page's
        // name.
        SlsClog.Companion.logEventToCategory("event/uselesspage/enter",
                new Pair<>("pageName", "ZebraChannelWebAppActivity"));
    }

    public static class LoadingDialog extends ProgressDialog {

        @NonNull
        @Override
        public final Dialog innerCreateDialog(Bundle savedInstanceState) {
            // Built by hand rather than by the base dialog: a touch outside never cancels it,
            // back-key presses go to BackKeyListener, and cancelability follows isCancelable().
            Dialog dialog = new Dialog(getHostActivity(), getDialogStyle());
            dialog.setContentView(createContentView());
            dialog.setCancelable(isCancelable());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new BackKeyListener(this));

            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // With CENTER gravity, y is an offset from the centre, so -200 lifts the dialog 200
            // pixels above the middle of the screen.
            params.y = -200;
            window.setAttributes(params);

            return dialog;
        }

        @Override
        public final View createContentView() {
            View inflate = LayoutInflater.from(getHostActivity()).inflate(ChannelDialogLayout.zebra_channel_loading_dialog, null);
            ImageView imageView = inflate.findViewById(ChannelDialogIds.img);
            IWebConfig config = WebConfigManager.INSTANCE.getConfig();
            int channelGifRes = config.getChannelGifRes();
            // A value of 0 means the config has no GIF, so the image keeps whatever the inflated
            // layout gives it.
            if (channelGifRes != 0) {
                FragmentActivity hostActivity = getHostActivity();
                Glide.with(hostActivity).asGif().load(channelGifRes).into(imageView);
            }
            return inflate;
        }
    }
}
