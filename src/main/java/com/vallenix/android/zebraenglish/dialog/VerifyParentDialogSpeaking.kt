/*
 * Runs a parent check that asks for the product of two random digits from 1 to 9, entered on nine
 * digit buttons, and reports through the callback whether it closed after a correct answer.
 * innerCreateDialog inflates the binding and sets fonts, and afterViewsInflate, which reads that
 * binding, wires the buttons, builds the title, resets state and loads a question. Each tap in
 * onClick appends a digit to typedValue and compares it with product. A match dismisses the dialog
 * after 200 ms, and a wrong two-digit entry shakes the equation and asks a new question. onDismiss
 * then passes closedByAnswer to the callback.
 */
package com.vallenix.android.zebraenglish.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible
import com.vallenix.android.zebraenglish.util.FontUtils
import com.zebra.zebraui.databinding.DialogVerifyParentSpeakingBinding
import java.util.Random
import unnamed.BaseDialogFragment2
import unnamed.ColorRes
import unnamed.CloseClickListener
import unnamed.ConsumeTouchListener
import unnamed.StringRes
import unnamed.ThemeRes
import unnamed.TitleBarHost
import unnamed.VerifyParentCallback
import unnamed.VerifyParentClickListener

class VerifyParentDialogSpeaking : BaseDialogFragment2(), TitleBarHost, View.OnClickListener {

    companion object {
        @JvmStatic
        fun ignoreClick(view: View?) {
        }
    }

    /**
     * Cleared and refilled by loadNewQuestion with exactly two entries: the first and second
     * factor shown in the equation.
     */
    private val factors: ArrayList<Int> = ArrayList()
    /**
     * Digits tapped so far, read as a decimal number: tapping 2 then 4 gives 24.
     */
    private var typedValue = 0
    /**
     * Set by loadNewQuestion, so it is always between 11 and 81 and never a multiple of 10.
     */
    private var product = 0
    /**
     * Each showing starts it false; it stays false unless the dialog is dismissed after a correct
     * answer, so closing by any other path reports false.
     */
    private var closedByAnswer = false
    /**
     * Set through setTitleBarItem and told the result once per dismissal, and nothing is reported
     * while it is null.
     */
    var callback: VerifyParentCallback? = null
    /**
     * Assigned in innerCreateDialog, so any use before that throws.
     */
    private lateinit var binding: DialogVerifyParentSpeakingBinding

