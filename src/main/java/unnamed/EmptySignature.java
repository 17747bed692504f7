package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * Signature to be used when no signature is required.
 */
public final class EmptySignature implements CacheKeySource {
  /**
   * Shared instance; every use contributes the same nothing to cache keys.
   */
  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
