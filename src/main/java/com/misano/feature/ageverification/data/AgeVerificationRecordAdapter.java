package com.misano.feature.ageverification.data;

import com.google.gson.reflect.TypeToken;

import coppa.remediation.CompleteRemediationResponseDto;

/**
 * Response type of the complete-remediation mutation (CompleteRemediationResponseDto); declares no members of its own.
 */
public final class AgeVerificationRecordAdapter extends TypeToken<CompleteRemediationResponseDto> {
}
