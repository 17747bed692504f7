/*
 * Maps local file paths to ids that a web page can request, and maps ids back to files.
 * transformName registers a path in a concurrent set and returns its Base64 id. getFileFor decodes
 * an id and returns the file only if that path was registered and the file exists with content.
 * The URL methods take the id after the "/YTK_INTERNAL_REQUEST/" marker, and the public aliases
 * delegate to these methods. Registrations only accumulate, since nothing here removes them.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;

import java.io.File;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebAppFileInterceptor implements FileCacheStore {
    /**
     * The set is backed by ConcurrentHashMap, so registration and lookup need no extra locking
     * when they run on different threads.
     */
    private final Set<String> registeredPaths =
            Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    /**
     * Encodes the given path as URL-safe Base64 without line breaks.
     */
    @Override
    @Nullable
    public final String transformName(@Nullable String originalUrl) {
        if (originalUrl == null) {
            return null;
        }
        // The path is registered before encoding, so a later getFileFor call for this id accepts
        // it.
        registeredPaths.add(originalUrl);
        byte[] bytes = originalUrl.getBytes(Charsets.UTF_8);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * Decodes the name back into a file path; returns the file only if it was named by transformName, exists and is not empty.
     */
    @Override
    @Nullable
    public final File getFileFor(@Nullable String internalRequestUrl) {
        if (internalRequestUrl == null) {
            return null;
        }
        try {
            // Malformed Base64 throws IllegalArgumentException, which is caught below and returned
            // as a logged null.
            byte[] bytes = Base64.decode(internalRequestUrl, Base64.URL_SAFE);
            String originalUrl = new String(bytes, Charsets.UTF_8);
            if (!registeredPaths.contains(originalUrl)) {
                return null;
            }
            File temp = new File(originalUrl);
            // A registered path that points to a missing or zero-length file also yields null.
            return temp.exists() && temp.length() > 0 ? temp : null;
        } catch (Throwable error) {
            TreeLogger.tag("WebAppFileInterceptor").error(error, "getInterceptedFile failed");
            return null;
        }
    }

    @Override
    @Nullable
    public final File getTempFileFor(@Nullable String internalRequestUrl) {
        if (internalRequestUrl == null) {
            return null;
        }
        String path = Uri.parse(internalRequestUrl).getPath();
        String p = path == null ? "" : path;
        int at = p.indexOf("/YTK_INTERNAL_REQUEST/");
        // For a URL whose path is "/YTK_INTERNAL_REQUEST/abc", at is 0 and the 22-character marker
        // is cut off, so "abc" is looked up; without the marker, the whole path is tried.
        return getFileFor(at < 0 ? p : p.substring(at + "/YTK_INTERNAL_REQUEST/".length()));
    }

    @Override
    public final boolean isCached(@Nullable String internalRequestUrl) {
        if (internalRequestUrl == null) {
            return false;
        }
        String path = Uri.parse(internalRequestUrl).getPath();
        // Only the URL path is searched, so a marker in the query does not count; a URI with no
        // path counts as empty.
        return KotlinStringUtils.contains(path == null ? "" : path, "/YTK_INTERNAL_REQUEST/", false);
    }

    /** True for a URL of a registered local file ("/YTK_INTERNAL_REQUEST/<fileId>"). */
    public final boolean shouldIntercept(@Nullable String url) {
        // Tests only for the marker in the URL path; registration is checked later by getFileFor.
        return isCached(url);
    }

    /** The local file a "/YTK_INTERNAL_REQUEST/<fileId>" URL stands for. */
    @Nullable
    public final File getLocalFile(@Nullable String url) {
        return getTempFileFor(url);
    }

    /** The id the page uses for a local file (see getFile). */
    @Nullable
    public final String getFileId(@Nullable String path) {
        return transformName(path);
    }

    @Nullable
    public final String registerFile(@Nullable String path) {
        return transformName(path);
    }

    @Nullable
    public final File getFile(@Nullable String fileId) {
        return getFileFor(fileId);
    }

    @NotNull
    public static final WebAppFileInterceptor instance = new WebAppFileInterceptor();
}
