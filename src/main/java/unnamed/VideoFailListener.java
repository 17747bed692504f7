package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zebra.video.player.VideoLogger;
import com.zebra.video.player.databinding.FeatureVideoFailViewBinding;
import com.zebra.video.player.features.netdiagno.NetDiagnosisFeature;
import com.zebra.video.player.features.netdiagno.VideoFailView;

import org.jetbrains.annotations.NotNull;

/**
 * Shows the NetDiagnosisFeature failure view with a hint chosen from the error code and
 * connectivity.
 */
public final class VideoFailListener implements ErrorCallback {

    public final NetDiagnosisFeature feature;

    public VideoFailListener(NetDiagnosisFeature netDiagnosisFeature) {
        this.feature = netDiagnosisFeature;
    }

    @Override
    public final void onError(int i, @NotNull Exception exc) {
        String str;
        cp1.f(exc, "exception");
        NetDiagnosisFeature netDiagnosisFeature = this.feature;
        VideoFailView videoFailView = netDiagnosisFeature.videoFailView;
        if (videoFailView != null) {
            cx1 lazy = VideoLogger.logger;
            String str2 = videoFailView.tag;
            cp1.e(str2, "childTag");
            VideoLogger.log(str2, "onVideoFail reason=" + i);
            // Code 0 or -1003 while offline shows the network hint. Anything else, including those
            // codes while online, shows the retry hint with the code in fullwidth parentheses,
            // e.g. 5 gives hint + "（5）".
            if (i == 0 && !NetworkTools.isConnected()) {
                str = VideoFailView.networkExceptionHint;
            } else if (i != -1003 || NetworkTools.isConnected()) {
                str = VideoFailView.loadErrorRetryHint + "\uff08" + i + "\uff09";
            } else {
                str = VideoFailView.networkExceptionHint;
            }
            FeatureVideoFailViewBinding featureVideoFailViewBinding = videoFailView.binding;
            TextView textView = featureVideoFailViewBinding != null ? featureVideoFailViewBinding.videoFailText : null;
            if (textView != null) {
                textView.setText(str);
            }
            videoFailView.status.setValue(1);
            View view = netDiagnosisFeature.loadingView;
            if (view != null) {
                // 8 is View.GONE.
                view.setVisibility(8);
            } else {
                // By this point the text and status are already set, so a missing loadingView
                // throws after the view has changed.
                cp1.n("loadingView");
                throw null;
            }
        } else {
            cp1.n("videoFailView");
            throw null;
        }
    }
}
