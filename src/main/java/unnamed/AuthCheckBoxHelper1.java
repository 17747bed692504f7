package unnamed;

import com.cmic.gen.sdk.view.GenCheckedChangeListener;

/** The carrier page's terms box changed: the helper keeps the state, then tells its owner. */
public final class AuthCheckBoxHelper1 implements GenCheckedChangeListener {
    public final AuthCheckBoxHelper helper;

    public AuthCheckBoxHelper1(AuthCheckBoxHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        helper.checked = checked;
        helper.onCheckChanged.invoke(checked);
    }
}
