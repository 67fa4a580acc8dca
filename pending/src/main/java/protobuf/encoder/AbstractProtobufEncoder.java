/*
 * Holds one shared fallback BuiltinEncoder, built with argument 2, for encoder setups.
 */
package protobuf.encoder;

import defaults.BuiltinEncoder;

import setup.EncoderSetup;

public abstract class AbstractProtobufEncoder implements EncoderSetup
{
	public static final BuiltinEncoder fallbackEncoder = new BuiltinEncoder(2);
}
