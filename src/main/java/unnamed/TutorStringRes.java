package unnamed;

import com.vallenix.android.zebraenglish.R;

/** Strings of the calendar reminders. */
public final class TutorStringRes {
    private TutorStringRes() {
    }

    public static final int zebra_calendar = R.string.zebra_calendar;
}
