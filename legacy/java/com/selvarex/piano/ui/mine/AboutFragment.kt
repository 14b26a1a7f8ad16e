/*
 * Shows an about screen with the app icon and a title joining the app name to the installed
 * package's version name. The toolbar's back button pops the navigation stack. All setup runs once
 * per view creation, inside onCreateView.
 */
package com.selvarex.piano.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selvarex.piano.R
import com.selvarex.piano.databinding.FragmentAboutBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment() {
    private lateinit var binding: FragmentAboutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        // initView reads the binding, so it must run after the inflate above.
        initView()
        return binding.root
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        val info =
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        binding.iconImage.setImageResource(R.drawable.ic_launcher)
        // For version name 1.2, the title reads the app name followed by " V1.2".
        binding.nameTextView.text = getString(R.string.app_name) + " V" + info.versionName
    }
}
