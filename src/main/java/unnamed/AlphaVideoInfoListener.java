/*
 * Handles info callbacks from the player for an alpha video view. Every callback is written to the
 * view's debug log. An info type of 107 is also reported as a downgrade event to two separate
 * logging sinks. Both reports carry the extra value, the info string and the video URI, and the
 * second one also carries the device information pairs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

import com.vallenix.engine.playerv2.YLPlayerInterface;
import com.zebra.android.ai.oral.DeviceInfoHelper;
import com.zebra.android.ai.oral.view.AlphaVideoAnimationView;

import java.util.ArrayList;

import kotlin.Pair;

public final class AlphaVideoInfoListener implements YLPlayerInterface.OnInfoListener {

    public final AlphaVideoAnimationView alphaVideoAnimationView;

    public final Uri uri;

    public AlphaVideoInfoListener(AlphaVideoAnimationView alphaVideoAnimationView, Uri uri) {
        this.alphaVideoAnimationView = alphaVideoAnimationView;
        this.uri = uri;
    }

    @Override
    public final void OnInfo(YLPlayerInterface yLPlayerInterface, int type, int arg, String str) {
        AlphaVideoAnimationView alphaVideoAnimationView = this.alphaVideoAnimationView;
        int defaultValue = AlphaVideoAnimationView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(alphaVideoAnimationView, "this$0");
        Uri uri = this.uri;
        Intrinsics.checkNotNullParameter(uri, "$uri");
        alphaVideoAnimationView.getLogTree().debug("onInfo: what=" + type + ", extra=" + arg + ", info=" + str);
        // Only info type 107 leads to reporting; every other type stops after the debug log.
        if (type == 107) {
            SlsLogKt.logEvent(
                    "AIOral/AlphaVideo/Downgrade",
                    new Pair[]{new Pair("extra", arg), new Pair("info", str), new Pair("videoUrl", uri)}
            );
            // This report names the URI key video_url rather than videoUrl. Its three fixed pairs
            // come before the device pairs that are appended after them.
            SpreadListBuilder listBuilder = new SpreadListBuilder(4);
            listBuilder.add(new Pair("extra", arg));
            listBuilder.add(new Pair("info", str));
            listBuilder.add(new Pair("video_url", uri));
            DeviceInfoHelper deviceInfoHelper = DeviceInfoHelper.INSTANCE;
            listBuilder.addAll(DeviceInfoHelper.getDeviceInfoPairs());
            ArrayList<Object> build = listBuilder.items;
            // The collected pairs become a Pair array sized to the list, so they can be passed as
            // the tracker's pair arguments.
            FrogLogKt.trackUrlWithDefaultTime("/event/OralLessonTransitionVideo/downgrade", build.toArray(new Pair[build.size()]));
        }
    }
}
