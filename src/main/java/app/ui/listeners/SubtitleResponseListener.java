/*
 * Handles an XML-RPC subtitle search reply. It parses each struct element into a SubtitleResult,
 * groups every collected result by language, sorts the languages, and fills
 * OnlineSubtitleFragment's static list with a SubtitleLanguageAdapter. Results build up in the
 * player's subtitleResults, while the groups, cursor and adapter are rebuilt from that whole list
 * on each reply. Data also passes through static fields of the player activity (subtitlePath,
 * languageSubtitles, adapter, layoutManager), which keep the last values written here. The
 * fragment's static views are used directly, so they must exist before a reply arrives.
 */
package app.ui.listeners;

import android.database.MatrixCursor;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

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

public class SubtitleResponseListener implements Listener {
    public final Jagattraya_VideoPlayerActivity player;
public SubtitleResponseListener(Jagattraya_VideoPlayerActivity videoPlayerActivity) {
        this.player = videoPlayerActivity;
    }

    @Override
    public void onResponse(Object response) {
        String xml = (String) response;
        OnlineSubtitleFragment.loadingView.setVisibility(View.INVISIBLE);
        // This first check counts only results from earlier replies; it is repeated after parsing,
        // once new results are added.
        if (this.player.subtitleResults.size() > 0) {
            OnlineSubtitleFragment.emptyView.setVisibility(View.INVISIBLE);
        } else {
            OnlineSubtitleFragment.emptyView.setVisibility(View.VISIBLE);
        }
        XmlParser xmlParser = new XmlParser();
        NodeList structs = xmlParser.parse(xml).getElementsByTagName("struct");
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"language", "title", "rating", "subtitleId", "idSubFile"});
        for (int i = 0; i < structs.getLength(); i++) {
            NodeList childNodes = structs.item(i).getChildNodes();
            // These defaults stay when a struct lacks a member: rating and file id become "0", and
            // the other fields stay empty.
            String rating = "0";
            String subtitleFileId = "0";
            String language = "";
            String fileName = "";
            String downloadLink = "";
            for (int j = 0; j < childNodes.getLength(); j++) {
                // Every child of a struct is cast to Element, so the parsed reply is expected to
                // hold only element children there.
                Element element = (Element) childNodes.item(j);
                // Each member's name is matched with contains, and its value is read from the
                // member's string child.
                String tagValue = xmlParser.getTagValue(element, "name");
                if (tagValue.contains("SubDownloadLink")) {
                    // The link is rewritten to request UTF-8 and an .srt name. For example,
                    // /download/abc.gz becomes /download/subencoding-utf8/abc.srt.
                    downloadLink = xmlParser.getTagValue(element, "string").replace("/download/", "/download/subencoding-utf8/").replace(".gz", ".srt");
                }
                if (tagValue.contains("SubFileName")) {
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
            // subtitlePath is overwritten for each struct, so after the loop it holds the last
            // struct's link, even a link too short to keep.
            Jagattraya_VideoPlayerActivity.subtitlePath = downloadLink;
            // Only links longer than 10 characters are kept, so a struct without SubDownloadLink,
            // whose link stays empty, adds no result.
            if (downloadLink.length() > 10) {
                // This method appends to subtitleResults and never clears it, so results from earlier
                // replies stay in the list.
                this.player.subtitleResults.add(new SubtitleResult(language, fileName, rating, downloadLink, subtitleFileId));
            }
        }
        if (this.player.subtitleResults.size() > 0) {
            OnlineSubtitleFragment.emptyView.setVisibility(View.INVISIBLE);
        }
        // externalSubtitles is replaced on every reply and refilled from all accumulated results.
        this.player.externalSubtitles = new ArrayList();
        // HashMap keys have no order, so the keys are sorted below. Arrays.sort on these String
        // keys uses case-sensitive natural order. Within a language, results keep their insertion
        // order.
        HashMap byLanguage = new HashMap();
        for (SubtitleResult subtitleResult : this.player.subtitleResults) {
            String languageName = subtitleResult.language;
            if (byLanguage.get(languageName) == null) {
                byLanguage.put(languageName, new ArrayList());
            }
            ((List) byLanguage.get(languageName)).add(subtitleResult);
        }
        Object[] languages = byLanguage.keySet().toArray();
        Arrays.sort(languages);
        for (Object language : languages) {
            ArrayList entries = new ArrayList();
            // languageSubtitles is static and still holds the last language's list after the loop.
            Jagattraya_VideoPlayerActivity.languageSubtitles = (List) byLanguage.get(language);
            for (int i = 0; i < Jagattraya_VideoPlayerActivity.languageSubtitles.size(); i++) {
                entries.add(new SubtitleEntry(Jagattraya_VideoPlayerActivity.languageSubtitles.get(i).title, Jagattraya_VideoPlayerActivity.languageSubtitles.get(i).rating, Jagattraya_VideoPlayerActivity.languageSubtitles.get(i).link, Jagattraya_VideoPlayerActivity.movieAlias, Jagattraya_VideoPlayerActivity.languageSubtitles.get(i).id));
                matrixCursor.addRow(new Object[]{language.toString(), Jagattraya_VideoPlayerActivity.languageSubtitles.get(i).title, Jagattraya_VideoPlayerActivity.languageSubtitles.get(i).rating, Jagattraya_VideoPlayerActivity.languageSubtitles.get(i).link, Jagattraya_VideoPlayerActivity.languageSubtitles.get(i).id});
            }
            this.player.externalSubtitles.add(new LanguageGroup(language.toString(), entries));
        }
        // The adapter receives both the grouped list and the flat cursor, whose rows were added in
        // the same sorted language order.
        Jagattraya_VideoPlayerActivity.adapter = new SubtitleLanguageAdapter(this.player.externalSubtitles, matrixCursor, this.player);
        if (Jagattraya_VideoPlayerActivity.progressDialog != null) {
            Jagattraya_VideoPlayerActivity.progressDialog.dismiss();
        }
        // false means the list is not reversed.
        Jagattraya_VideoPlayerActivity.layoutManager = new LinearLayoutManager(this.player, LinearLayoutManager.VERTICAL, false);
        OnlineSubtitleFragment.subtitleList.setLayoutManager(Jagattraya_VideoPlayerActivity.layoutManager);
        OnlineSubtitleFragment.subtitleList.setAdapter(Jagattraya_VideoPlayerActivity.adapter);
        Jagattraya_VideoPlayerActivity.adapter.notifyDataSetChanged();
        OnlineSubtitleFragment.subtitleList.setVisibility(View.VISIBLE);
        // Subtitles are marked as available here even when subtitleResults is empty.
        Jagattraya_VideoPlayerActivity.setSubtitleAvailable(this.player, true);
    }
}
