/*
 * Serves Trakt's OAuth device flow and sync endpoints from in-memory state. handle sends /oauth/
 * calls to oauth, which issues device codes and token pairs kept in accessToRefresh, and lets
 * /sync/ calls through only with a Bearer token found there. Posts go through add or remove, which
 * resolve titles from catalog.json, expand shows into episodes, and stamp activities through
 * changed so that last_activities moves forward. GETs list the stored entries through page.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Trakt (api.trakt.tv): the OAuth device flow (granted on the first poll), token
 * refresh and revoke, and the account's watch history and collection, kept in memory and seeded
 * from standin/trakt.json; titles come from standin/catalog.json. Sync calls need a live token.
 */
public class Trakt extends Http {

    /** One watched or collected movie (season 0) or episode. */
    public static class Entry {
        public final long id;
        public final String trakt, at;
        public final int season, number;

        Entry(long id, String trakt, int season, int number, String at) {
            this.id = id;
            this.trakt = trakt;
            this.season = season;
            this.number = number;
            this.at = at;
        }

        public boolean episode() { return number > 0; }
    }

    final JSONObject settings;
    final Map<String, JSONObject> titles = new HashMap<>();
    final Map<String, Long> deviceCodes = new HashMap<>();
    final Map<String, String> accessToRefresh = new HashMap<>();
    public final List<Entry> history = new ArrayList<>(), collection = new ArrayList<>();
    /** Each body posted to a sync path, for tests that check what the app sent. */
    public final List<JSONObject> posted = new CopyOnWriteArrayList<>();
    final Map<String, Long> activities = new LinkedHashMap<>();
    final SecureRandom random = new SecureRandom();
    long nextId = 1, lastChange;

    public Trakt() throws Exception {
        settings = data("trakt.json");
        JSONArray array = data("catalog.json").getJSONArray("titles");
        for (int i = 0; i < array.length(); i++) titles.put(array.getJSONObject(i).getString("trakt"), array.getJSONObject(i));
        seed(settings.getJSONArray("history"), history);
        seed(settings.getJSONArray("collection"), collection);
        lastChange = System.currentTimeMillis();
        for (String key : new String[]{"movies.watched_at", "episodes.watched_at", "movies.collected_at", "episodes.collected_at"}) {
            activities.put(key, lastChange);
        }
        server.start();
    }

    void seed(JSONArray array, List<Entry> list) throws Exception {
        for (int i = 0; i < array.length(); i++) {
            JSONObject e = array.getJSONObject(i);
            list.add(new Entry(nextId++, e.getString("trakt"), e.optInt("season"), e.optInt("number"), e.getString("at")));
        }
    }

