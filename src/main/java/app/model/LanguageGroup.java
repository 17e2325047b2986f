package app.model;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * Online subtitles of one language, as an expandable group titled by the language name.
 */
public class LanguageGroup extends ExpandableGroup {
    public LanguageGroup(String title, List<SubtitleEntry> items) {
        super(title, items);
    }
}
