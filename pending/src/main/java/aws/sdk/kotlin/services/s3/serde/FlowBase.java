/*
 * Declares an abstract class implementing l_2 from kotlinx.coroutines.flow, adding no members.
 */
package aws.sdk.kotlin.services.s3.serde;

public abstract class FlowBase implements kotlinx.coroutines.flow.l_2 {
}
