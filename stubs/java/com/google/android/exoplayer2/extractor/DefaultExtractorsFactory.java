// Stand-in for ExoPlayer 2.9's DefaultExtractorsFactory (com.google.android.exoplayer2.extractor; the versions served
// here have another API). It keeps the flags it is given; nothing is extracted.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
    public int tsFlags;

    /** The flags of the MPEG-TS extractor (DefaultTsPayloadReaderFactory's FLAG_* values). */
    public DefaultExtractorsFactory setTsExtractorFlags(int flags) {
        this.tsFlags = flags;
        return this;
    }
}
