package king.master.mater;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The bundled texts. assets/texts.txt is loaded into SQLite when the database is first made: a
 * line "# Name" starts a category, numbered from 1 in the file's order as Master lists them, and
 * each following line is one of its texts.
 */
public class PageDbHelper extends SQLiteOpenHelper {
    private final Context context;
    private SQLiteDatabase db;

    private PageDbHelper(Context context) {
        super(context, "pages.db", null, 1);
        this.context = context;
    }

    // Each caller opens and closes a helper of its own.
    public static PageDbHelper getInstance(Context context) {
        return new PageDbHelper(context.getApplicationContext());
    }

    public void open() {
        db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE category (id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE page (id INTEGER PRIMARY KEY, category INTEGER, text TEXT)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("texts.txt"), StandardCharsets.UTF_8))) {
            int category = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("# "))
                    db.execSQL("INSERT INTO category (id, name) VALUES (?, ?)", new Object[]{++category, line.substring(2)});
                else if (!line.isEmpty())
                    db.execSQL("INSERT INTO page (category, text) VALUES (?, ?)", new Object[]{category, line});
            }
        } catch (IOException e) {
            throw new IllegalStateException("assets/texts.txt can't be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Column 0 is the id of the category stored under exactly this name; no row when there is none.
    public Cursor findCategory(String name) {
        return db.rawQuery("SELECT id FROM category WHERE name = ?", new String[]{name});
    }

    public List<ListItem> getListItems(int categoryId) {
        List<ListItem> items = new ArrayList<>();
        for (PageItem page : getPages(categoryId))
            items.add(new ListItem(page.id, page.getText()));
        return items;
    }

    // Read whole, so the list stays usable after close(); a text's index is its page.
    public List<PageItem> getPages(int categoryId) {
        List<PageItem> pages = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT id, text FROM page WHERE category = ? ORDER BY id",
                new String[]{String.valueOf(categoryId)});
        while (cursor.moveToNext())
            pages.add(new PageItem(cursor.getInt(0), cursor.getString(1)));
        cursor.close();
        return pages;
    }
}
