/*
 * Holds the one signed-in user in memory and mirrors each change into the "account" shared
 * preferences. getInstance loads those preferences on first use, and every later call reads the
 * fields. Each setter changes its field first and then writes it with an asynchronous apply, under
 * the instance lock. A trial flag splits a stored user into a trial user or a phone user, which
 * isLoggedIn, getUserType and getStatus read. clearUserInfo and clearLoginState forget different
 * keys, and clear runs both.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.vallenix.android.zebraenglish.account.data.Profile;
import com.zebra.android.common.model.User;

/**
 * The signed-in user, kept across restarts in the "account" preferences: the user the server
 * answered a login (or trial registration) with, its profile, and the number that logged in.
 */
public final class UserManager implements UserSession {
    /**
     * Created eagerly but empty; its fields fill only when load runs from getInstance.
     */
    private static final UserManager INSTANCE = new UserManager();
    private static final Gson GSON = new Gson();

    private boolean loaded;
    private User user;
    private boolean trialLogin;
    private Profile profile;
    private int level;
    private long loginTime;
    /**
     * 86 before loading, and also when the stored preferences hold no country code.
     */
    private int countryCode = 86;
    private String phone;

    public static UserManager getInstance() {
        // Every call goes through load, so no caller sees the fields before the stored values are
        // read.
        INSTANCE.load();
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return AppContext.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    private synchronized void load() {
        // The loaded flag makes the read happen once per process; later calls return at once under
        // the lock.
        if (loaded) {
            return;
        }
        SharedPreferences prefs = prefs();
        // Gson returns null for a missing (null) string, so a fresh install starts with no user
        // and no profile.
        user = GSON.fromJson(prefs.getString("user", null), User.class);
        profile = GSON.fromJson(prefs.getString("profile", null), Profile.class);
        trialLogin = prefs.getBoolean("trial", false);
        level = prefs.getInt("level", 0);
        loginTime = prefs.getLong("login_time", 0L);
        countryCode = prefs.getInt("country_code", 86);
        phone = prefs.getString("phone", null);
        loaded = true;
    }

    /** A user signed in with a phone number; a trial user before it is cleared. */
    public synchronized void saveUser(User user) {
        this.user = user;
        // The login time is reset on each save, and the trial flag is left as it was.
        this.loginTime = System.currentTimeMillis();
        prefs().edit().putString("user", GSON.toJson(user)).putLong("login_time", loginTime).apply();
    }

    @Override
    public void setUser(User user) {
        saveUser(user);
    }

    /** A user the device registered without a phone number (a trial user). */
    public synchronized void saveTrialUser(User user) {
        saveUser(user);
        trialLogin = true;
        // A second apply after the one in saveUser, so the user and the trial flag are two
        // separate writes.
        prefs().edit().putBoolean("trial", true).apply();
    }

    public boolean isTrialLogin() {
        return user != null && trialLogin;
    }

    public synchronized void clearTrialUser() {
        // Only a trial user is forgotten; a phone user stays.
        if (trialLogin) {
            clearUserInfo();
        }
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public int getUserId() {
        return user == null ? 0 : user.getId();
    }

    @Override
    public boolean isLoggedIn() {
        // A trial user has a user object yet still counts as not logged in.
        return user != null && !trialLogin;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public long getLoginTime() {
        return loginTime;
    }

    public synchronized void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
        prefs().edit().putInt("country_code", countryCode).apply();
    }

    @Override
    public int getCountryCode() {
        return countryCode;
    }

    public synchronized void setPhone(String phone) {
        this.phone = phone;
        prefs().edit().putString("phone", phone).apply();
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    @Nullable
    public Profile getProfile() {
        return profile;
    }

    @Override
    public synchronized void setProfile(@Nullable Profile profile) {
        this.profile = profile;
        // A null profile writes a null string, which removes the key.
        prefs().edit().putString("profile", profile == null ? null : GSON.toJson(profile)).apply();
    }

    @Override
    public String getName() {
        return profile == null ? null : profile.getName();
    }

    @Override
    public void setName(String name) {
        // Without a profile the name is dropped; with one, the whole profile is stored again.
        if (profile != null) {
            profile.setName(name);
            setProfile(profile);
        }
    }

    @Override
    public String getAvatarUrl() {
        return profile == null ? null : profile.getAvatarUrl();
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public synchronized void setLevel(int level) {
        this.level = level;
        prefs().edit().putInt("level", level).apply();
    }

    /** The user type: 1 a trial user, 2 a phone user, 0 none. */
    @Override
    public int getUserType() {
        return user == null ? 0 : trialLogin ? 1 : 2;
    }

    @Override
    public int getStatus() {
        return isLoggedIn() ? 1 : 0;
    }

    /** The server keeps the session in its cookie; the app holds no token of its own. */
    @Override
    public String getToken() {
        return "";
    }

    @Override
    public String getSessionKey() {
        // Example: user id 42 saved at time 1000 gives "42:1000", so each new login changes the
        // key.
        return user == null ? "" : user.getId() + ":" + loginTime;
    }

    @Override
    public boolean isVip() {
        return false;
    }

    /** Forgets the user and its profile (the number that logged in stays, to fill the login page). */
    public synchronized void clearUserInfo() {
        user = null;
        profile = null;
        trialLogin = false;
        level = 0;
        prefs().edit().remove("user").remove("profile").remove("trial").remove("level").apply();
    }

    public synchronized void clearLoginState() {
        // Keeps the user, so clearLoginState alone leaves a stored user whose login time reads 0.
        loginTime = 0L;
        prefs().edit().remove("login_time").apply();
    }

    @Override
    public void clear() {
        // User data goes first, then the login time; the country code and phone survive both.
        clearUserInfo();
        clearLoginState();
    }
}
