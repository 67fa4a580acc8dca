/*
 * Holds a seizure type search text and the chosen type, both optional.
 */
package com.misano.epsy.ui.profile.seizure

import com.amplifyframework.datastore.generated.model.SeizureTypeEnum

data class TypeState(val search: String?, val selectedType: SeizureTypeEnum?)
