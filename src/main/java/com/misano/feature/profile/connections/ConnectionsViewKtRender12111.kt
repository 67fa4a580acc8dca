/*
 * Wraps the action handler in a no-argument callback that sends CaregiverUserPressed each time it
 * is invoked.
 */
package com.misano.feature.profile.connections

import kotlin.jvm.internal.Lambda

internal class ConnectionsViewKtRender12111(
  private val execute: (ViewAction) -> Unit
) : Lambda<Unit>(0),
    () -> Unit {
  override operator fun invoke(): Unit {
    execute(ViewAction.CaregiverUserPressed)
  }
}
