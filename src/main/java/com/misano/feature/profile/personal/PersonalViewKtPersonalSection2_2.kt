/*
 * One stateless object instance serves every caller that needs an empty click.
 */
package com.misano.feature.profile.personal

// No-op click handler.
internal object PersonalViewKtPersonalSection2_2 : () -> Unit {
    override fun invoke() {
    }
}
