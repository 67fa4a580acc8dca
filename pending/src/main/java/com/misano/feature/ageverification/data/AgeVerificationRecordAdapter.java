package com.misano.feature.ageverification.data;

import json.JsonAdapter;

import coppa.remediation.CompleteRemediationResponseDto;

/**
 * JSON adapter for CompleteRemediationResponseDto; declares no members of its own.
 */
public final class AgeVerificationRecordAdapter extends JsonAdapter<CompleteRemediationResponseDto> {
}
