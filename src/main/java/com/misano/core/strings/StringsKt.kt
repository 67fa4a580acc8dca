package com.misano.core.strings
