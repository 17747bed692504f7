package unnamed

/** Reads and writes the current user's values in a per-user preference table. */
object PreferenceUtils {
    private val userId: Int
        get() = UserManager.getInstance().userId

    @JvmStatic
    fun getString(preferences: UserSerialPreference, key: String): String? =
        preferences.query(preferences.buildQuery("value", "id=? AND key=?"), preferences.stringReader, userId, key)

    /** The stored JSON read as the class; null when nothing is stored. */
    @JvmStatic
    fun <T> getObject(preferences: UserSerialPreference, key: String, type: Class<T>): T? =
        JsonUtils.fromJson(type, getString(preferences, key))

    @JvmStatic
    fun putString(preferences: UserSerialPreference, key: String, value: String?) {
        preferences.prepareEditor()
        val editor = preferences.editor
        editor.userId = userId
        if (value == null) editor.remove(key) else editor.putString(key, value)
        editor.commit()
    }
}
