package com.misano.feature.ageverification.data;

import com.google.gson.reflect.TypeToken;

import remediation.StartCoppaRemediationResponseDto;

/**
 * Response type of the start-remediation mutation (StartCoppaRemediationResponseDto); declares no members of its own.
 */
public final class AgeVerificationStatusAdapter extends TypeToken<StartCoppaRemediationResponseDto> {
}
