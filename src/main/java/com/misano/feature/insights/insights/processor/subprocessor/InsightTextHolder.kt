package com.misano.feature.insights.insights.processor.subprocessor

import resources.ResourceProvider

/**
 * What CountLabelFormatter reads from its owner: the resource provider that resolves a label's
 * string id.
 */
interface InsightTextHolder {
    val resourceProvider: ResourceProvider
}
