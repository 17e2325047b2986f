package app.movie.core.ui.listener;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Status reports of the receiver's media channel; the player screen acts on none of them.
 */
public class CastStatusListener implements RemoteMediaClient.Listener {

    @Override
    public void onStatusUpdated() {
    }

    @Override
    public void onMetadataUpdated() {
    }

    @Override
    public void onQueueStatusUpdated() {
    }

    @Override
    public void onPreloadStatusUpdated() {
    }

    @Override
    public void onSendingRemoteMediaRequest() {
    }

    @Override
    public void onAdBreakStatusUpdated() {
    }
}
