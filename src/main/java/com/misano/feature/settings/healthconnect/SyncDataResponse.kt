/*
 * A map from string keys to booleans, adding no members.
 */
package com.misano.feature.settings.healthconnect

import java.util.HashMap

class SyncDataResponse : HashMap<String,Boolean>()
