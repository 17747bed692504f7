/*
 * Plain holder for a live view's controller, close button and progress strip; all three stay null
 * until assigned.
 */
package unnamed;

import com.vallenix.zebra.live.ui.ProgressStrip;
import com.vallenix.zebra.live.ui.widget.pressable.PressableImageView;

public final class LiveViewHolder {
    public LiveViewController controller;
    public PressableImageView closeButton;
    public ProgressStrip progressStrip;
}
