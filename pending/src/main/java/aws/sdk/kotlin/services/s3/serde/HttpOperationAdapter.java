/*
 * Declares an abstract class implementing h from the HTTP operation runtime, with no body.
 */
package aws.sdk.kotlin.services.s3.serde;

public abstract class HttpOperationAdapter implements aws.smithy.kotlin.runtime.http.operation.h {
}
