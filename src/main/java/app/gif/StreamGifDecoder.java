/*
 * Decodes GIF images from an InputStream for Glide. handles approves a source only when animation
 * is not disabled in the Options and the header parsers report a GIF. decode does no parsing
 * itself; it copies the stream into a byte array and hands a wrapped buffer, with the same size
 * and options, to the ByteBufferGifDecoder.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Reads the whole stream into memory, then passes the bytes as a ByteBuffer to the
 * ByteBufferGifDecoder.
 */
public final class StreamGifDecoder implements ResourceDecoder {
    public final ArrayList parsers;
    public final ByteBufferGifDecoder gifDecoder;
    /**
     * Passed to ImageHeaderParserUtils.getType for the buffers it uses while reading the header.
     */
    public final ArrayPool arrayPool;

    public StreamGifDecoder(ArrayList parsers, ByteBufferGifDecoder gifDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        InputStream inputStream = (InputStream) source;
        // The disableAnimation check comes first, so when it is true the stream header is never
        // read.
        return !((Boolean) options.get(GifOptions.disableAnimation)).booleanValue() && ImageHeaderParserUtils.getType(parsers, inputStream, this.arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) {
        InputStream imageStream = (InputStream) source;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        byte[] bytes = null;
        try {
            int read;
            // Reads in chunks of at most 16384 bytes; a 40000-byte stream, for example, takes at
            // least three reads.
            byte[] temp = new byte[16384];
            while ((read = imageStream.read(temp)) != -1) {
                byteArrayOutputStream.write(temp, 0, read);
            }
            byteArrayOutputStream.flush();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            // A read failure is logged only when WARN logging is enabled, and returns null instead
            // of throwing, so the caller gets no resource.
            return null;
        }
        bytes = byteArrayOutputStream.toByteArray();
        if (bytes == null) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        // The buffer wraps the copied bytes directly, so the GIF decoder sees the whole file at
        // once.
        return gifDecoder.decode(buffer, width, height, options);
    }
}
