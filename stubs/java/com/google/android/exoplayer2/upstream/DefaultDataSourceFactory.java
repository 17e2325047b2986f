// Stand-in for ExoPlayer 2.9's DefaultDataSourceFactory (com.google.android.exoplayer2.upstream; the versions served
// here have another API).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    public final Context context;
    public final DefaultBandwidthMeter listener;
    public final DataSource.Factory baseDataSourceFactory;

    /**
     * Only keeps its arguments; ExoPlayer's one also creates DefaultDataSource instances.
     */
    public DefaultDataSourceFactory(Context context, DefaultBandwidthMeter listener,
                                    DataSource.Factory baseDataSourceFactory) {
        this.context = context;
        this.listener = listener;
        this.baseDataSourceFactory = baseDataSourceFactory;
    }
}
