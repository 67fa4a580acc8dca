/*
 * Supplies nine shared marker objects, one each for boolean, byte, short, int, long, float,
 * double, string and blob values. The class declares no fields, so the markers differ only as
 * separate instances. OrderedBuffer hands stringMarker to its parent.
 */
package app.serde;

import aws.sdk.kotlin.services.s3.serde.d0_2;

public final class ProtocolMarker extends d0_2 {
    public static final ProtocolMarker booleanMarker = new ProtocolMarker();
    public static final ProtocolMarker byteMarker = new ProtocolMarker();
    public static final ProtocolMarker shortMarker = new ProtocolMarker();
    public static final ProtocolMarker intMarker = new ProtocolMarker();
    public static final ProtocolMarker longMarker = new ProtocolMarker();
    public static final ProtocolMarker floatMarker = new ProtocolMarker();
    public static final ProtocolMarker doubleMarker = new ProtocolMarker();
    public static final ProtocolMarker stringMarker = new ProtocolMarker();
    public static final ProtocolMarker blobMarker = new ProtocolMarker();
}
