/*
 * Shows a swipeable pager of text pages with copy, share and favorite buttons, under an AdMob
 * banner and a Facebook banner. onCreate reads the extras "id", "activity" and "position", and
 * wires the buttons and the page listener. It then fills pages either from PageDbHelper for one id
 * or from every FavoritesDb row, and opens the pager at position. The fields position, currentText
 * and firstText are shared: the page listener and the end of onCreate set them, and the button
 * handlers read them.
 */
package king.master.mater;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.List;

import king.master.englishmotivational.R;

public class Page3Activity extends AppCompatActivity {
    AdConfig config;
    /**
     * Created empty in onCreate. loadPagesFromDb appends to it, while loadPagesById replaces it
     * with the helper's list. Pager positions index straight into it.
     */
    List<PageItem> pages;
    private ViewPager viewPager;
    Context context;
    /**
     * currentText is the text of the selected page; copy, share and the favorite toggle on pages
     * other than 0 act on it. firstText holds page 0's text and is reread from pages before each
     * use.
     */
    String firstText, currentText, source;
    /**
     * Decimal string of the last page reported by onPageSelected.
     */
    public String pageIndex;
    FavoritesDb favoritesDb;
    ImageView copyButton, shareButton, favButton;
    /**
     * pageId comes from the "id" extra and picks the pages loaded by loadPagesById. position
     * starts as the "position" extra and then follows the selected page.
     */
    int pageId, position;

    /**
     * Appends one PageItem per favorites row in cursor order, taking column 0 as its number and
     * column 1 as its text, so the pager shows favorites in the order the database returns them.
     */
    private void loadPagesFromDb() {
        Cursor cursor = favoritesDb.getAllFavorites();
        while (cursor.moveToNext()) {
            PageItem pageItem = new PageItem(cursor.getInt(0), cursor.getString(1));
            pages.add(pageItem);
        }
        cursor.close();
        // The cursor is closed once its rows are read into PageItems; the adapter only sees the
        // pages list.
        viewPager.setAdapter(new PageAdapter(context, pages));
        viewPager.setPageTransformer(true, new b.b.a.a_2());
        viewPager.setCurrentItem(position);
    }

    /**
     * Replaces pages with the list PageDbHelper returns for pageId, opening the helper just for
     * the read and closing it before the pager is filled.
     */
    private void loadPagesById() {
        PageDbHelper db = PageDbHelper.getInstance(this);
        db.open();
        pages = db.getPages(pageId);
        db.close();
        viewPager.setAdapter(new PageAdapter(context, pages));
        viewPager.setPageTransformer(true, new b.b.a.a_2());
        viewPager.setCurrentItem(position);
    }

    /**
     * Builds a banner-sized PublisherAdView whose unit id comes from AdConfig, starts its load and
     * adds it to the Admob_banner container. Without personalization consent, the request also
     * carries the extras from createAdRequestBundle under AdMobAdapter.
     */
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

