package standin;

import app.ads.AppConfig;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Starts the stand-in servers on 127.0.0.1 and does the network's part: https requests to the
 * hosts the code names (api.trakt.tv, api.opensubtitles.org, dl.opensubtitles.org,
 * static.mediahost.example) go to the local stand-in (other https hosts are unknown, as offline),
 * and AppConfig's backend settings point at the backend stand-in. Use: {@code StandIns.start()}.
 */
public final class StandIns {

    static final String HOST = "standin.host.";
    static StandIns running;

    public final Backend backend;
    public final Trakt trakt;
    public final OpenSubtitles subtitles;

    StandIns() throws Exception {
        backend = new Backend();
        trakt = new Trakt();
        subtitles = new OpenSubtitles();
    }

    /** Starts the servers once (they then keep running), routes the hosts to them and sets AppConfig. */
    public static synchronized StandIns start() throws Exception {
        if (running == null) running = new StandIns();
        running.route();
        return running;
    }

    public static synchronized void stop() {
        if (running == null) return;
        for (Http server : new Http[]{running.backend, running.trakt, running.subtitles}) server.stop();
        running = null;
    }

    /** The backend's base address, e.g. "http://127.0.0.1:4711/". */
    public String backendUrl() {
        return "http://127.0.0.1:" + backend.port() + "/";
    }

    void route() throws Exception {
        System.setProperty(HOST + "api.trakt.tv", String.valueOf(trakt.port()));
        System.setProperty(HOST + "api.opensubtitles.org", String.valueOf(subtitles.port()));
        System.setProperty(HOST + "dl.opensubtitles.org", String.valueOf(subtitles.port()));
        System.setProperty(HOST + "static.mediahost.example", String.valueOf(backend.port()));
        // The factory can be set once per JVM; it reads the ports above on every connection, so
        // servers started later (e.g. by another Robolectric sandbox) are reached too.
        if (System.getProperty(HOST + "installed") == null) {
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    String port = System.getProperty(HOST + url.getHost());
                    if (port == null) throw new UnknownHostException(url.getHost());
                    return new URL("http://127.0.0.1:" + port + url.getFile()).openConnection();
                }

                @Override
                protected int getDefaultPort() {
                    return 443;
                }
            });
            System.setProperty(HOST + "installed", "true");
        }
        // The app reads the API base AES-encrypted (AppUtils.decryptAes with key SIGNATURE, IV
        // SECRET_KEY), so it is stored in that form.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AppConfig.SIGNATURE.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AppConfig.SECRET_KEY.getBytes(StandardCharsets.UTF_8)));
        AppConfig.API_ENDPOINT = Base64.getEncoder().encodeToString(cipher.doFinal(backendUrl().getBytes(StandardCharsets.UTF_8)));
        AppConfig.keyFirstPart = AppConfig.API_ENDPOINT;
        AppConfig.configUrl = backendUrl() + AppConfig.apiVersion + "/config";
    }
}
