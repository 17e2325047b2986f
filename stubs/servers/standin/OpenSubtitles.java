/*
 * Answers OpenSubtitles XML-RPC calls by pulling method names and strings out of the body with
 * regular expressions instead of parsing the XML. LogIn hands out random tokens kept in memory,
 * SearchSubtitles filters subtitles.json by IMDb id and language, and .srt download paths return
 * the matching file from subs/.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the OpenSubtitles XML-RPC API (api.opensubtitles.org/xml-rpc: LogIn,
 * SearchSubtitles) and its download host (dl.opensubtitles.org), answering from
 * standin/subtitles.json and the SRT files in standin/subs/.
 */
public class OpenSubtitles extends Http {

    final JSONObject data;
    final Set<String> tokens = new HashSet<>();

    public OpenSubtitles() throws Exception {
        data = data("subtitles.json");
        server.start();
    }

    @Override
    synchronized void handle(HttpExchange exchange, String path) throws Exception {
        if (path.equals("/xml-rpc") && exchange.getRequestMethod().equals("POST")) {
            String call = body(exchange);
            String method = first(call, "<methodName>(.*?)</methodName>");
            // As a strict XML-RPC server: between the elements, outside names and values, only white space.
            if (!call.replaceAll("(?s)<(methodName|name|string)>.*?</\\1>", "").replaceAll("<[^>]*>", "").isBlank()) {
                send(exchange, 400, "text/plain", "malformed call".getBytes(StandardCharsets.UTF_8));
            } else if ("LogIn".equals(method)) {
                logIn(exchange, call);
            } else if ("SearchSubtitles".equals(method)) {
                search(exchange, call);
            } else {
                reply(exchange, "<member><name>status</name><value><string>405 Method not found</string></value></member>");
            }
            return;
        }
        // The app asks for .../download/subencoding-utf8/file/<IDSubtitleFile>.srt
        Matcher download = Pattern.compile("/download/subencoding-utf8/file/(\\d+)\\.srt").matcher(path);
        JSONObject subtitle = download.find() ? byId(download.group(1)) : null;
        if (subtitle == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "text/plain; charset=utf-8", resource("subs/" + subtitle.getString("file")));
        }
    }

    JSONObject byId(String id) throws Exception {
        JSONArray list = data.getJSONArray("subtitles");
        for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).getString("id").equals(id)) return list.getJSONObject(i);
        return null;
    }

    /** LogIn(username, password, language, useragent): anonymous log-in, refused without a user agent. */
    void logIn(HttpExchange exchange, String call) throws Exception {
        Matcher strings = Pattern.compile("<string>(.*?)</string>", Pattern.DOTALL).matcher(call);
        String userAgent = "";
        // Only the fourth string, the user agent, is checked here. The user name and password are
        // never checked, whereas the real service rejects wrong credentials with 401.
        for (int i = 0; i < 4 && strings.find(); i++) userAgent = strings.group(1);
        if (userAgent.isEmpty()) {
            reply(exchange, member("status", "414 Unknown User Agent"));
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "").substring(0, 26);
        tokens.add(token);
        reply(exchange, member("token", token) + member("status", "200 OK"));
    }

    /** SearchSubtitles(token, [{sublanguageid, imdbid}], {limit}): that IMDb id's subtitles in those languages. */
    void search(HttpExchange exchange, String call) throws Exception {
        String token = first(call, "<string>(.*?)</string>");
        if (!tokens.contains(token)) {
            reply(exchange, member("status", "401 Unauthorized"));
            return;
        }
        String imdb = number(first(call, "<name>imdbid</name>.*?<string>(.*?)</string>"));
        String languages = first(call, "<name>sublanguageid</name>.*?<string>(.*?)</string>");
        String limit = first(call, "<name>limit</name>.*?<string>(.*?)</string>");
        int max = limit == null ? 500 : Integer.parseInt(limit);
        StringBuilder found = new StringBuilder();
        JSONArray list = data.getJSONArray("subtitles");
        for (int i = 0, n = 0; i < list.length() && n < max; i++) {
            JSONObject s = list.getJSONObject(i);
            if (!number(s.getString("imdb")).equals(imdb)) continue;
            if (languages != null && !languages.equals("all") && !languages.contains(s.getString("code"))) continue;
            n++;
            found.append("<value><struct>").append(member("IDSubtitleFile", s.getString("id")))
                    .append(member("SubFileName", s.getString("file"))).append(member("SubRating", s.getString("rating")))
                    .append(member("LanguageName", s.getString("language"))).append(member("IDMovieImdb", imdb))
                    .append(member("SubDownloadLink", data.getString("downloadBase") + s.getString("id") + ".gz"))
                    .append("</struct></value>");
        }
        reply(exchange, member("status", "200 OK")
                + "<member><name>data</name><value><array><data>" + found + "</data></array></value></member>");
    }

    /** An IMDb id without "tt" and leading zeros. */
    static String number(String imdb) {
        return imdb == null ? "" : imdb.replaceFirst("^tt", "").replaceFirst("^0+", "");
    }

    static String first(String text, String regex) {
        Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    static String member(String name, String value) {
        return "<member><name>" + name + "</name><value><string>" + Backend.escape(value) + "</string></value></member>";
    }

    static void reply(HttpExchange exchange, String members) throws Exception {
        // seconds is fixed at 0.004 here; the real service reports its own processing time.
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><methodResponse><params><param><value><struct>"
                + members + "<member><name>seconds</name><value><double>0.004</double></value></member>"
                + "</struct></value></param></params></methodResponse>";
        send(exchange, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }
}
