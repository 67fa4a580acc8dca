/*
 * Builds the message shown next to the hole in LogMedsGuideView: a horizontal, centred row with a
 * white title text and an arrow image beside it. All spacing is set once in init from dp constants
 * multiplied by the screen density, so the row keeps the same physical size on every display.
 */
package com.misano.epsy.ui.home.tasks

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.misano.core.legacyui.R

class LogMedsGuideMessageView(context: Context) : LinearLayout(context)
{

    private val mTitleTextView: TextView
    private val arrowView: ImageView

    init
    {
        setWillNotDraw(false)
        val density = context.resources.displayMetrics.density
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        val padding = (PADDING_SIZE * density).toInt()
        mTitleTextView = TextView(context).apply {
            // The bottom padding is three times the others, leaving room under the text. At
            // density 2 the padding is 32px on three sides and 96px at the bottom.
            setPadding(padding, padding, padding, padding * 3)
            gravity = Gravity.TOP or Gravity.RIGHT

            setTextAppearance(R.style.TextAppearance_Title2)
            setTextColor(Color.WHITE)
            text = "Log your first med"
        }

        addView(
            mTitleTextView,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        )

        arrowView = ImageView(context).apply {
            setImageResource(com.misano.epsy.R.drawable.ic_home_tasks_guide_view_arrow)
            // The arrow has no left padding, so it sits right against the text. At density 2 its
            // padding is 32px on top, 96px on the right and 10px at the bottom.
            setPadding(0, padding, padding * 3, (BOTTOM_PADDING_SIZE * density).toInt())
        }

        addView(arrowView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    companion object
    {
        // Both values are in dp and are multiplied by the display density before use.
        private const val PADDING_SIZE = 16
        private const val BOTTOM_PADDING_SIZE = 5
    }
}
