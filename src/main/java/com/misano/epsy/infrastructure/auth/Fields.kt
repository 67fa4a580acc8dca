/*
 * Groups email validation errors. The list itself is non-null but may be empty.
 */
package com.misano.epsy.infrastructure.auth

import java.util.ArrayList

data class Fields(
    val email: ArrayList<Email>
)
