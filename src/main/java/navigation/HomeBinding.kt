/*
 * Holds the home layout's views as one ViewBinding: a coordinator root with two ComposeViews, a
 * header and toolbar with title and divider, a scroll view, a content layout, the add-medication
 * button and a progress bar.
 */
package navigation

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

/** The views of HomeFragment's layout (fragment_home) that the fragment uses. */
class HomeBinding(
    val root: CoordinatorLayout,
    val homeComposeView: ComposeView,
    val header: LinearLayout,
    val scrollView: NestedScrollView,
    val fanOverlayComposeView: ComposeView,
    val toolbar: LinearLayout,
    val titleView: TextView,
    val dividerView: View,
    val contentLayout: ConstraintLayout,
    val fabAddMedication: Button,
    val progressBar: ProgressBar,
) : ViewBinding {
    /**
     * Returns the coordinator passed in as root, so callers that only know the ViewBinding
     * interface get the same view as the root field.
     */
    override fun getRoot(): View = root
}
