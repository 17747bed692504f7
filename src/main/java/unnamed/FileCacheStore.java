/*
 * Maps possibly null file ids to a transformed name, a cached file or a temp file, and answers
 * whether an id is cached.
 */
package unnamed;

import java.io.File;

import org.jetbrains.annotations.Nullable;

public interface FileCacheStore {

	@Nullable
	String transformName(@Nullable String fileId);

	@Nullable
	File getFileFor(@Nullable String fileId);

	@Nullable
	File getTempFileFor(@Nullable String fileId);

	boolean isCached(@Nullable String fileId);

}
