/*
 * Declares a compile-time flag, set to false, for permitting local conflict resolutions.
 */
@file:JvmName("DatastoreConflictResolverKt")

package com.misano.epsy.datastore

const val ALLOW_LOCAL_RESOLUTIONS = false
