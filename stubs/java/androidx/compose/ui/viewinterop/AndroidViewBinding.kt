// Stand-in for androidx.compose.ui:ui-viewbinding, which no registry serves: AndroidViewBinding with
// the call shape the screens use, written for this app. See README, "Stand-ins".
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

/**
 * Inflates a view binding into a container that AndroidView hosts, and runs update on the binding
 * after inflation and on each recomposition.
 */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    // The library hosts the binding's root view itself; this stub nests it in an extra
    // FrameLayout.
    AndroidView(
        factory = { context ->
            FrameLayout(context).apply { tag = factory(LayoutInflater.from(context), this, true) }
        },
        modifier = modifier,
        update = {
            @Suppress("UNCHECKED_CAST")
            (it.tag as T).update()
        }
    )
}
