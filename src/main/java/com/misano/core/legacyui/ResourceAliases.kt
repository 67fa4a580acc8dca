package com.misano.core.legacyui
