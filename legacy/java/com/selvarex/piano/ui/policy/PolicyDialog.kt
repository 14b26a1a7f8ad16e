/*
 * Shows a non-cancellable policy prompt whose message text carries two blue, non-underlined links.
 * Each link closes the dialog and navigates to the privacy screen, passing either a user-agreement
 * or a privacy-agreement argument. The view is inflated in onCreateView, and onStart, which runs
 * after it, styles the text and wires the buttons, so the lateinit binding is set before use.
 * Confirm passes POLICY_FLAG and true to Quick.encode before dismissing, while cancel only
 * dismisses.
 */
package com.selvarex.piano.ui.policy

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.velrinex.defray.tools.Quick
import com.selvarex.piano.R
import com.selvarex.piano.databinding.DialogFragmentPolicyBinding
import com.selvarex.piano.ui.main.MainFragmentDirections
import com.selvarex.piano.ui.mine.PrivacyFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 项目名称：Piano
 * 类的介绍：隐私政策
 */
@AndroidEntryPoint
@Singleton
class PolicyDialog @Inject constructor() : DialogFragment() {
    private lateinit var _binding: DialogFragmentPolicyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentPolicyBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // When the fragment shows no dialog, dialog is null and none of the text or buttons are
        // set up.
        if (dialog != null) {
            // 透明背景
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back presses and outside taps no longer close it, so only the two buttons or a link
            // can.
            isCancelable = false
            initialText()
            _binding.cancelButton.setOnClickListener { dialog.dismiss() }
            _binding.confirmButton.setOnClickListener {
                Quick.encode(POLICY_FLAG, true)
                dialog.dismiss()
            }
        }
    }

    private fun initialText() {
        val spannableString: SpannableString = SpannableString(getString(R.string.dialog))
        val userAgreementColor = ForegroundColorSpan(Color.BLUE)
        val privacyColor = ForegroundColorSpan(Color.BLUE)
        // The offsets index into the R.string.dialog text, covering characters 17–22 and 24–29
        // (end exclusive). The click spans below reuse the same ranges, so both pairs must be
        // changed together if the string's link words move.
        spannableString.setSpan(userAgreementColor, 17, 23, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(privacyColor, 24, 30, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        val userAgreementLink = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Dismisses before navigating; this link opens the user agreement, the other the privacy agreement.
                dismiss()
                findNavController().navigate(MainFragmentDirections.actionNavigationMainToPrivacyFragment(PrivacyFragment.USER_AGREEMENT))
            }

            override fun updateDrawState(ds: TextPaint) {
                // Not calling super skips ClickableSpan's default link colour and underline,
                // leaving the blue from the ForegroundColorSpan.
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(userAgreementLink, 17, 23, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        val privacyLink = object : ClickableSpan() {
            override fun onClick(widget: View) {
                dismiss()
                findNavController().navigate(MainFragmentDirections.actionNavigationMainToPrivacyFragment(PrivacyFragment.PRIVACY_AGREEMENT))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(privacyLink, 24, 30, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // A transparent highlight hides the tint drawn over a link while it is pressed, and
        // LinkMovementMethod is what routes taps to the ClickableSpans.
        _binding.messageText.highlightColor = Color.TRANSPARENT
        _binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        _binding.messageText.text = spannableString
    }

    companion object {
        /**
         * 提醒标志
         */
        const val POLICY_FLAG = "policy"
    }
}
