package unnamed;

import com.cmic.gen.sdk.view.GenCheckedChangeListener;

/** The carrier page's terms box changed: the helper keeps the state, then tells its owner. */
public final class AuthCheckBoxChangeListener implements GenCheckedChangeListener {
    public final AuthCheckBoxHelper helper;

    public AuthCheckBoxChangeListener(AuthCheckBoxHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        helper.checked = checked;
        helper.onCheckChanged.invoke(checked);
    }
}
