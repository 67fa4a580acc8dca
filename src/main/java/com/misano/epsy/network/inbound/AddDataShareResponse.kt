/*
 * Wraps the single Doctor returned under a results field.
 */
package com.misano.epsy.network.inbound

import com.misano.epsy.model.Doctor

class AddDataShareResponse(
    val results: Doctor
)
