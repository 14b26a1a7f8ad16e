/*
 * Shows one music track from the app's assets with a round cover image. The view model supplies
 * the picture, and a successful image load starts the postponed enter transition and prepares the
 * injected player with that asset. The control view and this fragment both attach to the same
 * player, so isPlaying mirrors its state, and a coroutine polls that flag to turn the cover.
 * onResume and onPause toggle playWhenReady, so preparation and the lifecycle together decide when
 * sound plays.
 */
package com.selvarex.piano.ui.music

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import coil.transform.CircleCropTransformation
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.AssetDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.material.transition.MaterialContainerTransform
import com.selvarex.piano.R
import com.selvarex.piano.databinding.MusicFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MusicFragment : Hilt_MusicFragment(), Player.EventListener {

    @Inject lateinit var dataSourceFactory: DefaultDataSourceFactory
    @Inject lateinit var player : SimpleExoPlayer

    private val viewModel by viewModels<MusicViewModel>()
    private val args: MusicFragmentArgs by navArgs()

    /**
     * Set in onCreateView; initialView and the rotation loop read it, so neither may run before
     * onCreateView.
     */
    private lateinit var _binding: MusicFragmentBinding

    /**
     * Updated by onIsPlayingChanged and read by the rotation loop on Dispatchers.Default.
     */
    private var isPlaying = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = MusicFragmentBinding.inflate(inflater,container,false)

        initialView()

        return _binding.root
    }

    private fun initialView(){
        val transition = MaterialContainerTransform()
        transition.duration = 400
        transition.scrimColor = Color.TRANSPARENT
        sharedElementEnterTransition = transition

        // The enter transition waits for the cover to load, but starts anyway after at most 1000
        // ms.
        postponeEnterTransition(1000, TimeUnit.MILLISECONDS)

        // Each successful image load calls playMusic, which prepares the player again and launches
        // another rotation loop; a failed load never prepares the player.
        viewModel.picture.observe(viewLifecycleOwner, Observer {
            _binding.image.load(it) {
                transformations(CircleCropTransformation())
                listener(onSuccess = { _, _ ->
                    startPostponedEnterTransition()
                    playMusic(args.assetPath)
                })
            }
        })

        _binding.back.setOnClickListener {
            findNavController().navigateUp()
        }

        _binding.playerControlView.player = player

        // The observer above is registered before this request, so it receives the picture that
        // comes back.
        viewModel.obtainPicture(args.assetPath)

        // Needed for onIsPlayingChanged, which feeds the isPlaying flag.
        player.addListener(this)

        // Title is the asset file name without directory and extension
        _binding.playerControlView.findViewById<TextView>(R.id.title).text = args.assetPath.split("/")
                .last().split(".").first()
    }

    fun playMusic(assetPath: String){

        val assetDataSpec = DataSpec(Uri.parse("assets:///$assetPath"))
        val assetDataSource = AssetDataSource(requireContext())
        // Opened first because the data source's uri is only available after open; the factory
        // below hands out this same instance, which the player opens again, so it is closed here.
        assetDataSource.open(assetDataSpec)
        val assetDataSourceFactory = DataSource.Factory{ assetDataSource }
        val assetMediaSource = ProgressiveMediaSource.Factory(assetDataSourceFactory).createMediaSource(assetDataSource.uri)
        assetDataSource.close()
        // prepare only loads the media; sound starts once playWhenReady is true, which onResume
        // sets.
        player.prepare(assetMediaSource)

        launchRound()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        this.isPlaying = isPlaying
    }

    // Slowly rotates the cover image while music is playing
    private fun launchRound(): Job = lifecycleScope.launch(Dispatchers.Default){
        // Ends only when lifecycleScope is cancelled. At 0.1 degree per 50 ms the cover turns 2
        // degrees per second, a full turn in about 3 minutes.
        while (isActive){
            delay(50L)
            if (isPlaying){
                // View properties may only be changed on the main thread.
                withContext(Dispatchers.Main){
                    _binding.image.apply {
                        rotation += 0.1f
                    }
                }
            }
        }
    }

    override fun onResume() {
        // If the player is not yet prepared, this makes playback begin as soon as preparation
        // finishes.
        player.playWhenReady = true
        super.onResume()
    }

    override fun onPause() {
        // Stops sound while the screen is not in the foreground; the prepared media stays loaded.
        player.playWhenReady = false
        super.onPause()
    }
}
