/*
 * Locates native libraries inside the app's installed APKs, meaning the base APK and any splits.
 * getApkPaths supplies the paths that both lookups walk. findNativeLibEntry opens each APK in turn
 * and returns the first lib/<abi>/<name> entry it finds, while listLibAbis scans every entry to
 * collect the ABI folders that hold the library. A found entry comes back with its zip still open,
 * so the caller owns closing it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ApkUtils {

    public static final class ApkLibEntry {
        public ZipEntry zipEntry;
        public ZipFile zipFile;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * APK order is checked first, then the given abis order, and the first hit wins. Returns null
     * when no APK could be opened or none holds the library. An APK that fails all five opens is
     * skipped.
     */
    public static ApkLibEntry findNativeLibEntry(Context context, String[] abis, String libName, LibraryLinker linker) {
        for (String apkPath : getApkPaths(context)) {
            ZipFile zipFile = null;
            // Opening the APK may fail, so it is tried up to five times.
            for (int i = 0; i < 5; i++) {
                try {
                    zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
                    break;
                } catch (IOException ignored) {
                }
            }
            if (zipFile != null) {
                for (int i2 = 0; i2 < 5; i2++) {
                    for (String abi : abis) {
                        // With '/' as the separator, abi "arm64-v8a" and libName "libfoo.so" give
                        // "lib/arm64-v8a/libfoo.so".
                        String entryPath = "lib" + File.separatorChar + abi + File.separatorChar + libName;
                        LibraryLinker.log("Looking for %s in APK %s...", new Object[]{entryPath, apkPath});
                        ZipEntry entry = zipFile.getEntry(entryPath);
                        if (entry != null) {
                            ApkLibEntry apkLibEntry = new ApkLibEntry();
                            apkLibEntry.zipFile = zipFile;
                            apkLibEntry.zipEntry = entry;
                            return apkLibEntry;
                        }
                    }
                }
                // No entry matched in this APK, so its zip is closed before the next APK is tried;
                // a failed close is ignored.
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Collects each distinct ABI folder that holds libName across all APKs. APKs that cannot be
     * opened are skipped, and the result is empty when nothing matches.
     */
    public static String[] listLibAbis(Context context, String libName) {
        // The group captures a single path segment between lib/ and the library name, so
        // "lib/x86/libfoo.so" yields "x86".
        Pattern compile = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libName);
        HashSet hashSet = new HashSet();
        for (String apkPath : getApkPaths(context)) {
            try {
                // Mode 1 is ZipFile.OPEN_READ.
                ZipFile zipFile = new ZipFile(new File(apkPath), 1);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    Matcher matcher = compile.matcher(entries.nextElement().getName());
                    if (matcher.matches()) {
                        hashSet.add(matcher.group(1));
                    }
                }
                closeQuietly(zipFile);
            } catch (IOException ignored) {
            }
        }
        // The values come from a HashSet, so the ABIs are returned in no fixed order.
        return (String[]) hashSet.toArray(new String[hashSet.size()]);
    }

    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        // Without splits, the base APK path is the only entry.
        if (splitSourceDirs == null || splitSourceDirs.length == 0) {
            return new String[]{applicationInfo.sourceDir};
        }
        // The base APK comes first, then the split paths in their given order; for example, two
        // splits give a three-element array.
        String[] paths = new String[splitSourceDirs.length + 1];
        paths[0] = applicationInfo.sourceDir;
        System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.length);
        return paths;
    }
}
