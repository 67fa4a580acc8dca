/*
 * Writes objects in protobuf wire format onto the current out stream. Every field starts with a
 * varint key, the tag shifted left three bits OR'd with the wire type, followed by its payload.
 * encodeValue picks the encoding from the value's runtime type, trying strings, collections, maps,
 * floating point, other numbers, booleans and byte arrays, then registered object or value
 * serializers, then enums, and finally the fallback encoder. Nested messages go through
 * encodeNested, which runs the serializer once against a separate stream to learn the length and
 * then runs it again against the real stream. out is swapped during that first run and restored
 * afterwards.
 */
package protobuf.encoder;

import protoconfig.Bucket;

import com.google.android.gms.internal.mlkit_vision_common.i_2;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.proto.Protobuf$IntEncoding;

import defaults.BuiltinEncoder;

import encoding.FieldSpec;
import encoding.ObjectSerializer;
import encoding.ObjectWriter;
import encoding.Serializer;
import encoding.ValueSerializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufDataEncoder implements ObjectWriter
{
	public static final Charset UTF_8 = Charset.forName("UTF-8");
	/**
	 * Map entry descriptors, built in the static block with tag 1 for the key and tag 2 for the
	 * value, as protobuf map entries are laid out.
	 */
	public static final FieldSpec keyDescriptor;
	public static final FieldSpec valueDescriptor;
	public static final BuiltinEncoder mapEntryEncoder;
	/**
	 * Keyed by exact runtime class, so a subclass of a registered class is not matched.
	 */
	public final HashMap objectEncoders;
	public final HashMap valueEncoders;
	public final BuiltinEncoder fallbackEncoder;
	public final i_2 valueEncoder;
	/**
	 * Not final because encodeNested points it at the sizing stream during its first pass.
	 */
	public OutputStream out;
	
	static
	{
		Bucket builder = Bucket.create();
		builder.tag = 1;
		HashMap keyAnnotations = org.bouncycastle.crypto.digests.e_2.e(ProtoField.class, builder.build());
		keyDescriptor = new FieldSpec("key", org.bouncycastle.crypto.digests.e_2.g(keyAnnotations));
		
		Bucket valueBuilder = Bucket.create();
		valueBuilder.tag = 2;
		HashMap valueAnnotations = org.bouncycastle.crypto.digests.e_2.e(ProtoField.class, valueBuilder.build());
		valueDescriptor = new FieldSpec("value", org.bouncycastle.crypto.digests.e_2.g(valueAnnotations));
		
		mapEntryEncoder = new BuiltinEncoder(1);
	}
	
	public ProtobufDataEncoder(ByteArrayOutputStream out, HashMap objectEncoders, HashMap valueEncoders, BuiltinEncoder fallbackEncoder)
	{
		super();
		
		// One context instance is reused for every value-serializer call; encodeValue overwrites
		// its fields before each use.
		this.valueEncoder = new i_2(this, 2);
		this.out = out;
		this.objectEncoders = objectEncoders;
		this.valueEncoders = valueEncoders;
		this.fallbackEncoder = fallbackEncoder;
	}
	
	/**
	 * Every length-delimited or fixed-width write calls this before writing its key; a field with
	 * no ProtoField annotation fails with EncodingException.
	 */
	public static int tagOf(FieldSpec field)
	{
		ProtoField annotation = (ProtoField) field.getAnnotation(ProtoField.class);
		if(annotation == null)
		{
			throw new EncodingException("Field has no @Protobuf config");
		}
		
		return ((ProtobufAnnotation) annotation).tag;
	}
	
	@Override
	public final ObjectWriter addInt(FieldSpec name, int value) throws IOException
	{
		encodeInt(name, value, true);
		return this;
	}
	
	@Override
	public final ObjectWriter addLong(FieldSpec name, long value) throws IOException
	{
		encodeLong(name, value, true);
		return this;
	}
	
	@Override
	public final ObjectWriter addObject(FieldSpec name, Object value) throws IOException
	{
		encodeValue(name, value, true);
		return this;
	}
	
	/**
	 * With skipDefault a zero value writes nothing, not even the key; addInt passes true.
	 */
	public final void encodeInt(FieldSpec field, int value, boolean skipDefault) throws IOException
	{
		if(skipDefault && value == 0)
		{
			return;
		}
		
		ProtoField annotation = (ProtoField) field.getAnnotation(ProtoField.class);
		if(annotation == null)
		{
			throw new EncodingException("Field has no @Protobuf config");
		}
		
		ProtobufAnnotation protobuf = (ProtobufAnnotation) annotation;
		int tag = protobuf.tag;
		Protobuf$IntEncoding intEncoding = protobuf.intEncoding;
		switch(intEncoding)
		{
			case DEFAULT:
				// Wire type 0 adds nothing to the shifted tag, so tag 3 gives key 24.
				writeVarint32(tag << 3);
				writeVarint32(value);
				return;
			case SIGNED:
				// zigzag encoding
				writeVarint32(tag << 3);
				// For -1, (-1 << 1) is -2 and (-1 >> 31) is -1; -2 ^ -1 gives 1. Likewise 1
				// becomes 2, so small magnitudes of either sign stay one byte.
				writeVarint32(value << 1 ^ value >> 31);
				return;
			case FIXED:
				ByteBuffer buffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
				// Wire type 5 means four little-endian bytes; tag 2 gives key 2 << 3 | 5 = 21.
				writeVarint32(tag << 3 | 5);
				out.write(buffer.putInt(value).array());
		}
	}
	
	/**
	 * Same scheme as encodeInt for 64-bit values: varint payloads use writeVarint64 and FIXED uses
	 * wire type 1 with eight bytes.
	 */
	public final void encodeLong(FieldSpec field, long value, boolean skipDefault) throws IOException
	{
		if(skipDefault && value == 0L)
		{
			return;
		}
		
		ProtoField annotation = (ProtoField) field.getAnnotation(ProtoField.class);
		if(annotation == null)
		{
			throw new EncodingException("Field has no @Protobuf config");
		}
		
		ProtobufAnnotation protobuf = (ProtobufAnnotation) annotation;
		int tag = protobuf.tag;
		Protobuf$IntEncoding intEncoding = protobuf.intEncoding;
		switch(intEncoding)
		{
			case DEFAULT:
				writeVarint32(tag << 3);
				writeVarint64(value);
				return;
			case SIGNED:
				// zigzag encoding
				writeVarint32(tag << 3);
				// The arithmetic shift by 63 copies the sign bit into every position, so -1L
				// becomes 1L and 1L becomes 2L.
				writeVarint64(value << 1 ^ value >> 63);
				return;
			case FIXED:
				ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
				writeVarint32(tag << 3 | 1);
				out.write(buffer.putLong(value).array());
		}
	}
	
	/**
	 * Check order matters: Double and Float come before Number so they keep their fixed-width
	 * encodings, and registered serializers come before the enum checks, so a serializer
	 * registered for an enum class is used instead of its number.
	 */
	public final void encodeValue(FieldSpec field, Object value, boolean skipDefault) throws IOException
	{
		// Null is dropped whatever skipDefault says, so a null element inside a collection just
		// disappears from the output.
		if(value == null)
		{
			return;
		}
		
		if(value instanceof CharSequence)
		{
			CharSequence s = (CharSequence) value;
			if(skipDefault && s.length() == 0)
			{
				return;
			}
			
			// Wire type 2, and the length is the UTF-8 byte count, not the char count; "é" is one
			// char but writes length 2.
			writeVarint32(tagOf(field) << 3 | 2);
			byte[] bytes = s.toString().getBytes(UTF_8);
			writeVarint32(bytes.length);
			out.write(bytes);
			return;
		}
		if(value instanceof Collection)
		{
			Collection collection = (Collection) value;
			// Each element is written as its own repeated field under the same tag, with
			// skipDefault false so zeros and empty strings inside a list are kept.
			for(Object element : collection)
			{
				encodeValue(field, element, false);
			}
			
			return;
		}
		if(value instanceof Map)
		{
			Map map = (Map) value;
			for(Map.Entry entry : (Set<Map.Entry>) map.entrySet())
			{
				// Each entry goes out as a separate length-delimited nested message under the
				// map's tag, encoded by mapEntryEncoder.
				encodeNested(mapEntryEncoder, field, entry, false);
			}
			
			return;
		}
		if(value instanceof Double)
		{
			double doubleValue = (Double) value;
			if(skipDefault && doubleValue == 0.0D)
			{
				return;
			}
			
			ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
			writeVarint32(tagOf(field) << 3 | 1);
			out.write(buffer.putDouble(doubleValue).array());
			return;
		}
		if(value instanceof Float)
		{
			float floatValue = (Float) value;
			if(skipDefault && floatValue == 0.0F)
			{
				return;
			}
			
			ByteBuffer buffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
			writeVarint32(tagOf(field) << 3 | 5);
			out.write(buffer.putFloat(floatValue).array());
			return;
		}
		if(value instanceof Number)
		{
			// Integer, Short, Long and other Number types are widened to long and use the field's
			// integer encoding through encodeLong.
			encodeLong(field, ((Number) value).longValue(), skipDefault);
			return;
		}
		if(value instanceof Boolean)
		{
			boolean boolValue = (Boolean) value;
			// false becomes 0, so it is omitted when skipDefault is true.
			encodeInt(field, boolValue ? 1 : 0, skipDefault);
			return;
		}
		if(value instanceof byte[])
		{
			byte[] bytes = (byte[]) value;
			if(skipDefault && bytes.length == 0)
			{
				return;
			}
			
			writeVarint32(tagOf(field) << 3 | 2);
			writeVarint32(bytes.length);
			out.write(bytes);
			return;
		}
		
		ObjectSerializer encoder = (ObjectSerializer) objectEncoders.get(value.getClass());
		if(encoder != null)
		{
			encodeNested(encoder, field, value, skipDefault);
			return;
		}
		
		Serializer valueEncoder = (ValueSerializer) valueEncoders.get(value.getClass());
		if(valueEncoder != null)
		{
			// The field and skipDefault are loaded into the shared context before the value
			// serializer runs, so that serializer writes under this field's tag.
			i_2 valueContext = this.valueEncoder;
			valueContext.b = false;
			valueContext.d = field;
			valueContext.c = skipDefault;
			valueEncoder.encode(value, valueContext);
			return;
		}
		if(value instanceof NumberedEnum)
		{
			// Both enum paths pass true, so number or ordinal 0 is never written, even for an
			// element of a collection.
			encodeInt(field, ((NumberedEnum) value).getNumber(), true);
			return;
		}
		if(value instanceof Enum)
		{
			encodeInt(field, ((Enum) value).ordinal(), true);
			return;
		}
		
		// A value of any other type is written as a nested message through the fallback encoder.
		encodeNested(fallbackEncoder, field, value, skipDefault);
	}
	
	public final void encodeNested(ObjectSerializer encoder, FieldSpec field, Object value, boolean skipDefault) throws IOException
	{
		// First pass only counts the bytes to get the length prefix
		com.google.android.gms.internal.mlkit_vision_common.d_2 length = new com.google.android.gms.internal.mlkit_vision_common.d_2(2);
		// The d counter is zeroed here and read back as the encoded size once the first pass ends.
		length.d = 0L;
		
		long size;
		try
		{
			OutputStream previousOut = out;
			out = length;
			try
			{
				encoder.encode(value, this);
			}
			finally
			{
				// Restoring out in finally keeps later writes going to the real stream even when
				// the serializer throws.
				out = previousOut;
			}
			
			size = length.d;
		}
		catch(Throwable e)
		{
			// The sizing stream is closed on failure too; an error from close is attached as
			// suppressed so the serializer's exception is the one rethrown.
			try
			{
				length.close();
			}
			catch(Throwable e2)
			{
				e.addSuppressed(e2);
			}
			
			throw e;
		}
		
		length.close();
		// With skipDefault an empty nested message is dropped entirely; without it, the key and a
		// zero length are still written.
		if(skipDefault && size == 0L)
		{
			return;
		}
		
		writeVarint32(tagOf(field) << 3 | 2);
		// Tag 4 with a 10-byte body writes key 4 << 3 | 2 = 34 and then length 10.
		writeVarint64(size);
		// The second pass must produce exactly the bytes counted in the first, or the length
		// prefix will not match the body.
		encoder.encode(value, this);
	}
	
	// Base-128 varint, low groups first
	public final void writeVarint32(int value) throws IOException
	{
		// 300 writes 0xAC (its low seven bits 0x2C with the continuation bit set), then 300 >>> 7
		// = 2 as 0x02. Because the shift is unsigned, a negative int ends after five bytes.
		while((value & (~0x7F)) != 0L)
		{
			out.write(value & 0x7F | 0x80);
			value >>>= 7;
		}
		
		out.write(value & 0x7F);
	}
	
	/**
	 * Same grouping over 64 bits; a negative long takes ten bytes before the unsigned shift clears
	 * all its bits.
	 */
	public final void writeVarint64(long value) throws IOException
	{
		while((value & ~0x7FL) != 0L)
		{
			out.write((int) value & 0x7F | 0x80);
			value >>>= 7;
		}
		
		out.write((int) value & 0x7F);
	}
	
}
