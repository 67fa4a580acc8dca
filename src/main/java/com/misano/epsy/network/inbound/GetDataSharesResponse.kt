/*
 * Holds the Doctor records received under a results field.
 */
package com.misano.epsy.network.inbound

import com.misano.epsy.model.Doctor

import java.util.ArrayList

class GetDataSharesResponse(
    results: ArrayList<Doctor>
) {
    val results: List<Doctor> = results
}
