package com.misano.feature.ageverification.data;

import com.google.gson.reflect.TypeToken;

import remediation.CoppaRemediationDeadlineResponseDto;

/**
 * Response type of the remediation deadline query (CoppaRemediationDeadlineResponseDto); declares no members of its own.
 */
public final class AgeVerificationStateAdapter extends TypeToken<CoppaRemediationDeadlineResponseDto> {
}
