package app.entity;

/**
 * One entry of a side menu or settings list. index is the entry's key for navigation, not its
 * list position.
 */
public class MenuEntry {
    public String index;
    public String title;
    public int iconResId;

    public MenuEntry(String index, String title, int iconResId) {
        this.index = index;
        this.title = title;
        this.iconResId = iconResId;
    }
}
