/*
 * Lists saved piano records. The fragment observes RecordingViewModel, pushes the records into a
 * RecordAdapter sorted by creation value, and serves as that adapter's listener. Play opens the
 * piano screen with the record's path, and delete asks for confirmation before the view model
 * removes the file. The binding exists only between onCreateView and onDestroyView.
 */
package com.selvarex.piano.ui.recording

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selvarex.piano.databinding.RecordingFragmentBinding
import com.selvarex.piano.ui.main.MainFragmentDirections
import com.selvarex.piano.ui.piano.PianoRecord
import com.selvarex.piano.util.runWithVip

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RecordingFragment : Fragment(), RecordAdapter.RecordPickListener {
    private var _binding: RecordingFragmentBinding? = null

    private val viewModel: RecordingViewModel by viewModels()

    /**
     * Created once with the fragment, so it outlives view recreation.
     */
    private val _adapter = RecordAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecordingFragmentBinding.inflate(inflater, container, false)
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
        with(_binding!!) {
            recycler.layoutManager = LinearLayoutManager(requireContext(),
                LinearLayoutManager.VERTICAL,
                false)
            recycler.adapter = _adapter
            // Observing with viewLifecycleOwner ties updates to the view's lifetime, so the
            // callback runs only while _binding is set.
            viewModel.pianos.observe(viewLifecycleOwner) { records ->
                _binding!!.progressbar.hide()
                if (records.isEmpty()) {
                    _binding!!.emptyHit.visibility = View.VISIBLE
                    // An empty list is still submitted, so rows left from an earlier list are
                    // cleared.
                    _adapter.submitList(emptyList())
                } else {
                    _adapter.submitList(records.sortedBy { it.create })
                }

            }
        }
    }

    override fun onRecordPlay(pianoRecord: PianoRecord) {
        // Navigation happens only inside the runWithVip block and passes the record's path as the
        // destination argument.
        runWithVip {
            val action =
                MainFragmentDirections.actionNavigationMainToPianoFragment(
                    pianoRecord.path
                )
            findNavController().navigate(action)
        }

    }

    override fun onRecordDelete(pianoRecord: PianoRecord) {
        MaterialAlertDialogBuilder(requireContext()).setMessage("确认删除此记录吗？")
            .setPositiveButton("删除") { _, _ ->
                viewModel.delete(pianoRecord.path)
            }
            .setNegativeButton("取消", null)
            .show()

    }
}
