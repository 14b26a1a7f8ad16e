// Stand-in for the piano keyboard library (see Piano.kt). It lays out and draws the keys, turns a
// touch into the key under it, scrolls, and auto plays. Sound is a device: instead of sounding a
// key it logs it under the tag "PianoView".
package com.chengtao.pianoview.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.chengtao.pianoview.entity.AutoPlayEntity
import com.chengtao.pianoview.entity.Piano.PianoKeyType
import com.chengtao.pianoview.entity.Piano.PianoVoice
import com.chengtao.pianoview.listener.OnPianoAutoPlayListener
import com.chengtao.pianoview.listener.OnPianoListener

/**
 * This stub has only a Context constructor, while the library's PianoView also takes an
 * AttributeSet, so the stub cannot be inflated from a layout file.
 */
class PianoView(context: Context) : View(context) {
    private class Key(val type: PianoKeyType, val group: Int, val position: Int, val voice: PianoVoice) {
        val rect = RectF()
    }

    private val whiteKeys = (0 until GROUPS).flatMap { group ->
        PianoVoice.values().mapIndexed { position, voice -> Key(PianoKeyType.WHITE, group, position, voice) }
    }
    private val blackKeys = (0 until GROUPS).flatMap { group ->
        BLACK_AFTER_WHITE.mapIndexed { position, white ->
            Key(PianoKeyType.BLACK, group, position, PianoVoice.values()[white])
        }
    }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var pressed: Key? = null
    private var progress = 0
    private var pianoListener: OnPianoListener? = null
    private var autoPlayListener: OnPianoAutoPlayListener? = null

    fun setPianoListener(listener: OnPianoListener) {
        pianoListener = listener
        listener.onPianoInitFinish()
    }

    fun setAutoPlayListener(listener: OnPianoAutoPlayListener) {
        autoPlayListener = listener
    }

    /** Moves the visible part of the keyboard: 0 shows its left end, 100 its right end. */
    fun scroll(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        scrollX = (this.progress * maxScroll() / 100f).toInt()
    }

    /**
     * Presses each entity's key once its break time has passed since the previous press; a new
     * call replaces a play under way.
     */
    fun autoPlay(entities: List<AutoPlayEntity>) {
        mainHandler.removeCallbacksAndMessages(null)
        Log.i(TAG, "auto play of ${entities.size} keys")
        autoPlayListener?.onPianoAutoPlayStart()
        var at = 0L
        for (entity in entities) {
            at += entity.breakTime
            val key = (if (entity.type == PianoKeyType.WHITE) whiteKeys else blackKeys)
                .first { it.group == entity.group && it.position == entity.position }
            mainHandler.postDelayed({ press(key) }, at)
        }
        mainHandler.postDelayed({
            release()
            autoPlayListener?.onPianoAutoPlayEnd()
        }, at + PRESS_MS)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val whiteWidth = h / 4f
        whiteKeys.forEachIndexed { i, key -> key.rect.set(i * whiteWidth, 0f, (i + 1) * whiteWidth, h.toFloat()) }
        blackKeys.forEach { key ->
            val right = whiteKeys[key.group * 7 + BLACK_AFTER_WHITE[key.position]].rect.right
            key.rect.set(right - whiteWidth / 3, 0f, right + whiteWidth / 3, h * 0.6f)
        }
        scroll(progress)
    }

    override fun onDraw(canvas: Canvas) {
        for (key in whiteKeys + blackKeys) {
            paint.style = Paint.Style.FILL
            paint.color = when {
                key === pressed -> Color.rgb(0x9E, 0x7B, 0xD6)
                key.type == PianoKeyType.WHITE -> Color.WHITE
                else -> Color.BLACK
            }
            canvas.drawRect(key.rect, paint)
            paint.style = Paint.Style.STROKE
            paint.color = Color.DKGRAY
            canvas.drawRect(key.rect, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val x = event.x + scrollX
            val key = blackKeys.firstOrNull { it.rect.contains(x, event.y) }
                ?: whiteKeys.firstOrNull { it.rect.contains(x, event.y) }
            if (key != null) {
                press(key)
                pianoListener?.onPianoClick(key.type, key.voice, key.group, key.position)
            }
        } else if (event.actionMasked == MotionEvent.ACTION_UP) {
            release()
        }
        return true
    }

    private fun press(key: Key) {
        Log.i(TAG, "${key.type} ${key.group} ${key.position}")
        pressed = key
        invalidate()
    }

    private fun release() {
        pressed = null
        invalidate()
    }

    private fun maxScroll(): Int = ((whiteKeys.lastOrNull()?.rect?.right ?: 0f) - width).toInt().coerceAtLeast(0)

    private companion object {
        const val TAG = "PianoView"
        const val GROUPS = 7
        const val PRESS_MS = 200L
        /** A black key stands right of white keys 0, 1, 3, 4 and 5 of its group. */
        val BLACK_AFTER_WHITE = intArrayOf(0, 1, 3, 4, 5)
    }
}
