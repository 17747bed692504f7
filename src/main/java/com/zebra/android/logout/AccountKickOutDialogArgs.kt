/*
 * Turns a kick-out dialog config and a kick-out type into dialog arguments, queues them, and lets
 * a later reader take only the newest. produce copies the config's title, logout message and
 * button text into a new args object and offers it to a shared queue. consume drains that queue.
 * The queue is concurrent, so produce and consume may run on different threads. The args can also
 * travel through a Parcel.
 */
package com.zebra.android.logout

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData
import java.util.concurrent.ConcurrentLinkedQueue
import unnamed.Logger

data class AccountKickOutDialogArgs(
    val kickOutType: AccountKickOutType,
    val title: String?,
    val desc: String?,
    val buttonText: String?
) : BaseData(), Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The kick-out type's name is written first, followed by three nullable strings.
     * createFromParcel reads them in the same order, so reordering either side corrupts the
     * values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        kickOutType.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(buttonText)
    }

    class AccountKickOutDialogArgsCreator : Parcelable.Creator<AccountKickOutDialogArgs> {
        override fun createFromParcel(parcel: Parcel): AccountKickOutDialogArgs {
            return AccountKickOutDialogArgs(
                AccountKickOutType.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AccountKickOutDialogArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = AccountKickOutDialogArgsCreator()

        /**
         * This queue has no size limit, and entries stay in it until consume drains them. For
         * example, three produce calls followed by one consume return the third args and empty the
         * queue.
         */
        private val argsQueue = ConcurrentLinkedQueue<AccountKickOutDialogArgs>()

        fun produce(config: AccountKickOutDialogConfig, kickOutType: AccountKickOutType) {
            val logger = Logger.instance
            logger.tag("AccountKickOutDialogArgs")
            logger.log("produce config:${config}, kickOutType:${kickOutType}")
            val args = AccountKickOutDialogArgs(
                kickOutType = kickOutType,
                title = config.popupTitle,
                desc = config.logoutMessage,
                buttonText = config.buttonText
            )
            argsQueue.offer(args)
        }

        /** Takes the args produced since the last call: the newest, or null; the older ones are dropped. */
        fun consume(): AccountKickOutDialogArgs? = generateSequence { argsQueue.poll() }.lastOrNull()

        const val ARG_ACCOUNT_KICK_OUT = "ARG_ACCOUNT_KICK_OUT"
    }
}
