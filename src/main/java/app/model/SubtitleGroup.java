package app.model;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * Saved subtitles of one language, as an expandable group titled by the language name.
 */
public class SubtitleGroup extends ExpandableGroup {
    public SubtitleGroup(String title, List<SubtitleInfo> items) {
        super(title, items);
    }
}
