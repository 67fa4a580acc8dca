package app.io;

import android.content.ContentResolver;

import com.bumptech.glide.load.engine.bitmap_recycle.f_2;

import java.util.ArrayList;

/**
 * Groups the list, query, pool and resolver passed in so they can travel together. The fields are
 * final but the list itself stays mutable.
 */
public final class ResolverHolder
{
    public final ContentQuery supplier;
    public final f_2 bitmapPool;
    public final ContentResolver contentResolver;
    public final ArrayList entries;

    public ResolverHolder(ArrayList entries, ContentQuery supplier, f_2 bitmapPool, ContentResolver contentResolver)
    {
        this.supplier = supplier;
        this.bitmapPool = bitmapPool;
        this.contentResolver = contentResolver;
        this.entries = entries;
    }
}
