/*
 * Shared rules and helpers for the Robolectric tests. FreshInstall rewrites the preferences store
 * before each test, and StorageStandIn serves a temporary folder over HTTP on the storage
 * endpoint's port. The ComposeTestRule extensions move time and wait for text, and View.find
 * searches a view tree.
 */
package com.selvarex.piano

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.velrinex.backend.tools.PreferencesKeys
import com.velrinex.backend.tools.dataStore
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import oss.OssServer

/**
 * Each test starts as a fresh install: nothing stored (the data store outlives a test in this
 * process), and the first-start policy already confirmed unless the test is about it.
 */
class FreshInstall(
    private val policyConfirmed: Boolean = true,
    private val stored: (MutablePreferences) -> Unit = {}
) : ExternalResource() {
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking {
            // All in one edit: the store is cleared first, then the policy flag is set, then the
            // test's own entries are added, so stored can override either.
            context.dataStore.edit {
                it.clear()
                if (policyConfirmed) it[PreferencesKeys.POLICY_CONFIRMED] = true
                stored(it)
            }
        }
    }
}

/** Lets time pass for both the main looper and the compose clock. */
fun ComposeTestRule.advance(millis: Long) {
    // Compose frames and Handler posts run on separate clocks, so both are moved by the same
    // amount before waiting.
    mainClock.advanceTimeBy(millis)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    waitForIdle()
}

/** Waits for background work (data store, backend, storage) until text shows. */
fun ComposeTestRule.waitForText(text: String) {
    // Gives up after 10 seconds with a timeout failure; one or more matching nodes end the wait.
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}

inline fun <reified T : View> View.find(): T? = find(T::class.java)

fun <T : View> View.find(type: Class<T>): T? = when {
    // Searches depth-first, checking the view itself before its children, and the first match
    // wins. Returns null when nothing in the tree matches.
    type.isInstance(this) -> type.cast(this)
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
    else -> null
}

/** The storage stand-in (stubs/server) on the port the settings name, serving a fresh folder. */
class StorageStandIn(private val fill: (Path) -> Unit = OssServer::writeSample) : ExternalResource() {
    private lateinit var server: HttpServer

    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val folder = Files.createTempDirectory("oss")
        // The content goes in a subfolder named after the bucket string, and the port is read from
        // the endpoint string, so the app reaches this server with its own settings.
        fill(folder.resolve(context.getString(R.string.oss_bucket)))
        server = OssServer.start(Uri.parse(context.getString(R.string.oss_endpoint)).port, folder)
    }

    override fun after() = server.stop(0)
}
