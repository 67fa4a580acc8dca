/*
 * Produces Glide Bitmap resources in one of two modes fixed by the constructor. Mode 1, from the
 * no-arg constructor, decodes an ImageDecoder.Source through ImageDecoder.decodeBitmap, with a
 * HeaderDecodedListener applying the requested size and options, and wraps the result in a
 * BitmapResource with its own io.sentry.hints.h pool. Mode 0 takes a FrameSequenceDecoder and
 * wraps its next frame using the BitmapPool supplied by the caller. Both handles and decode
 * dispatch on the same mode field.
 */
package app.gif;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import app.gifdecoder.FrameSequenceDecoder;
import app.load.DataDecoder;
import app.load.DecodeOptions;
import app.resource.HeaderDecodedListener;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.IOException;

public final class BitmapImageDecoder implements DataDecoder {
    /**
     * 0 selects frame-sequence input, and every other value, in practice 1, selects
     * ImageDecoder.Source input.
     */
    public final int mode;
    public final BitmapPool bitmapPool;
    
    public BitmapImageDecoder() {
        this.mode = 1;
        this.bitmapPool = new io.sentry.hints.h(14);
    }
    
    @Override
    public final boolean handles(final Object o, final DecodeOptions options) {
        // handles accepts every input of the expected type without reading it; the cast is the
        // only check, so input of the wrong type throws ClassCastException.
        switch (this.mode) {
            default: {
                final ImageDecoder.Source source = (ImageDecoder.Source) o;
                return true;
            }
            // Although default is written first, Java still sends mode 0 to this case; the order
            // of labels does not change matching.
            case 0: {
                final FrameSequenceDecoder decoder = (FrameSequenceDecoder) o;
                return true;
            }
        }
    }
    
    @Override
    public final Resource decode(Object o, int width, final int height, final DecodeOptions options) throws IOException {
        switch (this.mode) {
            default: {
                o = this.decodeSource((ImageDecoder.Source) o, width, height, options);
                return (Resource)o;
            }
            case 0: {
                // Each decode advances the frame decoder by one frame, so calling decode twice on
                // the same decoder yields two different frames.
                return BitmapResource.obtain(((FrameSequenceDecoder) o).nextFrame(), this.bitmapPool);
            }
        }
    }
    
    public BitmapImageDecoder(final BitmapPool bitmapPool) {
        this.mode = 0;
        this.bitmapPool = bitmapPool;
    }
    
    /**
     * The pool cast at the end means this method only works with the pool created by the no-arg
     * constructor.
     */
    public BitmapResource decodeSource(final ImageDecoder.Source source, final int width, final int height, final DecodeOptions options) throws IOException {
        final ImageDecoder.OnHeaderDecodedListener onHeaderDecodedListener = new HeaderDecodedListener(width, height, options);
        final Bitmap bitmap = ImageDecoder.decodeBitmap(source, onHeaderDecodedListener);
        // Level 2 is Log.VERBOSE. When enabled, the message logs the decoded size beside the
        // requested one, for example Decoded [200x100] for [400x200].
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            StringBuilder buf = new StringBuilder("Decoded [");
            ((StringBuilder) buf).append(bitmap.getWidth());
            ((StringBuilder) buf).append("x");
            ((StringBuilder) buf).append(bitmap.getHeight());
            ((StringBuilder) buf).append("] for [");
            ((StringBuilder) buf).append(width);
            ((StringBuilder) buf).append("x");
            ((StringBuilder) buf).append(height);
            ((StringBuilder) buf).append("]");
            Log.v("BitmapImageDecoder", ((StringBuilder) buf).toString());
        }
        return new BitmapResource(bitmap, (io.sentry.hints.h)this.bitmapPool);
    }
}
