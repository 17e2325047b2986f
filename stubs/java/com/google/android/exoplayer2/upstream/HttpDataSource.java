// Stand-in for ExoPlayer 2.9's HttpDataSource (com.google.android.exoplayer2.upstream; the versions served here have
// another API).
package com.google.android.exoplayer2.upstream;

import java.util.HashMap;
import java.util.Map;

public interface HttpDataSource {
    interface Factory extends DataSource.Factory {
    }

    abstract class BaseFactory implements Factory {
        /** The request headers sent with every request. */
        public final RequestProperties defaultRequestProperties = new RequestProperties();
    }

    final class RequestProperties {
        private final Map<String, String> properties = new HashMap<>();

        public synchronized void set(String name, String value) {
            properties.put(name, value);
        }

        public synchronized Map<String, String> getSnapshot() {
            return new HashMap<>(properties);
        }
    }
}
