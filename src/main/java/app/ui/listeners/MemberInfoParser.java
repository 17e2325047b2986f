/*
 * Handles the subtitle service's login reply. It parses the XML and walks the member elements in
 * document order. The first member named token has its string value passed, with imdbId, to the
 * activity's subtitle search.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

import com.android.volley.Response.Listener;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import app.util.XmlParser;

/**
 * Reads the token from the XML-RPC LogIn reply and searches the subtitles of imdbId with it.
 */
public class MemberInfoParser implements Listener {
    public final Jagattraya_VideoPlayerActivity activity;
    public final String imdbId;

    public MemberInfoParser(Jagattraya_VideoPlayerActivity activity, String imdbId) {
        this.activity = activity;
        this.imdbId = imdbId;
    }

    @Override
    public void onResponse(Object response) {
        XmlParser xmlParser = new XmlParser();
        NodeList members = xmlParser.parse((String) response).getElementsByTagName("member");
        for (int i = 0; i < members.getLength(); i++) {
            Element member = (Element) members.item(i);
            // getTagValue returns "" for a member without a name tag, so such a member simply
            // fails to match.
            if (xmlParser.getTagValue(member, "name").equals("token")) {
                activity.searchSubtitlesByName(xmlParser.getTagValue(member, "string"), imdbId);
                // Only the first token starts a search; when no member matches, the method ends
                // without searching.
                return;
            }
        }
    }
}
