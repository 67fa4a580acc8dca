/*
 * Hides the bottom sheet, then reports the chosen user. invokeOnCompletion fires whether hide
 * finishes, is cancelled or fails, so onUserSelected is called in every case once the launched job
 * ends.
 */
package com.misano.feature.profile.connections

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.amplifyframework.datastore.generated.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class RenderUserCallback(private val scope: CoroutineScope, private val hostState: SheetState, private val onUserSelected: (User?) -> Unit) :
    (User) -> Unit {
    override operator fun invoke(user: User) {
        scope.launch { hostState.hide() }.invokeOnCompletion { onUserSelected(user) }
    }
}