    @Override
    synchronized void handle(HttpExchange exchange, String path) throws Exception {
        Map<String, String> q = query(exchange);
        if (path.startsWith("/oauth/")) {
            oauth(exchange, path.substring(7), bodyObject(exchange));
            return;
        }
        // Only the Bearer token is checked. The trakt-api-key and trakt-api-version headers that
        // the real API requires are ignored, and access tokens never expire here even though
        // expires_in is reported.
        String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        if (!path.startsWith("/sync/")) {
            json(exchange, 404, new JSONObject().put("error", "not found"));
        } else if (!auth.startsWith("Bearer ") || !accessToRefresh.containsKey(auth.substring(7))) {
            json(exchange, 401, new JSONObject().put("error", "invalid_token"));
        } else if (path.equals("/sync/last_activities")) {
            json(exchange, 200, lastActivities());
        } else if (exchange.getRequestMethod().equals("POST")) {
            JSONObject body = bodyObject(exchange);
            posted.add(body);
            switch (path) {
                case "/sync/history":
                    json(exchange, 201, add(body, history, "watched_at", true));
                    break;
                case "/sync/collection":
                    json(exchange, 201, add(body, collection, "collected_at", false));
                    break;
                case "/sync/history/remove":
                    json(exchange, 200, remove(body, history, "watched_at"));
                    break;
                case "/sync/collection/remove":
                    json(exchange, 200, remove(body, collection, "collected_at"));
                    break;
                default:
                    json(exchange, 404, new JSONObject().put("error", "not found"));
            }
        } else if (path.startsWith("/sync/history")) {
            String type = path.substring("/sync/history".length());
            JSONArray items = new JSONArray();
            List<Entry> sorted = new ArrayList<>(history);
            sorted.sort((a, b) -> b.at.compareTo(a.at));
            for (Entry e : sorted) {
                if (type.equals("/movies") && e.episode() || (type.equals("/shows") || type.equals("/episodes")) && !e.episode()) continue;
                JSONObject item = new JSONObject().put("id", e.id).put("watched_at", e.at).put("action", "watch");
                if (e.episode()) {
                    item.put("type", "episode").put("episode", episode(e)).put("show", summary(e.trakt));
                } else {
                    item.put("type", "movie").put("movie", summary(e.trakt));
                }
                items.put(item);
            }
            json(exchange, 200, page(exchange, q, items));
        } else if (path.equals("/sync/collection/movies")) {
            JSONArray items = new JSONArray();
            for (Entry e : collection) {
                if (!e.episode()) items.put(new JSONObject().put("collected_at", e.at).put("updated_at", e.at).put("movie", summary(e.trakt)));
            }
            json(exchange, 200, page(exchange, q, items));
        } else if (path.equals("/sync/collection/shows")) {
            Map<String, JSONObject> shows = new LinkedHashMap<>();
            for (Entry e : collection) {
                if (!e.episode()) continue;
                JSONObject show = shows.get(e.trakt);
                if (show == null) {
                    show = new JSONObject().put("last_collected_at", e.at).put("last_updated_at", e.at)
                            .put("show", summary(e.trakt)).put("seasons", new JSONArray());
                    shows.put(e.trakt, show);
                }
                if (e.at.compareTo(show.getString("last_collected_at")) > 0) show.put("last_collected_at", e.at).put("last_updated_at", e.at);
                JSONArray seasons = show.getJSONArray("seasons");
                JSONObject season = null;
                for (int i = 0; i < seasons.length(); i++) if (seasons.getJSONObject(i).getInt("number") == e.season) season = seasons.getJSONObject(i);
                if (season == null) seasons.put(season = new JSONObject().put("number", e.season).put("episodes", new JSONArray()));
                season.getJSONArray("episodes").put(new JSONObject().put("number", e.number).put("collected_at", e.at));
            }
            json(exchange, 200, page(exchange, q, new JSONArray(shows.values())));
        } else {
            json(exchange, 404, new JSONObject().put("error", "not found"));
        }
    }

    void oauth(HttpExchange exchange, String call, JSONObject form) throws Exception {
        long now = System.currentTimeMillis();
        switch (call) {
            case "device/code": {
                String deviceCode = hex(32);
                deviceCodes.put(deviceCode, now + settings.getLong("expiresIn") * 1000);
                json(exchange, 200, new JSONObject().put("device_code", deviceCode)
                        .put("user_code", hex(4).toUpperCase()).put("verification_url", settings.getString("verificationUrl"))
                        .put("expires_in", settings.getInt("expiresIn")).put("interval", settings.getInt("interval")));
                break;
            }
            case "device/token": {
                Long expires = deviceCodes.get(form.optString("code"));
                if (expires == null) {
                    json(exchange, 404, new JSONObject().put("error", "invalid device_code"));
                } else if (expires == 0) {
                    json(exchange, 409, new JSONObject().put("error", "already used"));
                } else if (expires < now) {
                    json(exchange, 410, new JSONObject().put("error", "expired"));
                } else {
                    // The real API answers 400 (pending) until the user approves the code. Here
                    // the first poll with a live code is granted, and the 418 and 429 answers
                    // never occur.
                    deviceCodes.put(form.optString("code"), 0L);
                    json(exchange, 200, newToken(now));
                }
                break;
            }
            case "token": {
                String access = null;
                for (Map.Entry<String, String> e : accessToRefresh.entrySet()) {
                    if (e.getValue().equals(form.optString("refresh_token"))) access = e.getKey();
                }
                // Unlike Trakt, client_id, client_secret and redirect_uri are not checked; only
                // grant_type and the refresh token matter.
                if (!"refresh_token".equals(form.optString("grant_type")) || access == null) {
                    json(exchange, 401, new JSONObject().put("error", "invalid_grant"));
                } else {
                    accessToRefresh.remove(access);
                    json(exchange, 200, newToken(now));
                }
                break;
            }
            case "revoke":
                // Client credentials, which Trakt requires for revoke, are not read here.
                accessToRefresh.remove(form.optString("token"));
                json(exchange, 200, new JSONObject());
                break;
            default:
                json(exchange, 404, new JSONObject().put("error", "not found"));
        }
    }

