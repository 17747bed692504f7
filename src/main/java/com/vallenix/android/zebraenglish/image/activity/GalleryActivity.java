package com.vallenix.android.zebraenglish.image.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vallenix.android.zebraenglish.R;
import com.vallenix.android.zebraenglish.image.data.GalleryAttachment;
import com.vallenix.android.zebraenglish.image.data.GalleryData;
import com.vallenix.android.zebraenglish.image.data.GalleryItem;
import com.vallenix.android.zebraenglish.image.fragment.GalleryFragment;
import com.vallenix.android.zebraenglish.image.ui.GalleryViewPager;
import com.vallenix.android.zebraenglish.image.ui.TouchImageView;
import com.vallenix.android.zebraenglish.image.utils.GalleryImageUtils;
import com.zebra.android.common.base.YtkActivity;

import java.util.List;

import kotlin.Unit;
import unnamed.JsonUtils;
import unnamed.Layouts;

/**
 * The full-screen gallery: the images of the gallery data that its opener left in
 * {@link #galleryData}, one {@link GalleryFragment} a page, starting at the
 * data's index. The intent's flags say which of back, share, save and delete the pages offer.
 */
public class GalleryActivity extends YtkActivity implements GalleryFragment.GalleryHost {
    /** The gallery data to show, set by the opener before it starts the screen. */
    public static GalleryData galleryData;

    private GalleryData data;
    private GalleryViewPager pager;
    private GalleryFragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = galleryData;
        if (data == null || data.getCount() == 0) {
            finish();
            return;
        }
        setContentView(Layouts.image_activity_gallery);
        pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return newPage(data.getItem(position));
            }

            @Override
            public int getCount() {
                return data.getCount();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }

            @Override
            public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.setPrimaryItem(container, position, object);
                currentFragment = (GalleryFragment) object;
            }
        });
        int index = data.getIndex();
        pager.setCurrentItem(index >= 0 && index < data.getCount() ? index : 0, false);
    }

    /**
     * Opens the gallery on the data's images with the given options; the result comes back to
     * activity under requestCode.
     */
    public static void openGallery(Activity activity, GalleryData galleryData, boolean rotatable, boolean deletable,
                                   boolean savable, int requestCode) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        // Gallery data travels through a static field rather than the intent, so a later call
        // overwrites it before this activity reads it.
        GalleryActivity.galleryData = galleryData;
        intent.putExtra("rotatable", rotatable);
        intent.putExtra("deletable", deletable);
        intent.putExtra("savable", savable);
        intent.putExtra("delete_confirm", false);
        intent.putExtra("show_back", false);
        intent.putExtra("image_id", 0);
        intent.putExtra("ignore_toast_after_delete", false);
        activity.startActivityForResult(intent, requestCode);
    }

    private GalleryFragment newPage(GalleryItem item) {
        Bundle args = new Bundle();
        args.putBoolean("deletable", getIntent().getBooleanExtra("deletable", false));
        args.putBoolean("savable", getIntent().getBooleanExtra("savable", false));
        args.putBoolean("sharable", getIntent().getBooleanExtra("sharable", false));
        args.putBoolean("delete_confirm", getIntent().getBooleanExtra("delete_confirm", false));
        args.putBoolean("show_back", getIntent().getBooleanExtra("show_back", false));
        args.putInt("image_id", getIntent().getIntExtra("image_id", 0));
        args.putString("gallery_item", JsonUtils.toJson(item));
        GalleryFragment fragment = new GalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The page shown now, or null before the pager has shown one. */
    public GalleryFragment getCurrentFragment() {
        return currentFragment;
    }

    /** Removes the page shown from the gallery data; the screen ends with the last one. */
    @Override
    public void onDelete() {
        data.removeItem(pager.getCurrentItem());
        setResult(RESULT_OK);
        if (data.getCount() == 0) {
            finish();
        } else {
            pager.getAdapter().notifyDataSetChanged();
        }
    }

    /** Saves the picture of the page shown to the device's pictures. */
    @Override
    public void onSave(GalleryItem galleryItem) {
        TouchImageView view = currentFragment == null ? null : currentFragment.getVisibleImageView();
        if (view == null || !(view.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        GalleryImageUtils.saveImageToGalleryForJava(this, bitmap,
                "gallery_" + System.currentTimeMillis() + ".png", saved -> Unit.INSTANCE);
    }

    /** The gallery is opened with no attachments. */
    @Override
    public List<GalleryAttachment> getAttachments() {
        return null;
    }
}
