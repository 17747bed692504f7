package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Which subjects' free (trial) lesson the user has received, so their tip is shown no more. */
public final class FreeLessonTips {
    private FreeLessonTips() {
    }

    private static SharedPreferences preferences() {
        return AppContextUtils.getAppContext().getSharedPreferences("free_lesson_tips", Context.MODE_PRIVATE);
    }

    public static boolean isShown(int subject) {
        return preferences().getBoolean(String.valueOf(subject), false);
    }

    public static void markShown(int subject) {
        preferences().edit().putBoolean(String.valueOf(subject), true).apply();
    }
}
