package king.master.mater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

// Splash against a configuration server of the test's own on native-lib's address.
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private final AdConfig config = new AdConfig(RuntimeEnvironment.getApplication());

    @After
    public void stopServer() {
        if (server != null)
            server.stop(0);
    }

    // The shipped configuration with Ad_Status set, and key set to value (a null value removes it).
    private void serve(int code, String adStatus, String key, Object value) throws Exception {
        JSONObject reply = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/config.json")), StandardCharsets.UTF_8));
        reply.getJSONArray("data").getJSONObject(0).put("Ad_Status", adStatus).put(key, value);
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8642), 0);
        server.createContext("/config", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(code, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    private Splash launch(BooleanSupplier until) throws InterruptedException {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        settle(until);
        return splash;
    }

    // Runs the main looper, where Volley answers, until the condition holds (4 s at most).
    private static void settle(BooleanSupplier until) throws InterruptedException {
        for (int i = 0; i < 200 && !until.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean dialogShown() {
        return ShadowAlertDialog.getLatestAlertDialog() != null;
    }

    private static String startedActivity() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launchStoresTheFetchedIdsAndTheConsentChoiceThenOpensMaster() throws Exception {
        serve(200, "1", "", null);
        launch(LaunchTest::dialogShown);
        assertEquals("ca-app-pub-0000000000000000/0000000002", config.getValue(AdConfig.KEY_ADMOB_BANNER));
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        form.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(config.isPersonalized());
        assertEquals(Master.class.getName(), startedActivity());
        assertTrue(Master.nativeAds.size() >= 5);

        // The next launch opens Master with the stored choice and no form.
        Splash again = launch(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(Master.class.getName(), startedActivity());
        assertTrue(again.isFinishing());
        assertEquals(form, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, requests.get());
    }

    @Test
    public void anotherAdStatusStoresPlaceholderIds() throws Exception {
        serve(200, "0", "", null);
        launch(LaunchTest::dialogShown);
        assertEquals("123", config.getValue(AdConfig.KEY_ADMOB_BANNER));
        assertEquals("http://127.0.0.1:8642/privacy", config.getValue(AdConfig.KEY_PRIVACY_URL));
    }

    @Test
    public void aReplyMissingAKeyOrWithANonNumericClickCountStoresNothingAndStillAsksForConsent() throws Exception {
        for (String[] reply : new String[][]{{"Privacy_Url", null}, {"Inter_Ad_Click", "often"}}) {
            stopServer();
            serve(200, "1", reply[0], reply[1]);
            ShadowAlertDialog.reset();
            launch(LaunchTest::dialogShown);
            assertEquals("", config.getValue(AdConfig.KEY_ADMOB_BANNER));
            assertEquals("Personalized", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        }
    }

    @Test
    public void aServerErrorWelcomesAndOpensMaster() throws Exception {
        serve(500, "1", "", null);
        launch(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Welcome dear", ShadowToast.getTextOfLatestToast());
        assertEquals(Master.class.getName(), startedActivity());
    }

    @Test
    public void noConnectionOffersRetryAndNotNow() throws Exception {
        Splash splash = launch(LaunchTest::dialogShown);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Network Error !!", shadowOf(error).getTitle());
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(() -> ShadowAlertDialog.getLatestAlertDialog() != error);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(error, again);
        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
