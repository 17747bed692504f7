/*
 * Handles clicks for two screens, chosen by kind. With kind 0 it applies the environment picked in
 * a host-switch dialog, dismisses the dialog given as extra and logs the user out. Any other kind
 * debounces taps on a share grid and runs the action held by extra. target and extra must match
 * the types cast in the chosen branch.
 */
package unnamed;

import android.app.Dialog;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.vallenix.android.network.storage.NetworkStore;
import com.vallenix.android.zebraenglish.dialog.portal.ChangeHostDialog;
import com.vallenix.android.zebraenglish.newshare.ui.ShareGridView;
import com.zebra.account.logout.LogoutLogicParam;
import com.zebra.account.logout.LogoutType;
import com.zebra.android.common.util.Type;
import com.zebra.service.account.AccountServiceApi;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * 0 selects the host-dialog branch; every other value falls through to the share-grid branch.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public MultiClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Object targetObject = this.target;
                ChangeHostDialog changeHostDialog = (ChangeHostDialog) targetObject;
                Object dismissTarget = this.extra;
                changeHostDialog.getClass();
                // Preset hosts are matched by calling equals on the constants, so a null hostUrl
                // skips them without throwing and, when customHost is false, ends at the error
                // toast.
                if (CdnUrlSuffix.preHost.equals(changeHostDialog.hostUrl)) {
                    NetworkTools.setHost(Type.PRE.getName());
                } else if (CdnUrlSuffix.onlineHost.equals(changeHostDialog.hostUrl)) {
                    NetworkTools.setHost(Type.OL.getName());
                } else if (CdnUrlSuffix.testHost.equals(changeHostDialog.hostUrl)) {
                    NetworkTools.setHost(Type.TST.getName());
                } else if (changeHostDialog.customHost) {
                    if (TextUtils.isEmpty(changeHostDialog.hostUrl)) {
                        Toast.makeText(AppContextUtils.getAppContext(), "自定义选项，输入url不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (!changeHostDialog.hostUrl.endsWith(CdnUrlSuffix.baseDomain + ".biz")) {
                        Toast.makeText(AppContextUtils.getAppContext(), "自定义host必须以 " + CdnUrlSuffix.baseDomain + ".biz 结尾", Toast.LENGTH_LONG).show();
                        return;
                    }
                    String customHost = changeHostDialog.hostUrl;
                    NetworkStore.getInstance().getClass();
                    // The custom URL is written under "host.custom.str" before the host type is
                    // switched to CUSTOM.
                    StorageWriter.putString(NetworkStore.getStorageService(), "host.custom.str", customHost);
                    NetworkTools.setHost(Type.CUSTOM.getName());
                } else {
                    Toast.makeText(AppContextUtils.getAppContext(), "请选择正确的环境", Toast.LENGTH_LONG).show();
                    return;
                }
                ((Dialog) dismissTarget).dismiss();
                AccountServiceApi accountServiceApi = AccountServiceApi.INSTANCE;
                // The flag picks either the older logout path, which shows a host dialog, or the
                // v2 logout with the SWITCH_ENVIRONMENT type.
                if (!accountServiceApi.getUseLogoutLogicV2()) {
                    accountServiceApi.getLogoutLogic().showHostDialog(changeHostDialog.getYtkActivity(), false, new ChangeHostDialog.LogoutCallback());
                    return;
                }
                accountServiceApi.getLogoutLogic2().logout(new LogoutLogicParam(changeHostDialog.getYtkActivity(), LogoutType.SWITCH_ENVIRONMENT, false, new LogoutCallbacks(0)));
                return;
            default:
                int flags = ShareGridView.gridFlags;
                ShareGridView gridView = (ShareGridView) this.target;
                Loader shareAction = (Loader) this.extra;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Ignores clicks within 300 ms of the last accepted one
                boolean tooSoon = elapsedRealtime - gridView.lastClickTime < 300;
                // Only an accepted click moves lastClickTime: with the last accepted at 1000 ms, a
                // click at 1250 is dropped and one at 1310 is accepted.
                if (!tooSoon) {
                    gridView.lastClickTime = elapsedRealtime;
                }
                if (tooSoon) {
                    return;
                }
                shareAction.action.run();
                return;
        }
    }
}
