/*
 * Turns a per-user callback into a CaredForUserPressed action, passing the chosen User through to
 * the captured handler unchanged.
 */
package com.misano.feature.profile.connections

import com.amplifyframework.datastore.generated.model.User
import kotlin.jvm.internal.Lambda

internal class ConnectionsViewKtRender1311(
  private val execute: (ViewAction) -> Unit
) : Lambda<Unit>(1),
    (User) -> Unit {
  override operator fun invoke(it: User): Unit {
    execute(ViewAction.CaredForUserPressed(it))
  }
}
