/*
 * Shows a feedback form. Its commit button clears the text field, shows a progress dialog for two
 * seconds and then shows a confirmation dialog. The work runs in the fragment's lifecycleScope, so
 * destroying the fragment cancels it partway through the wait.
 */
package com.selvarex.piano.ui.mine

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selvarex.piano.databinding.FragmentFeedbackBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FeedbackFragment : Hilt_FeedbackFragment() {

    private lateinit var binding: FragmentFeedbackBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.commitBtn.setOnClickListener {
            commitFeedback()
        }
    }

    /**
     * Each click launches a new coroutine, and the returned Job is ignored by the click listener.
     */
    private fun commitFeedback(): Job = lifecycleScope.launch {
        binding.editView.text?.clear()
        val dialog = ProgressDialog.show(context, "", "提交中...")
        // The finally block closes the progress dialog even when the delay is cancelled.
        // Cancellation then passes on out of the coroutine, so the confirmation after it never
        // appears.
        try {
            delay(2_000)
        } finally {
            dialog.dismiss()
        }
        AlertDialog.Builder(requireContext())
            .setMessage("提交成功")
            .setPositiveButton("确认", null)
            .show()
    }
}
