/*
 * Asks the kiddo service to log out for account deletion; VallenixWebAppApi runs it on the host's
 * UI thread.
 */
package com.vallenix.android.zebraenglish.web;

import com.vallenix.kiddoforappapi.KiddoService;

import unnamed.KiddoServiceHolder;

public class LogoutForDeleteRunnable implements Runnable {
    @Override
    public final void run() {
        KiddoService kiddoService = KiddoServiceHolder.kiddoService;
        KiddoServiceHolder.kiddoService.logoutForDelete();
    }
}
