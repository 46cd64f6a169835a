// Stands in for ExoPlayer's Metadata: the entries decoded from a media stream.
package com.google.android.exoplayer2.metadata;

import java.util.List;

public final class Metadata {
    public interface Entry {
    }

    public final Entry[] entries;

    public Metadata(List<? extends Entry> entries) {
        this.entries = entries.toArray(new Entry[0]);
    }
}
