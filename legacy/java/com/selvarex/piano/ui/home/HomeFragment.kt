/*
 * Shows the home screen and opens the piano screen when its button is tapped, handing the
 * navigation to runWithFreeTimes with this fragment. The binding is created in onCreateView, used
 * to set the click listener, and cleared in onDestroyView.
 */
package com.selvarex.piano.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.selvarex.piano.databinding.FragmentHomeBinding
import com.selvarex.piano.ui.main.MainFragmentDirections
import com.selvarex.piano.util.runWithFreeTimes

class HomeFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView, so the !! uses hold only inside that
     * window.
     */
    private var _binding: FragmentHomeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        initialView()
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives the view, so it lets go of it here.
        _binding = null
    }

    private fun initialView() {
        _binding!!.pianoButton.setOnClickListener {
            runWithFreeTimes(this) {
                findNavController().navigate(MainFragmentDirections.actionNavigationMainToPianoFragment())
            }
        }
    }
}
