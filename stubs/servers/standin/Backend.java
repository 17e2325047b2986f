/*
 * Serves every answer from the catalog read once in the constructor, so an edit to catalog.json
 * shows only in a new Backend. Posters and stream files are generated per request, and the stream
 * files carry no media a player could decode.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's own backend (its address is the app's setting, AppConfig): the splash
 * config, the catalog API under "/" + apiPath + "/", posters and stream files it serves itself, and
 * the poster list of the placeholder poster host (/poster.json). Every answer is computed from
 * standin/catalog.json and the request.
 */
public class Backend extends Http {

    static final String[] FIELDS = {"name", "alias", "cover", "backdrop", "description", "director", "star",
            "tvshow", "rating", "tags", "subtitle", "duration", "releaseDate", "trailer", "quality", "year",
            "episodesCount", "imdb", "trakt", "season"};

    public final JSONObject catalog;
    final List<JSONObject> titles = new ArrayList<>();

    public Backend() throws Exception {
        catalog = data("catalog.json");
        JSONArray array = catalog.getJSONArray("titles");
        for (int i = 0; i < array.length(); i++) titles.add(array.getJSONObject(i));
        server.start();
    }

    @Override
    void handle(HttpExchange exchange, String path) throws Exception {
        Map<String, String> q = query(exchange);
        String base = base(exchange);
        String api = "/" + catalog.optString("apiPath") + "/";
        if (path.equals("/poster.json")) {
            exchange.getResponseHeaders().set("Last-Modified", lastModified());
            json(exchange, 200, posterList(base));
        } else if (path.startsWith("/poster/") && path.endsWith(".png")) {
            send(exchange, 200, "image/png", png(path.substring(8, path.length() - 4)));
        } else if (path.startsWith("/stream/")) {
            String[] parts = path.substring(8).replace(".mp4", "").split("/");
            JSONObject title = parts.length == 2 ? byAlias(parts[0]) : null;
            if (title == null || !validEpisode(title, parts[1])) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "video/mp4", mp4(path));
            }
        } else if (!path.startsWith(api)) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            String endpoint = decode(path.substring(api.length()));
            switch (endpoint) {
                // The code is "503" whenever the catalog's enabled flag is false or missing;
                // server_time is this machine's clock.
                case "config":
                    json(exchange, 200, new JSONObject().put("api_code", catalog.optBoolean("enabled") ? "200" : "503")
                            .put("server_time", System.currentTimeMillis()));
                    break;
                case "toppick": {
                    List<JSONObject> top = new ArrayList<>();
                    for (JSONObject t : titles) if (t.optBoolean("top")) top.add(t);
                    JSONArray events = new JSONArray();
                    JSONArray topics = catalog.getJSONArray("topicEvents");
                    for (int i = 0; i < topics.length(); i++) {
                        JSONObject topic = topics.getJSONObject(i);
                        events.put(new JSONObject().put("title", topic.optString("title"))
                                .put("image", base + "poster/" + slug(topic.optString("title")) + ".png")
                                .put("condition", topic.optString("condition")));
                    }
                    json(exchange, 200, new JSONObject().put("data", new JSONObject()
                            .put("topPick", page(top, q, base)).put("topicEvent", events)));
                    break;
                }
                case "getPopular":
                    json(exchange, 200, new JSONObject().put("data", page(sorted("views"), q, base)));
                    break;
                case "getTrending":
                    json(exchange, 200, new JSONObject().put("data", page(sorted("trend"), q, base)));
                    break;
                case "getLastUpdate":
                    json(exchange, 200, new JSONObject().put("data", page(sorted("updated"), q, base)));
                    break;
                case "search":
                    json(exchange, 200, new JSONObject().put("data", page(search(q), q, base)));
                    break;
                case "genres": {
                    JSONArray genres = new JSONArray();
                    JSONArray names = catalog.getJSONArray("genres");
                    for (int i = 0; i < names.length(); i++) {
                        String name = names.optString(i);
                        genres.put(new JSONObject().put("title", name).put("keyword", name)
                                .put("image", base + "poster/genre-" + slug(name) + ".png"));
                    }
                    json(exchange, 200, new JSONObject().put("data", genres));
                    break;
                }
                case "getDetail":
                    detail(exchange, q, base);
                    break;
                case "getStream":
                    stream(exchange, q, base);
                    break;
                case "sharewifi":
                    shareWifi(exchange, q);
                    break;
                default:
                    // Paths the callers build from a keyword (e.g. "/Action") name no list.
                    json(exchange, 200, new JSONObject().put("data", new JSONArray()));
            }
        }
    }

    JSONObject byAlias(String alias) {
        for (JSONObject t : titles) if (t.optString("alias").equals(alias)) return t;
        return null;
    }

    int episodeCount(JSONObject title) {
        JSONArray episodes = title.optJSONArray("episodes");
        return episodes == null ? 0 : episodes.length();
    }

    boolean validEpisode(JSONObject title, String episode) {
        if (!title.optBoolean("streams", true)) return false;
        try {
            int n = Integer.parseInt(episode);
            return n >= 1 && n <= Math.max(1, episodeCount(title));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    JSONObject movie(JSONObject t, String base) throws Exception {
        JSONObject m = new JSONObject();
        for (String field : FIELDS) m.put(field, t.opt(field) == null ? "" : t.get(field));
        m.put("cover", base + "poster/" + t.optString("alias") + ".png");
        m.put("backdrop", base + "poster/" + t.optString("alias") + "-backdrop.png");
        m.put("releaseDate", t.optString("year"));
        m.put("episodesCount", String.valueOf(episodeCount(t)));
        return m;
    }

    JSONArray page(List<JSONObject> list, Map<String, String> q, String base) throws Exception {
        int size = catalog.getInt("pageSize");
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        } catch (NumberFormatException ignored) {
        }
        JSONArray array = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) array.put(movie(list.get(i), base));
        return array;
    }

    List<JSONObject> sorted(String key) {
        List<JSONObject> list = new ArrayList<>(titles);
        list.sort(Comparator.comparing((JSONObject t) -> String.format("%20s", t.opt(key))).reversed());
        return list;
    }

    static boolean hasTag(JSONObject title, String tag) {
        for (String t : title.optString("tags").split(",")) if (t.trim().equalsIgnoreCase(tag.trim())) return true;
        return false;
    }

    /** q (words of the name or alias), cat, year, tvshow; serialAlias adds the titles sharing a tag with it. */
    List<JSONObject> search(Map<String, String> q) {
        String text = q.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        String cat = q.getOrDefault("cat", "");
        JSONObject similar = byAlias(q.getOrDefault("serialAlias", ""));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject t : titles) {
            boolean match = text.isEmpty() || t.optString("name").toLowerCase(Locale.ROOT).contains(text)
                    || t.optString("alias").contains(text.replace(' ', '-'));
            if (similar != null) {
                if (t == similar) continue;
                boolean shared = false;
                for (String tag : similar.optString("tags").split(",")) shared |= hasTag(t, tag);
                match = (match && !text.isEmpty()) || shared;
            }
            if (!cat.isEmpty() && !hasTag(t, cat)) match = false;
            if (q.containsKey("year") && !q.get("year").isEmpty() && !t.optString("year").equals(q.get("year"))) match = false;
            if (q.containsKey("tvshow") && !q.get("tvshow").isEmpty()
                    && t.optBoolean("tvshow") != (q.get("tvshow").equals("true") || q.get("tvshow").equals("1"))) match = false;
            if (match) found.add(t);
        }
        return found;
    }

    /** By alias; a title known only by its Trakt id (entries imported from Trakt) is found by id and type. */
    void detail(HttpExchange exchange, Map<String, String> q, String base) throws Exception {
        JSONObject title = byAlias(q.getOrDefault("alias", ""));
        for (JSONObject t : titles) {
            if (title == null && t.optString("trakt").equals(q.get("trakt"))
                    && t.optBoolean("tvshow") == "show".equals(q.get("type"))) title = t;
        }
        if (title == null) {
            json(exchange, 404, new JSONObject().put("error", "not found"));
            return;
        }
        JSONArray episodes = new JSONArray();
        JSONArray list = title.optJSONArray("episodes");
        if (list == null) {
            episodes.put(new JSONObject().put("imdb", title.optString("imdb")).put("alias", title.optString("alias"))
                    .put("title", title.optString("name")).put("episode", "1"));
        } else {
            for (int i = 0; i < list.length(); i++) {
                JSONObject e = list.getJSONObject(i);
                episodes.put(new JSONObject().put("imdb", e.optString("imdb"))
                        .put("alias", title.optString("alias") + "-s" + title.optString("season") + "e" + (i + 1))
                        .put("title", e.optString("title")).put("episode", String.valueOf(i + 1)));
            }
        }
        json(exchange, 200, new JSONObject().put("data", new JSONObject()
                .put("serial", movie(title, base)).put("episodes", episodes)));
    }

    /** One direct stream this server serves for the title's episode, none for an unknown one; a title's YouTube link as a web source. */
    void stream(HttpExchange exchange, Map<String, String> q, String base) throws Exception {
        JSONObject title = byAlias(q.getOrDefault("serialAlias", ""));
        String episode = q.getOrDefault("episode", "");
        // Answers always carry an empty webscript list and an empty did, plus at most one direct
        // stream and one web source. An unknown alias or episode still gets 200 with empty lists
        // rather than an error.
        JSONArray streams = new JSONArray(), sources = new JSONArray();
        if (title != null && title.has("youtube")) sources.put(new JSONObject().put("url", title.getString("youtube")).put("to", ""));
        if (title != null && validEpisode(title, episode)) {
            streams.put(new JSONObject().put("streamUrl", base + "stream/" + title.optString("alias") + "/" + episode + ".mp4"));
        }
        json(exchange, 200, new JSONObject().put("data", new JSONObject().put("streamList", streams)
                .put("sourceWebList", sources).put("webscript", new JSONArray()).put("did", "")));
    }

    /** The page the player serves to other devices on the Wi-Fi: the title, its stream and subtitle. */
    void shareWifi(HttpExchange exchange, Map<String, String> q) throws IOException {
        JSONObject title = byAlias(q.getOrDefault("serialAlias", ""));
        String name = title != null ? title.optString("name") : q.getOrDefault("movieAlias", "");
        // The player encodes the stream URL once more before it is put in the query.
        String stream = decode(q.getOrDefault("streamUrl", ""));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(name)).append("</title></head><body><h1>").append(escape(name))
                .append("</h1><video controls autoplay width=\"100%\" src=\"").append(escape(stream)).append("\">");
        if (q.containsKey("subtitleUrl")) {
            html.append("<track kind=\"subtitles\" srclang=\"en\" default src=\"").append(escape(q.get("subtitleUrl"))).append("\">");
        }
        html.append("</video><p><a href=\"").append(escape(stream)).append("\">").append(escape(stream)).append("</a></p></body></html>");
        send(exchange, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Poster URL per title, keyed by is-show flag + Trakt id + season, as BookmarkStore.buildTraktKey joins them. */
    JSONObject posterList(String base) throws Exception {
        JSONObject list = new JSONObject();
        for (JSONObject t : titles) {
            list.put((t.optBoolean("tvshow") ? "1" : "0") + t.optString("trakt") + t.optString("season"),
                    base + "poster/" + t.optString("alias") + ".png");
        }
        return list;
    }

    String lastModified() {
        String latest = "";
        for (JSONObject t : titles) if (t.optString("updated").compareTo(latest) > 0) latest = t.optString("updated");
        return DateTimeFormatter.RFC_1123_DATE_TIME.format(LocalDate.parse(latest).atStartOfDay(ZoneOffset.UTC));
    }

    static String slug(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A small MP4 file: an ftyp box, then a free box naming what it stands for. */
    static byte[] mp4(String name) throws IOException {
        // No moov or mdat box follows, so the file names an MP4 brand but holds no track or sample
        // for any player to show.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(24);
        out.writeBytes("ftypisom");
        out.writeInt(0x200);
        out.writeBytes("isommp41");
        out.writeInt(8 + name.length());
        out.writeBytes("free" + name);
        return bytes.toByteArray();
    }

    /** A 60x90 poster in two shades of a colour taken from the name. */
    static byte[] png(String name) throws IOException {
        // Each poster is a flat block: rows 0 to 59 (height * 2 / 3 = 60) in the name's colour,
        // rows 60 to 89 at half brightness. The same name always gives the same image, since
        // String.hashCode is fixed by the Java spec.
        int width = 60, height = 90, rgb = name.hashCode() & 0xFFFFFF;
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0;
            int shade = y < height * 2 / 3 ? rgb : (rgb >> 1) & 0x7F7F7F;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (shade >> 16);
                raw[i++] = (byte) (shade >> 8);
                raw[i++] = (byte) shade;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buffer = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buffer, deflater.deflate(buffer));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return bytes.toByteArray();
    }

    static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        out.writeInt(data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
