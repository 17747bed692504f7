package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.vallenix.android.zebraenglish.web.jsinterface.bean.PreviewImageBean;
import com.vallenix.android.zebraenglish.web.jsinterface.bean.UploadImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A web page's image commands on the page's own screen: choose images through the system's picker, take a
 * photo, preview and upload; the results go to the page's listeners.
 */
public class ImageActionHelper {
    public static final int REQUEST_CHOOSE = 2101;
    public static final int REQUEST_CAMERA = 2102;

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

    /** Told that the images could not be uploaded. */
    public interface UploadListener {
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

    public void chooseImages(int count) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        try {
            activity.startActivityForResult(intent, REQUEST_CHOOSE);
        } catch (Exception e) {
            if (chooseImageListener != null) {
                chooseImageListener.onChooseCancelled();
            }
        }
    }

    public void takePhoto() {
        photoFile = new File(activity.getCacheDir(), "web_photo_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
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

    /** The app has no image upload service for web pages: the page is told that the upload failed. */
    public void uploadImages(UploadImageBean bean) {
        if (uploadListener != null) {
            uploadListener.onUploadFailed();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHOOSE && chooseImageListener != null) {
            List<String> paths = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        paths.add(clip.getItemAt(i).getUri().toString());
                    }
                } else if (data.getData() != null) {
                    paths.add(data.getData().toString());
                }
            }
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
        }
    }
}
