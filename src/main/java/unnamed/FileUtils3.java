package unnamed;

import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

abstract public class FileUtils3 extends FileUtils2 {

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
        return FileProvider.getUriForFile(AppUtils3.getAppContext(),
                AppUtils3.getAppContext().getString(R.string.tutor_file_provider_authority),
                file);
    }

}
