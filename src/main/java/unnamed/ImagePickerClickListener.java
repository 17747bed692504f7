/*
 * Click listener that forwards every click on its view to the picker activity's onActionClick.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.zebraenglish.image.activity.PickImagesActivity;

public final class ImagePickerClickListener implements View.OnClickListener {

    public final PickImagesActivity activity;

    public ImagePickerClickListener(PickImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String tag = PickImagesActivity.TAG;
        // The view argument is not used; every click triggers the same action.
        this.activity.onActionClick();
    }
}
