package com.misano.feature.ageverification.data;

import json.JsonAdapter;

import remediation.RemediationRecordDto;

/**
 * JSON adapter for RemediationRecordDto; declares no members of its own.
 */
public final class AgeVerificationStatusAdapter extends JsonAdapter<RemediationRecordDto> {
}
