/*
 * Wraps the action handler in a no-argument callback that sends SendInstructionsPressed on every
 * call, with no data.
 */
package com.misano.feature.profile.connections

import kotlin.jvm.internal.Lambda

internal class ConnectionsViewKtRender1321(
  private val execute: (ViewAction) -> Unit
) : Lambda<Unit>(0),
    () -> Unit {
  override operator fun invoke(): Unit {
    execute(ViewAction.SendInstructionsPressed)
  }
}
