package unnamed;

import com.zebra.android.common.base.YtkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The end of an image save: closes the saving dialog that ImageSaver showed, and tells the result
 * where progress was shown.
 */
public final class SaveResultCallback implements Function1<Boolean, Unit> {
    private final YtkActivity activity;
    private final boolean showProgress;

    public SaveResultCallback(YtkActivity activity, boolean showProgress) {
        this.activity = activity;
        this.showProgress = showProgress;
    }

    @Override
    public Unit invoke(Boolean saved) {
        if (showProgress) {
            if (activity != null) {
                activity.dismissLoadingDialog(ImageSaver.SavingDialog.class);
            }
            ImageSaver.showSaveResult(saved);
        }
        return Unit.INSTANCE;
    }
}
