// Stand-in for ExoPlayer's HttpDataSource (com.google.android.exoplayer2.upstream, not served), named as the app's
// code names it.
package e.g.b.a.m;

import java.util.HashMap;
import java.util.Map;

public interface v {
    /** Factory */
    interface b_2 extends j_2.a_2 {
    }

    /** BaseFactory */
    abstract class a_2 implements b_2 {
        /** The request headers sent with every request. */
        public final c_2 a = new c_2();
    }

    /** RequestProperties */
    final class c_2 {
        private final Map<String, String> properties = new HashMap<>();

        /** set */
        public synchronized void a(String name, String value) {
            properties.put(name, value);
        }

        public synchronized Map<String, String> getSnapshot() {
            return new HashMap<>(properties);
        }
    }
}
