/*
 * Serves two kinds of click, chosen by type. Type 0 handles a tap on a lexile label, with the
 * label as payload and a Context as host. Any other type handles the button of a moment-permission
 * dialog, with the dialog as host and its config as payload. Each branch casts payload and host to
 * what it needs, so all three constructor arguments must match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.vallenix.android.zebraenglish.frog.FrogEventLogger;
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter;
import com.vallenix.zebraenglish.moment.common.data.ZebraMomentInfo;
import com.vallenix.zebraenglish.moment.common.ui.ZebraVideoNoCreateMomentPermissionDialog;
import com.zebra.android.common.base.YtkActivity;
import com.zebra.android.ui.lexile.BaseLexileLabel;
import com.zebra.android.ui.lexile.LexileDialog;
import com.zebra.android.ui.lexile.LexileLabelFrom;
import com.zebra.android.ui.lexile.LexileLabelInfo;
import com.zebra.service.account.AccountServiceApi;

import java.util.Arrays;

import kotlin.Pair;

public final class DialogClickListener implements View.OnClickListener {
    public final Object host;
    public final Object payload;
    public final int type;

    /**
     * The third argument is stored as host.
     */
    public DialogClickListener(int type, Object payload, Object thisRef) {
        this.type = type;
        this.payload = payload;
        this.host = thisRef;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    int stable = BaseLexileLabel.$stable;
                    BaseLexileLabel label = (BaseLexileLabel) payload;
                    Context context = (Context) host;
                    // Nothing happens unless the label asks for a dialog and has label info.
                    if (label.getShowDialogWhenOnClick()) {
                        LexileLabelInfo labelInfo = label.labelInfo;
                        if (labelInfo != null) {
                            LexileLabelFrom from = labelInfo.from;
                            // A missing source is logged as a null page.
                            Integer page = from != null ? Integer.valueOf(from.getValue()) : null;
                            FrogLogKt.trackUrlWithDefaultTime("/click/PictureBookLexile/tag", new Pair<>("page", page));
                            // The host Context must be a YtkActivity.
                            YtkActivity activity = (YtkActivity) context;
                            // A null message or image URL is passed to the dialog as an empty
                            // string.
                            String message = labelInfo.message == null ? "" : labelInfo.message;
                            String imageUrl = labelInfo.imageUrl != null ? labelInfo.imageUrl : "";
                            Pair[] pairs = {new Pair<>("param_message", message), new Pair<>("param_image_url", imageUrl)};
                            DialogHelper.showDialog(activity, LexileDialog.class, Arrays.copyOf(pairs, 2));
                        }
                    }
                    return;
                }
            default:
                {
                    ZebraVideoNoCreateMomentPermissionDialog dialog = (ZebraVideoNoCreateMomentPermissionDialog) host;
                    ZebraMomentInfo.CreateMomentDialogConfig config = (ZebraMomentInfo.CreateMomentDialogConfig) payload;
                    // A null config or a null button URL leaves the URL empty.
                    String url = "";
                    if (config != null) {
                        String dialogButtonUrl = config.getDialogButtonUrl();
                        if (dialogButtonUrl != null) {
                            url = dialogButtonUrl;
                        }
                    }
                    // With a URL, the dialog closes unless keepShowing is TRUE, where null counts
                    // as false. The app then routes to the URL and logs the user id and tab. With
                    // no URL, the click only closes the dialog.
                    if (!TextUtils.isEmpty(url)) {
                        if (!Intrinsics.areEqual(dialog.keepShowing, Boolean.TRUE)) {
                            dialog.dismiss();
                        }
                        ZebraActivityRouter.INSTANCE.route(url);
                        Pair[] pairs = new Pair[2];
                        pairs[0] = new Pair<>("userid", AccountServiceApi.INSTANCE.getUserLogic().getUserId());
                        pairs[1] = new Pair<>("tab", dialog.getTab());
                        FrogEventLogger.logEvent("/click/ZebraVideoPop/checkBtn", pairs);
                    } else {
                        dialog.dismiss();
                    }
                    return;
                }
        }
    }
}
