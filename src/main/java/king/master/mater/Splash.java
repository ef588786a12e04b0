/*
 * Fetches the ad configuration, stores it, settles ad consent and then opens Master. onCreate sets
 * up Audience Network and calls fetchAppConfig, which sends a request to the address returned by
 * the native method stringFromJNI. A parsed response saves either the received ad ids or fixed
 * ones and initializes AdMob and both interstitial managers, and then checkConsentStatus runs.
 * Consent comes from the stored status or from a consent form, and those paths end in
 * openMasterActivity. A timeout or lost connection shows a retry dialog instead, and other request
 * errors go straight to Master.
 */
package king.master.mater;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.MobileAds;

import java.net.MalformedURLException;
import java.net.URL;

import king.master.englishmotivational.R;

import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends AppCompatActivity {
    String TAG = "SplashScreen";
    /**
     * Last Privacy_Url read from a response; the consent form reads the URL back from AdConfig
     * instead.
     */
    String privacyUrl;
    /**
     * Built by showConsentForm and shown once its loaded callback arrives.
     */
    private ConsentForm consentForm;
    AdConfig config;

    static {
        // The native library is loaded when the class loads, before stringFromJNI can be called.
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splace);

        // AdConfig is created before fetchAppConfig, whose callbacks write the ad ids and the
        // consent choice into it.
        config = new AdConfig(this);
        // Audience Network is initialized here, before the Facebook interstitial manager is set
        // up.
        AudienceNetworkAds.initialize(this);
        AudienceNetworkAds.isInAdsProcess(this);
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        // Everything after this runs from the request's callbacks; onCreate returns without
        // waiting.
        fetchAppConfig();
    }

    // returns the address of the ad configuration
    public native String stringFromJNI();

    /**
     * Cannot be dismissed by tapping outside: Retry sends the request again, and Not Now closes
     * the splash without opening Master.
     */
    private void showNetworkErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Network Error !!");
        builder.setMessage("Check Your Network Connection and try Again.");
        builder.setCancelable(false);
        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                fetchAppConfig();
            }
        });

        builder.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });

        builder.show();
    }

    private void checkConsentStatus() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // The publisher id is the one saved by fetchAppConfig, or the value stored earlier if the
        // response could not be parsed.
        String[] publisherIds = {config.getValue(AdConfig.KEY_PUBLISHER_ID)};
        // When the update fails, Master opens with the choice stored before.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.d(TAG, errorDescription);
                openMasterActivity();
            }

            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // A known status sets personalization and opens Master directly. UNKNOWN asks the
                // user only for requests in the EEA or of unknown location, and elsewhere defaults
                // to personalized ads.
                switch (consentStatus) {
                    case PERSONALIZED:
                        Log.d(TAG, "Showing Personalized ads");
                        config.setPersonalized(true);
                        openMasterActivity();
                        break;
                    case NON_PERSONALIZED:
                        Log.d(TAG, "Showing Non-Personalized ads");
                        config.setPersonalized(false);
                        openMasterActivity();
                        break;
                    case UNKNOWN:
                        Log.d(TAG, "Requesting Consent");
                        if (ConsentInformation.getInstance(getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                            showConsentForm();
                        } else {
                            config.setPersonalized(true);
                            openMasterActivity();
                        }
                        break;
                }

            }
        });
    }

    private void showConsentForm() {
        // If the stored privacy value is not a valid URL, the exception is printed and the builder
        // receives null.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(config.getValue(AdConfig.KEY_PRIVACY_URL));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        ConsentForm.Builder builder = new ConsentForm.Builder(Splash.this, privacyUrl);
        // Loading the form leads to showLoadedConsentForm. An error, an ad-free choice or a
        // closing status sets personalization and opens Master, and only an explicit PERSONALIZED
        // choice enables personalized ads.
        builder.withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // Consent form loaded successfully.
                        Log.d(TAG, "Requesting Consent: onConsentFormLoaded");
                        showLoadedConsentForm();
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // Consent form error.
                        Log.d(TAG, "Requesting Consent: onConsentFormError. Error - " + errorDescription);
                        // A form error falls back to non-personalized ads.
                        config.setPersonalized(false);
                        openMasterActivity();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form opened
                        Log.d(TAG, "Requesting Consent: onConsentFormOpened");

                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Consent form closed
                        Log.d(TAG, "Requesting Consent: onConsentFormClosed");
                        // No ad-free version exists, so Master opens with non-personalized ads.
                        if (userPrefersAdFree) {
                            Log.d(TAG, "Requesting Consent: User prefers AdFree");
                            config.setPersonalized(false);
                            openMasterActivity();
                        } else {
                            Log.d(TAG, "Requesting Consent: Requesting consent again");
                            // UNKNOWN after closing is treated as non-personalized.
                            switch (consentStatus) {
                                case UNKNOWN:
                                    config.setPersonalized(false);
                                    openMasterActivity();
                                    break;
                                case NON_PERSONALIZED:
                                    config.setPersonalized(false);
                                    openMasterActivity();
                                    break;
                                case PERSONALIZED:
                                    config.setPersonalized(true);
                                    openMasterActivity();
                                    break;
                            }

                        }
                    }
                });
        // Offers both the personalized and the non-personalized choice; no ad-free choice is added
        // to the form.
        builder.withPersonalizedAdsOption();
        builder.withNonPersonalizedAdsOption();
        consentForm = builder.build();
        // consentForm is assigned before load starts, so it is set by the time onConsentFormLoaded
        // calls showLoadedConsentForm.
        consentForm.load();
    }

    private void showLoadedConsentForm() {
        // Shows the form only when it was built; otherwise it logs and does nothing, leaving the
        // splash open.
        if (consentForm == null) {
            Log.d(TAG, "Consent form is null");
        }

        if (consentForm != null) {
            Log.d(TAG, "Showing consent form");
            consentForm.show();
        } else {
            Log.d(TAG, "Not Showing consent form");
        }
    }

    public void fetchAppConfig() {
        // The request uses Volley's default GET, with the address from the native method.
        String stringUrl = stringFromJNI();
        StringRequest stringRequest = new StringRequest(stringUrl,
                new Response.Listener<String>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, response);
                        try {
                            JSONObject jobj = new JSONObject(response);
                            // status and message are read only to require those keys: a missing
                            // key throws JSONException and skips the saving below.
                            jobj.getString("status");
                            jobj.getString("message");
                            // The ad ids come from the first object in the "data" array.
                            JSONObject jmain = jobj.getJSONArray("data").getJSONObject(0);

                            String Admob_Publisher_Id = jmain.getString("Admob_Publisher_Id");
                            String Admob_App_Id = jmain.getString("Admob_App_Id");
                            String Admob_Banner_Id = jmain.getString("Admob_Banner_Id");
                            String Admob_Inter_Id = jmain.getString("Admob_Inter_Id");
                            String Admob_Native_Id = jmain.getString("Admob_Native_Id");
                            String Admob_Video_Id = jmain.getString("Admob_Video_Id");


                            String Fb_Banner_Id = jmain.getString("Fb_Banner_Id");
                            String Fb_Inter_Id = jmain.getString("Fb_Inter_Id");
                            String Fb_NativeBanner_ID = jmain.getString("Fb_NativeBanner_ID");
                            String Fb_Native_Id = jmain.getString("Fb_Native_Id");
                            // Inter_Ad_Click must be an integer string. A parseInt failure is
                            // caught like a JSONException.
                            String InterAdClick = jmain.getString("Inter_Ad_Click");
                            String Ad_Type = jmain.getString("Ad_Type");
                            String Ad_Status = jmain.getString("Ad_Status");
                            privacyUrl = jmain.getString("Privacy_Url");

                            // Ad_Status "1" saves the received ids, the Inter_Ad_Click number and
                            // Ad_Type, and enables ads. Any other value saves the fixed values
                            // shown with Ad_Type "0" and disables ads. Privacy_Url is saved in
                            // both cases.
                            if (Ad_Status.equals("1")) {
                                config.saveAdIds(
                                        Admob_Publisher_Id,
                                        Admob_App_Id,
                                        Admob_Banner_Id,
                                        Admob_Inter_Id,
                                        Admob_Native_Id,
                                        Admob_Video_Id,
                                        Fb_Banner_Id,
                                        Fb_Inter_Id,
                                        Fb_NativeBanner_ID,
                                        Fb_Native_Id,
                                        privacyUrl,
                                        Integer.parseInt(InterAdClick), Ad_Type);
                                Log.e(TAG, Ad_Status);
                                config.setAdsEnabled(true);
                            } else {
                                config.saveAdIds(
                                        "123",
                                        "123",
                                        "123",
                                        "123",
                                        "123",
                                        "123",
                                        "123",
                                        "123",
                                        "123",
                                        "123",
                                        privacyUrl,
                                        123, "0");
                                config.setAdsEnabled(false);
                                Log.e(TAG, Ad_Status);
                            }
                            // In both branches AdMob is initialized with the received app id, and
                            // both interstitial managers are set up after the ids are saved.
                            MobileAds.initialize(Splash.this, Admob_App_Id);
                            InterstitialAdManager.getInstance().init(Splash.this);
                            FbInterstitialAdManager.getInstance().init(Splash.this);

                        } catch (JSONException | NumberFormatException e) {
                            // On a parse failure nothing is saved or initialized here; consent
                            // still runs next with whatever AdConfig held before.
                            e.printStackTrace();
                            Log.e("responseData", e.toString());
                        }
                        // Runs after a parsed or a failed response alike, so each response goes on
                        // to the consent step.
                        checkConsentStatus();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts and lost connections show the retry dialog, posted to the UI thread and
                // skipped when the splash is already finishing. Any other error greets the user
                // and opens Master without the consent step.
                if ((error instanceof TimeoutError) || (error instanceof NoConnectionError)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                showNetworkErrorDialog();
                            }
                        }
                    });
                } else {
                    Toast.makeText(Splash.this, "Welcome dear", Toast.LENGTH_SHORT).show();
                    openMasterActivity();
                }

                Log.e(TAG, "----" + error.toString());
                VolleyLog.d(TAG, "Error: " + error.getMessage());

            }
        });

        // Each attempt waits up to 20000 ms, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is made on each call, including each Retry.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    public void openMasterActivity() {
        // Native ad loading starts before Master opens; finish removes the splash so back does not
        // return to it.
        NativeAdManager.getInstance().loadAds(this);
        Intent mainIntent = new Intent(Splash.this, Master.class);
        startActivity(mainIntent);
        finish();
    }

}
