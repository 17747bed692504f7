/*
 * Click handler for one speed option in a SpeedSelectView. When the clicked speed differs from the
 * selected one, it records the speed and recolors every TextView in the speed list as unselected,
 * then its own text as selected. It then sets the player's play rate, hides the view, and passes
 * the speed to onSpeedSelected if that is set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;

import com.zebra.video.player.features.speed.ISpeedFeature;
import com.zebra.video.player.features.speed.SpeedSelectView;
import com.zebra.video.player.videoview.VideoViewDelegate;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class SpeedOptionClickListener implements View.OnClickListener {
    public final SpeedSelectView speedSelectView;
    /**
     * Speed in hundredths of the normal rate, so 100 is normal speed and 150 is 1.5x.
     */
    public final int speed;
    public final TextView textView;
    public final ISpeedFeature.SpeedUIConfig speedUIConfig;

    public SpeedOptionClickListener(SpeedSelectView speedSelectView, int speed, TextView textView, ISpeedFeature.SpeedUIConfig speedUIConfig) {
        this.speedSelectView = speedSelectView;
        this.speed = speed;
        this.textView = textView;
        this.speedUIConfig = speedUIConfig;
    }

    @Override
    public final void onClick(View view) {
        SpeedSelectView speedSelectView = this.speedSelectView;
        TextView textView = this.textView;
        ISpeedFeature.SpeedUIConfig speedUIConfig = this.speedUIConfig;
        Intrinsics.checkNotNullParameter(speedUIConfig, "$speedUIConfig");
        Integer selected = speedSelectView.selectedSpeed;
        int speed = this.speed;
        // Clicking the speed that is already selected does nothing, so the player and
        // onSpeedSelected are not called again.
        if (selected != null && selected.intValue() == speed) {
            return;
        }
        // The selection is stored before the player is reached, so if videoDelegate is
        // uninitialized and this throws, selectedSpeed already holds the new speed.
        speedSelectView.selectedSpeed = Integer.valueOf(speed);
        LinearLayout videoSpeedList = speedSelectView.binding.videoSpeedList;
        Intrinsics.checkNotNullExpressionValue(videoSpeedList, "videoSpeedList");
        Iterator<View> it = ViewGroupKt.getChildren(videoSpeedList).iterator();
        while (it.hasNext()) {
            View child = it.next();
            TextView childText = child instanceof TextView ? (TextView) child : null;
            if (childText != null) {
                // Every child is reset, this option included, so the selected color set next is
                // the only one in the list.
                childText.setTextColor(speedSelectView.getResources().getColor(speedUIConfig.getItemUnSelectedColor()));
            }
        }
        // The config supplies color resource ids, which are resolved through the view's resources.
        textView.setTextColor(speedSelectView.getResources().getColor(speedUIConfig.getItemSelectedColor()));
        VideoViewDelegate videoViewDelegate = speedSelectView.videoDelegate;
        if (videoViewDelegate == null) {
            // An unset videoDelegate throws UninitializedPropertyAccessException, and the throw
            // null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("videoDelegate");
            throw null;
        }
        // Dividing by 100.0f turns hundredths into a rate, so 75 becomes 0.75.
        videoViewDelegate.getPlayerController().setPlayRate(speed / 100.0f);
        // GONE, so the list is hidden and takes no layout space.
        speedSelectView.setVisibility(View.GONE);
        // The callback runs last, after the view is hidden, and is skipped when null.
        Function1 onSpeedSelected = speedSelectView.onSpeedSelected;
        if (onSpeedSelected != null) {
            onSpeedSelected.invoke(Integer.valueOf(speed));
        }
    }
}
