/*
 * Runs the app the way a launcher would and saves a picture of the screen. start() launches the
 * splash from the launch intent, lets two seconds pass, then builds the activity the splash
 * started. copy() reads a window into a bitmap. Any extra windows, such as dialogs, are painted
 * over the main one before the PNG is written.
 */
package com.selvarex.piano

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.Window
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/**
 * The start command (README), not a test: it launches the app in Robolectric as a launcher does,
 * lets the splash hand over to the next activity, and saves what the screen then shows as a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h400dp-land-xhdpi")
class StartApp {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // getLaunchIntentForPackage gives null when no activity is declared as the launcher, and
        // checkNotNull turns that into a failure here.
        val splash = launch(checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName)))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // nextStartedActivity only records the intent. launch builds that activity itself, since
        // Robolectric starts nothing on its own.
        val main = launch(checkNotNull(shadowOf(splash.get()).nextStartedActivity) { "the splash started nothing" }).get()
        // It finished itself on handing over, and Robolectric ends no finished activity by itself.
        if (splash.get().isFinishing) splash.pause().stop().destroy()
        // Let the background work (stored settings, the backend) land and the screen settle.
        repeat(20) {
            // The real sleep lets background threads finish, and the looper idle then runs what
            // they posted. 20 rounds of 100 ms give about two seconds of each.
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val screen = copy(main.window)
        val canvas = Canvas(screen)
        // Robolectric places no window by its gravity: a dialog is drawn centred over the dimmed
        // screen. A root view holds its window as mWindow.
        val windows = WindowManagerGlobal.getInstance()
        // Every root view except the main decor view, that is, the windows drawn above it.
        for (root in windows.viewRootNames.map { windows.getRootView(it) } - main.window.decorView) {
            val params = root.layoutParams as WindowManager.LayoutParams
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                // Example: a dimAmount of 0.6 gives alpha 153, a black wash at that strength.
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            // Example: a 1600-pixel-wide screen and an 800-pixel-wide dialog put the dialog's left
            // edge at x = 400.
            canvas.drawBitmap(copy(ReflectionHelpers.getField(root, "mWindow")), (screen.width - root.width) / 2f, (screen.height - root.height) / 2f, null)
        }
        val file = File("target/start.png").absoluteFile
        file.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${main.javaClass.simpleName}: $file")
    }

    private fun launch(intent: Intent): ActivityController<Activity> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(checkNotNull(intent.component).className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun copy(window: Window): Bitmap {
        val bitmap = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
        // The empty callback is posted to the main looper. Idling the looper here makes the copy
        // complete before the bitmap is returned.
        PixelCopy.request(window, bitmap, { }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        return bitmap
    }
}
