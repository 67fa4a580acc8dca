package navigation

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

/**
 * The views of the list_double_item layout that ListDoubleItemView looks up once it has inflated
 * the layout.
 */
class ListDoubleItemBinding(
    val arrowButton: View,
    val icon: AppCompatImageView,
    val subtitle: TextView,
    val title: TextView,
)
