/*
 * Builds one Module at class initialization, configures it by passing it to ParserLambda(29), and
 * publishes it as the shared defaultStyle.
 */
package com.misano.feature.timeline;

import com.misano.feature.insights.insights.core.ParserLambda;

import di.Module;

public abstract class TimelineDefaults {
    public static final Module defaultStyle;

    static {
        ParserLambda kvAction = new ParserLambda(29);
        Module style = new Module(false);
        kvAction.invoke(style);
        defaultStyle = style;
    }
}
