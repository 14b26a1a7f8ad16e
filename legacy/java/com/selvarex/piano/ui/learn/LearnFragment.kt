/*
 * Shows learn items in a horizontal list and opens the play screen for the item the user taps. The
 * view model's learnList feeds the adapter through submitList and hides the progress bar. Taps
 * come back through LearnPickListener, which this fragment implements, and the navigation runs
 * inside runWithFreeTimes.
 */
package com.selvarex.piano.ui.learn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvarex.piano.databinding.FragmentLearnBinding
import com.selvarex.piano.ui.main.MainFragmentDirections
import com.selvarex.piano.util.runWithFreeTimes
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LearnFragment : Hilt_LearnFragment(), LearnAdapter.LearnPickListener {

    private var _binding: FragmentLearnBinding? = null

    @Inject
    lateinit var learns: List<LearnInfo>

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached each time
     * the view is recreated.
     */
    private val _adapter = LearnAdapter(this)

    private val _viewModel by viewModels<LearnViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLearnBinding.inflate(inflater, container, false)
        initialView()
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment and its adapter outlive the view, so both let go of it here.
        _binding!!.recycler.adapter = null
        _binding = null
    }

    private fun initialView() {
        _binding!!.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = _adapter
        }

        // Observed with viewLifecycleOwner so the callback stops once the view is destroyed and
        // _binding becomes null.
        _viewModel.learnList.observe(viewLifecycleOwner) {
            _adapter.submitList(it)
            _binding!!.progressbar.hide()
        }
    }

    override fun onLearnPicked(learnInfo: LearnInfo) {
        runWithFreeTimes(this) {
            findNavController().navigate(
                MainFragmentDirections.actionNavigationMainToPlayFragment(
                    learnInfo.detail, learnInfo.urls.toTypedArray()
                )
            )
        }
    }
}
