/*
 * Shows the sheets in a horizontal RecyclerView and opens the music screen when one is picked. It
 * observes the view model's sheetMusics LiveData with the view's lifecycle and submits each list
 * to the adapter. The fragment is also the adapter's pick listener, so onSheetPicked navigates
 * with the sheet path as the argument and the tapped image as a shared element.
 */
package com.selvarex.piano.ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvarex.piano.R
import com.selvarex.piano.databinding.SheetFragmentBinding
import com.selvarex.piano.ui.main.MainFragmentDirections
import com.selvarex.piano.util.runWithFreeTimes
import dagger.hilt.android.AndroidEntryPoint
import mu.KotlinLogging

@AndroidEntryPoint
class SheetFragment : Hilt_SheetFragment(), SheetAdapter.SheetPickListener {
    private val logger = KotlinLogging.logger {}
    /**
     * Set in onCreateView and cleared in onDestroyView; any access outside that throws.
     */
    private var _binding: SheetFragmentBinding? = null

    private val viewModel: SheetViewModel by viewModels()
    /**
     * The adapter is created once per fragment rather than once per view, so it survives view
     * rebuilds, which is why onDestroyView detaches it from the recycler.
     */
    private val _adapter = SheetAdapter(this)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SheetFragmentBinding.inflate(inflater, container, false)
        // This must follow the inflation, because initialView dereferences _binding with !!.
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
        _binding!!.recycler.let {
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            it.adapter = _adapter
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, and a
            // rebuilt view gets the latest list again on its new observation.
            viewModel.sheetMusics.observe(viewLifecycleOwner) { list ->
                logger.info { list }
                _adapter.submitList(list)
            }
        }
    }

    override fun onSheetPicked(sheetInfo: SheetInfo, view: View) {
        runWithFreeTimes {
            val extra =
                FragmentNavigatorExtras(view to getString(R.string.shared_element))
            findNavController().navigate(
                MainFragmentDirections.actionNavigationMainToMusicFragment(sheetInfo.path),
                extra
            )
        }
    }
}
