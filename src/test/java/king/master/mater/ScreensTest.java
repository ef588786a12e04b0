package king.master.mater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import king.master.englishmotivational.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// The screens as Master joins them, with the ad configuration that Splash would have stored.
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final String[] LESSONS = {"Mistakes are lessons that arrive without warning.",
            "Be kind; everyone is carrying something you cannot see.", "Time spent learning is never wasted."};
    private final Context app = RuntimeEnvironment.getApplication();
    private final AdConfig config = new AdConfig(app);
    private Master master;

    @Before
    public void setUp() {
        config.saveAdIds("pub", "app", "banner", "inter", "native", "video", "fbBanner", "fbInter",
                "fbNativeBanner", "fbNative", "", 3, "1");
        config.setPersonalized(true);
        Master.nativeAds.clear();
        for (int i = 0; i < 5; i++)
            Master.nativeAds.add(new UnifiedNativeAd());
        master = Robolectric.buildActivity(Master.class).setup().get();
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Recycle2Activity openLessons() {
        shadowOf((ListView) master.findViewById(R.id.lvCategories)).performItemClick(1);
        return next(master, Recycle2Activity.class);
    }

    @Test
    public void aCategoryListsItsTextsWithAdsBeforeTheThirdAndEighthAndOpensATappedText() {
        Recycle2Activity lessons = openLessons();
        assertEquals("Life's Lessons", lessons.titleView.getText().toString());
        RecyclerView recycler = lessons.findViewById(R.id.recycler_view);
        RecycleAdapter adapter = (RecycleAdapter) recycler.getAdapter();
        assertEquals(11, adapter.getItemCount());
        assertTrue(adapter.rows.get(2) instanceof UnifiedNativeAd && adapter.rows.get(8) instanceof UnifiedNativeAd);

        recycler.layout(0, 0, 480, 1600);
        recycler.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(LESSONS[2], next(lessons, Page3Activity.class).currentText);

        // With a single preloaded ad, both slots take it and no text is lost.
        Master.nativeAds.subList(1, 5).clear();
        for (int i = 0; i < 2; i++)
            assertEquals(11, ((RecyclerView) openLessons().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void withoutPreloadedAdsTheListLoadsItsOwnAndShowsEveryText() {
        Master.nativeAds.clear();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) openLessons().findViewById(R.id.recycler_view)).getAdapter();
        assertTrue(adapter instanceof NativeAdAdapter);
        assertEquals(11, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(2));
        assertEquals(1, adapter.getItemViewType(8));
    }

    @Test
    public void backShowsTheRewardedVideoOnce() {
        Recycle2Activity first = openLessons();
        first.onBackPressed();
        assertTrue(first.isFinishing());
        assertEquals("1", app.getSharedPreferences("demo", Context.MODE_PRIVATE).getString("score", null));

        Recycle2Activity later = openLessons();
        later.onBackPressed();
        assertTrue(later.isFinishing());
    }

    @Test
    public void thePageViewerFavoritesCopiesAndShares() {
        Page3Activity page = Robolectric.buildActivity(Page3Activity.class, new Intent(app, Page3Activity.class)
                .putExtra("id", 2).putExtra("activity", "main2activity")).setup().get();
        ImageView fav = page.findViewById(R.id.imgFav);
        FavoritesDb favorites = new FavoritesDb(app);
        fav.performClick();
        assertTrue(favorites.isFavorite(LESSONS[0]));
        assertEquals(R.mipmap.ic_unfav, shadowOf(fav.getDrawable()).getCreatedFromResId());
        fav.performClick();
        assertFalse(favorites.isFavorite(LESSONS[0]));
        assertEquals(R.mipmap.ic_fav, shadowOf(fav.getDrawable()).getCreatedFromResId());

        page.findViewById(R.id.imgCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LESSONS[0], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        page.findViewById(R.id.imgShare).performClick();
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("\n" + LESSONS[0] + "\n", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bannersCarryTheStoredIdsAndNpaWithoutPersonalizedConsent() {
        PublisherAdView banner = (PublisherAdView)
                ((RelativeLayout) openLessons().findViewById(R.id.Admob_banner)).getChildAt(0);
        assertEquals("banner", banner.getAdUnitId());
        assertNull(banner.getRequest().getNetworkExtrasBundle(AdMobAdapter.class));

        config.setPersonalized(false);
        master.findViewById(R.id.btnFavorites).performClick();
        Page3Activity page = next(master, Page3Activity.class);
        banner = (PublisherAdView) ((RelativeLayout) page.findViewById(R.id.Admob_banner)).getChildAt(0);
        assertEquals("1", banner.getRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        // the real Audience Network SDK, whose ad code can't load here: only the view is seen
        assertTrue(((LinearLayout) page.findViewById(R.id.Fb_Banner)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void theFavoritesShowAsPagesAndNoneSavedIsNoCrash() {
        master.findViewById(R.id.btnFavorites).performClick();
        Page3Activity empty = next(master, Page3Activity.class);
        assertEquals("Something wrong..", ShadowToast.getTextOfLatestToast());
        empty.findViewById(R.id.imgFav).performClick();
        assertFalse(new FavoritesDb(app).getAllFavorites().moveToFirst());

        new FavoritesDb(app).addFavorite(LESSONS[1]);
        new FavoritesDb(app).addFavorite(LESSONS[0]);
        master.findViewById(R.id.btnFavorites).performClick();
        Page3Activity page = next(master, Page3Activity.class);
        assertEquals(2, page.pages.size());
        assertEquals(LESSONS[1], page.pages.get(0).getText());
        assertEquals(LESSONS[0], page.pages.get(1).getText());
    }
}
