package king.master.mater;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

import king.master.englishmotivational.R;

/**
 * The main screen: the categories, each opened in Recycle2Activity, and the favorites, opened in
 * Page3Activity.
 */
public class Master extends AppCompatActivity {
    // Filled by NativeAdManager; Recycle2Activity mixes them into its lists.
    public static List<UnifiedNativeAd> nativeAds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master);

        // Recycle2Activity parses the stored score on create and on back.
        SharedPreferences prefs = getSharedPreferences("demo", Context.MODE_PRIVATE);
        if (!prefs.contains("score"))
            prefs.edit().putString("score", "0").apply();

        final String[] categories = getResources().getStringArray(R.array.categories);
        ListView listView = findViewById(R.id.lvCategories);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, categories));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                Intent intent = new Intent(Master.this, Recycle2Activity.class);
                intent.putExtra("id", position);
                intent.putExtra("name", categories[position]);
                startActivity(intent);
            }
        });

        findViewById(R.id.btnFavorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Master.this, Page3Activity.class);
                intent.putExtra("activity", "master");
                startActivity(intent);
            }
        });
    }
}
