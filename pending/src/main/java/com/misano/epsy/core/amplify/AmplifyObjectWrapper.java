/*
 * Declares an empty final subclass of BucketCollector typed to Object, adding no members.
 */
package com.misano.epsy.core.amplify;

import collector.BucketCollector;

public final class AmplifyObjectWrapper extends BucketCollector<Object> {
}