    public void loadFacebookBanner() {
        // The unit id is read from AdConfig, and the view is added to Fb_Banner with a fixed
        // height of 50 before its load starts.
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, config.getValue(AdConfig.KEY_FB_BANNER), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.Fb_Banner);
        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * The "npa" extra set to "1" asks AdMob for non-personalized ads; the two banner branches
     * differ only by this bundle.
     */
    public Bundle createAdRequestBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main3);

        // context, pages and config are set before anything reads them: the banner methods read
        // config, and the load methods use context and append to pages.
        context = this;
        pages = new ArrayList<>();
        config = new AdConfig(this);
        loadAdmobBanner();
        loadFacebookBanner();

        favoritesDb = new FavoritesDb(context);
        viewPager = findViewById(R.id.vpJox);
        favButton = findViewById(R.id.imgFav);


        // Missing "id" and "position" extras default to 0, which opens on page 0.
        pageId = getIntent().getIntExtra("id", 0);
        source = getIntent().getStringExtra("activity");
        position = getIntent().getIntExtra("position", 0);
        copyButton = findViewById(R.id.imgCopy);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
                // Copies the selected page's text as plain text under the clip label
                // "TextScanner".
                ClipData clipData = ClipData.newPlainText("TextScanner", currentText);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(context, "Copy Sucess..!!", Toast.LENGTH_LONG).show();
            }
        });

        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Page 0 reads its text straight from pages into firstText. currentText is filled
                // by the page listener below and, for an opening on page 0, at the end of onCreate.
                // ic_unfav is shown while the text is a favorite, and ic_fav otherwise.
                if (position != 0) {
                    // Toggles the selected text. If it is not yet a favorite it is added, and the
                    // icon changes only when addFavorite reports success; otherwise it is removed
                    // and the icon goes back to ic_fav.
                    if (!favoritesDb.isFavorite(currentText)) {
                        if (favoritesDb.addFavorite(currentText)) {
                            favButton.setImageResource(R.mipmap.ic_unfav);
                            Toast.makeText(context, "Favorite", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        favButton.setImageResource(R.mipmap.ic_fav);
                        favoritesDb.removeFavorite(currentText);
                        Toast.makeText(context, "Unfavorite", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // On an empty pages list the toast is shown and firstText keeps its earlier
                    // value, which the favorite check then uses.
                    try {
                        PageItem item = pages.get(0);
                        firstText = item.getText();
                    } catch (IndexOutOfBoundsException e) {
                        Toast.makeText(Page3Activity.this, "Something wrong..", Toast.LENGTH_SHORT).show();
                    }
                    if (!favoritesDb.isFavorite(firstText)) {
                        if (favoritesDb.addFavorite(firstText)) {
                            favButton.setImageResource(R.mipmap.ic_unfav);
                            Toast.makeText(context, "Favorite", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        favButton.setImageResource(R.mipmap.ic_fav);
                        favoritesDb.removeFavorite(firstText);
                        Toast.makeText(context, "Unfavorite", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });

        shareButton = findViewById(R.id.imgShare);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared text is the selected page with a newline on each side, offered
                // through the system chooser titled "Share using".
                String currentQuote = "\n" + currentText + "\n";
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, currentQuote);
                context.startActivity(Intent.createChooser(share, "Share using"));
            }
        });

        // Registered before the pages are loaded, so the setCurrentItem call in the load methods
        // can report a nonzero start page here.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                pageIndex = String.valueOf(position);
                try {
                    PageItem item = pages.get(position);
                    currentText = item.getText();
                } catch (IndexOutOfBoundsException e) {
                    Toast.makeText(Page3Activity.this, "Something wrong..", Toast.LENGTH_SHORT).show();
                }
                // The parameter shadows the field; storing it here lets the favorite button choose
                // its page-0 branch. Swiping from page 3 back to page 0 sets it to 0, and the next
                // tap reads pages.get(0).
                Page3Activity.this.position = position;
                // Refreshes the icon for the newly selected text: ic_unfav when it is already a
                // favorite, ic_fav otherwise.
                if (position != 0) {
                    if (favoritesDb.isFavorite(currentText)) {
                        favButton.setImageResource(R.mipmap.ic_unfav);
                    } else {
                        favButton.setImageResource(R.mipmap.ic_fav);
                    }
                } else {
                    try {
                        PageItem item = pages.get(0);
                        firstText = item.getText();
                    } catch (IndexOutOfBoundsException e) {
                        Toast.makeText(Page3Activity.this, "Something wrong..", Toast.LENGTH_SHORT).show();
                    }
                    if (favoritesDb.isFavorite(firstText)) {
                        favButton.setImageResource(R.mipmap.ic_unfav);
                    } else {
                        favButton.setImageResource(R.mipmap.ic_fav);
                    }
                }

            }
        });

        // An "activity" extra of "main2activity" loads the pages for pageId; any other value shows
        // the favorites.
        if (source.equals("main2activity"))
            loadPagesById();
        else
            loadPagesFromDb();

        // Sets the icon, and the text that copy and share act on, for an opening on page 0 from the
        // text itself: the listener does not fire when the viewer opens on page 0.
        if (position == 0) {
            try {
                PageItem pageItem = pages.get(0);
                firstText = pageItem.getText();
                currentText = firstText;
            } catch (IndexOutOfBoundsException e) {
                Toast.makeText(this, "Something wrong..", Toast.LENGTH_SHORT).show();
            }
            if (favoritesDb.isFavorite(firstText))
                favButton.setImageResource(R.mipmap.ic_unfav);
            else
                favButton.setImageResource(R.mipmap.ic_fav);
        }
    }
}
