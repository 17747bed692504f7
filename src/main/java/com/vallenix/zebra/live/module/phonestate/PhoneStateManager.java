/*
 * Turns system call-state callbacks into java.util.Observable notifications that carry the
 * TelephonyManager CALL_STATE_* value as an Integer. The constructor is reached only through
 * newInstance and registers the listener at once. The listener is removed only in onDestroy, so
 * the instance must be added to a Lifecycle for unregistration to happen. Observers are notified
 * of off-hook and ringing every time, but of idle only after an off-hook.
 */
package com.vallenix.zebra.live.module.phonestate;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.zebra.live.common.util.LogUtils;

import java.util.Observable;

public class PhoneStateManager extends Observable implements DefaultLifecycleObserver {

    /**
     * Set by off-hook and cleared by idle; ringing leaves it false, so a ring followed by idle
     * without answering sends no idle notification.
     */
    private boolean isPhoneCalling = false;

    @Nullable
    private TelephonyManager tm;
    private PhoneStateListener myPhoneStateListener;

    @NonNull
    public static PhoneStateManager newInstance(@NonNull Context context) {
        return new PhoneStateManager(context);
    }

    private PhoneStateManager(@NonNull Context context) {
        registerPhoneStateListener(context);
    }

    private void notifyStateChanges(int state) {
        // Observable.notifyObservers does nothing unless the changed flag is set, so this call
        // must come first.
        setChanged();
        notifyObservers(state);
    }

    private void onPhoneCallOffHook() {
        LogUtils.e("onPhoneCallOffHook");
        isPhoneCalling = true;
        notifyStateChanges(TelephonyManager.CALL_STATE_OFFHOOK);
    }

    private void onPhoneCallIdle() {
        LogUtils.e("onPhoneCallIdle, isPhoneCalling = " + isPhoneCalling);
        if (isPhoneCalling) {
            isPhoneCalling = false;
            notifyStateChanges(TelephonyManager.CALL_STATE_IDLE);
        }
    }

    private void onPhoneCallRinging() {
        LogUtils.e("onPhoneCallRinging");
        notifyStateChanges(TelephonyManager.CALL_STATE_RINGING);
    }

    private void registerPhoneStateListener(@NonNull Context context) {
        myPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    onPhoneCallOffHook();
                } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                    onPhoneCallIdle();
                } else if (state == TelephonyManager.CALL_STATE_RINGING) {
                    onPhoneCallRinging();
                }
            }

        };
        // getSystemService can return null when telephony is unavailable; in that case no listener
        // is registered and onDestroy skips unregistering.
        tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            tm.listen(myPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (tm != null && myPhoneStateListener != null) {
            // LISTEN_NONE stops all callbacks to this listener.
            tm.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }
}
