/*
 * Handles choosing a user from a bottom sheet: a coroutine hides the sheet, and only after that
 * job ends is UserSwitched sent with the chosen user.
 */
package com.misano.feature.profile.connections

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.amplifyframework.datastore.generated.model.User
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class ConnectionsViewKtRender31(
  private val coroutineScope: CoroutineScope,
  private val sheetState: SheetState,
  private val execute: (ViewAction) -> Unit
) : Lambda<Unit>(1),
    (User) -> Unit {
  override operator fun invoke(user: User): Unit {
    // Hide the sheet first, then report the switch once hiding has completed
    coroutineScope.launch {
      sheetState.hide()
    }.invokeOnCompletion {
      execute(ViewAction.UserSwitched(user))
    }
  }
}
