/*
 * Broadcast receiver for the video player. Its constructor ignores the activity and onReceive is
 * empty, so any broadcast delivered to it has no effect.
 */
package app.ui.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

public class VideoPlayerReceiver extends BroadcastReceiver {
    public VideoPlayerReceiver(Jagattraya_VideoPlayerActivity videoPlayerActivity) {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
