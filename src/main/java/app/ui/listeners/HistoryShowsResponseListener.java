/*
 * Builds season-level HistoryEntry rows, each with type "1", the show's trakt id, a season number,
 * a "Title - Season N" name, an optional cached poster and a date, then saves them and raises
 * pageCount. The mode test on the activity title is repeated at each step, so every element of one
 * reply goes through the same branch.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;

import app.movie.storage.HistoryEntry;
import app.ui.MovieUtils;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the response array into HistoryEntry items. When the activity title contains "History"
 * they go to dbHelper, otherwise to collectionManager.
 */
public class HistoryShowsResponseListener implements com.android.volley.Response.Listener {

    public final Jagattraya_HistoryActivity activity;


    public HistoryShowsResponseListener(Jagattraya_HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The listener is untyped, so the reply is cast here; anything other than a String throws
        // a ClassCastException.
        String result = (String) response;
        long startTime = System.currentTimeMillis();
        // If the text is not a JSON array, array stays null and the loop header below throws a
        // NullPointerException, so nothing is saved and pageCount is not raised.
        JSONArray array = null;
        try {
            array = new JSONArray(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Placeholder for the last entry kept in history mode. Because it starts empty, the first
        // entry still has a dedupKey to be compared with.
        HistoryEntry tempHistoryItem = new HistoryEntry("", "", "", "", "", "");
        ArrayList<HistoryEntry> tempHistoryItems = new ArrayList<>();
        ArrayList<HistoryEntry> tempCollectionItems = new ArrayList<>();
        // season number and watch date carry over to the next entry when a field is missing
        int seasonNumber = 0;
        String watchedAt = null;
        // Walks the array from last to first, so entries are built in reverse response order.
        for (int i = array.length() - 1; i >= 0; i--) {
            // In "History" mode each element is one episode with "show", "episode" and
            // "watched_at". Otherwise each element has a "seasons" array and yields one entry per
            // season.
            if (activity.title.contains("History")) {
                long startTime2 = System.currentTimeMillis();
                JSONObject episodeObjectContent = null;
                JSONObject showObject = null;
                // Failures here only print a stack trace. If episodeObjectContent, showObject or
                // episodeObject stays null, the next call on it throws a NullPointerException,
                // because only JSONException is caught.
                try {
                    episodeObjectContent = array.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    showObject = episodeObjectContent.getJSONObject("show");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (activity.title.contains("History")) {
                    try {
                        // For the first element read, a missing "watched_at" leaves the date null.
                        watchedAt = episodeObjectContent.getString("watched_at");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        watchedAt = episodeObjectContent.getString("last_collected_at");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                String title = null;
                try {
                    // If "title" is missing, title stays null and the name becomes, for example,
                    // "null - Season 2".
                    title = showObject.getString("title");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Stays 0 when "ids" or "trakt" is missing. The poster key and the entry then use
                // 0.
                int traktId = 0;
                try {
                    traktId = showObject.getJSONObject("ids").getInt("trakt");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONObject episodeObject = null;
                try {
                    episodeObject = episodeObjectContent.getJSONObject("episode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only "season" is read from "episode"; the episode number is not part of the
                // entry, so several episodes of one season share the same show name.
                try {
                    seasonNumber = episodeObject.getInt("season");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing "season" gives season 0, for example "Title - Season 0".
                    seasonNumber = 0;
                }
                String showName = title + " - Season " + seasonNumber;
                String image = "";
                // Posters are looked up only when posterJsonText is longer than 5 characters.
                // Otherwise the image stays empty.
                if (activity.jsonPostersText.length() > 5) {
                    try {
                        // The key is built from type "1", the trakt id and the season. A missing
                        // key throws and leads into the catch below.
                        image = activity.jsonPosters.getString(MovieUtils.buildMediaKey("1", String.valueOf(traktId), String.valueOf(seasonNumber)));
                    } catch (Exception e) {
                        try {
                            HistoryEntry historyItem = new HistoryEntry("", "1", String.valueOf(traktId), String.valueOf(seasonNumber), showName, "", watchedAt);
                            if (activity.title.contains("History")) {
                                tempCollectionItems.add(historyItem);
                            } else {
                                tempHistoryItems.add(historyItem);
                                tempHistoryItem = historyItem;
                            }
                            long endTime2 = System.currentTimeMillis();
                        } catch (Exception e2) {
                            HistoryEntry historyItem = new HistoryEntry("", "1", String.valueOf(traktId), String.valueOf(seasonNumber), showName, "", watchedAt);
                            if (!activity.title.contains("History")) {
                                tempCollectionItems.add(historyItem);
                            } else {
                                tempHistoryItems.add(historyItem);
                                tempHistoryItem = historyItem;
                            }
                            long endTime2 = System.currentTimeMillis();
                        }
                    }
                }
                // Reached whether or not the poster lookup succeeded, with image left empty on
                // failure.
                HistoryEntry historyItem = new HistoryEntry("", "1", String.valueOf(traktId), String.valueOf(seasonNumber), showName, image, watchedAt);
                // In this branch the title always contains "History", so the first test is false.
                // The entry is kept only when its dedupKey differs from that of the last kept
                // entry, and it then becomes that entry.
                if (!activity.title.contains("History")) {
                    tempCollectionItems.add(historyItem);
                } else if (tempHistoryItem.dedupKey != historyItem.dedupKey) {
                    tempHistoryItems.add(historyItem);
                    tempHistoryItem = historyItem;
                }
            } else {
                // Collection mode: each element is one show whose "seasons" array yields one entry
                // per season, and all of them share the element's "last_collected_at" date.
                JSONObject episodeObjectContent = null;
                JSONObject showObject = null;
                try {
                    episodeObjectContent = array.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    showObject = episodeObjectContent.getJSONObject("show");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Defaults to an empty string, unlike watchedAt, which starts as null.
                String lastDate = "";
                if (activity.title.contains("History")) {
                    try {
                        lastDate = episodeObjectContent.getString("watched_at");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        lastDate = episodeObjectContent.getString("last_collected_at");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                String title = null;
                try {
                    title = showObject.getString("title");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Stays 0 when "ids" or "trakt" is missing, as in the history branch.
                int traktId = 0;
                try {
                    traktId = showObject.getJSONObject("ids").getInt("trakt");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONArray seasonsJsonArray = null;
                try {
                    // A missing "seasons" leaves the array null, and the loop header below then
                    // throws.
                    seasonsJsonArray = episodeObjectContent.getJSONArray("seasons");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // One entry per season. If "number" is missing, the previous season's number is
                // used.
                for (int j = 0; j < seasonsJsonArray.length(); j++) {
                    try {
                        // seasonNumber is declared outside the element loop. For the first season
                        // of a show, a missing "number" therefore takes the last season number
                        // read from an earlier element, or 0 if there was none.
                        seasonNumber = seasonsJsonArray.getJSONObject(j).getInt("number");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Built per season; for example, a two-season array gives "Title - Season 1"
                    // and then "Title - Season 2".
                    String showName = title + " - Season " + seasonNumber;
                    String image = "";
                    if (activity.jsonPostersText.length() > 5) {
                        try {
                            // Uses the same key form as the history branch: type "1", the trakt id
                            // and this season's number.
                            image = activity.jsonPosters.getString(MovieUtils.buildMediaKey("1", String.valueOf(traktId), String.valueOf(seasonNumber)));
                        } catch (Exception e) {
                            try {
                                HistoryEntry historyItem = new HistoryEntry("", "1", String.valueOf(traktId), String.valueOf(seasonNumber), showName, "", lastDate);
                                if (activity.title.contains("History")) {
                                    tempHistoryItems.add(historyItem);
                                } else {
                                    tempCollectionItems.add(historyItem);
                                }
                                continue;
                            } catch (Exception e2) {
                                try {
                                    HistoryEntry historyItem = new HistoryEntry("", "1", String.valueOf(traktId), String.valueOf(seasonNumber), showName, "", lastDate);
                                    if (activity.title.contains("History")) {
                                        tempHistoryItems.add(historyItem);
                                    } else {
                                        tempCollectionItems.add(historyItem);
                                    }
                                } catch (Exception e3) {
                                    HistoryEntry historyItem = new HistoryEntry("", "1", String.valueOf(traktId), String.valueOf(seasonNumber), showName, "", lastDate);
                                    if (activity.title.contains("History")) {
                                        tempCollectionItems.add(historyItem);
                                    } else {
                                        tempHistoryItems.add(historyItem);
                                    }
                                }
                            }
                        }
                    }
                    // In this mode every season is added; nothing is compared with the previous
                    // entry.
                    HistoryEntry historyItem = new HistoryEntry("","1", String.valueOf(traktId), String.valueOf(seasonNumber), showName, image, lastDate);
                    // The title does not contain "History" in this branch, so every season entry
                    // goes to tempCollectionItems.
                    if (activity.title.contains("History")) {
                        tempHistoryItems.add(historyItem);
                    } else  {
                        tempCollectionItems.add(historyItem);
                    }
                }

            }
            long endTime = System.currentTimeMillis();
        }

        // Only the list that matches the title is saved; the other one is dropped.
        if (activity.title.contains("History")) {
            activity.dbHelper.insertBookmarks(tempHistoryItems);
        } else {
            activity.collectionManager.insertBookmarks(tempCollectionItems);
        }
        // The first response only saves. From the second one on, the activity restarts itself with
        // the same title and finishes the current instance.
        activity.pageCount++;
        if (activity.pageCount > 1) {
            // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an activity. The
            // "title" extra holds the same title that chose the mode here.
            Intent intent = new Intent(activity.activity, Jagattraya_HistoryActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("title", activity.title);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.activity.finish();
        }
    }
}
