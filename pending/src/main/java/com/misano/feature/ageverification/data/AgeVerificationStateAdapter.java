package com.misano.feature.ageverification.data;

import json.JsonAdapter;

import remediation.RemediationStatusDto;

/**
 * JSON adapter for RemediationStatusDto; declares no members of its own.
 */
public final class AgeVerificationStateAdapter extends JsonAdapter<RemediationStatusDto> {
}
