package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.vallenix.android.zebraenglish.image.data.ImageMeta;
import com.vallenix.android.zebraenglish.image.utils.PickImageCacheUtils;
import com.vallenix.android.zebraenglish.web.jsinterface.bean.PreviewImageBean;
import com.vallenix.android.zebraenglish.web.jsinterface.bean.UploadImageBean;
import com.zebra.biz.gallery.GalleryServiceApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A web page's image commands on the page's own screen: choose images in the gallery service's picker, take a
 * photo, preview, and upload a picked image through the gallery service; the results go to the page's listeners.
 */
public class ImageActionHelper {
    public static final int REQUEST_CHOOSE = 2101;
    public static final int REQUEST_CAMERA = 2102;
    public static final int REQUEST_UPLOAD = 2103;

    /** Told the chosen images' paths (content URIs), or that the choice was cancelled. */
    public interface ChooseImageListener {
        void onImagesChosen(String[] paths);

        void onChooseCancelled();
    }

    /** Told the path of the photo taken, or why none was. */
    public interface CameraListener {
        void onSuccess(String path);

        void onFail(String message);
    }

    /** Told the uploaded image's meta, or that no image was uploaded. */
    public interface UploadListener {
        void onImageUploaded(ImageMeta imageMeta);

        void onUploadFailed();
    }

    private final Activity activity;
    private ChooseImageListener chooseImageListener;
    private CameraListener cameraListener;
    private UploadListener uploadListener;
    private File photoFile;

    public ImageActionHelper(Activity activity) {
        this.activity = activity;
    }

    public void setChooseImageListener(ChooseImageListener listener) {
        chooseImageListener = listener;
    }

    public void setCameraListener(CameraListener listener) {
        cameraListener = listener;
    }

    public void setUploadListener(UploadListener listener) {
        uploadListener = listener;
    }

    /** The gallery service's picker, for up to count of the device's pictures. */
    private Intent pickerIntent(int count) {
        GalleryServiceApi gallery = GalleryServiceApi.INSTANCE;
        return new Intent(activity, gallery.getPickImagesActivity()).putExtra(gallery.getPickImageTag(), count);
    }

    /** The pictures that the picker returned (content URIs or paths); none when it was left. */
    private static List<String> picked(int resultCode, Intent data) {
        List<String> paths = resultCode == Activity.RESULT_OK && data != null
                ? data.getStringArrayListExtra(GalleryServiceApi.INSTANCE.getPickedImages()) : null;
        return paths == null ? new ArrayList<>() : paths;
    }

    public void chooseImages(int count) {
        try {
            activity.startActivityForResult(pickerIntent(count), REQUEST_CHOOSE);
        } catch (Exception e) {
            if (chooseImageListener != null) {
                chooseImageListener.onChooseCancelled();
            }
        }
    }

    public void takePhoto() {
        photoFile = new File(activity.getCacheDir(), "web_photo_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, AppFileUtils.getFileUri(photoFile))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            if (cameraListener != null) {
                cameraListener.onFail(String.valueOf(e.getMessage()));
            }
        }
    }

    /** Opens the images that the page names (its "urls" or "url" argument) in the system's viewer. */
    public void previewImages(PreviewImageBean bean) {
        String json = JsonUtils.getGson().toJson(bean);
        com.google.gson.JsonObject args = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        String url = args.has("current") ? args.get("current").getAsString()
                : args.has("urls") && args.getAsJsonArray("urls").size() > 0 ? args.getAsJsonArray("urls").get(0).getAsString() : null;
        if (url != null) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "image/*"));
            } catch (Exception ignored) {
                // no viewer on the device
            }
        }
    }

    /** Lets the user pick one picture, which is then uploaded (see onActivityResult). */
    public void uploadImages(UploadImageBean bean) {
        activity.startActivityForResult(pickerIntent(1), REQUEST_UPLOAD);
    }

    /**
     * Copies the picture into the picked-image cache and uploads it through the gallery service, off the
     * main thread; the listener hears the result on the main thread.
     */
    private void upload(String image, UploadListener listener) {
        new Thread(() -> {
            ImageMeta[] meta = new ImageMeta[1];
            try {
                File file = new File(PickImageCacheUtils.INSTANCE.getPickImagesDir(), "upload_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = image.contains(":") ? activity.getContentResolver().openInputStream(Uri.parse(image))
                        : new FileInputStream(image); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                GalleryServiceApi.INSTANCE.buildUploadImageApi(file).execute(null, new ApiRequestCallback<ImageMeta>() {
                    @Override
                    public void onResult(ImageMeta result) {
                        meta[0] = result;
                    }
                });
            } catch (Exception ignored) {
                // the picture could not be read: reported as a failed upload
            }
            activity.runOnUiThread(() -> {
                if (meta[0] != null) {
                    listener.onImageUploaded(meta[0]);
                } else {
                    listener.onUploadFailed();
                }
            });
        }).start();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHOOSE && chooseImageListener != null) {
            List<String> paths = picked(resultCode, data);
            if (paths.isEmpty()) {
                chooseImageListener.onChooseCancelled();
            } else {
                chooseImageListener.onImagesChosen(paths.toArray(new String[0]));
            }
        } else if (requestCode == REQUEST_CAMERA && cameraListener != null) {
            if (resultCode == Activity.RESULT_OK && photoFile != null && photoFile.exists()) {
                cameraListener.onSuccess(photoFile.getAbsolutePath());
            } else {
                cameraListener.onFail("cancelled");
            }
        } else if (requestCode == REQUEST_UPLOAD && uploadListener != null) {
            List<String> paths = picked(resultCode, data);
            if (paths.isEmpty()) {
                uploadListener.onUploadFailed();
            } else {
                upload(paths.get(0), uploadListener);
            }
        }
    }
}
