/*
 * Plays video URLs passed in as navigation arguments, next to a selectable play list. The URLs
 * become PlayInfo rows in the recycler, and the first URL is passed to the view model's
 * obtainUrls. Each value that the view model's url LiveData then emits is wrapped in a progressive
 * media source and prepared on the injected player. Picking a row repeats that request with the
 * row's path and changes the title label. Clicks and controller visibility move the motion layout
 * between its start and end states, and onResume and onPause switch playWhenReady on and off.
 */
package com.selvarex.piano.ui.play

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.selvarex.piano.R
import com.selvarex.piano.databinding.PlayFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PlayFragment : Fragment(), View.OnClickListener, PlayListAdapter.PlayListPickListener {

    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    private lateinit var _binding: PlayFragmentBinding
    private val args: PlayFragmentArgs by navArgs()

    @Inject
    lateinit var player: SimpleExoPlayer

    @Inject
    lateinit var dataSourceFactory: DefaultDataSourceFactory

    private val _viewModel by viewModels<PlayViewModel>()

    /**
     * Built once per fragment instance, so a recreated view reuses it and gets a fresh list from
     * initialView.
     */
    private val _adapter = PlayListAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PlayFragmentBinding.inflate(inflater, container, false)
        _binding.clickListener = this
        initialView()
        return _binding.root
    }

    private fun initialView() {
        _binding.playerView.player = player
        _binding.playerView.findViewById<ImageView>(R.id.back).setOnClickListener(this)
        _binding.playerView.findViewById<ImageView>(R.id.more).setOnClickListener(this)
        // Showing the player controls moves the motion layout to its end state; the more button
        // hides the controls and moves it back to the start.
        _binding.playerView.setControllerVisibilityListener {
            if (it == View.VISIBLE) {
                _binding.motionLayout.transitionToEnd()
            }
        }

        with(_binding.listRecycler) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = _adapter
        }
        val urls = args.urls
        // Labels are built from index + 1, so three URLs give rows numbered 1, 2 and 3, each with
        // its URL as the path.
        val list = urls.mapIndexed { index, s ->
            PlayInfo("第${index + 1}节", s)
        }
        _adapter.submitList(list)

        // Bound to the view lifecycle, so the observer goes away with the view; each emission
        // prepares a new source in place of the current one.
        _viewModel.url.observe(viewLifecycleOwner) {
            playVideo(it)
        }

        // With no URLs, nothing is requested and the title label is left unset.
        urls.firstOrNull()?.let {
            _viewModel.obtainUrls(it)
            _binding.playerView.findViewById<TextView>(R.id.title_hit).text =
                "${args.title} ${list.first().name}"
        }
    }


    private fun playVideo(url: String) {
        // This is the MediaSource representing the media to be played.
        val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.parse(url))

        // Prepare the player with the source.
        player.prepare(videoSource)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> {
                findNavController().navigateUp()
            }
            R.id.more -> {
                _binding.playerView.hideController()
                _binding.motionLayout.transitionToStart()
            }
            R.id.list_back -> {
                _binding.motionLayout.transitionToEnd()
            }
            else -> {}
        }
    }

    override fun onPlayListPick(playInfo: PlayInfo) {
        _viewModel.obtainUrls(playInfo.path)
        _binding.playerView.findViewById<TextView>(R.id.title_hit).text =
            "${args.title} ${playInfo.name}"
    }

    override fun onResume() {
        // Playback runs only while the fragment is resumed, and onPause clears the flag again.
        player.playWhenReady = true
        super.onResume()
    }

    override fun onPause() {
        player.playWhenReady = false
        super.onPause()
    }
}
