/*
 * Handles a video playback error in a VideoPlayFragment. It shows the fail view with a message
 * chosen from the error code and the network state, logs the error twice, hides the loading view,
 * and clears and hides the cover snapshot. It then reports a P2 media error carrying the code.
 * Each view step is skipped when the fragment returns null for that view.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.zebraenglish.errorreport.AnswerProcessErrorLevel;
import com.vallenix.android.zebraenglish.fragment.VideoPlayFragment;
import com.vallenix.android.zebraenglish.media.player.databinding.LayoutVideoFailBinding;
import com.vallenix.android.zebraenglish.ui.VideoFailView;
import com.vallenix.android.zenglish.mediaplayer.commonvideoview.CommonVideoView;
import com.vallenix.android.zenglish.mediaplayer.view.BaseSnapshotView;
import com.zebra.service.error.report.ErrorReportServiceApi;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class VideoPlayErrorListener implements ErrorCallback {

    public final VideoPlayFragment fragment;

    public VideoPlayErrorListener(VideoPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int i, @NotNull Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // 显示失败
        final VideoFailView failView = fragment.getVideoFailView();
        if (failView != null) {
            final String message;
            // Only code 0 with no network shows the network tip. Any other code, or code 0 while
            // online, shows the retry tip with the code in full-width brackets: code 2 gives
            // retryTip + "（2）".
            if (i == 0 && !NetworkTools.isNetworkAvailable()) {
                message = VideoFailView.networkErrorTip;
            } else {
                message = VideoFailView.retryTip + "（" + i + "）";
            }

            LayoutVideoFailBinding layoutVideoFailBinding = failView.getBinding();
            // When the binding is null, the text stays as it was, but the status below is still
            // set.
            TextView textView = layoutVideoFailBinding != null ? layoutVideoFailBinding.videoFailText : null;
            if (textView != null) {
                textView.setText(message);
            }
            // The status becomes 1 even when the message text could not be set.
            failView.getStatusLiveData().setValue(1);
        }

        VideoPlayFragment.createLogger()
                .logError("exoplayer error occur, reason: " + i, exception);
        // 隐藏loading
        View view = fragment.getLoadingProgressView();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        CommonVideoView videoView = fragment.getMediaPlayView();
        // 隐藏封面
        View view2 = videoView != null ? videoView.getSnapshotView() : null;
        // Only a BaseSnapshotView is cleared and hidden; a snapshot of any other view type stays
        // as it is.
        BaseSnapshotView baseSnapshotView = view2 instanceof BaseSnapshotView ? (BaseSnapshotView) view2 : null;
        if (baseSnapshotView != null) {
            // The image is dropped before the view is hidden, so the cover does not reappear if
            // the view is shown again.
            baseSnapshotView.setImageDrawable(null);
            baseSnapshotView.setVisibility(View.GONE);
        }
        VideoPlayFragment.createLogger()
                .logError("reason: " + i, exception);
        // The code travels as the string attachment "reason"; the third argument is passed as
        // null.
        ErrorReportServiceApi.INSTANCE.getAnswerProcessReporter().errorMedia("videoPlayError", AnswerProcessErrorLevel.P2, null, new Pair[]{new Pair<>("reason", String.valueOf(i))});

    }
}
