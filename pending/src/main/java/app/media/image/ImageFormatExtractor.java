/*
 * Wraps one Extractor chosen at construction and forwards read, init, seek and sniff to it
 * unchanged. The delegate is a MagicSignatureExtractor set up with a PNG, BMP or JPEG MIME type,
 * or a NoOpExtractor. The type field records the value each constructor set, and release uses it
 * to decide whether the delegate's release is called.
 */
package app.media.image;

import extraction.NoOpExtractor;

import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.MagicSignatureExtractor;
import extractor.PositionHolder;

import java.io.IOException;

public final class ImageFormatExtractor implements Extractor {

    public final int type;
    public final Extractor delegate;

    /**
     * Type 1 builds the PNG delegate; any other value, including 0 and 2, builds the BMP one.
     */
    public ImageFormatExtractor(byte marker, int type) {
        this.type = type;
        switch (type) {
            case 1:
                delegate = new MagicSignatureExtractor(
                        0x8950,
                        2,
                        "image/png");
                return;
            default:
                delegate = new MagicSignatureExtractor(
                        0x424D,
                        2,
                        "image/bmp");
                return;
        }
    }

    /**
     * Only bit 0 of flags counts: flags 3 gives the JPEG delegate and flags 2 gives a
     * NoOpExtractor. Type is always 2 on this path.
     */
    public ImageFormatExtractor(int flags) {
        type = 2;
        if ((flags & 1) != 0) {
            delegate = new MagicSignatureExtractor(
                    0xFFD8,
                    2,
                    "image/jpeg");
        } else {
            delegate = new NoOpExtractor();
        }
    }

    private void doNothing() {}

    private void doNothingElse() {}

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return delegate.read(input, seekPosition);
    }

    @Override
    public void init(ExtractorOutput output) {
        delegate.init(output);
    }

    @Override
    public void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return delegate.sniff(input);
    }

    @Override
    public void release() {
        // The BMP and PNG delegates are not released.
        switch (type) {
            // Types 0 and 1 skip the call, so only a delegate whose type is something else, such
            // as 2 from the flags constructor or 5 passed to the byte constructor, gets release().
            case 0:
            case 1:
                break;
            default:
                delegate.release();
                break;
        }
    }

}
