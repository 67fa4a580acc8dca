/*
 * Empty interface used as the type of the remediation status flow.
 */
package com.misano.feature.ageverification.ui.updateuser;

public interface UpdateRemediationStatusEvents {
}
