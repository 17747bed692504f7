package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * A loader for {@link String}s that translates the String into a {@link Uri}.
 *
 * @param <Data> Base type of the Uri {@link Data}
 */
public final class StringUriLoader<Data> implements ModelLoader<String, Data> {
  /**
   * Wrapped loader that receives every converted Uri. Whether a String is loaded at all depends on
   * this loader's handles().
   */
  public final ModelLoader<Uri, Data> uriLoader;

  public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
    this.uriLoader = uriLoader;
  }

  /** {@inheritDoc} Always returns true since this class can handle arbitrary String data. */
  @Override
  public boolean handles(@NonNull String o) {
    // Accepts every String. Null, empty and unusable strings are rejected later, when
    // buildLoadData returns null.
    return true;
  }

  @Nullable
  @Override
  public LoadData<Data> buildLoadData(
      @NonNull String model, int width, int height, @NonNull Options Options) {
    // 它的核心功能是：将 String 类型的资源路径转换为 Android 的 Uri，然后交给底层的 uriLoader 加载。
    Uri uri;
    // A null or empty model leaves uri null, so no load data is built and the wrapped loader is
    // never asked.
    if (TextUtils.isEmpty(model)) {
      uri = null;
    } else {
      // A leading '/' is treated as an absolute file path. Uri.fromFile keeps the whole string as
      // the path, so characters such as '?' or '#' are not read as query or fragment.
      if (model.charAt(0) == '/') {
        uri = Uri.fromFile(new File(model));
      } else {
        uri = Uri.parse(model);
        // 没有 scheme 的字符串按本地文件路径处理
        if (uri.getScheme() == null) {
          // For example, "images/a.png" has no scheme and becomes a file Uri built from that
          // relative path.
          uri = Uri.fromFile(new File(model));
        }
      }
    }
    // Returns null when the wrapped loader rejects the Uri, so a scheme it cannot serve yields no
    // load rather than an error.
    return uri != null && uriLoader.handles(uri) ? uriLoader.buildLoadData(uri, width, height, Options) : null;
  }

  /** Factory for loading {@link InputStream}s from Strings. */
  public static final class InputStreamFactory implements ModelLoaderFactory<String, InputStream> {

    @NonNull
    @Override
    public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory registry) {
      return new StringUriLoader<>(registry.build(Uri.class, InputStream.class));
    }

    @Override
    public void teardown() {}
  }

  /** Factory for loading {@link ParcelFileDescriptor}s from Strings. */
  public static final class ParcelFileDescriptorFactory
      implements ModelLoaderFactory<String, ParcelFileDescriptor> {

    @NonNull
    @Override
    public ModelLoader<String, ParcelFileDescriptor> build(@NonNull MultiModelLoaderFactory registry) {
      return new StringUriLoader<>(registry.build(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {}
  }

  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<String, AssetFileDescriptor> {
    @Override
    public ModelLoader<String, AssetFileDescriptor> build(
        @NonNull MultiModelLoaderFactory multiFactory) {
      return new StringUriLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {}
  }
}
