package app.model;

import java.util.List;

/**
 * Saved subtitles of one language, as an expandable group titled by the language name.
 */
public class SubtitleGroup extends e.l.a.b.b_2 {
    public SubtitleGroup(String title, List<SubtitleInfo> items) {
        super(title, items);
    }
}
