/*
 * Hosts the mine menu, with the fragment acting as its binding's click listener. onClick routes by
 * view id to the about, privacy and feedback screens, or to a cache-clear confirmation. The
 * binding is held only between onCreateView and onDestroyView, so the !! accesses hold only in
 * that window.
 */
package com.selvarex.piano.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selvarex.piano.R
import com.selvarex.piano.databinding.MineFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment(), View.OnClickListener {
    private var _binding: MineFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MineFragmentBinding.inflate(inflater, container, false)
        // This must be assigned before the root is returned, so the layout's clickListener
        // variable refers to this fragment.
        _binding!!.clickListener = this
        initialView()
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives the view, so it lets go of it here.
        _binding = null
    }

    private fun initialView() {
        _binding!!.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.about -> findNavController().navigate(MineFragmentDirections.actionMineFragmentToAboutFragment())
            // Privacy receives PrivacyFragment.PRIVACY_AGREEMENT as its action argument.
            // MineFragmentDirections stores it in the bundle under the key "action".
            R.id.privacy -> findNavController().navigate(MineFragmentDirections.actionMineFragmentToPrivacyFragment(PrivacyFragment.PRIVACY_AGREEMENT))
            R.id.feedback -> findNavController().navigate(MineFragmentDirections.actionMineFragmentToFeedbackFragment())
            R.id.clear -> {
                // The one-second wait runs in the fragment's lifecycleScope. Destroying the
                // fragment cancels it before requireContext is reached and the dialog is shown.
                lifecycleScope.launch {
                    delay(1000)
                    MaterialAlertDialogBuilder(requireContext())
                        .setMessage("清理缓存成功")
                        .setPositiveButton("确认", null)
                        .show()
                }
            }
        }
    }
}
