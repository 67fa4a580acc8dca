/*
 * Holds one shared attribute key, named for the AWS region, for attribute lookups.
 */
package app.dispatch;

import aws.smithy.kotlin.runtime.collections.AttributeKey;

public abstract class RegionKeys
{
    public static final AttributeKey AWS_REGION = new AttributeKey("aws.smithy.kotlin#AwsRegion");
}
