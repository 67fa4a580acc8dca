/*
 * Lets the caregivers list ask its host to remove a relationship.
 */
package com.misano.feature.caregivers

import com.amplifyframework.datastore.generated.model.CaregiverRelationship

interface CaregiversAdapterCallback {
  fun removeCaregiver(caregiverRelationship: CaregiverRelationship)
}
