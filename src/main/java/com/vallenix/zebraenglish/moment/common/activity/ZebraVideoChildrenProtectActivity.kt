/*
 * Full-screen lock shown when children's video use is limited. onCreate picks an icon, a tip text
 * and a sound from the intent extras, plays the sound, attaches the parent-unlock listener and
 * logs a lock event. When parent verification succeeds, UnlockCallback finishes the screen, saves
 * the unlock time and night flag to shared preferences, resets the tracked use time and logs an
 * unlock event. A FinishEvent posted on EventBus also closes the screen: the screen registers in
 * onCreate and unregisters in onDestroy. The two MediaPlayers are created in onCreate, stopped in
 * onStop and released in onDestroy.
 */
package com.vallenix.zebraenglish.moment.common.activity

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.vallenix.android.zebraenglish.frog.FrogEventLogger
import com.vallenix.android.zebraenglish.picbook.util.RawResourceHelper
import com.vallenix.zebraenglish.moment.common.utils.ChildProtectManager
import com.zensazo.android.common.data.BaseData
import com.zebra.android.common.base.YtkActivity
import com.zebra.service.account.AccountServiceApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ActivityLoadTracker
import unnamed.ActivityMarker
import unnamed.CommonUtils
import unnamed.Drawables
import unnamed.Ids
import unnamed.Layouts
import unnamed.ParentUnlockClickListener
import unnamed.RawSounds
import unnamed.VerifyParentCallback

class ZebraVideoChildrenProtectActivity : YtkActivity(), ActivityMarker {

    /**
     * flag marks the night lock type. It is written to isProtectActive only when true, and it
     * becomes locktype 1 in the logged event.
     */
    class UnlockCallback(
        private val activity: ZebraVideoChildrenProtectActivity,
        private val flag: Boolean
    ) : VerifyParentCallback {
        override fun onResult(unlocked: Boolean) {
            // A failed verification does nothing, so the lock screen stays.
            if (unlocked) {
                activity.finish()
                val mContext = activity.applicationContext
                if (flag) {
                    // When flag is false, isProtectActive keeps its earlier value, and that
                    // earlier value is what gets saved under is_night_unlock.
                    ChildProtectManager.isProtectActive = flag
                }
                // sessionDuration is given the current epoch milliseconds here, so it holds a
                // timestamp, and that timestamp is saved as the unlock time.
                ChildProtectManager.sessionDuration = System.currentTimeMillis()

                // 保存夜间解锁时间
                val sp = mContext!!.getSharedPreferences("zebra_video_children_protect", Context.MODE_PRIVATE).edit()
                sp.putLong("is_night_unlock_time", ChildProtectManager.sessionDuration)
                sp.apply()
                // A second editor writes to the same preferences file. Each apply is asynchronous.
                val sp2 = mContext.getSharedPreferences("zebra_video_children_protect", Context.MODE_PRIVATE).edit()
                sp2.putBoolean("is_night_unlock", ChildProtectManager.isProtectActive)
                sp2.apply()
                ChildProtectManager.saveLockState(mContext, false, false)
                // The total is zeroed before saveTotalUseDuration, so the saved value is zero and
                // use time counts again from nothing after an unlock.
                ChildProtectManager.totalUseDuration = 0L
                ChildProtectManager.saveTotalUseDuration(mContext)

                val lockType = if (flag) 1 else 0
                FrogEventLogger.logEvent("/event/ZebraVideoUnlock/enter",
                    "userid" to AccountServiceApi.getUserLogic().getUserId().toLong(),
                    "locktype" to lockType
                )
            }
        }
    }

    /**
     * MediaPlayer.create returns null on failure, so every use of these players is null-safe.
     */
    private var overtimeSound: MediaPlayer? = null
    private var restSound: MediaPlayer? = null

    override fun getLayoutId(): Int {
        return Layouts.activity_zebra_video_children_protect_layout
    }

