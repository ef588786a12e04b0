package king.master.mater;

/**
 * One text in a category's list. Recycle2Activity numbers them by their index among the texts,
 * which is their page in Page3Activity.
 */
public class ListItem {
    private final int id;
    private final String text;

    public ListItem(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
