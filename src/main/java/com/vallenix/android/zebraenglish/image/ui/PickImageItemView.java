/*
 * One cell of an image picker: a thumbnail with a checkbox, a mask overlay and a cover overlay.
 * bind loads the thumbnail only when the path changes, then sets the checkbox and both overlays
 * from the checked and coverable flags. The layout is inflated and the @ViewId fields are injected
 * in inflateContent, so the view accessors depend on that having run.
 */
package com.vallenix.android.zebraenglish.image.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.vallenix.android.zebraenglish.ui.layout.YtkFrameLayout;
import com.vallenix.android.zebraenglish.util.image.BitmapLoader;
import com.zensazo.android.common.injector.Injector;
import com.zensazo.android.common.injector.ViewId;

import java.io.File;

import unnamed.CommonUtils;
import unnamed.Drawables;
import unnamed.Layouts;

public class PickImageItemView extends YtkFrameLayout {
    /**
     * The path of the thumbnail shown now. bind compares against it to avoid reloading the same
     * image when the cell is reused.
     */
    public String imagePath;
    @ViewId(resName = "image")
    private ImageView imageView;
    @ViewId(resName = "muskView")
    private View muskView;
    @ViewId(resName = "cover")
    private View coverView;
    @ViewId(resName = "checkbox")
    private CheckBox checkBox;

    public PickImageItemView(Context context) {
        this(context, null);
    }

    public PickImageItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PickImageItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void inflateContent(Context context, LayoutInflater layoutInflater,
                        AttributeSet attributeSet) {
        layoutInflater.inflate(Layouts.image_adapter_pick_image_item, this);
        // Injection must follow inflation, because the @ViewId fields are looked up in the
        // children that were just inflated.
        Injector.inject(this, this);
    }

    public final boolean isChecked() {
        return this.checkBox.isChecked();
    }

    public final boolean isCoverVisible() {
        return this.coverView.getVisibility() == View.VISIBLE;
    }

    public final void bind(String path, boolean checked, boolean coverable) {
        // Reloads only when no path is stored yet or the path differs. Binding the same path again
        // just refreshes the check state and overlays.
        if (CommonUtils.isBlank(this.imagePath) || !this.imagePath.equals(path)) {
            this.imagePath = path;
            // On Android Q and later the path string goes straight to loadImage. Earlier versions
            // wrap it in a File. Both use the default avatar drawable as the placeholder, and the
            // File callback does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ImageView uriTarget = this.imageView;
                int ape_icon_default_avatar = Drawables.ape_icon_default_avatar;
                BitmapLoader.loadImage(uriTarget, path, ape_icon_default_avatar, 0);
            } else {
                ImageView fileTarget = this.imageView;
                File file = new File(this.imagePath);
                int ape_icon_default_avatar2 = Drawables.ape_icon_default_avatar;
                BitmapLoader.loadFile(fileTarget, file, ape_icon_default_avatar2, () -> kotlin.Unit.INSTANCE);
            }
        }
        this.checkBox.setChecked(checked);
        // Example: checked shows the mask and hides the cover. Unchecked with coverable shows the
        // cover. Unchecked without coverable hides both, since 8 and 0 are View.GONE and
        // View.VISIBLE.
        this.muskView.setVisibility(checked ? View.VISIBLE : View.GONE);
        this.coverView.setVisibility((!coverable || checked) ? 8 : 0);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }
}
