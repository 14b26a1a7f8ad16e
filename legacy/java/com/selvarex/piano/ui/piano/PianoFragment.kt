/*
 * Hosts a playable piano keyboard that can also auto-play an injected demo list, record key
 * presses and replay recordings. Key taps reach PianoViewModel through onPianoClick. The view
 * model's playList LiveData feeds the PianoView's auto-play, and its message LiveData becomes
 * toasts. Recording follows a fixed order: checking the toggle stops auto-play and runs a
 * four-second countdown whose end calls launchRecord, and unchecking opens a naming dialog that
 * ends in stopRecord. A recordPath navigation argument, when set, is replayed as soon as the view
 * is built.
 */
package com.selvarex.piano.ui.piano

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.chengtao.pianoview.entity.AutoPlayEntity
import com.chengtao.pianoview.entity.Piano
import com.chengtao.pianoview.listener.OnPianoAutoPlayListener
import com.chengtao.pianoview.listener.OnPianoListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.selvarex.piano.R
import com.selvarex.piano.databinding.PianoFragmentBinding
import com.selvarex.piano.util.switchUserInteraction
import com.selvarex.piano.util.toast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PianoFragment : Fragment(), OnPianoListener, OnPianoAutoPlayListener {

    /**
     * Set in onCreateView, so any use before that point throws.
     */
    private lateinit var _binding: PianoFragmentBinding

    private val _viewModel by viewModels<PianoViewModel>()

    private val args by navArgs<PianoFragmentArgs>()

    @Inject
    lateinit var autoEntities: List<AutoPlayEntity>

    private val permission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        showInputNameDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PianoFragmentBinding.inflate(inflater, container, false)
        initialView()
        return _binding.root
    }

    private fun initialView() {
        _binding.pianoView.apply { scroll(50) }
        _binding.back.setOnClickListener {
            findNavController().navigateUp()
        }
        _binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress goes straight to the keyboard scroll, for user drags and programmatic
                // changes alike.
                _binding.pianoView.scroll(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        _binding.pianoView.setPianoListener(this)
        _binding.pianoView.setAutoPlayListener(this)
        _binding.autoMusic.setOnClickListener {
            _binding.pianoView.autoPlay(autoEntities)
        }
        // Checking starts the countdown, and recording begins only when it ends; unchecking asks
        // for a name before recording stops.
        _binding.recording.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                _binding.pianoView.stopAuto()
                launchCountDown()
            } else {
                showInputNameDialog()
            }
        }
        _binding.playRecord.setOnClickListener {
            _viewModel.play()
        }
        _viewModel.message.observe(viewLifecycleOwner) {
            toast(it)
        }
        // Anything the view model posts here is auto-played on the keyboard, whether it comes from
        // play() or from playRecord.
        _viewModel.playList.observe(viewLifecycleOwner) {
            _binding.pianoView.autoPlay(it)
        }
        // Null when the screen was opened without a recording, in which case nothing is loaded.
        args.recordPath?.also {
            _viewModel.playRecord(it)
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Saving with a blank name toasts and
     * opens a fresh dialog, so recording ends only through a non-blank save or through cancel,
     * which passes null.
     */
    private fun showInputNameDialog() {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_input_record_name, null)
        val editText = view.findViewById<TextInputEditText>(R.id.text_input_edit_text)
        MaterialAlertDialogBuilder(requireContext())
            .setView(view)
            .setTitle("保存录音名称")
            .setCancelable(false).setPositiveButton("保存", { _, _ ->
                val name = editText.text.toString()
                if (name.isBlank()) {
                    toast("名称不能为空...")
                    showInputNameDialog()
                } else _viewModel.stopRecord(name)
            }).setNegativeButton("取消") { _, _ ->
                _viewModel.stopRecord(null)
            }.show()
    }

    /**
     * Each second the label grows and fades in from 0.2 to 1 while its text counts down.
     * currentPlayTime runs across repeats: 500 ms shows "3", 1500 shows "2", 2500 shows "1" and
     * 3500 shows "Start!".
     */
    private fun launchCountDown() {
        val view = _binding.countDown
        ValueAnimator.ofFloat(0.2f, 1f).apply {
            duration = 1000
            // Three repeats give four 1000 ms cycles, four seconds in all, one per label text.
            repeatCount = 3
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    view.isVisible = true
                    // Input stays blocked for the whole countdown and is re-enabled in the end
                    // listener below.
                    switchUserInteraction(false)
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            addUpdateListener {
                val value = it.animatedValue as Float
                view.scaleX = value
                view.scaleY = value
                view.alpha = value
                val currentPlayTime = it.currentPlayTime
                when {
                    currentPlayTime < 1000 -> {
                        view.text = "3"
                    }

                    currentPlayTime in 1000..1999 -> {
                        view.text = "2"
                    }

                    currentPlayTime in 2000..2999 -> {
                        view.text = "1"
                    }

                    else -> {
                        if (currentPlayTime >= 3000) view.text = "Start!"
                    }
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    view.isGone = true
                    switchUserInteraction(true)
                    // Starting here means notes played during the countdown are not part of the
                    // recording.
                    _viewModel.launchRecord()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }.start()
    }

    override fun onPianoClick(
        type: Piano.PianoKeyType,
        voice: Piano.PianoVoice,
        group: Int,
        positionOfGroup: Int
    ) {
        // The voice is dropped; only key type, group and position within the group are recorded.
        _viewModel.recordEntity(type, group, positionOfGroup)
    }

    override fun onPianoInitFinish() {}

    override fun onDestroy() {
        // Stops any auto-play still running so playback does not outlive the fragment.
        _binding.pianoView.stopAuto()
        super.onDestroy()
    }

    override fun onPianoAutoPlayStart() {}

    override fun onPianoAutoPlayEnd() {}

}
