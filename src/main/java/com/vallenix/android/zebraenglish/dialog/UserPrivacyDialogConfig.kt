/*
 * Holds the texts of one privacy or age-confirmation dialog: a title, two description pieces, four
 * agreement titles and the accept and decline labels, and passes them between components as a
 * Parcelable. writeToParcel and ParcelCreator must handle the nine strings in the same order, and
 * nulls are read back as empty strings. The companion offers five fixed presets named like the
 * UserPrivacyDialogMode constants.
 */
package com.vallenix.android.zebraenglish.dialog

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

data class UserPrivacyDialogConfig constructor(
    val title: String,
    val descStart: String,
    val descEnd: String,
    val registerProtocol: String,
    val privacyProtocol: String,
    val privacyAbstract: String,
    val childProtocol: String,
    val agree: String,
    val disAgree: String,
) : BaseData(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the wire format: createFromParcel reads by position, so reordering or adding a
     * field on one side only would shift every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(descStart)
        parcel.writeString(descEnd)
        parcel.writeString(registerProtocol)
        parcel.writeString(privacyProtocol)
        parcel.writeString(privacyAbstract)
        parcel.writeString(childProtocol)
        parcel.writeString(agree)
        parcel.writeString(disAgree)
    }

    class ParcelCreator : Parcelable.Creator<UserPrivacyDialogConfig> {
        /**
         * readString may return null; orEmpty turns it into an empty string so the non-null
         * constructor parameters are always met.
         */
        override fun createFromParcel(parcel: Parcel): UserPrivacyDialogConfig {
            return UserPrivacyDialogConfig(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
            )
        }

        override fun newArray(size: Int): Array<UserPrivacyDialogConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPrivacyDialogConfig> = ParcelCreator()

        /**
         * First-launch text: the four agreement fields hold bracketed agreement titles, and agree
         * and disAgree are the accept and decline button labels.
         */
        internal val FIRST_LAUNCH = UserPrivacyDialogConfig(
            "个人信息保护政策",
            "感谢您信任并使用晨星课堂的产品和服务。我们将通过",
            "，帮助您了解我们为您提供的服务、我们如何处理个人信息以及您享有的权益。我们会严格按照相关法律法规要求，采取各种安全措施来保护您的个人信息。\n" +
                    "点击【同意】，表示您已阅读并同意以上协议。晨星课堂将尽全力保障您的合法权益并继续为您提供优质的产品和服务。\n" +
                    "为方便您查阅，您可前往“我的-设置-服务协议”中查看完整版隐私政策内容。",
            "《用户注册协议》",
            "《用户隐私协议》",
            "《用户隐私政策摘要》",
            "《儿童隐私政策》",
            "同意",
            "不同意"
        )
        internal val PROTOCOL_UPDATED = UserPrivacyDialogConfig(
            "个人信息保护政策",
            "感谢您信任并使用晨星课堂的产品和服务。我们根据最新的法律法规、监管政策要求，更新了",
            "，特向您推送本提示。请您仔细阅读并充分理解相关条款。\n" +
                    "点击【同意】，表示您已阅读并同意以上协议。晨星课堂将尽全力保障您的合法权益并继续为您提供优质的产品和服务。",
            "《用户注册协议》",
            "《用户隐私协议》",
            "《用户隐私政策摘要》",
            "《儿童隐私政策》",
            "同意",
            "不同意"
        )
        /**
         * Confirmation after a refusal; here the decline label means exiting the app rather than a
         * plain refusal.
         */
        internal val SECOND_CONFIRM = UserPrivacyDialogConfig(
            "温馨提示",
            "如果您不同意",
            "，很遗憾我们将无法为您提供服务。您需要同意以上协议后，才能使用晨星课堂。\n" +
                    "我们将严格按照相关法律法规要求，坚决保障您的个人隐私和信息安全。",
            "《用户注册协议》",
            "《用户隐私协议》",
            "《用户隐私政策摘要》",
            "《儿童隐私政策》",
            "同意",
            "退出应用"
        )
        /**
         * Age check that uses only the title, descStart and two buttons, 14 or older and under 14;
         * descEnd and all four agreement fields are empty strings.
         */
        internal val CHILD_PROTECTION = UserPrivacyDialogConfig(
            "青少年保护",
            "晨星课堂重视未成年的个人信息保护，请确认您的年龄，便于平台基于个人信息保护政策加密存储和保护未成年人信息。",
            "",
            "",
            "",
            "",
            "",
            "已满14岁",
            "未满14岁"
        )
        /**
         * Asks an under-14 user to confirm guardian consent; the buttons confirm consent or exit
         * the app, and the agreement fields stay empty as in CHILD_PROTECTION.
         */
        internal val CHILD_PROTECTION_WITH_GUARDIAN = UserPrivacyDialogConfig(
            "青少年保护",
            "由于您未满14岁，请确保您已获得监护人的同意，再使用应用内的功能。",
            "",
            "",
            "",
            "",
            "",
            "监护人已同意",
            "退出应用"
        )
    }
}
