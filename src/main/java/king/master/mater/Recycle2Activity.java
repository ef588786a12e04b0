/*
 * Lists the items of one category in a RecyclerView with native ads mixed in, shows an AdMob
 * banner, and may show a rewarded video when the user leaves. onCreate reads the "id" and "name"
 * extras and calls loadRecyclerItems. That method resolves the category id from the name, loads
 * its items and builds the mixed ads list for RecycleAdapter. The "score" value in the "demo"
 * preferences gates the video: while it is "0" a video is loaded and back shows it, starting the
 * video stores "1", and closing it finishes the activity.
 */
package king.master.mater;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import king.master.englishmotivational.R;

public class Recycle2Activity extends AppCompatActivity implements RewardedVideoAdListener {
    RecyclerView recyclerView;
    private RecycleAdapter recycleAdapter;
    private List<ListItem> items = new ArrayList<>();
    TextView titleView;
    /**
     * Starts as the "id" extra plus one, and is replaced by the id of the category row matched by
     * name when one is found.
     */
    int id;
    String name;
    private RewardedVideoAd rewardedVideoAd;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Set to 1 alongside the stored "score" when a video starts.
     */
    int score = 0;
    AdConfig config;
    public static Interpolator overshootInterpolator = new OvershootInterpolator();
    /**
     * Display order for the adapter: UnifiedNativeAd objects and ListItem rows interleaved.
     */
    private List<Object> ads = new ArrayList<>();

    /**
     * Same consent split as the banner, but with a plain AdRequest and the video unit id from
     * AdConfig.
     */
    private void loadRewardedVideoAd() {
        if (config.isPersonalized()) {
            rewardedVideoAd.loadAd(config.getValue(AdConfig.KEY_ADMOB_VIDEO),
                    new AdRequest.Builder().build());
        } else {
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, createAdRequestBundle());
            rewardedVideoAd.loadAd(config.getValue(AdConfig.KEY_ADMOB_VIDEO), builder.build());
        }
    }

    /**
     * Shrinks the view to 90% and animates it back to full size in 200 ms; the overshoot
     * interpolator carries the scale briefly past 1 before it settles. A null view is ignored.
     */
    public static void animationPopUp(View view) {
        if (view != null) {
            view.setScaleY(0.900F);
            view.setScaleX(0.900F);
            view.animate()
                    .scaleY(1)
                    .scaleX(1)
                    .setDuration(200)
                    .setInterpolator(overshootInterpolator)
                    .start();
        }
    }

    public void loadAdmobBanner() {
        RelativeLayout bannerAd = findViewById(R.id.Admob_banner);
        PublisherAdView adBannerView = new PublisherAdView(this);
        adBannerView.setAdSizes(AdSize.BANNER);
        adBannerView.setAdUnitId(config.getValue(AdConfig.KEY_ADMOB_BANNER));

        if (config.isPersonalized()) {
            adBannerView.loadAd(new PublisherAdRequest.Builder().build());
            bannerAd.addView(adBannerView);

            Log.e("Banner", "is loding = Personalized ads");

        } else {
            PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, createAdRequestBundle());
            adBannerView.loadAd(builder.build());
            bannerAd.addView(adBannerView);
            Log.e("Banner", "is loding = Non-Personalized ads");
        }
    }

    public Bundle createAdRequestBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    public void loadRecyclerItems() {
        PageDbHelper dbHelper = PageDbHelper.getInstance(this);
        dbHelper.open();
        // Every "'s" is stripped from the title before the lookup, so "Life's Rules" is searched
        // as "Life Rules". Only a found row replaces id; otherwise the id from the intent is used.
        Cursor cursor = dbHelper.findCategory(name.replaceAll("'s", ""));
        if (cursor.moveToFirst())
            id = cursor.getInt(0);
        cursor.close();

        items = dbHelper.getListItems(id);
        dbHelper.close();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(Recycle2Activity.this));
        Log.e("NATIVEADS", String.valueOf(Master.nativeAds.size()));
        // every fifth row (from the third on) gets a random native ad in front of it
        for (int i = 0; i < items.size(); i++) {
            try {
                // Each row's ListItem takes the loop index as its number, not a database id.
                ListItem listItem = new ListItem(i, items.get(i).getText());
                // Ten items give ads before rows 2 and 7, so ads holds 12 entries. The draw picks
                // any of the preloaded native ads. Any exception skips both the ad and that row's
                // item.
                if (i % 5 == 2 && Master.nativeAds.size() > 0) {
                    int listSize = Master.nativeAds.size();
                    Random rand = new Random();
                    int adIndex = rand.nextInt(listSize);
                    UnifiedNativeAd inFeedAd = Master.nativeAds.get(adIndex);
                    ads.add(inFeedAd);

                }
                ads.add(listItem);
            } catch (Exception e) {
            }
        }
        // With preloaded native ads, the mixed list goes straight to RecycleAdapter. With none,
        // ads holds only ListItems, and the adapter is wrapped in NativeAdAdapter using the native
        // unit id from AdConfig.
        if (Master.nativeAds.size() > 0) {
            recycleAdapter = new RecycleAdapter(this, items, id, ads);
            recyclerView.setAdapter(recycleAdapter);
            recycleAdapter.notifyDataSetChanged();

        } else {
            recycleAdapter = new RecycleAdapter(this, items, id, ads);

            RecyclerView.Adapter nativeAdAdapter = NativeAdAdapter.Builder.create(Recycle2Activity.this,
                    config.getValue(AdConfig.KEY_ADMOB_NATIVE), recycleAdapter)
                    .build();
            recyclerView.setAdapter(nativeAdAdapter);
            nativeAdAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoStarted() {
        // The value is committed as soon as the video starts, so later openings of this screen
        // skip loading it and back leaves directly, even if the video is not watched to the end.
        score = 1;
        prefsEditor.putString("score", String.valueOf(1));
        prefsEditor.commit();
    }

    @Override
    public void onRewarded(RewardItem reward) {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Closing the video ends the screen, completing the back press that showed it.
        finish();
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onBackPressed() {
        // Back shows the video only while "score" is "0" and a video has loaded; otherwise it
        // leaves normally.
        if (Integer.valueOf(prefs.getString("score", null)) == 0 && rewardedVideoAd.isLoaded())
            rewardedVideoAd.show();
        else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main2);
        config = new AdConfig(this);
        recyclerView = findViewById(R.id.recycler_view);
        titleView = findViewById(R.id.txt_name);
        Bundle bundle = getIntent().getExtras();
        id = bundle.getInt("id");
        // An extra of 0 gives an id of 1 here.
        id = id + 1;
        name = bundle.getString("name");
        titleView.setText(name);

        // The list and banner are built before the rewarded video is set up; neither reads prefs.
        loadRecyclerItems();
        loadAdmobBanner();


        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        prefs = getSharedPreferences("demo", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // A video is requested only while "score" is "0"; once it is "1", nothing is loaded and
        // back is not intercepted.
        if (Integer.valueOf(prefs.getString("score", null)) == 0) {
            loadRewardedVideoAd();
        }
    }

    @Override
    public void onResume() {
        // Forwards each lifecycle step to the rewarded video ad, which takes the activity.
        rewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        rewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        rewardedVideoAd.destroy(this);
        super.onDestroy();
    }
}
