package extensions

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Back goes up the fragment's navigation graph while its view is shown, as the screen's own back
 * button does.
 */
fun Fragment.setupBackNavigation() {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        findNavController().navigateUp()
    }
}
