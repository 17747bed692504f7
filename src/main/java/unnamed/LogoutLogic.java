/*
 * Declares dialog operations used around logout: attaching, resetting, hiding and setting
 * cancelability, showing a host-change dialog with a callback, and showing a dialog paired with a
 * logout Runnable; activities may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.zebraenglish.dialog.portal.ChangeHostDialog;
import com.zebra.android.common.base.YtkActivity;

public interface LogoutLogic {
    void attachDialog(@Nullable YtkActivity activity);

    void resetDialog();

    void showHostDialog(@Nullable YtkActivity activity, boolean canUseAccessToken, ChangeHostDialog.Callback callback);

    void showDialogThen(@Nullable YtkActivity activity, Runnable logout);

    void hideDialog();

    void setDialogCancelable(@Nullable YtkActivity activity, boolean cancelable);
}
