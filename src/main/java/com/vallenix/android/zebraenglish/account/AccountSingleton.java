/*
 * Provides one shared instance of an AccountService implementation that declares no members of its
 * own.
 */
package com.vallenix.android.zebraenglish.account;

import org.jetbrains.annotations.NotNull;

import unnamed.AccountService;

public final class AccountSingleton implements AccountService {
    @NotNull
    public static final AccountSingleton INSTANCE = new AccountSingleton();
}
