/*
 * Adapts a Kotlin Function2 to java.util.function.BiFunction, passing both arguments through and
 * casting the result to Integer. Mode 0 invokes the function as a plain Function2; other modes
 * cast it to LabelCountCombiner first.
 */
package com.misano.feature.insights.insights.core;

import com.misano.feature.insights.insights.processor.subprocessor.LabelCountCombiner;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

public final class IntegerBiFunction implements BiFunction {

    // 0 calls the function directly, any other value calls it as a LabelCountCombiner
    public final int mode;
    public final Function2 function;

    public IntegerBiFunction(Function2 function, int mode){
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (mode) {
            case 0:
                // A result that is not an Integer makes this cast throw ClassCastException.
                return (Integer) function.invoke(first, second);
            case 1:
                return (Integer) ((LabelCountCombiner) function).invoke(first, second);
            default:
                return (Integer) ((LabelCountCombiner) function).invoke(first, second);
        }
    }
}
