/*
 * Member-less marker interface, so any class can implement it.
 */
package com.misano.feature.signup.core;

public interface SignupStep {
}
