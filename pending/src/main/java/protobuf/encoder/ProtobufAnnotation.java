/*
 * Runtime value of the ProtoField annotation, holding a field tag and an integer encoding that the
 * protobuf encoder reads to build wire keys and choose how integers are written; equality, hashing
 * and text all use both values.
 */
package protobuf.encoder;

import com.google.firebase.encoders.proto.Protobuf$IntEncoding;

public final class ProtobufAnnotation implements ProtoField
{
	public final int tag;
	public final Protobuf$IntEncoding intEncoding;
	
	public ProtobufAnnotation(int tag, Protobuf$IntEncoding intEncoding)
	{
		super();
		
		this.tag = tag;
		this.intEncoding = intEncoding;
	}
	
	@Override
	public final Class annotationType()
	{
		return ProtoField.class;
	}
	
	@Override
	public final boolean equals(Object o)
	{
		if(this == o)
		{
			return true;
		}
		
		if(!(o instanceof ProtoField))
		{
			return false;
		}
		
		ProtobufAnnotation that = (ProtobufAnnotation) o;
		
		return tag == that.tag && intEncoding.equals(that.intEncoding);
	}
	
	@Override
	public final int hashCode()
	{
		// Each member is XORed with its own constant and the two results are summed, so equal tag
		// and encoding always give equal hashes.
		return (0xde0d66 ^ tag) + (0x79ad669e ^ intEncoding.hashCode());
	}
	
	@Override
	public final String toString()
	{
		return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + intEncoding + ")";
	}
	
}
