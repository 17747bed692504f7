package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.zebraenglish.account.data.Profile;
import com.zebra.android.common.model.User;

/**
 * Holds the current user's session data; only the profile is marked nullable, both when read and
 * when written.
 */
public interface UserSession {
    void clear();

    String getAvatarUrl();

    int getLevel();

    long getLoginTime();

    String getName();

    @Nullable
    Profile getProfile();

    int getStatus();

    String getToken();

    /** Changes with each login, also of the same user. */
    String getSessionKey();

    User getUser();

    int getUserId();

    int getUserType();

    /** A guest: nobody logged in, or a trial user the device registered without a phone number. */
    default boolean isGuest() {
        return getUserType() != 2;
    }

    boolean isLoaded();

    boolean isLoggedIn();

    /** The same as isLoggedIn, under the name most callers use. */
    default boolean isLogin() {
        return isLoggedIn();
    }

    boolean isVip();

    /** The country code and phone number of the last phone login. */
    int getCountryCode();

    String getPhone();

    void setLevel(int level);

    void setName(String str);

    void setProfile(@Nullable Profile profile);

    /** The same as setProfile, under the name the profile page uses. */
    default void updateProfile(@Nullable Profile profile) {
        setProfile(profile);
    }

    void setUser(User user);
}
