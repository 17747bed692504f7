/*
 * Decides whether to ask the home dialog helper to show the service-improvement notice dialog. It
 * stops early when the stored confirmed flag reads "true", when the cached notice JSON fails to
 * parse or parses to null, or when both content and title are null or empty. Otherwise it requests
 * the dialog with ABORT as the conflict strategy and callbacks that do nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.StabilityInferred;

import com.vallenix.android.zebraenglish.aioral.home.notice.data.ServiceImproveNotice;
import com.vallenix.android.zebraenglish.dialog.DialogType;
import com.vallenix.android.zebraenglish.dialog.ConflictStrategy;
import com.google.gson.Gson;
import com.zebra.biz.home.support.HomeSupportServiceApi;

import kotlin.Pair;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class NoticeDialogLauncher implements DialogUseCase {
    @NotNull
    public final NoticeDialogTag tag = new NoticeDialogTag();

    @Override
    public final void execute() {
        Gson gson = GsonHolder.GSON;
        String confirmed = UserPreferences.getValue("NoticeDialogStore.confirmed");
        boolean equals = confirmed.equals("true");
        ServiceImproveNotice notice = null;
        // Only the exact string "true" stops here; "false" and any other stored value fall through
        // to the cached-notice check.
        if (Intrinsics.areEqual(equals ? Boolean.TRUE : confirmed.equals("false") ? Boolean.FALSE : null, Boolean.TRUE)) {
            return;
        }
        String cachedData = UserPreferences.getValue("NoticeDialogStore.cached_data");
        try {
            notice = GsonHolder.GSON.fromJson(cachedData, ServiceImproveNotice.class);
        } catch (Throwable e) {
            // unreadable cached data counts as no notice
        }
        if (notice == null) {
            return;
        }
        String content = notice.getContent();
        // One non-empty field is enough: a notice with empty content but a title still goes on to
        // the show request.
        if (content == null || content.length() == 0) {
            String title = notice.getTitle();
            if (title == null || title.length() == 0) {
                return;
            }
        }
        HomeSupportServiceApi.INSTANCE.getHomeDialogHelper().requestShow(DialogType.ServiceImproveNotice, new Pair[0],
                ConflictStrategy.ABORT, dialog -> Unit.INSTANCE, dialog -> Unit.INSTANCE);
    }
}
