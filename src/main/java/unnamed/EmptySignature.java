package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import com.bumptech.glide.load.Key;

/**
 * Signature to be used when no signature is required.
 */
public final class EmptySignature implements Key {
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
