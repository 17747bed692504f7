/*
 * Awards coins from a pending pool into a displayed point total, can count the number up on a text
 * view, and reports the award to the server. addPoints draws no more than pendingCoins and moves
 * it into pointValue. It then either sends the award with buildPutPointCall or writes the new
 * total into UserPointHelper's cached UserPoint. When a request asks for more than is pending, a
 * tip is faded in, guarded by tipShown, and a per-user preference records that it was shown. A
 * failed server call is retried through a delayed runnable, and at the retry limit the award moves
 * back from pointValue to pendingCoins.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.network.api.BaseApi;
import com.vallenix.android.network.data.ApiCall;
import com.vallenix.android.network.storage.NetworkStore;
import com.vallenix.android.zebraenglish.account.UserPointApi;
import com.vallenix.android.zebraenglish.data.AddedPoint;
import com.vallenix.android.zebraenglish.data.UserPoint;
import com.vallenix.android.zebraenglish.episode.util.UserPointHelper;
import com.vallenix.android.zebraenglish.util.CoinsTag;
import com.google.gson.reflect.TypeToken;
import com.zensazo.android.common.data.DataWithExpiration;
import com.zebra.service.account.AccountServiceApi;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoinsPointManager implements PointAdder {
    /**
     * Total shown in pointTextView; it is raised as soon as coins are awarded, before any delayed
     * count-up frames land, and lowered again when the upload finally fails.
     */
    public int pointValue;

    /**
     * Coins still available to award; addPoints never moves more than this into pointValue, and a
     * failed upload returns its amount here.
     */
    public int pendingCoins;

    @Nullable
    public ImageView tipImageView;

    @Nullable
    public ImageView tipImageViewSecond;

    @Nullable
    public TextView pointTextView;

    /**
     * Set the first time the tip is faded in so later calls on this instance skip the animation;
     * the preference write below still runs on each qualifying call.
     */
    public boolean tipShown;

    @NotNull
    public CoinsAnimNewHelper pointListener;

    @Override
    public final void addPoints(int count, int comeFromSubject, int steps, boolean animate, boolean callAddPoint) {
        int min;
        // Only a request larger than the pending pool reaches the tip check, e.g. pendingCoins 3
        // and count 5.
        if (this.pendingCoins < count) {
            AccountManager.getInstance();
            UserSerialPreference userIdPreference = AccountManager.getUserIdPreference();
            TypeToken<DataWithExpiration<Boolean>> typeToken = new TypeToken<DataWithExpiration<Boolean>>() {
            };
            Object[] args = new Object[2];
            int userId = AccountServiceApi.INSTANCE.getUserLogic().getUserId();
            String sql = userIdPreference.buildQuery("value", "id=? AND key=?");
            UserSerialPreference.ValueReader reader = userIdPreference.stringReader;
            args[0] = userId;
            args[1] = "is.coins.full.text.shown";
            // Reads the stored JSON for this user and key; a missing row becomes an empty string
            // so the parse below is skipped.
            String json = userIdPreference.query(sql, reader, args);
            if (json == null) {
                json = "";
            }
            long currentTimeMillis = System.currentTimeMillis();
            Object data;
            if (!KotlinStringUtils.isEmpty(json)) {
                try {
                    // Unreadable JSON or a value that getData does not return counts as not shown
                    // rather than failing the award; the span passed is 86400000 ms, one day.
                    data = ((DataWithExpiration) JsonUtils.getGson().fromJson(json, typeToken.getType()))
                            .getData(currentTimeMillis, 86400000L, -1);
                } catch (Exception e) {
                    data = null;
                }
            } else {
                data = null;
            }
            Boolean shown = (Boolean) data;
            // Anything but a stored true shows the tip.
            if (shown == null || !shown.booleanValue()) {
                if (!this.tipShown) {
                    this.tipShown = true;
                    if (this.tipImageView != null) {
                        this.tipImageView.setVisibility(View.VISIBLE);
                    }
                    if (this.tipImageViewSecond != null) {
                        this.tipImageViewSecond.setVisibility(View.VISIBLE);
                    }
                    if (this.tipImageView != null) {
                        this.tipImageView.setAlpha(0.0f);
                    }
                    if (this.tipImageViewSecond != null) {
                        this.tipImageViewSecond.setAlpha(0.0f);
                    }
                    if (this.tipImageView != null) {
                        ViewPropertyAnimator animator = this.tipImageView.animate();
                        ViewPropertyAnimator alpha = animator != null ? animator.alpha(1.0f) : null;
                        if (alpha != null) {
                            alpha.setDuration(300L);
                        }
                    }
                    if (this.tipImageViewSecond != null) {
                        ViewPropertyAnimator animator = this.tipImageViewSecond.animate();
                        ViewPropertyAnimator alpha = animator != null ? animator.alpha(1.0f) : null;
                        if (alpha != null) {
                            alpha.setDuration(300L);
                        }
                    }
                    if (this.tipImageView != null) {
                        // HideCoinsTipRunnable is posted 2 seconds after the 300 ms fade-in
                        // starts, and only through the first view.
                        this.tipImageView.postDelayed(new HideCoinsTipRunnable(this, 1), 2000L);
                    }
                }
                // Mark the tip as shown until the start of the current server day
                DataWithExpiration expiration = new DataWithExpiration(Boolean.TRUE);
                int timeMode = TimeUtils.mode;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(NetworkStore.getInstance().getServerTime());
                // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the
                // server time is cut back to midnight in the device's default time zone.
                calendar.set(11, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                calendar.set(14, 0);
                expiration.timestamp = calendar.getTimeInMillis();
                AccountManager.getInstance();
                UserSerialPreference preference = AccountManager.getUserIdPreference();
                TypeToken<DataWithExpiration<Boolean>> saveTypeToken = new TypeToken<DataWithExpiration<Boolean>>() {
                };
                int saveUserId = AccountServiceApi.INSTANCE.getUserLogic().getUserId();
                String savedJson = JsonUtils.getGson().toJson(expiration, saveTypeToken.getType());
                // The editor is read only after prepareEditor, then tagged with the user id before
                // the string is put and committed.
                preference.prepareEditor();
                UserSerialPreference.Editor editor = preference.editor;
                editor.userId = saveUserId;
                editor.putString("is.coins.full.text.shown", savedJson);
                editor.commit();
            }
        }
        int pending = this.pendingCoins;
        if (pending > 0) {
            // min is the amount actually awarded: the request capped by what is pending, e.g.
            // pending 4 and count 10 award 4.
            min = Math.min(pending, count);
            if (animate) {
                // With more coins requested than steps, the count-up runs in steps equal frames;
                // otherwise it ticks once per awarded coin.
                if (count > steps) {
                    final TextView textView = this.pointTextView;
                    int base = this.pointValue;
                    DecelerateInterpolator decelerateInterpolator = CoinsTextBinder.interpolator;
                    if (textView != null && steps > 0) {
                        // Integer division can leave a remainder, so the last frame jumps straight
                        // to base + min; e.g. min 10 and steps 3 give perStep 3 and frames base+3,
                        // base+6, base+10. The steps > 0 check prevents a division by zero.
                        int perStep = min / steps;
                        for (int step = 0; step < steps; step++) {
                            int stepValue = step == steps - 1 ? base + min : (step + 1) * perStep + base;
                            // Frame i is posted at (4i + 14) * 33 ms, so 462, 594, 726 ms and on;
                            // base was read before pointValue is raised below.
                            textView.postDelayed(() -> CoinsTextBinder.setText(textView, stepValue), (step * 4 + 14) * 33L);
                        }
                    }
                } else {
                    final TextView textView = this.pointTextView;
                    int base = this.pointValue;
                    DecelerateInterpolator decelerateInterpolator = CoinsTextBinder.interpolator;
                    if (textView != null) {
                        // One frame per awarded coin, e.g. base 20 and min 3 show 21, 22, 23.
                        for (int step = 0; step < min; step++) {
                            int stepValue = base + step + 1;
                            textView.postDelayed(() -> CoinsTextBinder.setText(textView, stepValue), (step * 4 + 14) * 33L);
                        }
                    }
                }
            } else {
                CoinsTextBinder.setText(this.pointTextView, this.pointValue + min);
            }
            // The fields change at once, ahead of the delayed frames, so pointValue already holds
            // the final total while the text is still counting.
            this.pendingCoins -= min;
            this.pointValue += min;
        } else {
            min = 0;
        }
        TreeLogger.Delegate log = TreeLogger.log;
        log.setTag(CoinsTag.ZCoinsInternal.getTag());
        StringBuilder sb = new StringBuilder("addUserPoint start, count:");
        sb.append(count);
        sb.append(", add:");
        LogMessages.appendFormatted(sb, min, ", comeFromSubject:", comeFromSubject, ", callAddPoint: ");
        log.info(BooleanToStringHelper.toStringWithBoolean(sb, callAddPoint, ", recordSubtype: 0"));
        // Nothing is sent or cached when no coins were awarded.
        if (min > 0) {
            if (callAddPoint) {
                // The record is built from the requested count, while the amount passed on is what
                // was awarded, which the failure path subtracts.
                buildPutPointCall(AddedPointFactory.create(count, comeFromSubject, 0), min, 0);
                return;
            }
            // Without an upload the new total is written into the cached UserPoint, and only if
            // one already exists.
            UserPointHelper userPointHelper = UserPointHelper.INSTANCE;
            UserPoint userPointMayNull = userPointHelper.getUserPointMayNull();
            if (userPointMayNull != null) {
                userPointMayNull.setPoint(this.pointValue);
                userPointHelper.setUserPointMayNull(userPointMayNull);
            }
        }
    }

    /**
     * Sends one award to the server; amount must equal what addPoints added to pointValue, since
     * the final failure subtracts exactly that much.
     */
    public final void buildPutPointCall(final AddedPoint addedPoint, final int amount, final int retryCount) {
        // Once retryCount reaches 3 the award is undone: pointValue drops by amount, pendingCoins
        // gets it back and the text shows the lowered total.
        if (retryCount >= 3) {
            int point = this.pointValue - amount;
            this.pointValue = point;
            this.pendingCoins += amount;
            CoinsTextBinder.setText(this.pointTextView, point);
            TreeLogger.Delegate log = TreeLogger.log;
            log.setTag(CoinsTag.ZCoinsInternal.getTag());
            log.debug("buildPutPointCall retry failed, addCoinsRemain:" + this.pendingCoins + ", point:" + this.pointValue);
            return;
        }
        BaseApi api = UserPointApi.INSTANCE;
        new ApiCall(((UserPointApi.PointService) api.getService()).putPoint(UserManager.getInstance().getUserId(), addedPoint)).call(null, new ApiRequestCallback() {
            @Override
            public final void onError(@Nullable Throwable th) {
                TextView textView = CoinsPointManager.this.pointTextView;
                if (textView != null) {
                    // A failure posts PutPointRetryRunnable one second later with the same
                    // arguments; if pointTextView is null nothing is posted and the award stays
                    // counted locally.
                    textView.postDelayed(new PutPointRetryRunnable(CoinsPointManager.this, addedPoint, amount, retryCount), 1000L);
                }
            }

            @Override
            public final void onSuccess(Object result) {
                UserPoint serverPoint = (UserPoint) result;
                if (serverPoint != null) {
                    // The cached copy keeps the local total but takes the remaining daily
                    // allowance, the limit and the update time from the server reply; a null reply
                    // leaves the cache untouched.
                    UserPoint localPoint = new UserPoint();
                    localPoint.setPoint(CoinsPointManager.this.pointValue);
                    localPoint.setPointRemainToday(serverPoint.getPointRemainToday());
                    localPoint.setUpdatedTime(serverPoint.getUpdatedTime());
                    localPoint.setDailyUserPointLimit(serverPoint.getDailyUserPointLimit());
                    TreeLogger.Delegate log = TreeLogger.log;
                    log.setTag(CoinsTag.ZCoinsInternal.getTag());
                    log.info("buildPutPointCall successfully,userPoint: " + serverPoint + ", localPoint:" + localPoint);
                    UserPointHelper userPointHelper = UserPointHelper.INSTANCE;
                    userPointHelper.setUserPointMayNull(localPoint);
                }
            }
        });
    }
}
