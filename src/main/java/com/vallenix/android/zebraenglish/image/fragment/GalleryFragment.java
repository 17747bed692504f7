/*
 * Shows a single gallery item full screen, configured by the flags and the JSON item in its
 * arguments. After the views are inflated it loads the bitmap from the first available source: a
 * local file path, then a URI string, then a cached or background-loaded remote URL. showBitmap
 * shows the delete and save buttons, binds the host's attachments and wires up sharing. The
 * hosting activity is cast to GalleryHost for delete, save and attachments. A confirmed delete
 * comes back as a broadcast that is matched to this fragment by its hashCode.
 */
package com.vallenix.android.zebraenglish.image.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.zebraenglish.image.data.GalleryAttachment;
import com.vallenix.android.zebraenglish.image.data.GalleryItem;
import com.vallenix.android.zebraenglish.image.ui.TouchImageView;
import com.zensazo.android.common.injector.ViewId;
import com.zebra.android.ui.ZToast;
import com.zebra.curry.resources.LangUtils;

import java.io.IOException;
import java.util.List;

import unnamed.AlertDialogFragment;
import unnamed.BaseYtkFragment;
import unnamed.BitmapCache;
import unnamed.BitmapLoadTask;
import unnamed.BitmapUtils;
import unnamed.BroadcastConfig;
import unnamed.GalleryShareClickListener;
import unnamed.CommonUtils;
import unnamed.FragmentDialogManager;
import unnamed.GalleryLoadCallback;
import unnamed.ImageUrlHelper;
import unnamed.IntParser;
import unnamed.JsonUtils;
import unnamed.Layouts;
import unnamed.Strings;

public class GalleryFragment extends BaseYtkFragment {
    /**
     * These flags and imageId are read from the fragment arguments in onCreate.
     */
    public boolean deletable;
    public boolean savable;
    public boolean sharable;
    public boolean deleteConfirm;
    public boolean showBack;
    public int imageId;
    /**
     * Stays null if the JSON in the arguments cannot be parsed.
     */
    public GalleryItem galleryItem;
    @ViewId(resName = "back")
    private View backView;
    @ViewId(resName = "touch_image")
    private TouchImageView imageView;
    @ViewId(resName = "progress")
    private View progressView;
    @ViewId(resName = "share")
    private View shareView;
    @ViewId(resName = "save")
    private View saveView;
    @ViewId(resName = "delete")
    private View deleteView;

    /**
     * The button press in this dialog is not handled here. It comes back as a
     * DIALOG_BUTTON_CLICKED broadcast, which onBroadcast handles.
     */
    public static class DeleteConfirmDialog extends AlertDialogFragment {
        @Override
        public final String getTitle() {
            return LangUtils.getString(Strings.zebra_common_sure_to_delete);
        }

        @Override
        public final String getOkText() {
            return LangUtils.getString(Strings.zebra_common_delete);
        }
    }

    public interface GalleryHost {
        void onDelete();

        void onSave(GalleryItem galleryItem);

        List<GalleryAttachment> getAttachments();
    }

