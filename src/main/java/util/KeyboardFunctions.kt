package util

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Hides the soft keyboard from the fragment's window.
 */
fun Fragment.hideKeyboard() {
    val view = view ?: return
    val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * A touch on this view outside the focused field takes the focus away and hides the keyboard.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.unfocusOnTouch() {
    setOnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            view.findFocus()?.let { focused ->
                focused.clearFocus()
                val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(focused.windowToken, 0)
            }
        }
        false
    }
}
