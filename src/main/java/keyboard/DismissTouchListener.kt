package keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard when the view it is set on is touched, so a tap outside a text field
 * closes the keyboard. hideFlags go to InputMethodManager.hideSoftInputFromWindow. The touch is not
 * consumed.
 */
class DismissTouchListener(private val context: Context, private val hideFlags: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, hideFlags)
        return false
    }
}
