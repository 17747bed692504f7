/*
 * Checks an extraction by comparing expected file names against the files actually found under a
 * directory, and logs an event that names each expected entry with no match. collectFiles walks
 * the directory tree into a flat list of paths, and checkUnzipResult then searches that list by
 * suffix.
 */
package com.vallenix.android.zebraenglish.log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class UnzipChecker {
    public static void checkUnzipResult(@NotNull File file, @NotNull ArrayList list) {
        ArrayList arrayList = new ArrayList();
        if (file.exists()) {
            collectFiles(file, arrayList);
        }
        StringBuffer stringBuffer = new StringBuffer();
        int i = 0;
        // Only the counts are compared at this point, so a matching count skips the name check
        // entirely. An empty expectation list also skips it.
        if (list.isEmpty() || list.size() == arrayList.size()) {
            return;
        }
        // Collect every expected entry that no extracted file path matches
        for (String str : (ArrayList<String>) list) {
            // Matching is a case-sensitive suffix test, so an expected "a/b.mp3" matches the
            // extracted path "/x/a/b.mp3". An entry that no path matches is appended with a
            // trailing "&" and counted.
            Iterator it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    stringBuffer.append(str);
                    stringBuffer.append("&");
                    i++;
                    break;
                } else if (StringsKt.endsWith((String) it.next(), str, false)) {
                    break;
                }
            }
        }
        if (stringBuffer.length() > 0) {
            // The trailing separator is trimmed before logging. For example, the missing list
            // "a&b&" is logged as "a&b" with fileCount 2.
            SlsClog.ClogHelper.logEventToCategory("download/unzip/check", new Pair<>("fileList", String.valueOf(StringsKt.trimEnd(stringBuffer, new char[] {'&'}))), new Pair<>("fileCount", String.valueOf(i)), new Pair<>("errorMsg", "zipFile not unzip success"));
        }
    }

    /**
     * Adds only regular files and recurses into directories. A null listing, returned for a
     * non-directory or on an I/O error, adds nothing, and so does an empty one.
     */
    public static void collectFiles(File file, ArrayList arrayList) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            if (!(listFiles.length == 0)) {
                for (File file2 : listFiles) {
                    if (file2.isFile()) {
                        String path = file2.getPath();
                        arrayList.add(path);
                    } else if (file2.isDirectory()) {
                        collectFiles(file2, arrayList);
                    }
                }
            }
        }
    }
}
