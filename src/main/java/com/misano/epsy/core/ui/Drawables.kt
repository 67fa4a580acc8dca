package com.misano.epsy.core.ui
