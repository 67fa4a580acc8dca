package com.misano.library.datasource.settings

/**
 * Holds no state; instances compare by identity, not by value.
 */
class DataExportRemoteSource
