/*
 * Turns an animated image resource into a byte-array resource holding the image's encoded data.
 * When kind is 0, as in IDENTITY, the resource passes through untouched. For any other kind,
 * transform reads the decoder's buffer through a read-only view and then either wraps the backing
 * array or copies the bytes.
 */
package app.media.label;

import animation.AnimatedImage;
import animation.FrameLoader;

import buffers.ArraySlice;

import bufferutil.ByteBufferSupport;

import bytes.ByteArrayResource;

import com.bumptech.glide.load.engine.Resource;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import transcode.TranscodeOptions;

public final class BufferCopier implements LabelDecorator {
    public static final BufferCopier IDENTITY = new BufferCopier(0);
    public final int kind;

    public BufferCopier(int i) {
        this.kind = i;
    }

    @Override
    public final Resource transform(Resource resource, TranscodeOptions options) {
        switch (this.kind) {
            case 0:
                return resource;
            default:
                // Assumes the resource holds an AnimatedImage whose frame loader is a FrameLoader;
                // any other content throws ClassCastException here.
                ByteBuffer byteBuffer = ((FrameLoader) ((AnimatedImage) resource.get()).state.frameLoader).decoder.data.asReadOnlyBuffer();
                // Reading the field makes sure the helper class is initialized.
                AtomicReference atomicReference = ByteBufferSupport.bufferReference;
                ArraySlice slice = null;
                if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
                    slice = new ArraySlice(byteBuffer.arrayOffset(), byteBuffer.limit(), byteBuffer.array());
                }
                // The backing array is shared only when the slice covers all of it. With offset 0
                // and limit 1024, a 1024-byte array is wrapped as is, while a 2048-byte array
                // forces a copy of 1024 bytes.
                if (slice == null || slice.offset != 0 || slice.limit != ((byte[]) slice.array).length) {
                    // A fresh view keeps its own position, so position(0) and get read bytes 0 to
                    // limit-1 without moving the decoder's buffer.
                    ByteBuffer asReadOnlyBuffer = byteBuffer.asReadOnlyBuffer();
                    byte[] bArr = new byte[asReadOnlyBuffer.limit()];
                    asReadOnlyBuffer.position(0);
                    asReadOnlyBuffer.get(bArr);
                    return new ByteArrayResource(bArr);
                }
                return new ByteArrayResource(byteBuffer.array());
        }
    }
}