    @SuppressLint("ClickableViewAccessibility")
    override fun afterViewsInflate(dialog: Dialog) {
        super.afterViewsInflate(dialog)
        // There is no 0 key, which is why loadNewQuestion rejects products ending in 0: an answer
        // such as 20 could not be typed.
        for (numText in listOf(
            binding.num1,
            binding.num2,
            binding.num3,
            binding.num4,
            binding.num5,
            binding.num6,
            binding.num7,
            binding.num8,
            binding.num9,
        )) {
            numText.setOnClickListener(this)
            numText.setOnTouchListener(ConsumeTouchListener())
        }
        val title1 = getString(StringRes.speak_mode_change_title1)
        // When the arguments or the key are missing, the flag reads false and the "to auto" text
        // is used.
        val title2 =
            getString(
                if (arguments?.getBoolean("key_current_is_auto_mode", false) == true) StringRes.speak_mode_change_to_hand
                else StringRes.speak_mode_change_to_auto,
            )
        val title3 = getString(StringRes.speak_mode_change_title3)
        val spannableString = SpannableString("$title1$title2$title3")
        // Only the middle part is colored: with a title1 of 4 characters and a title2 of 3,
        // characters 4 to 6 take the color.
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(ColorRes.global_zebra)),
            title1.length,
            (title1 + title2).length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        binding.title.text = spannableString
        // The blocker is shown only while a wrong answer shakes.
        binding.blocker.setOnClickListener(VerifyParentClickListener())
        binding.close.setOnClickListener(CloseClickListener(this, 2))
        // The one gate is shown again and again (ZebraUiConfig keeps it): each showing starts unanswered.
        closedByAnswer = false
        // Clears digits left from an earlier showing so new taps do not append to them.
        typedValue = 0
        loadNewQuestion()
    }

    /**
     * Inflates the binding that every other method uses, and the dialog does not close on a touch
     * outside it.
     */
    override fun innerCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), ThemeRes.YtkFDialog_Theme_Dialog)
        binding = DialogVerifyParentSpeakingBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        binding.firstNum.typeface = FontUtils.fangzhengcuyuanTypeFace
        binding.multiply.typeface = FontUtils.fangzhengcuyuanTypeFace
        binding.secondNum.typeface = FontUtils.fangzhengcuyuanTypeFace
        binding.equalSymbol.typeface = FontUtils.fangzhengcuyuanTypeFace
        binding.result.typeface = FontUtils.fangzhengcuyuanTypeFace
        binding.num1.typeface = FontUtils.fangzhengcuyuanTypeFace
        binding.num2.typeface = FontUtils.fangzhengcuyuanTypeFace
        binding.num3.typeface = FontUtils.fangzhengcuyuanTypeFace
        binding.num4.typeface = FontUtils.fangzhengcuyuanTypeFace
        binding.num5.typeface = FontUtils.fangzhengcuyuanTypeFace
        binding.num6.typeface = FontUtils.fangzhengcuyuanTypeFace
        binding.num7.typeface = FontUtils.fangzhengcuyuanTypeFace
        binding.num8.typeface = FontUtils.fangzhengcuyuanTypeFace
        binding.num9.typeface = FontUtils.fangzhengcuyuanTypeFace
        return dialog
    }

    /**
     * Ignores the title, because afterViewsInflate builds its own.
     */
    override fun setTitle(title: String) {}

    override fun setTitleBarItem(callback: VerifyParentCallback?) {
        this.callback = callback
    }

    /**
     * Cancelling does nothing here, and the result still reaches the callback through onDismiss.
     */
    override fun onCancel() {
    }

    /**
     * Uses rejection sampling: it draws pairs until the product is two digits and does not end in
     * 0.
     */
    private fun loadNewQuestion() {
        val random = Random()
        factors.clear()
        var mul = 0
        var x: Int
        var y: Int
        // Draws x and y from 1 to 9. For example, 2×3=6 is too small, 4×5=20 ends in 0, and 3×7=21
        // is accepted, which adds two factors and ends the loop.
        while (factors.size < 2) {
            x = random.nextInt(9) + 1
            y = random.nextInt(9) + 1
            mul = x * y
            if ((mul >= 10) && (mul % 10 != 0)) {
                factors.add(x)
                factors.add(y)
                product = mul
            }
        }
        binding.firstNum.text = factors[0].toString()
        binding.secondNum.text = factors[1].toString()
    }

    override fun onClick(v: View?) {
        // Every digit button shows a single digit, so its text parses straight to 1 to 9.
        val number = (v as TextView).text.toString().toInt()
        // Appends the tapped digit: 2 followed by a tap on 1 becomes 21.
        typedValue = typedValue * 10 + number
        binding.result.text = "$typedValue"
        if (typedValue == product) {
            val rootView = binding.root
            // The 200 ms delay lets the completed answer show before dismiss, and only this path
            // sets closedByAnswer.
            rootView.postDelayed(
                {
                    closedByAnswer = true
                    dismiss()
                },
                200,
            )
        } else {
            // Wrong answer: vibrate, shake the equation and ask a new question
            if ((product > 10 && typedValue > 10) || product < 10) {
                // If there is no context or no vibrator, the vibration is skipped and the shake
                // still runs.
                val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                vibrator?.vibrate(300)
                val animatorSet = AnimatorSet()
                // All five equation views move together through the keyframes 0, 60, 0, -60, 0,
                // 60, 0 pixels over 300 ms.
                animatorSet.playTogether(
                    ObjectAnimator.ofFloat(
                        binding.firstNum,
                        View.TRANSLATION_X,
                        0f,
                        60f,
                        0f,
                        -60f,
                        0f,
                        60f,
                        0f,
                    ),
                    ObjectAnimator.ofFloat(
                        binding.multiply,
                        View.TRANSLATION_X,
                        0f,
                        60f,
                        0f,
                        -60f,
                        0f,
                        60f,
                        0f,
                    ),
                    ObjectAnimator.ofFloat(
                        binding.secondNum,
                        View.TRANSLATION_X,
                        0f,
                        60f,
                        0f,
                        -60f,
                        0f,
                        60f,
                        0f,
                    ),
                    ObjectAnimator.ofFloat(
                        binding.equalSymbol,
                        View.TRANSLATION_X,
                        0f,
                        60f,
                        0f,
                        -60f,
                        0f,
                        60f,
                        0f,
                    ),
                    ObjectAnimator.ofFloat(
                        binding.result,
                        View.TRANSLATION_X,
                        0f,
                        60f,
                        0f,
                        -60f,
                        0f,
                        60f,
                        0f,
                    ),
                )
                animatorSet.duration = 300
                animatorSet.start()
                binding.blocker.isVisible = true
                // When the shake ends, this clears the answer, hides the blocker and loads a fresh
                // pair, so a wrong answer never stays on screen.
                animatorSet.doOnEnd {
                    typedValue = 0
                    binding.result.text = ""
                    binding.blocker.isVisible = false
                    loadNewQuestion()
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports true only after the delayed dismiss for a correct answer, and reports false for
        // every other way of closing.
        callback?.onResult(closedByAnswer)
    }
}
