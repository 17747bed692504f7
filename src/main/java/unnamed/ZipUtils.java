package unnamed;

import android.app.Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

public final class ZipUtils {


    /**
     * Copies every entry of the bundled font archive into targetFolder and overwrites files that
     * already exist. Entries whose name contains ".." or starts with "/" are logged and skipped. A
     * ZipException is logged and rethrown unchanged, and the stream is closed on every path.
     */
    public static void unzipAssetFonts(Application context, String targetFolder) throws Exception {
        ZipEntry entry;
        ZipInputStream zis = new ZipInputStream(context.getAssets().open("fonts/zebrafont.zip"));
        try {
            while ((entry = zis.getNextEntry()) != null) {
                String entryName = entry.getName();
                // Entries that could escape the target folder are skipped
                if (entryName == null || entryName.contains("..") || entryName.startsWith("/")) {
                    TreeLogger.LogTree logger = TreeLogger.tree;
                    logger.tag("unzip_helper");
                    logger.warn("skip unsafe zip entry in assets: %s", entryName);
                    continue;
                }
                if (entry.isDirectory()) {
                    // A directory entry's name ends in "/", so the last character is dropped
                    // before the folder is created; "a/b/" becomes "a/b".
                    String substring = entryName.substring(0, entryName.length() - 1);
                    File folder = new File(targetFolder + File.separator + substring);
                    folder.mkdirs();
                } else {
                    File file = new File(targetFolder + File.separator + entryName);
                    if (!file.exists()) {
                        // The parent folders must exist before the empty file can be created.
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    FileOutputStream fos = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        // read returns only bytes of the current entry and gives -1 at that
                        // entry's end, so this loop copies exactly one entry.
                        int count = zis.read(buffer);
                        if (count == -1) {
                            break;
                        }
                        fos.write(buffer, 0, count);
                        fos.flush();
                    }
                    fos.close();
                }
            }
        } catch (ZipException e) {
            TreeLogger.LogTree logger = TreeLogger.tree;
            logger.tag("unzip_helper");
            logger.error(e, "ZipException during assets unzip, possibly due to path traversal protection");
            throw e;
        } finally {
            zis.close();
        }
    }

    /**
     * Writes one entry of an open zip file under destPath (a folder for a directory entry); entries
     * that could escape destPath are refused.
     */
    public static void unzipEntry(java.util.zip.ZipFile zipFile, ZipEntry entry, String destPath) throws IOException {
        String entryName = entry.getName();
        if (entryName.contains("..") || entryName.startsWith("/")) {
            throw new IOException("unsafe zip entry: " + entryName);
        }
        File target = new File(destPath, entryName);
        if (entry.isDirectory()) {
            target.mkdirs();
            return;
        }
        target.getParentFile().mkdirs();
        try (java.io.InputStream in = zipFile.getInputStream(entry); FileOutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }

    /**
     * 解压 ZIP 文件。
     */
    public static ArrayList unzip(File file, File dest) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        ZipInputStream zip = new ZipInputStream(fis);
        byte[] dataBuff = new byte[4096];

        ZipEntry entry;
        int count = 0;
        ArrayList pathList = new ArrayList();
        try {
            while ((entry = zip.getNextEntry()) != null) {
                String path = entry.getName();
                // Entries matching "__MACOSX" or ".DS_Store" are ignored and not logged.
                String lowerPath = path.toLowerCase(java.util.Locale.ROOT);
                if (lowerPath.contains("__macosx") || lowerPath.contains(".ds_store")) {
                    continue;
                }
                String entryName = entry.getName();
                // Entries that could escape the destination folder are skipped
                if (entryName == null || entryName.contains("..") || entryName.startsWith("/")) {
                    TreeLogger.LogTree logger = TreeLogger.tree;
                    logger.tag("unzip_helper");
                    logger.warn("skip unsafe zip entry: %s", entryName);
                    continue;
                }
                TreeLogger.LogTree logger = TreeLogger.tree;
                logger.tag("unzip_helper");
                logger.info("start unzip entry : %s", path);
                if (!entry.isDirectory()) {
                    File destFile = new File(dest, path);
                    File parent = destFile.getParentFile();
                    if (parent != null) {
                        NullSafeFileUtils.ensureDirectory(parent);
                    }
                    FileOutputStream out = new FileOutputStream(destFile);
                    // The loop stops when read returns -1 at the end of the entry.
                    while ((count = zip.read(dataBuff)) > 0) {
                        out.write(dataBuff, 0, count);
                    }
                    out.close();
                    pathList.add(path);
                } else {
                    NullSafeFileUtils.ensureDirectory(new File(dest, path));
                }
                TreeLogger.LogTree finishLogger = TreeLogger.tree;
                finishLogger.tag("unzip_helper");
                finishLogger.info("finish unzip entry : %s", path);
            }
            return pathList;
        } catch (ZipException e) {
            TreeLogger.LogTree logger = TreeLogger.tree;
            logger.tag("unzip_helper");
            logger.error(e, "ZipException during unzip, possibly due to path traversal protection");
            // A ZipException is wrapped so that callers only need to handle IOException.
            throw new IOException("Zip file contains unsafe entries", e);
        } finally {
            zip.close();
        }
    }
}