    /**
     * Back does not finish this screen. It opens a home tab through CommonUtils with fixed
     * arguments, so a child cannot simply return to the video.
     */
    override fun onBackPressed() {
        CommonUtils.openHomeTab(this, 2, null, -1, -1, 28)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The start is recorded before super.onCreate, and the end is recorded in onResume.
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)

        val back = Ids.backButton
        val backButton: ImageView? = findViewById<ImageView>(back)
        backButton?.setOnClickListener { onBackPressed() }

        // 停止当前播放的声音
        if (RawResourceHelper.currentStreamId != 0) {
            RawResourceHelper.soundPool.stop(RawResourceHelper.currentStreamId)
            RawResourceHelper.currentStreamId = 0
        }

        overtimeSound = MediaPlayer.create(this, RawSounds.zebra_video_children_protect_sound_one)
        restSound = MediaPlayer.create(this, RawSounds.zebra_video_children_protect_sound_two)

        // A missing is_night_protect extra counts as false, which gives lockType 0.
        val lockType = if (intent.getBooleanExtra("is_night_protect", false)) 1 else 0

        // There are three cases. Night gives the rest icon, text and sound. Not night with
        // is_normal_protect false gives the overtime icon, text and sound. Not night with
        // is_normal_protect true gives the overtime icon with the rest text and sound.
        if (lockType == 1) {
            val childrenprotect = Ids.children_protect_icon
            val childrenProtectIcon = findViewById<ImageView>(childrenprotect)
            if (childrenProtectIcon != null) {
                childrenProtectIcon.setImageDrawable(resources.getDrawable(Drawables.zebra_video_rest_time_icon))
            }
            val tipText = Ids.tipText
            val tipTextView: TextView? = findViewById<TextView>(tipText)
            if (tipTextView != null) {
                tipTextView.text = "小朋友，现在是休息时间呦"
            }
            restSound?.start()
        } else {
            val childrenprotect = Ids.children_protect_icon
            val childrenProtectIcon = findViewById<ImageView>(childrenprotect)
            if (childrenProtectIcon != null) {
                childrenProtectIcon.setImageDrawable(resources.getDrawable(Drawables.zebra_video_overtime_icon))
            }
            if (!intent.getBooleanExtra("is_normal_protect", false)) {
                val tipText = Ids.tipText
                val tipTextView: TextView? = findViewById<TextView>(tipText)
                if (tipTextView != null) {
                    tipTextView.text = "小朋友，用星星视频太长时间了\n休息一下再来吧"
                }
                overtimeSound?.start()
            } else {
                val tipText = Ids.tipText
                val tipTextView: TextView? = findViewById<TextView>(tipText)
                if (tipTextView != null) {
                    tipTextView.text = "小朋友，现在是休息时间呦"
                }
                restSound?.start()
            }

        }

        val parent = Ids.parent_unlock
        val parentUnlock: TextView? = findViewById<TextView>(parent)
        if (parentUnlock != null) {
            parentUnlock.setOnClickListener(
                ParentUnlockClickListener(
                    this, lockType == 1
                )
            )
        }

        // Registering lets a posted FinishEvent close this screen. It must stay paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
        FrogEventLogger.logEvent("/event/ZebraVideoLock/enter",
            "userid" to AccountServiceApi.getUserLogic().getUserId().toLong(),
            "locktype" to lockType
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        overtimeSound?.stop()
        overtimeSound?.release()
        overtimeSound = null
        restSound?.stop()
        restSound?.release()
        restSound = null
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val DEFAULT_LOCK_TYPE = 0
    }

    @Subscribe
    fun onEvent(event: FinishEvent) {
        finish()
    }

    class FinishEvent : BaseData()

    override fun onResume() {
        super.onResume()
        /**
         * This runs on every resume, not only the first.
         */
        ActivityLoadTracker.recordEnd(this)
    }

    /**
     * The players are stopped but kept until onDestroy. Sound doesn't play again when the screen
     * returns, because start is only called in onCreate.
     */
    override fun onStop() {
        super.onStop()
        overtimeSound?.stop()
        restSound?.stop()
    }
}
