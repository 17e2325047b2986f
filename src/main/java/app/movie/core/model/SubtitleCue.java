package app.movie.core.model;

/**
 * One SRT cue: its number, start and end times ("HH:mm:ss,SSS") and text.
 */
public class SubtitleCue {
    public String id;
    public String start;
    public String end;
    public String text;

    public SubtitleCue(String id, String start, String end, String text) {
        this.id = id;
        this.start = start;
        this.end = end;
        this.text = text;
    }
}
