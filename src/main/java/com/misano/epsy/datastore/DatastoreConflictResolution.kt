/*
 * Carries a conflict outcome: a merged model to keep, or null meaning remote wins.
 */
package com.misano.epsy.datastore

import com.amplifyframework.core.model.Model

class DatastoreConflictResolution(val resolvedModel: Model?) {
    val resolvedLocally = resolvedModel != null

    companion object {
        var REMOTE = DatastoreConflictResolution(null)
    }
}
