/*
 * Builds display strings for comment authors: a school-and-grade label, a level badge drawable id
 * and a relative time label in Chinese. All three are static and read fixed tables that the static
 * block fills once. The grade tables run from final year downward, and the badge table runs from
 * level 1 up. Grade and time results depend on the current date, and time labels also on
 * TimeSource's offset.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.zensazo.android.common.comment.data.School;
import com.zensazo.android.common.comment.data.UserLevel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class CommentDisplayUtils {
    /**
     * Indexed by years left before graduation: index 0 is 九年级, the last junior year, and index 3
     * is 六年级. seniorGradeNames follows the same scheme, with 高三 at 0.
     */
    public static final ArrayList<String> juniorGradeNames = new ArrayList<>();
    public static final ArrayList<String> seniorGradeNames;
    public static final ArrayList<Integer> userLevelResIds;

    static {
        juniorGradeNames.add("九年级");
        juniorGradeNames.add("八年级");
        juniorGradeNames.add("七年级");
        juniorGradeNames.add("六年级");

        seniorGradeNames = new ArrayList<>();
        seniorGradeNames.add("高三");
        seniorGradeNames.add("高二");
        seniorGradeNames.add("高一");

        // Position n holds the badge for level n+1, so getUserLevelResId subtracts one; ten
        // entries cover levels 1 to 10.
        userLevelResIds = new ArrayList<>();
        userLevelResIds.add(DrawableIds.ytkcomment_user_level_1);
        userLevelResIds.add(DrawableIds.ytkcomment_user_level_2);
        userLevelResIds.add(DrawableIds.ytkcomment_user_level_3);
        userLevelResIds.add(DrawableIds.ytkcomment_user_level_4);
        userLevelResIds.add(DrawableIds.ytkcomment_user_level_5);
        userLevelResIds.add(DrawableIds.ytkcomment_user_level_6);
        userLevelResIds.add(DrawableIds.ytkcomment_user_level_7);
        userLevelResIds.add(DrawableIds.ytkcomment_user_level_8);
        userLevelResIds.add(DrawableIds.ytkcomment_user_level_9);
        userLevelResIds.add(DrawableIds.ytkcomment_user_level_10);
    }

    @Nullable
    public static String getDisplayGradeText(List<School> schools, int schoolType, int graduationYear) {
        String schoolName = "";
        if (!CommonHelper3.isEmptyCollection(schools)) {
            // With one school, its name is used as is. With several, the entry getFromEnd(1,
            // schools) decides. A negative id there means the label is built from the entries at
            // 2, and at 3 when the list has more than two, joined with no separator.
            if (schools.size() == 1) {
                schoolName = schools.get(0).getName();
            } else {
                School school = (School) ComposeNodeUpdater.getFromEnd(1, schools);
                // id 为负时改用前面一级的学校名
                if (school.getId() < 0) {
                    schoolName = ((School) ComposeNodeUpdater.getFromEnd(2, schools)).getName();
                    if (schools.size() > 2) {
                        schoolName = ((School) ComposeNodeUpdater.getFromEnd(3, schools)).getName() + schoolName;
                    }
                } else {
                    schoolName = school.getName();
                }
            }
        }

        String gradeName = "";
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Example: graduating two years from now gives 2, reduced to 1 once the school year has
        // started, so a junior school shows 八年级. A graduation year already past gives a negative
        // index and no grade.
        int gradeIndex = (graduationYear - currentYear);
        // 从当年 9 月 1 日起按新学年计算
        Date schoolYearStart = IntDateUtils.toCalendar(IntDateUtils.buildDate(currentYear, 9, 1)).getTime();
        if (!new Date().before(schoolYearStart)) {
            gradeIndex--;
        }
        if (gradeIndex >= 0) {
            // Only schoolType 1 (junior list) and 2 (senior list) yield a grade; any other type,
            // or an index beyond the list, leaves the name empty.
            if (schoolType == 1
                    && gradeIndex < juniorGradeNames.size()) {
                gradeName = juniorGradeNames.get(gradeIndex);
            }

            if (schoolType == 2
                    && gradeIndex < seniorGradeNames.size()) {
                gradeName = seniorGradeNames.get(gradeIndex);
            }
        }

        // null comes back only when neither part was found; otherwise whichever parts exist are
        // joined by ComposeNodeUpdater.concat.
        if (CommonHelper3.isEmptyString(schoolName)
                && CommonHelper3.isEmptyString(gradeName)) {
            return null;
        } else {
            return ComposeNodeUpdater.concat(schoolName, gradeName);
        }
    }

    public static int getUserLevelResId(int level, Map<Integer, UserLevel> levels) {
        int id = 0;
        if (levels != null && levels.containsKey(level)) {
            UserLevel userLevel = levels.get(level);
            if (userLevel != null) {
                // The badge comes from the UserLevel's own getLevel(), not from the map key.
                // Example: getLevel() 3 picks index 2, ytkcomment_user_level_3. A level of 0 or 11
                // falls outside 1..10 and gives 0, as do a missing key or a null entry.
                id = userLevelResIds == null
                        || userLevel.getLevel() - 1 < 0
                        || userLevel.getLevel() - 1 >= userLevelResIds.size()
                        ? 0 : userLevelResIds.get(userLevel.getLevel() - 1);
            }
        }
        return id;
    }

    public static String getRelativeTimeText(long timeMillis) {
        // The timestamp is shifted by TimeSource's offset before every comparison below. A shifted
        // time later than now is shown as 刚刚 rather than a negative age.
        long aTimeMillis = timeMillis - TimeSource.getInstance().getTimeOffset();
        long curTimeMillis = System.currentTimeMillis();
        String result;
        if (aTimeMillis > curTimeMillis) {
            result = "刚刚";
        } else {
            long oneHourMillis = 60 * 60 * 1000;
            long oneMinuteMillis = 60 * 1000;
            if (curTimeMillis - aTimeMillis < 5 * oneMinuteMillis) {
                result = "刚刚";
            } else if (curTimeMillis - aTimeMillis < oneHourMillis) {
                // Minutes are truncated, so this branch prints 5 to 59; for example, an age of
                // 17.5 minutes gives 17分钟前.
                result = String.format("%d分钟前", Long.valueOf((curTimeMillis - aTimeMillis) / oneMinuteMillis));
            } else if (aTimeMillis >= IntDateUtils.getTodayStartMillis()
                    && aTimeMillis < IntDateUtils.getTodayStartMillis() + 24 * 60 * 60 * 1000) {
                result = String.format("%d小时前", Long.valueOf((curTimeMillis - aTimeMillis) / oneHourMillis));
            } else if (IntDateUtils.getTodayStartMillis() - aTimeMillis > 0
                    && IntDateUtils.getTodayStartMillis() - aTimeMillis <= 24 * 60 * 60 * 1000) {
                result = "昨天";
            } else if (IntDateUtils.getTodayStartMillis() - aTimeMillis > 24 * 60 * 60 * 1000
                    && IntDateUtils.getTodayStartMillis() - aTimeMillis <= 24 * 60 * 60 * 1000 * 2) {
                result = "前天";
            } else {
                // Older times: step back from today's start one day at a time until the day is a
                // Monday, giving the start of the current week.
                long dayTimeMillis = IntDateUtils.getTodayStartMillis();
                while (true) {
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(dayTimeMillis);
                    int year = c.get(Calendar.YEAR);
                    int month= c.get(Calendar.MONTH) + 1;
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    if (IntDateUtils.toCalendar(IntDateUtils.buildDate(year, month, day)).get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                        break;
                    } else {
                        dayTimeMillis = dayTimeMillis - 24 * 60 * 60 * 1000;
                    }
                }

                // Times in the current week that are older than the day before yesterday show a
                // weekday name and return directly. For example, on a Friday a time from Monday
                // gives 周一.
                if (aTimeMillis >= dayTimeMillis && aTimeMillis < dayTimeMillis + 7 * 24 * 60 * 60 * 1000) {
                    Calendar aDate = Calendar.getInstance();
                    aDate.setTimeInMillis(aTimeMillis);
                    switch (aDate.get(Calendar.DAY_OF_WEEK)) {
                        case Calendar.MONDAY:
                            return "周一";
                        case Calendar.TUESDAY:
                            return "周二";
                        case Calendar.WEDNESDAY:
                            return "周三";
                        case Calendar.THURSDAY:
                            return "周四";
                        case Calendar.FRIDAY:
                            return "周五";
                        case Calendar.SATURDAY:
                            return "周六";
                        case Calendar.SUNDAY:
                            return "周日";
                    }
                    return null;

                } else {
                    Calendar aDate = Calendar.getInstance();
                    aDate.setTimeInMillis(aTimeMillis);
                    Calendar curDate = Calendar.getInstance();
                    // Other times fall back to a date: shortDateFormat when the year matches the
                    // current one, fullDateFormat otherwise.
                    if (aDate.get(Calendar.YEAR) - curDate.get(Calendar.YEAR) == 0) {
                        result = IntDateUtils.shortDateFormat.format(new Date(aTimeMillis));
                    } else {
                        result = IntDateUtils.fullDateFormat.format(new Date(aTimeMillis));
                    }
                }
            }
        }

        return result;
    }
}
