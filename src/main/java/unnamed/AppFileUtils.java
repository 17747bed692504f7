package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Base64;
import android.util.Base64InputStream;

import androidx.core.content.FileProvider;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

abstract public class AppFileUtils extends NullSafeFileUtils {

    /**
     * Locks on the class, so concurrent calls cannot race on creating the same folder or marker
     * file. A null or empty path returns without touching the disk.
     */
    public synchronized static void createNoMediaDir(
            String dirPath) {

        if (dirPath == null || dirPath.isEmpty()) {
            return;
        }

        // 先创建目录
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File noMediaFile = new File(dirPath + "/.nomedia");
        // An existing regular file means nothing to do. A directory named .nomedia falls through,
        // and createNewFile then returns false.
        if (noMediaFile.exists() && noMediaFile.isFile()) {
            return;
        }
        // If mkdirs failed, createNewFile throws IOException here, and it is only printed.
        try {
            noMediaFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取文件的Uri
     *
     * @param file 需要获取Uri的文件
     * @return 文件的Uri
     */
    public static Uri getFileUri(File file) {
        PackageInfo packageInfo = AppInfo.packageInfo;
        // FileProvider throws IllegalArgumentException for a file outside the paths configured for
        // this authority.
        return FileProvider.getUriForFile(AppContextUtils.getAppContext(),
                AppContextUtils.getAppContext().getString(R.string.tutor_file_provider_authority),
                file);
    }

    /**
     * Writes Base64 (flag 0, Base64.DEFAULT) text to a new .jpg file in the cache folder and returns it. The
     * timestamp keeps names distinct between calls, and the .jpg suffix is used whatever the decoded bytes are;
     * null text or a failed write throws.
     */
    @NotNull
    public static File base64ToFile(@NotNull Context context, @Nullable String str) throws IOException {
        File file = new File(context.getCacheDir(), "base64_to_file_" + System.currentTimeMillis() + ".jpg");
        byte[] bytes = str != null ? str.getBytes(StandardCharsets.UTF_8) : null;
        try (InputStream input = new Base64InputStream(new ByteArrayInputStream(bytes), 0);
             OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n = input.read(buffer); n >= 0; n = input.read(buffer)) {
                output.write(buffer, 0, n);
            }
            output.flush();
        }
        return file;
    }

    /**
     * Decodes a URL-safe Base64 (flag 8) path and returns the file only if it exists and is
     * non-empty; null input gives null, and a decode failure is thrown.
     */
    @Nullable
    public static File decodeExistingFile(@Nullable String str) {
        if (str == null) {
            return null;
        }
        File file = new File(new String(Base64.decode(str, 8), StandardCharsets.UTF_8));
        return file.exists() && file.length() > 0L ? file : null;
    }
}
