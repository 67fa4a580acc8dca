/*
 * Holds a drawable lookup that delegates to M0_2, and a parser that turns a byte buffer into a
 * list of MeshGroup objects. The parser checks a header and, when needed, inflates a raw-deflate
 * payload into a fresh ByteParser. It then walks size-prefixed chunks. Each mesh chunk holds a
 * float table, vertices whose five components index into that table, and sub-meshes whose vertex
 * indices expand into separate position and texture arrays. Any malformed header, chunk or mesh
 * makes the whole call return null rather than a partial list.
 */
package aws.sdk.kotlin.services.s3.serde;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.M0_2;

import bitstream.BitReader;
import media.ByteParser;
import media.MediaUtil;
import projection.MeshGroup;
import projection.SubMesh;

import java.util.ArrayList;
import java.util.zip.Inflater;

public abstract class ResourceHelper {
    /**
     * Delegates entirely to M0_2.b().c with the same context and id.
     */
    public static Drawable loadDrawable(Context context, int i) {
        return M0_2.b().c(context, i);
    }

    /**
     * Returns an empty list when the payload holds no chunks.
     */
    public static ArrayList parseMeshList(ByteParser input) {
        ByteParser data = input;
        // The first byte must be zero or the data is rejected; the seven bytes after it are
        // skipped unread.
        if (input.readUnsignedByte() != 0) {
            return null;
        }
        input.skipBytes(7);
        int encoding = input.readInt();
        // 'dfl8': deflate-compressed payload, 'raw ': uncompressed payload.
        if (encoding == 1684433976) {
            data = new ByteParser();
            // The true flag selects raw deflate with no zlib header or checksum. end() in the
            // finally block frees the inflater's native memory even when inflation fails or
            // throws.
            Inflater inflater = new Inflater(true);
            try {
                if (!MediaUtil.inflate(input, data, inflater)) {
                    return null;
                }
            } finally {
                inflater.end();
            }
        } else if (encoding != 1918990112) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        int position = data.position;
        int limit = data.limit;
        while (position < limit) {
            // The size counts from the chunk's own start, so it covers the size and type fields;
            // for example, position 8 with size 20 gives chunkEnd 28. A size of zero or less would
            // keep the loop from moving forward, and one past the limit would read outside the
            // data, so either rejects the whole list.
            int chunkEnd = data.readInt() + position;
            if (chunkEnd <= position || chunkEnd > limit) {
                return null;
            }
            // Chunks other than 'mesh' are skipped.
            if (data.readInt() != 1835365224) {
                data.setPosition(chunkEnd);
                position = chunkEnd;
                continue;
            }
            MeshGroup meshGroup = null;
            parse:
            {
                // Coordinates are a table of at most 10000 floats stored as raw IEEE bits;
                // vertices refer to them only by index.
                int coordinateCount = data.readInt();
                if (coordinateCount < 0 || coordinateCount > 10000) {
                    break parse;
                }
                float[] coordinates = new float[coordinateCount];
                for (int i2 = 0; i2 < coordinateCount; i2++) {
                    coordinates[i2] = Float.intBitsToFloat(data.readInt());
                }
                int vertexCount = data.readInt();
                if (vertexCount < 0 || vertexCount > 32000) {
                    break parse;
                }
                double log2 = Math.log(2.0d);
                // Each delta is read with just enough bits for a zig-zag value spanning the table:
                // 100 coordinates give ceil(log2 200) = 8 bits.
                int coordinateBits = (int) Math.ceil(Math.log(coordinateCount * 2.0d) / log2);
                byte[] bytes = data.data;
                // The bit reader works over the whole backing array, starting at the parser's
                // current byte. It does not move the parser, so chunkEnd is used afterwards to
                // resume.
                BitReader bitReader = new BitReader(bytes.length, bytes);
                bitReader.setPosition(data.position * 8);
                float[] vertices = new float[vertexCount * 5];
                // Each of the five components keeps its own running index, starting at zero for
                // each mesh, so a repeated value in a column costs a zero delta.
                int[] previousIndices = new int[5];
                int vertexOffset = 0;
                for (int vertex = 0; vertex < vertexCount; vertex++) {
                    for (int component = 0; component < 5; component++) {
                        int encoded = bitReader.readBits(coordinateBits);
                        // Zig-zag encoded delta to the previous index of the same component.
                        int index = ((-(encoded & 1)) ^ (encoded >> 1)) + previousIndices[component];
                        // Encoded 5 decodes to -3 and encoded 4 decodes to +2, so a previous index
                        // of 10 becomes 7 or 12. A result outside the table rejects the mesh.
                        if (index >= coordinateCount || index < 0) {
                            break parse;
                        }
                        vertices[vertexOffset] = coordinates[index];
                        previousIndices[component] = index;
                        vertexOffset++;
                    }
                }
                // Rounds up to the next byte boundary before the sub-mesh count: bit 13 becomes
                // 16, and bit 16 stays at 16.
                bitReader.setPosition(((bitReader.getPosition() + 7) / 8) * 8);
                // The cap below is computed in long, so a large array cannot overflow the
                // bits-left figure.
                int subMeshCount = bitReader.readBits(32);
                // Each sub-mesh header takes at least 48 bits of the remaining data.
                if (subMeshCount < 0 || subMeshCount > (bytes.length * 8L - bitReader.getPosition()) / 48) {
                    break parse;
                }
                SubMesh[] subMeshes = new SubMesh[subMeshCount];
                for (int i8 = 0; i8 < subMeshCount; i8++) {
                    int meshId = bitReader.readBits(8);
                    int mode = bitReader.readBits(8);
                    int indexCount = bitReader.readBits(32);
                    if (indexCount < 0 || indexCount > 128000) {
                        break parse;
                    }
                    // Vertex indices use the same zig-zag width rule as coordinates, sized by
                    // vertexCount instead.
                    int indexBits = (int) Math.ceil(Math.log(vertexCount * 2.0d) / log2);
                    float[] positions = new float[indexCount * 3];
                    float[] textureCoordinates = new float[indexCount * 2];
                    // The running vertex index restarts at zero for every sub-mesh.
                    int vertexIndex = 0;
                    for (int i11 = 0; i11 < indexCount; i11++) {
                        int encoded = bitReader.readBits(indexBits);
                        vertexIndex += (-(encoded & 1)) ^ (encoded >> 1);
                        if (vertexIndex < 0 || vertexIndex >= vertexCount) {
                            break parse;
                        }
                        // Each index expands one five-component vertex into three position floats
                        // and two texture floats, so shared vertices are copied rather than
                        // referenced.
                        int i12 = i11 * 3;
                        int i13 = vertexIndex * 5;
                        positions[i12] = vertices[i13];
                        positions[i12 + 1] = vertices[i13 + 1];
                        positions[i12 + 2] = vertices[i13 + 2];
                        int i14 = i11 * 2;
                        textureCoordinates[i14] = vertices[i13 + 3];
                        textureCoordinates[i14 + 1] = vertices[i13 + 4];
                    }
                    subMeshes[i8] = new SubMesh(meshId, mode, positions, textureCoordinates);
                }
                meshGroup = new MeshGroup(subMeshes);
            }
            // A break out of parse leaves meshGroup null, so one bad mesh discards every group
            // read so far.
            if (meshGroup == null) {
                return null;
            }
            arrayList.add(meshGroup);
            // Jumping to chunkEnd, not to where the bits stopped, skips any padding or trailing
            // bytes in the chunk.
            data.setPosition(chunkEnd);
            position = chunkEnd;
        }
        return arrayList;
    }
}
