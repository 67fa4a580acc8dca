/*
 * Wraps the action handler in a no-argument callback that sends SwitchUserPressed on each call.
 */
package com.misano.feature.profile.connections

import kotlin.jvm.internal.Lambda

internal class ConnectionsViewKtRender1111(
  private val execute: (ViewAction) -> Unit
) : Lambda<Unit>(0),
    () -> Unit {
  override operator fun invoke(): Unit {
    execute(ViewAction.SwitchUserPressed)
  }
}