    JSONObject newToken(long now) throws Exception {
        String access = hex(32), refresh = hex(32);
        accessToRefresh.put(access, refresh);
        return new JSONObject().put("access_token", access).put("token_type", "bearer")
                .put("expires_in", settings.getLong("tokenLifetime")).put("refresh_token", refresh)
                .put("scope", "public").put("created_at", now / 1000);
    }

    String hex(int bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes; i++) s.append(String.format("%02x", random.nextInt(256)));
        return s.toString();
    }

    JSONObject lastActivities() throws Exception {
        // The real response also carries shows, seasons, comments, lists and other groups, with
        // more dates per group. Here there are only movies and episodes, each with watched_at and
        // collected_at.
        JSONObject result = new JSONObject().put("all", iso(lastChange));
        for (Map.Entry<String, Long> e : activities.entrySet()) {
            String[] key = e.getKey().split("\\.");
            if (!result.has(key[0])) result.put(key[0], new JSONObject());
            result.getJSONObject(key[0]).put(key[1], iso(e.getValue()));
        }
        return result;
    }

    /** Marks a change of the sync data; each change gets a later time than the one before. */
    void changed(String kind, String dateKey) {
        lastChange = Math.max(System.currentTimeMillis(), lastChange + 1);
        activities.put(kind + "." + dateKey, lastChange);
    }

    JSONObject summary(String trakt) throws Exception {
        JSONObject t = titles.get(trakt);
        return new JSONObject().put("title", t.getString("name")).put("year", t.getInt("year"))
                .put("ids", new JSONObject().put("trakt", Integer.parseInt(trakt)).put("slug", t.getString("alias"))
                        .put("imdb", t.getString("imdb")));
    }

    JSONObject episode(Entry e) throws Exception {
        JSONObject episode = titles.get(e.trakt).getJSONArray("episodes").getJSONObject(e.number - 1);
        return new JSONObject().put("season", e.season).put("number", e.number).put("title", episode.getString("title"))
                .put("ids", new JSONObject().put("imdb", episode.getString("imdb")));
    }

    /** The title of that kind with the item's ids.trakt (a number or a string), or null. */
    JSONObject title(JSONObject item, boolean show) {
        JSONObject ids = item.optJSONObject("ids");
        JSONObject t = ids == null ? null : titles.get(String.valueOf(ids.opt("trakt")));
        return t != null && t.optBoolean("tvshow") == show ? t : null;
    }

    /** The (season, number) pairs an item names: a whole show, whole seasons, or single episodes. */
    List<int[]> episodes(JSONObject show, JSONObject item) throws Exception {
        List<int[]> list = new ArrayList<>();
        int season = show.getInt("season"), count = show.getJSONArray("episodes").length();
        JSONArray seasons = item.optJSONArray("seasons");
        for (int s = 0; s < (seasons == null ? 1 : seasons.length()); s++) {
            JSONObject one = seasons == null ? new JSONObject() : seasons.getJSONObject(s);
            if (seasons != null && one.optInt("number") != season) continue;
            JSONArray numbers = one.optJSONArray("episodes");
            for (int n = 0; n < (numbers == null ? count : numbers.length()); n++) {
                int number = numbers == null ? n + 1 : numbers.getJSONObject(n).optInt("number");
                if (number >= 1 && number <= count) list.add(new int[]{season, number, s, n});
            }
        }
        return list;
    }

    JSONObject add(JSONObject body, List<Entry> list, String dateKey, boolean history) throws Exception {
        String now = iso(System.currentTimeMillis());
        int movies = 0, episodes = 0, existingMovies = 0, existingEpisodes = 0;
        JSONArray missingMovies = new JSONArray(), missingShows = new JSONArray();
        JSONArray array = body.optJSONArray("movies");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            JSONObject t = title(item, false);
            if (t == null) {
                missingMovies.put(item);
            } else if (!history && find(list, t.getString("trakt"), 0, 0) != null) {
                existingMovies++;
            } else {
                list.add(new Entry(nextId++, t.getString("trakt"), 0, 0, item.optString(dateKey, now)));
                movies++;
            }
        }
        array = body.optJSONArray("shows");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            JSONObject t = title(item, true);
            if (t == null) {
                missingShows.put(item);
                continue;
            }
            for (int[] e : episodes(t, item)) {
                JSONArray seasons = item.optJSONArray("seasons");
                JSONObject season = seasons == null ? null : seasons.getJSONObject(e[2]);
                JSONArray numbers = season == null ? null : season.optJSONArray("episodes");
                String at = numbers != null ? numbers.getJSONObject(e[3]).optString(dateKey, "") : "";
                if (at.isEmpty()) at = season != null ? season.optString(dateKey, "") : "";
                if (at.isEmpty()) at = item.optString(dateKey, now);
                if (!history && find(list, t.getString("trakt"), e[0], e[1]) != null) {
                    existingEpisodes++;
                } else {
                    list.add(new Entry(nextId++, t.getString("trakt"), e[0], e[1], at));
                    episodes++;
                }
            }
        }
        if (movies > 0) changed("movies", dateKey);
        if (episodes > 0) changed("episodes", dateKey);
        // not_found lists only movies and shows here; Trakt's reply also has seasons, episodes and
        // people.
        JSONObject result = new JSONObject().put("added", new JSONObject().put("movies", movies).put("episodes", episodes))
                .put("not_found", new JSONObject().put("movies", missingMovies).put("shows", missingShows));
        return history ? result : result.put("existing", new JSONObject().put("movies", existingMovies).put("episodes", existingEpisodes));
    }

    Entry find(List<Entry> list, String trakt, int season, int number) {
        for (Entry e : list) if (e.trakt.equals(trakt) && e.season == season && e.number == number) return e;
        return null;
    }

    JSONObject remove(JSONObject body, List<Entry> list, String dateKey) throws Exception {
        int movies = 0, episodes = 0;
        JSONArray missingMovies = new JSONArray(), missingShows = new JSONArray();
        JSONArray array = body.optJSONArray("movies");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject t = title(array.getJSONObject(i), false);
            if (t == null) missingMovies.put(array.getJSONObject(i));
            for (Entry e; t != null && (e = find(list, t.getString("trakt"), 0, 0)) != null; movies++) list.remove(e);
        }
        array = body.optJSONArray("shows");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject t = title(array.getJSONObject(i), true);
            if (t == null) {
                missingShows.put(array.getJSONObject(i));
                continue;
            }
            for (int[] n : episodes(t, array.getJSONObject(i))) {
                for (Entry e; (e = find(list, t.getString("trakt"), n[0], n[1])) != null; episodes++) list.remove(e);
            }
        }
        JSONArray ids = body.optJSONArray("ids");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            for (Entry e : new ArrayList<>(list)) {
                if (e.id != ids.getLong(i)) continue;
                list.remove(e);
                if (e.episode()) episodes++; else movies++;
            }
        }
        if (movies > 0) changed("movies", dateKey);
        if (episodes > 0) changed("episodes", dateKey);
        return new JSONObject().put("deleted", new JSONObject().put("movies", movies).put("episodes", episodes))
                .put("not_found", new JSONObject().put("movies", missingMovies).put("shows", missingShows));
    }

    /** The page ?page= of ?limit= items (10 when not given), with Trakt's pagination headers. */
    static JSONArray page(HttpExchange exchange, Map<String, String> q, JSONArray items) throws Exception {
        int limit = Integer.parseInt(q.getOrDefault("limit", "10")), page = Integer.parseInt(q.getOrDefault("page", "1"));
        JSONArray result = new JSONArray();
        for (int i = (page - 1) * limit; i >= 0 && i < Math.min(items.length(), page * limit); i++) result.put(items.get(i));
        exchange.getResponseHeaders().set("X-Pagination-Page", String.valueOf(page));
        exchange.getResponseHeaders().set("X-Pagination-Limit", String.valueOf(limit));
        exchange.getResponseHeaders().set("X-Pagination-Page-Count", String.valueOf((items.length() + limit - 1) / limit));
        exchange.getResponseHeaders().set("X-Pagination-Item-Count", String.valueOf(items.length()));
        return result;
    }
}
