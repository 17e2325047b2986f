package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one source result as JSON and keeps pendingRequests in step. Whenever the counter ends
 * below 1, the activity is told that sources have finished.
 */
public class StreamResolveTask implements Runnable {
    public final Jagattraya_DetailActivity.ScriptBridge owner;
    public final String json;

    public StreamResolveTask(Jagattraya_DetailActivity.ScriptBridge owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            // Once loading is stopped, the result is dropped and pendingRequests is left as it is.
            if (owner.activity.isPaused) {
                return;
            }
            // Input of 4 characters or fewer counts as one finished source, with no parsing.
            if (this.json.length() > 4) {
                JSONObject object = new JSONObject(this.json);
                int sourceType = object.getInt("type");
                // Type -3 adds one to the counter. Only type 0, a short URL, short input or a JSON
                // error take one off here. Types 1, 2 and 4 leave it unchanged.
                if (sourceType == -3) {
                    Jagattraya_DetailActivity.pendingRequests.incrementAndGet();
                }

                // A missing key among these five throws JSONException and goes to the catch path.
                String streamUrl = object.getString("url");
                String castFlag = object.getString("cast");
                String header = object.getString("header");
                String quality = object.getString("quality");
                int speed = object.getInt("speed");

                // Type 1 is a direct stream, types 2 and 4 are pages (4: comma separated) that still need to be resolved
                if (streamUrl != null && streamUrl.length() > 4) {
                    if (sourceType == 0) {
                        Jagattraya_DetailActivity.pendingRequests.decrementAndGet();
                    } else if (sourceType == 1) {
                        if (!streamUrl.contains("http")) {
                            streamUrl = "https:" + streamUrl;
                        }
                        this.owner.activity.streamUrl = streamUrl;
                        this.owner.activity.pageUrl = streamUrl;
                        this.owner.activity.addStreamRow(streamUrl, castFlag, header, quality, speed);
                    } else if (sourceType == 4) {
                        int i;
                        if (streamUrl.length() > 4) {
                            // Pieces of 4 characters or fewer between commas, including empty
                            // ones, are skipped.
                            String[] urls = streamUrl.split(",");
                            for (i = 0; i < urls.length; i++) {
                                if (urls[i].length() > 4) {
                                    this.owner.activity.resolveStreamUrl(urls[i], this.owner.activity.episodeScript, 1);
                                }
                            }
                        }
                    } else if (sourceType == 2) {
                        this.owner.activity.resolveStreamUrl(streamUrl, this.owner.activity.episodeScript, 1);
                    }
                } else {
                    Jagattraya_DetailActivity.pendingRequests.decrementAndGet();
                }
            } else {
                Jagattraya_DetailActivity.pendingRequests.decrementAndGet();
            }
            // This runs after every result, so checkLoadComplete runs each time the counter is
            // below 1, not only on the first drop.
            if (Jagattraya_DetailActivity.pendingRequests.intValue() < 1) {
                this.owner.activity.checkLoadComplete();
            }
        } catch (JSONException e) {
            // A malformed result counts as one finished source, the same as a short one.
            Jagattraya_DetailActivity.pendingRequests.decrementAndGet();
            if (Jagattraya_DetailActivity.pendingRequests.intValue() < 1) {
                this.owner.activity.checkLoadComplete();
            }
        }
    }
}
