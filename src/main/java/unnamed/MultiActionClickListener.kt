/*
 * Routes one click to one of five actions, chosen by the integer type given at construction. Each
 * branch casts the stored target to the type that branch needs, so the type code and the target
 * must match.
 */
package unnamed

import android.view.View
import com.vallenix.android.zebraenglish.misc.activity.ViewHDLivePagesActivity
import com.vallenix.android.zebraenglish.dialog.PicAlertDialog
import com.vallenix.android.zebraenglish.fragment.VideoPlayFragment
import com.vallenix.android.zebraenglish.login.verify.LoginVerifyFragment
import com.vallenix.zebra.live.conan.sale.router.LiveCommercePageRouter
import com.zebra.video.player.features.quality.Language

// type selects which action the click runs on the captured target
class MultiActionClickListener (private val target: Any?, private val type: Int)
    : View.OnClickListener {
    /**
     * Type codes 0 to 3 are matched explicitly, and any other value falls through to the else
     * branch.
     */
    override fun onClick(v: View?) {
        when (type) {

          // Calls selectQuality(1) on the target, which must be a VideoPlayFragment.
          3-> {
                val me = target as VideoPlayFragment
                me.selectQuality(1)
          }
            // Dismisses the dialog only through runWhenAtLeaseResumedState, rather than calling
            // dismiss directly.
            2-> {
                val me = target as PicAlertDialog
                me.runWhenAtLeaseResumedState { me.dismiss() }
            }
            // The target must be a function that takes a Language, and it is called with
            // LANGUAGE_EN.
            0-> {
                val languageSelect = target as (Language) -> Unit
                languageSelect(Language.LANGUAGE_EN)
            }
            // Forwards the click to the fragment's view model to request the verify code again.
            1-> {
                val me = target as LoginVerifyFragment
                me.viewModel.onClickRetryVerifyCode()
            }
              else-> {
                  val me = target as ViewHDLivePagesActivity
                  // Reads the liveSaleId field's text, parses it as an Int, and opens the sale
                  // page with an empty third argument.
                  LiveCommercePageRouter.startSaleActivity(me, me.binding.liveSaleId.getText().toString().toInt(), "")
              }
        }
    }
}
