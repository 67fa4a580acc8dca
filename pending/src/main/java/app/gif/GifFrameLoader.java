/*
 * Drives GIF playback by loading frames one at a time through Glide and notifying the attached
 * drawables. loadNextFrame reads the current frame's delay, advances the decoder's framePointer
 * and starts a Bitmap request into a ConsentProvidedEvent target tied to the main-thread handler.
 * When that frame arrives onFrameReady installs it as currentFrame, redraws or stops each callback
 * drawable, posts the replaced frame to the handler and asks for the next frame. The started,
 * isRunning and isCleared flags together keep one request in flight, park a frame that arrives
 * while stopped, and send frames that arrive after clearing straight to the handler.
 */
package app.gif;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.cache.key.ObjectKey;
import app.gifdecoder.FrameSequenceDecoder;
import app.gifdecoder.GifFrameData;
import app.gifdecoder.GifHeaderData;
import app.load.ImageTransformation;
import app.resource.NoOpTransformation;
import app.util.CharBuffer;
import app.util.Checks;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public final class GifFrameLoader {
    public final RequestManager requestManager;
    public final FrameSequenceDecoder gifDecoder;
    public final Handler handler;
    /**
     * Drawables that receive frames; onFrameReady casts each entry to HealthEventRepository and
     * walks the list from the end.
     */
    public final ArrayList callbacks;
    public final BitmapPool bitmapPool;
    public RequestBuilder requestBuilder;
    /**
     * True while a frame request is in flight; loadNextFrame returns early while it is set, so at
     * most one request runs at a time.
     */
    public boolean isRunning;
    public boolean started;
    public boolean isCleared;
    public ConsentProvidedEvent currentFrame;
    /**
     * A frame that arrived while playback was stopped, shown first by the next loadNextFrame once
     * started is true.
     */
    public ConsentProvidedEvent pendingFrame;
    public ConsentProvidedEvent frameToLoad;
    /**
     * The bitmap shown before the first decoded frame; it goes back to the pool when the first
     * real frame replaces it.
     */
    public Bitmap firstFrame;
    public int byteSize;
    public int frameWidth;
    public int frameHeight;

    public GifFrameLoader(Glide glide, FrameSequenceDecoder gifDecoder, int width, int height, Bitmap initialBitmap) {
        NoOpTransformation transformation = NoOpTransformation.instance;
        BitmapPool pool = glide.c;
        ContextWrapper contextWrapper = glide.e;
        // requestManager keeps this first manager; the second one below only builds the Bitmap
        // request.
        RequestManager glideRequestManager = Glide.with(contextWrapper.getBaseContext());
        RequestManager glideReqMgr = Glide.with(contextWrapper.getBaseContext());
        glideReqMgr.getClass();
        RequestBuilder requestBuilder1 = new RequestBuilder(glideReqMgr.c, glideReqMgr, Bitmap.class, glideReqMgr.d)
                .apply(RequestManager.m);
        RequestOptions requestOptions = (RequestOptions) new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.c)
                .y()
                .t();
        // Every frame request is sized to the width and height given here.
        RequestBuilder requestBuilder2 = requestBuilder1.apply(requestOptions.override(width, height));
        this.callbacks = new ArrayList();
        AuraState handlerAuraState = new AuraState(this, 0);
        this.requestManager = glideRequestManager;
        // Runs on the main looper, with AuraState handling the messages that onFrameReady posts.
        this.handler = new Handler(Looper.getMainLooper(), handlerAuraState);
        this.bitmapPool = pool;
        this.requestBuilder = requestBuilder2;
        this.gifDecoder = gifDecoder;

        // This call applies onto this.requestBuilder, so it must come after the builder is
        // assigned; moving it earlier would apply the transform to a null builder.
        this.setFrameTransform(transformation, initialBitmap);
    }

    public final void loadNextFrame() {
        // Does nothing until playback is started, and does nothing while a request is already
        // running.
        if (!started || isRunning) {
            return;
        }
        // A frame that was parked while stopped is delivered at once instead of starting a new
        // request.
        if (pendingFrame != null) {
            ConsentProvidedEvent frame = pendingFrame;
            pendingFrame = null;
            onFrameReady(frame);
            return;
        }
        isRunning = true;
        FrameSequenceDecoder decoder = gifDecoder;
        GifHeaderData gifHeader = decoder.header;
        long delay = 0L;
        int size = gifHeader.frameCount;
        if (size > 0) {
            int i = decoder.framePointer;
            if (i >= 0) {
                // The delay is that of the frame being left, read before the pointer advances.
                // With framePointer -1, as before the first frame, the delay stays 0.
                int i2 = (i < 0 || i >= size) ? -1 : ((GifFrameData) gifHeader.frames.get(i)).delay;
                delay = i2;
            }
        }
        long l = SystemClock.uptimeMillis() + delay;
        // The header must report at least one frame, since the pointer wraps modulo frameCount.
        // With 3 frames and the pointer at 2, this gives (2 + 1) % 3 = 0, looping back to the
        // first frame.
        decoder.framePointer = (decoder.framePointer + 1) % decoder.header.frameCount;
        frameToLoad = new ConsentProvidedEvent(this.handler, decoder.framePointer, l);
        RequestBuilder builder = this.requestBuilder;
        // A random signature gives every request a fresh cache key, so Glide decodes the frame
        // again instead of returning an earlier frame from its cache.
        ObjectKey signature = new ObjectKey(Math.random());
        RequestBuilder request = builder.apply(((RequestOptions) new RequestOptions().signature(signature))).load(this.gifDecoder);
        // The direct executor delivers the result on whichever thread completes the request, with
        // no hop through another executor.
        request.into(this.frameToLoad, null, request, Checks.directExecutor);
    }

    public final void onFrameReady(ConsentProvidedEvent frame) {
        // Clearing isRunning first is what lets the loadNextFrame call at the end start the next
        // request.
        this.isRunning = false;
        if (this.isCleared) {
            // After clearing, the frame is not shown but posted to the handler with what 2, the
            // same message used below for a replaced frame.
            this.handler.obtainMessage(2, frame).sendToTarget();
            return;
        } else if (!this.started) {
            this.pendingFrame = frame;
            return;
        } else {
            // A frame without a resource is not displayed, but the loader still goes on to request
            // the next one.
            if (frame.resource != null) {
                if (this.firstFrame != null) {
                    this.bitmapPool.put(this.firstFrame);
                    this.firstFrame = null;
                }

                ConsentProvidedEvent previousFrame = this.currentFrame;
                this.currentFrame = frame;

                for (int index = this.callbacks.size() - 1; index >= 0; --index) {
                    HealthEventRepository drawable = (HealthEventRepository) (AnswerOption) this.callbacks.get(index);

                    // Walk up to the outermost callback to find out whether the drawable is still attached.
                    Drawable.Callback callback;
                    for (callback = drawable.getCallback(); callback instanceof Drawable; callback = ((Drawable) callback).getCallback()) {
                    }

                    if (callback == null) {
                        drawable.stop();
                        drawable.invalidateSelf();
                    } else {
                        drawable.invalidateSelf();
                        GifFrameLoader loader = (GifFrameLoader) drawable.state.frameLoader;
                        ConsentProvidedEvent loaderFrame = loader.currentFrame;
                        // A frame counts as the last one when its index equals frameCount - 1;
                        // with 4 frames, showing index 3 adds one to the loop count.
                        int onLastFrame = (loaderFrame != null ? loaderFrame.index : -1) == loader.gifDecoder.header.frameCount - 1 ? 1 : 0;
                        if (onLastFrame != 0) {
                            ++drawable.loopCount;
                        }

                        int maxLoopCount = drawable.maxLoopCount;
                        // A maxLoopCount of -1 means no limit; otherwise playback stops once
                        // loopCount reaches it, for example after the third loop when the limit is
                        // 3.
                        if (maxLoopCount != -1 && drawable.loopCount >= maxLoopCount) {
                            drawable.stop();
                        }
                    }
                }

                if (previousFrame != null) {
                    // The frame just replaced is posted with what 2 only after all drawables have
                    // moved to the new frame.
                    this.handler.obtainMessage(2, previousFrame).sendToTarget();
                }
            }

            this.loadNextFrame();
        }
    }

    /**
     * Both arguments must be non-null. The transform is applied on top of the existing builder, so
     * later frame requests use it.
     */
    public final void setFrameTransform(ImageTransformation transformation, Bitmap firstFrame) {
        Checks.requireNonNull(transformation, "Argument must not be null");
        Checks.requireNonNull(firstFrame, "Argument must not be null");
        this.firstFrame = firstFrame;

        this.requestBuilder = this.requestBuilder.apply(new RequestOptions().transform(transformation, true));
        // byteSize, frameWidth and frameHeight all describe firstFrame, since no decoded frame
        // exists yet.
        this.byteSize = CharBuffer.getByteSize(firstFrame);
        this.frameWidth = firstFrame.getWidth();
        this.frameHeight = firstFrame.getHeight();
    }
}
