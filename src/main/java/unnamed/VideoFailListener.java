/*
 * Shows the failure state of a NetDiagnosisFeature when playback reports an error: it logs the
 * reason, picks a hint text, sets the fail view's status to 1 and hides the loading view. If
 * either view is unset, the call throws UninitializedPropertyAccessException.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zebra.video.player.VideoLogger;
import com.zebra.video.player.databinding.FeatureVideoFailViewBinding;
import com.zebra.video.player.features.netdiagno.NetDiagnosisFeature;
import com.zebra.video.player.features.netdiagno.VideoFailView;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VideoFailListener implements ErrorCallback {

    public final NetDiagnosisFeature feature;

    public VideoFailListener(NetDiagnosisFeature feature) {
        this.feature = feature;
    }

    @Override
    public final void onError(int reason, @NotNull Exception exception) {
        String hint;
        Intrinsics.checkNotNullParameter(exception, "exception");
        NetDiagnosisFeature netDiagnosisFeature = this.feature;
        VideoFailView videoFailView = netDiagnosisFeature.videoFailView;
        if (videoFailView != null) {
            String childTag = videoFailView.getTAG();
            Intrinsics.checkNotNullExpressionValue(childTag, "childTag");
            VideoLogger.log(childTag, "onVideoFail reason=" + reason);
            // The network hint is shown for reason 0 or -1003 while offline; any other case gets
            // the retry hint plus the reason between the two escaped characters, so reason 0
            // online and reason 5 offline both show the retry hint with their code.
            if (reason == 0 && !NetworkTools.isNetworkAvailable()) {
                hint = VideoFailView.Companion.getNetworkExceptionHint();
            } else if (reason != -1003 || NetworkTools.isNetworkAvailable()) {
                hint = VideoFailView.Companion.getLoadErrorRetryHint() + "\uff08" + reason + "\uff09";
            } else {
                hint = VideoFailView.Companion.getNetworkExceptionHint();
            }
            FeatureVideoFailViewBinding featureVideoFailViewBinding = videoFailView.getBinding();
            TextView textView = featureVideoFailViewBinding != null ? featureVideoFailViewBinding.videoFailText : null;
            // A missing binding or text view only skips the text; the status and the loading view
            // are still updated.
            if (textView != null) {
                textView.setText(hint);
            }
            // Set before the loadingView check, so the status is already 1 if that check throws.
            videoFailView.getStatus().setValue(1);
            View view = netDiagnosisFeature.loadingView;
            if (view != null) {
                view.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoFailView");
            throw null;
        }
    }
}
