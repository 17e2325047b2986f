package app.ui.listeners;

import android.database.MatrixCursor;
import android.support.v7.widget.LinearLayoutManager;

import app.list.adapter.SubtitleLanguageAdapter;
import app.model.LanguageGroup;
import app.model.SubtitleEntry;
import app.model.SubtitleResult;
import app.util.XmlParser;
import app.ui.library.OnlineSubtitleFragment;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

import com.android.volley.Response.Listener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Builds the subtitle list from the XML-RPC reply and shows it in OnlineSubtitleFragment.
 */
public class SubtitleResponseListener implements Listener {
    public final Jagattraya_VideoPlayerActivity player;
public SubtitleResponseListener(Jagattraya_VideoPlayerActivity videoPlayerActivity) {
        this.player = videoPlayerActivity;
    }

    @Override
    public void onResponse(Object obj) {
        // The response must be a String; any other type makes this cast throw.
        String str = (String) obj;
        // The value 4 is View.INVISIBLE.
        OnlineSubtitleFragment.loadingView.setVisibility(4);
        if (this.player.subtitleResults.size() > 0) {
            OnlineSubtitleFragment.emptyView.setVisibility(4);
        } else {
            OnlineSubtitleFragment.emptyView.setVisibility(0);
        }
        XmlParser xmlParser = new XmlParser();
        // Each struct element is one subtitle record, and its member children are read below.
        NodeList elementsByTagName = xmlParser.parse(str).getElementsByTagName("struct");
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"language", "title", "rating", "subtitleId", "idSubFile"});
        for (int i = 0; i < elementsByTagName.getLength(); i++) {
            NodeList childNodes = elementsByTagName.item(i).getChildNodes();
            // These defaults stay in place when the struct has no matching member.
            String rating = "0";
            String subtitleFileId = "0";
            String language = "";
            String fileName = "";
            String downloadLink = "";
            for (int i2 = 0; i2 < childNodes.getLength(); i2++) {
                // Every child of a struct must be an element; any other node type makes this cast
                // throw.
                Element element = (Element) childNodes.item(i2);
                String tagValue = xmlParser.getTagValue(element, "name");
                if (tagValue.contains("SubDownloadLink")) {
                    // For example, ".../download/x.gz" becomes
                    // ".../download/subencoding-utf8/x.srt".
                    downloadLink = xmlParser.getTagValue(element, "string").replace("/download/", "/download/subencoding-utf8/").replace(".gz", ".srt");
                }
                if (tagValue.contains("SubFileName")) {
                    // For example, "movie.srt" becomes "movie".
                    fileName = xmlParser.getTagValue(element, "string").replace(".srt", "");
                }
                if (tagValue.contains("SubRating")) {
                    rating = xmlParser.getTagValue(element, "string");
                }
                if (tagValue.contains("IDSubtitleFile")) {
                    subtitleFileId = xmlParser.getTagValue(element, "string");
                }
                if (tagValue.contains("LanguageName")) {
                    language = xmlParser.getTagValue(element, "string");
                }
            }
            // This is overwritten for every struct, so after the loop it holds the link from the
            // last one.
            Jagattraya_VideoPlayerActivity.subtitlePath = downloadLink;
            // Records whose link has 10 or fewer characters are skipped.
            if (downloadLink.length() > 10) {
                // This method appends to subtitleResults and never clears it, so results from earlier
                // replies stay in the list.
                this.player.subtitleResults.add(new SubtitleResult(language, fileName, rating, downloadLink, subtitleFileId));
            }
        }
        if (this.player.subtitleResults.size() > 0) {
            OnlineSubtitleFragment.emptyView.setVisibility(4);
        }
        this.player.externalSubtitles = new ArrayList();
        HashMap hashMap = new HashMap();
        // Groups the results by language name and keeps the reply order within each group.
        for (SubtitleResult subtitleResult : this.player.subtitleResults) {
            String str7 = subtitleResult.language;
            if (hashMap.get(str7) == null) {
                hashMap.put(str7, new ArrayList());
            }
            ((List) hashMap.get(str7)).add(subtitleResult);
        }
        Object[] array = hashMap.keySet().toArray();
        // Strings sort in natural order, which is case-sensitive, so uppercase names come before
        // lowercase ones.
        Arrays.sort(array);
        for (Object obj2 : array) {
            ArrayList arrayList = new ArrayList();
            // After the loop this still points at the last language group.
            Jagattraya_VideoPlayerActivity.languageSubtitles = (List) hashMap.get(obj2);
            for (int i3 = 0; i3 < Jagattraya_VideoPlayerActivity.languageSubtitles.size(); i3++) {
                arrayList.add(new SubtitleEntry(Jagattraya_VideoPlayerActivity.languageSubtitles.get(i3).title, Jagattraya_VideoPlayerActivity.languageSubtitles.get(i3).rating, Jagattraya_VideoPlayerActivity.languageSubtitles.get(i3).link, Jagattraya_VideoPlayerActivity.movieAlias, Jagattraya_VideoPlayerActivity.languageSubtitles.get(i3).id));
                // Cursor rows follow the same sorted language order as externalSubtitles.
                matrixCursor.addRow(new Object[]{obj2.toString(), Jagattraya_VideoPlayerActivity.languageSubtitles.get(i3).title, Jagattraya_VideoPlayerActivity.languageSubtitles.get(i3).rating, Jagattraya_VideoPlayerActivity.languageSubtitles.get(i3).link, Jagattraya_VideoPlayerActivity.languageSubtitles.get(i3).id});
            }
            this.player.externalSubtitles.add(new LanguageGroup(obj2.toString(), arrayList));
        }
        Jagattraya_VideoPlayerActivity.adapter = new SubtitleLanguageAdapter(this.player.externalSubtitles, matrixCursor, this.player);
        if (Jagattraya_VideoPlayerActivity.progressDialog != null) {
            Jagattraya_VideoPlayerActivity.progressDialog.dismiss();
        }
        // 1 means vertical orientation, and false means the list is not reversed.
        Jagattraya_VideoPlayerActivity.layoutManager = new LinearLayoutManager(this.player, 1, false);
        OnlineSubtitleFragment.subtitleList.setLayoutManager(Jagattraya_VideoPlayerActivity.layoutManager);
        OnlineSubtitleFragment.subtitleList.setAdapter(Jagattraya_VideoPlayerActivity.adapter);
        Jagattraya_VideoPlayerActivity.adapter.notifyDataSetChanged();
        // The value 0 is View.VISIBLE.
        OnlineSubtitleFragment.subtitleList.setVisibility(0);
        Jagattraya_VideoPlayerActivity.setSubtitleAvailable(this.player, true);
    }
}
