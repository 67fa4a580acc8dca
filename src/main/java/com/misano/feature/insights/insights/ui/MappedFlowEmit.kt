package com.misano.feature.insights.insights.ui
