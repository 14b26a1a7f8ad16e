/*
 * Hosts a horizontal list of courses. The view model's courseList LiveData feeds the adapter, the
 * progress bar hides when a list arrives, and tapping a course navigates to the play screen with
 * its name and URLs. The binding exists only between onCreateView and onDestroyView, so every
 * _binding!! access must fall inside that window.
 */
package com.selvarex.piano.ui.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvarex.piano.databinding.CourseFragmentBinding
import com.selvarex.piano.ui.main.MainFragmentDirections
import com.selvarex.piano.util.runWithFreeTimes
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CourseFragment : Hilt_CourseFragment(), CourseAdapter.CoursePickListener {
    private var _binding: CourseFragmentBinding? = null
    @Inject
    lateinit var courses: List<CourseInfo>

    private val _viewModel: CourseViewModel by viewModels()
    /**
     * Created once per fragment and kept across view recreations; initialView reattaches this same
     * instance to each new recycler.
     */
    private val _adapter: CourseAdapter = CourseAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = CourseFragmentBinding.inflate(inflater, container, false)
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
        }
        // Observing with viewLifecycleOwner stops updates at onDestroyView, before _binding is
        // cleared, so the progress bar access inside stays valid.
        _viewModel.courseList.observe(viewLifecycleOwner) {
            _adapter.submitList(it)
            _binding!!.progressbar.hide()
        }
    }

    override fun onCoursePicked(courseInfo: CourseInfo) {
        runWithFreeTimes {
            findNavController().navigate(
                MainFragmentDirections.actionNavigationMainToPlayFragment(
                    name = courseInfo.name.replace("\n", ""),
                    urls = courseInfo.urls.toTypedArray()
                )
            )
        }
    }
}
