package king.master.mater;

/**
 * One text shown as a page in Page3Activity.
 */
public class PageItem {
    final int id;
    private final String text;

    public PageItem(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
