package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Constants {

    /**
     * The shared instance is created when Holder is first accessed, once per class loader. Nothing
     * calls into it, so it is the interface's plain implementation (SdkHelper, which also implements
     * Constants, is left out: it needs the push and share SDKs).
     */
    public static final class Holder {
        @NotNull
        public static final Constants instance = new Constants() {};
    }
}
