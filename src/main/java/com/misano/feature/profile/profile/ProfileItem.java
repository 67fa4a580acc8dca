/*
 * Marker interface with no members, used to type profile items.
 */
package com.misano.feature.profile.profile;

public interface ProfileItem {
}
