/*
 * Supplies a single shared ViewAction handler for the default preview, so taps there do nothing.
 */
package com.misano.feature.profile.connections

import kotlin.jvm.internal.Lambda

internal object ConnectionsViewKtConnectionsPreview11 : Lambda<Unit>(1),
    (ViewAction) -> Unit {
  // Previews ignore view actions
  override operator fun invoke(it: ViewAction): Unit {
  }
}
