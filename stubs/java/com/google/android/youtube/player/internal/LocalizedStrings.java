// Stand-in for an internal class of the YouTube Android Player API (com.google.android.youtube.player, not served;
// its real name is not public): the filler of the error dialog's texts in the device's language.
package com.google.android.youtube.player.internal;

import java.util.Map;

public final class LocalizedStrings {
    private LocalizedStrings() {
    }

    /**
     * Puts the player's error texts in the given language into the map. This stand-in carries no translations, so
     * the English texts already in the map stay.
     */
    public static void fill(Map<String, String> strings, String language) {
    }
}
