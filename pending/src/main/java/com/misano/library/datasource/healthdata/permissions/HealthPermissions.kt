package com.misano.library.datasource.healthdata.permissions

import androidx.health.connect.client.records.b0_2
import androidx.health.connect.client.records.s0_2
import androidx.health.connect.client.records.x0
import androidx.health.connect.client.records.y0_2

import com.google.android.gms.internal.mlkit_vision_face.e0_2

internal object HealthPermissions {
    /**
     * Being a set, duplicate entries collapse to one. The history permission is listed as a raw
     * string rather than built from a record class.
     */
    val permissions = setOf(
        e0_2.a(androidx.health.connect.client.records.b0_2::class),
        e0_2.a(s0_2::class),
        e0_2.a(x0::class),
        e0_2.a(y0_2::class),
        "android.permission.health.READ_HEALTH_DATA_HISTORY",
    )
}
