package app.ui.listeners;

import android.webkit.ValueCallback;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the confirm token from the download page and loads the confirmed link.
 */
public class ConfirmLinkCallback implements ValueCallback {
    public final DownloadPageWebViewClient owner;

    public ConfirmLinkCallback(DownloadPageWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveValue(Object scriptResult) {

        String input = (String) scriptResult;

        // Ignores null results, values of 10 characters or fewer, and markup that mentions none of
        // mp4, mkv or avi.
        if (input == null || input.length() <= 10 || (!input.contains("mp4") && !input.contains("mkv") && !input.contains("avi"))) {
            return;
        }

        Pattern pattern = Pattern.compile("confirm=(.*?)&amp");

        // Quotes and backslashes in the JSON-encoded script result become underscores before
        // matching.
        String value = input.replace('"', '_').replace('\\', '_');

        Matcher matcher = pattern.matcher(value);

        String directLink = "";

        // The last match wins, and no match leaves an empty token. Example:
        // "confirm=ab12&amp;id=x" gives owner.url + "&confirm=ab12".
        while (matcher.find()) {
            directLink = matcher.group(1);

        }

        int result = directLink.length();

        directLink = owner.url + "&confirm=" + directLink;

        owner.activity.loadInBrowser(directLink, 0);
    }
}
