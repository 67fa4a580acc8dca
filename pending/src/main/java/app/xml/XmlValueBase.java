/*
 * Declares an empty abstract A0_2 subclass that adds no members.
 */
package app.xml;

import aws.sdk.kotlin.services.s3.serde.A0_2;

public abstract class XmlValueBase extends A0_2 {
}
