// Stand-in for the carrier one-tap sign-in SDK (not served).
package com.cmic.gen.sdk.view;

import android.view.View;

/** How the carrier sign-in page looks and whom it tells about taps. */
public final class GenAuthThemeConfig {
    /** The app's own content of the sign-in page. */
    public final View contentView;
    public final GenCheckBoxListener checkBoxListener;
    public final GenAuthLoginListener authLoginListener;
    public final GenCheckedChangeListener checkedChangeListener;

    private GenAuthThemeConfig(Builder builder) {
        contentView = builder.contentView;
        checkBoxListener = builder.checkBoxListener;
        authLoginListener = builder.authLoginListener;
        checkedChangeListener = builder.checkedChangeListener;
    }

    public static final class Builder {
        private View contentView;
        private GenCheckBoxListener checkBoxListener;
        private GenAuthLoginListener authLoginListener;
        private GenCheckedChangeListener checkedChangeListener;

        public Builder setAuthContentView(View view) {
            contentView = view;
            return this;
        }

        public Builder setGenCheckBoxListener(GenCheckBoxListener listener) {
            checkBoxListener = listener;
            return this;
        }

        public Builder setGenAuthLoginListener(GenAuthLoginListener listener) {
            authLoginListener = listener;
            return this;
        }

        public Builder setGenCheckedChangeListener(GenCheckedChangeListener listener) {
            checkedChangeListener = listener;
            return this;
        }

        public GenAuthThemeConfig build() {
            return new GenAuthThemeConfig(this);
        }
    }
}
