/*
 * Text watcher for the native URL field on the debug screen. Each edit takes the field text as
 * processed by kotlin.text.d.e0. The debugNativeUrlTv view is enabled only while that text is
 * non-empty, and the text is written under nativeUrl in the Debug cache store, so the value
 * persists as the user types.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.vallenix.android.zebraenglish.devtools.databinding.MiscActivityDebugBinding;
import com.vallenix.android.zebraenglish.misc.activity.DebugActivity;

import java.util.LinkedHashMap;

public final class NativeUrlWatcher implements TextWatcher {

    /**
     * The activity's binding is read on every change, so it must be set before any text changes
     * arrive.
     */
    public final DebugActivity activity;

    public NativeUrlWatcher(DebugActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        MiscActivityDebugBinding miscActivityDebugBinding = this.activity.binding;
        // Fails with an uninitialized-property error if the activity's binding has not been
        // assigned.
        if (miscActivityDebugBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        String url = kotlin.text.d.e0(miscActivityDebugBinding.nativeUrlEditText.getText().toString()).toString();
        MiscActivityDebugBinding miscActivityDebugBinding2 = this.activity.binding;
        if (miscActivityDebugBinding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // An empty result disables the view; for example, a field of only spaces stays disabled if
        // e0 strips them.
        miscActivityDebugBinding2.debugNativeUrlTv.setEnabled(url.length() > 0);
        LinkedHashMap cacheStores = CacheStore.stores;
        // Writes on every change, including the empty string, so clearing the field also
        // overwrites the saved value.
        CacheStore.get("Debug", null).put("nativeUrl", url);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