    @Override
    public final void afterViewsInflate() {
        super.afterViewsInflate();
        this.backView.setVisibility(this.showBack ? View.VISIBLE : View.GONE);
        this.shareView.setVisibility(this.sharable ? View.VISIBLE : View.GONE);
        // Delete and save start hidden. showBitmap reveals them according to deletable and
        // savable, so they appear only after a full image has been shown.
        this.deleteView.setVisibility(View.GONE);
        this.saveView.setVisibility(View.GONE);
        this.imageView.setSupportDoubleClick(true);
        // A tap on the image leaves the screen the same way the back button does.
        this.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GalleryFragment.this.getActivity() != null) {
                    GalleryFragment.this.getActivity().onBackPressed();
                }
            }
        });
        this.progressView.setVisibility(View.VISIBLE);
        // Sources are tried in order: local file path, then URI string, then the remote base URL.
        if (CommonUtils.isNotBlank(this.galleryItem.getImgPath())) {
            Bitmap decodeFile = BitmapFactory.decodeFile(this.galleryItem.getImgPath());
            // If decoding returns null, the progress view stays visible and the action buttons
            // stay hidden.
            if (decodeFile != null) {
                showBitmap(decodeFile);
                hideProgress();
            }
        } else if (CommonUtils.isNotBlank(this.galleryItem.getUriString())) {
            try {
                // The decode is bounded to 2048 by 2048. The finally block hides progress even
                // when loading throws, and running out of memory also shows a toast.
                showBitmap(BitmapUtils.loadBitmap(
                        Uri.parse(this.galleryItem.getUriString()), 2048, 2048, true));
            } catch (IOException e) {
                IntParser.logError(this, e);
            } catch (OutOfMemoryError e2) {
                ZToast.showDefault(LangUtils.getString(Strings.low_memory_image_upload_fail));
                IntParser.logError(this, e2);
            } finally {
                hideProgress();
            }
        } else {
            final String imageUrl = ImageUrlHelper.getImageUrl(this.galleryItem.getBaseUrl());
            Bitmap cachedBitmap = BitmapCache.getInstance().getBitmap(imageUrl);
            if (cachedBitmap != null) {
                showBitmap(cachedBitmap);
                hideProgress();
            } else {
                // The preview is set directly rather than through showBitmap, so buttons,
                // attachments and sharing wait for the full image. Hiding progress here makes
                // getVisibleImageView return the view while only the preview is shown.
                Bitmap previewBitmap = BitmapCache.getInstance().getBitmap(this.galleryItem.getPreviewUrl());
                if (previewBitmap != null) {
                    this.imageView.setImageBitmap(previewBitmap);
                    hideProgress();
                }
                // Load the full-size image in the background
                BitmapCache bitmapCache = BitmapCache.getInstance();
                // The callback keeps a reference to this fragment so the background load can
                // report back to it.
                GalleryLoadCallback callback = new GalleryLoadCallback(this);
                BitmapLoadTask task = new BitmapLoadTask(bitmapCache, imageUrl, callback);
                bitmapCache.executor.execute(task);
            }
        }
        this.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GalleryFragment.this.getActivity() != null) {
                    GalleryFragment.this.getActivity().onBackPressed();
                }
            }
        });
        this.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without confirmation the host deletes at once. Otherwise the confirm dialog is
                // added through the context delegate, and the result reaches onBroadcast.
                if (!GalleryFragment.this.deleteConfirm) {
                    ((GalleryHost) GalleryFragment.this.getActivity()).onDelete();
                } else {
                    GalleryFragment.getContextDelegate(GalleryFragment.this).addFragment(
                            DeleteConfirmDialog.class);
                }
            }
        });
        this.saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GalleryHost) GalleryFragment.this.getActivity()).onSave(galleryItem);
            }
        });
    }

    @Override
    public final View innerCreateView(LayoutInflater layoutInflater,
                                      ViewGroup viewGroup,
                                      Bundle bundle) {
        IntParser.log(this, "innerCreateView");
        return layoutInflater.inflate(Layouts.image_fragment_gallery, viewGroup, false);
    }

    @Override
    public final void onBroadcast(Intent intent) {
        // A click is taken as this fragment's delete only when both the dialog class name and
        // broadcast_handler_hash match this fragment, with 0 as the default hash. Clicks from
        // other dialogs are consumed without reaching super. Other actions go to super.
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            if (DeleteConfirmDialog.class.getName()
                    .equals(intent.getStringExtra("DIALOG_CLASS"))
                    && hashCode() == intent.getIntExtra("broadcast_handler_hash", 0)) {
                ((GalleryHost) getActivity()).onDelete();
                return;
            }
            return;
        }
        super.onBroadcast(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        IntParser.log(this, "onCreate");
        super.onCreate(bundle);
        // getArguments must be non-null here. A missing key reads as false, or as 0 for image_id.
        this.deletable = getArguments().getBoolean("deletable");
        this.savable = getArguments().getBoolean("savable");
        this.sharable = getArguments().getBoolean("sharable");
        this.deleteConfirm = getArguments().getBoolean("delete_confirm");
        this.showBack = getArguments().getBoolean("show_back");
        this.imageId = getArguments().getInt("image_id", 0);
        String string = getArguments().getString("gallery_item");
        try {
            this.galleryItem = JsonUtils.fromJson(GalleryItem.class, string);
        } catch (Exception e) {
            IntParser.logError(this, e);
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }

    @Override
    public final BroadcastConfig onCreateBroadcastConfig() {
        BroadcastConfig onCreateBroadcastConfig = super.onCreateBroadcastConfig();
        // This registration is what lets onBroadcast receive the dialog clicks.
        onCreateBroadcastConfig.register("DIALOG_BUTTON_CLICKED", this);
        return onCreateBroadcastConfig;
    }

    public final void hideProgress() {
        this.progressView.setVisibility(View.GONE);
    }

    public final TouchImageView getVisibleImageView() {
        // Returns null before the views are injected and while progress is visible.
        // GalleryViewPager treats null as a page with no zoomable image.
        if (this.progressView == null || this.progressView.getVisibility() == View.VISIBLE) {
            return null;
        }
        return this.imageView;
    }

    public final void showBitmap(Bitmap bitmap) {
        this.imageView.setImageBitmap(bitmap);
        if (this.deletable) {
            this.deleteView.setVisibility(View.VISIBLE);
        }
        if (this.savable) {
            this.saveView.setVisibility(View.VISIBLE);
        }
        if (getActivity() != null) {
            // Every non-null attachment is bound with the same bitmap and this fragment's image
            // view.
            List<GalleryAttachment> attachments = ((GalleryHost) getActivity()).getAttachments();
            if (!CommonUtils.isEmptyCollection(attachments)) {
                for (GalleryAttachment attachment : attachments) {
                    if (attachment != null) {
                        attachment.bindDataAndInvalidate(
                                this.galleryItem, bitmap, this.imageView);
                    }
                }
            }
        }
        // The share listener is replaced on each call, so it always holds the bitmap shown last.
        this.shareView.setOnClickListener(new GalleryShareClickListener(this, bitmap));
    }

    /**
     * These static accessors expose the private image view and the inherited dialog manager to
     * code outside the instance.
     */
    public static TouchImageView getImageView(GalleryFragment galleryFragment) {
        return galleryFragment.imageView;
    }

    public static FragmentDialogManager getContextDelegate(
            GalleryFragment galleryFragment) {
        return galleryFragment.mContextDelegate;
    }
}
