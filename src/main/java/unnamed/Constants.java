package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Constants {

    /**
     * The SdkHelper is created when Holder is first accessed, once per class loader.
     */
    public static final class Holder {
        @NotNull
        public static final SdkHelper instance = new SdkHelper();
    }
}
