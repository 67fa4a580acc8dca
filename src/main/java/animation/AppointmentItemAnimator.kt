package animation

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Animates the appointment list. The list is replaced as a whole when appointments change, so rows
 * are rebound in place without the cross-fade of a change animation.
 */
class AppointmentItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
