package app.model;

import java.util.List;

/**
 * Online subtitles of one language, as an expandable group titled by the language name.
 */
public class LanguageGroup extends e.l.a.b.b_2 {
    public LanguageGroup(String title, List<SubtitleEntry> items) {
        super(title, items);
    }
}
