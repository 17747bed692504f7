/*
 * Value holder for a gallery item plus savable and shareable flags, with equality, hashing and a
 * debug string over data and those two flags.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.vallenix.android.zebraenglish.image.data.GalleryData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GalleryAttachmentData {
  @Nullable
  public GalleryData data;
  public boolean savable;
  public boolean shareable;

  /**
   * Always throws, so instances come from the int constructor, which leaves data null and both
   * flags false.
   */
  public GalleryAttachmentData() {
    throw null;
  }

  @Override
  public final boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GalleryAttachmentData)) {
      return false;
    }
    GalleryAttachmentData other = (GalleryAttachmentData) o;
    // Calls equals on this object's data, so data must be set before comparing; the other side's
    // data may be null.
    if (!this.data.equals(other.data)) {
      return false;
    }
    if (!Intrinsics.areEqual((Object) null, (Object) null)) {
      return false;
    }
    if (savable != other.savable) {
      return false;
    }
    return shareable == other.shareable;
  }

  @Override
  public final int hashCode() {
    // hashCode likewise calls data.hashCode(), so data must be set. Besides data, it reads only
    // savable and shareable, the same fields equals compares.
    int dataHash = ViewUtils.combineHash(false, ViewUtils.combineHash(false, this.data.hashCode() * 961, 31), 31);
    return Boolean.hashCode(shareable) + HashUtils.addInt(0, ViewUtils.combineHash(false, HashUtils.addInt(0, ViewUtils.combineHash(false, ViewUtils.combineHash(false, ViewUtils.combineHash(savable, dataHash, 31), 31), 31), 31), 31), 31);
  }

  @Override
  @NotNull
  public final String toString() {
    // Only data, savable and shareable come from fields; every other name is printed with a fixed
    // value.
    StringBuilder sb = new StringBuilder("GalleryAttachmentData(data=");
    sb.append(this.data);
    sb.append(", attachmentList=");
    sb.append((Object) null);
    sb.append(", rotatable=");
    sb.append(false);
    sb.append(", deletable=");
    sb.append(false);
    sb.append(", savable=");
    sb.append(savable);
    sb.append(", deleteConfirm=");
    sb.append(false);
    sb.append(", showBack=");
    sb.append(false);
    sb.append(", defaultResId=");
    sb.append(0);
    sb.append(", ignoreToastAfterDelete=");
    sb.append(false);
    sb.append(", requestCode=");
    sb.append(0);
    sb.append(", shareable=");
    return BooleanToStringHelper.appendAndClose(sb, shareable, ')');
  }

  public GalleryAttachmentData(int i) {}
}
