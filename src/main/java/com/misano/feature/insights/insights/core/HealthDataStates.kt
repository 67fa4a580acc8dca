package com.misano.feature.insights.insights.core

/*
 * The health data states that HealthPermissionsCollector emits beside HasPermission: nothing asked
 * yet (or no insight type granted), Health Connect available, Health Connect unavailable.
 */
data object InitialState : InsightsMarker

data object GrantedState : InsightsMarker

data object DeniedState : InsightsMarker
