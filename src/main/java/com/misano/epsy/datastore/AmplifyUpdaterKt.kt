/*
 * Holds file names for the Amplify datastore database and its copy.
 */
@file:JvmName("AmplifyUpdaterKt")

package com.misano.epsy.datastore

private const val AMPLIFY_DB = "AmplifyDatastore.db"
private const val AMPLIFY_DB_COPY = "AmplifyDatastoreCopy.db"
