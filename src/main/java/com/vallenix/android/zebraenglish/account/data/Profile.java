/*
 * Holds one user's profile: display name, spoken (oral) name, avatar, birthday and age parts,
 * gender, user id and a set of flags. The getters and setters store and return values without any
 * checks. Two getters derive a name with fallbacks: getName(int) may swap in the oral name, and
 * getAdapterNullName builds a placeholder label from the user id when no name is set.
 */
package com.vallenix.android.zebraenglish.account.data;

import android.text.TextUtils;

import com.zensazo.android.common.data.BaseData;
import com.zebra.curry.resources.LangUtils;

import unnamed.ServCommonStringRes;

public class Profile extends BaseData {
    /**
     * Unset markers for the int fields: gender and birthDay start at 0, so a fresh Profile reads
     * as GENDER_NONE and BIRTHDAY_NONE until a setter changes them.
     */
    public static final int BIRTHDAY_NONE = 0;
    public static final int GENDER_BOY = 1;
    public static final int GENDER_GIRL = 2;
    public static final int GENDER_NONE = 0;
    public static final String NAME_NONE = "";
    private int ageDay;
    private int ageMonth;
    private int ageYear;
    private String avatarId = "";
    private String avatarUrl;
    private String avatarWidgetUrl;
    private int birthDay;
    /**
     * The SetByUser flags are stored on their own; setGender, setName and setBirthDay leave them
     * unchanged, so a caller recording a user edit must update both.
     */
    private boolean birthdaySetByUser;
    private boolean defaultBirthDay;
    private String defaultOralNameForAiOral;
    private boolean editProfilePopuped;
    private boolean enableEditPage;
    private int gender;
    private boolean genderSetByUser;
    /**
     * Starts empty rather than null; it becomes null only if setName(null) is called, and getName
     * then returns that null as is.
     */
    private String name = "";
    private boolean nameSetByUser;
    private boolean needOralName;
    private String oralName;
    private boolean showBirthDay;
    private boolean trial;
    /**
     * Defaults to 1, so before setUserId is called a nameless profile's placeholder label ends in
     * 1.
     */
    private int userId = 1;

    public String getName() {
        return this.name;
    }

    /**
     * Only type 1 prefers the oral name, and only when it is non-null and non-empty; for example
     * type 1 with oralName null, or type 0 with any oralName, both return name.
     */
    public String getName(int type) {
        if (type != 1) {
            return this.name;
        }
        if (!TextUtils.isEmpty(this.oralName)) {
            return this.oralName;
        }
        return this.name;
    }

    /**
     * When name is null or empty, appends the last four decimal digits of userId to the localized
     * user label: userId 1234567 gives suffix 4567, and 12 gives 12 with no zero padding; Java's
     * remainder keeps the sign, so a negative id gives a negative suffix.
     */
    public String getAdapterNullName() {
        if (TextUtils.isEmpty(this.name)) {
            return LangUtils.f(ServCommonStringRes.commondata_user) + (this.userId % 10000);
        }
        return this.name;
    }

    public int getAgeDay() {
        return this.ageDay;
    }

    public int getAgeMonth() {
        return this.ageMonth;
    }

    public int getAgeYear() {
        return this.ageYear;
    }

    public String getAvatarId() {
        return this.avatarId;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public String getAvatarWidgetUrl() {
        return this.avatarWidgetUrl;
    }

    public int getBirthDay() {
        return this.birthDay;
    }

    public String getDefaultOralNameForAiOral() {
        return this.defaultOralNameForAiOral;
    }

    public int getGender() {
        return this.gender;
    }

    public String getOralName() {
        return this.oralName;
    }

    public int getUserId() {
        return this.userId;
    }

    public boolean isBirthdaySetByUser() {
        return this.birthdaySetByUser;
    }

    public boolean isDefaultBirthDay() {
        return this.defaultBirthDay;
    }

    public boolean isEditProfilePopuped() {
        return this.editProfilePopuped;
    }

    public boolean isEnableEditPage() {
        return this.enableEditPage;
    }

    public boolean isGenderSetByUser() {
        return this.genderSetByUser;
    }

    public boolean isNameSetByUser() {
        return this.nameSetByUser;
    }

    public boolean isNeedOralName() {
        return this.needOralName;
    }

    public boolean isShowBirthDay() {
        return this.showBirthDay;
    }

    public boolean isTrial() {
        return this.trial;
    }

    public void setAgeDay(int ageDay) {
        this.ageDay = ageDay;
    }

    public void setAgeMonth(int ageMonth) {
        this.ageMonth = ageMonth;
    }

    public void setAgeYear(int ageYear) {
        this.ageYear = ageYear;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setAvatarWidgetUrl(String avatarWidgetUrl) {
        this.avatarWidgetUrl = avatarWidgetUrl;
    }

    public void setBirthDay(int birthDay) {
        this.birthDay = birthDay;
    }

    public void setBirthdaySetByUser(boolean birthdaySetByUser) {
        this.birthdaySetByUser = birthdaySetByUser;
    }

    public void setDefaultBirthDay(boolean defaultBirthDay) {
        this.defaultBirthDay = defaultBirthDay;
    }

    public void setDefaultOralNameForAiOral(String defaultOralNameForAiOral) {
        this.defaultOralNameForAiOral = defaultOralNameForAiOral;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGenderSetByUser(boolean genderSetByUser) {
        this.genderSetByUser = genderSetByUser;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameSetByUser(boolean nameSetByUser) {
        this.nameSetByUser = nameSetByUser;
    }

    public void setNeedOralName(boolean needOralName) {
        this.needOralName = needOralName;
    }

    public void setOralName(String oralName) {
        this.oralName = oralName;
    }

    public void setTrial(boolean trial) {
        this.trial = trial;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
