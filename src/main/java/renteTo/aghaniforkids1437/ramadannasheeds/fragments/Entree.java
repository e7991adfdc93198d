/*
 * Start-screen fragment with six buttons (enter, quit, share, rate, more apps, follow), each of
 * which runs its action behind an interstitial ad. onCreateView creates one InterstitialAd per
 * action, attaches a close listener to each ad and a click listener to each button, then starts
 * loading all six ads. A click listener shows its ad if one is loaded and otherwise runs the
 * action at once. The ad's close listener reloads that ad and then runs the same action, so the
 * action happens whether or not an ad was seen. The ad fields and load methods are package-private
 * so those listener classes can reach them.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import renteTo.aghaniforkids1437.ramadannasheeds.R;

public class Entree extends Fragment {
    private View rootView;
    /**
     * Each interstitial stays null until onCreateView assigns it; the click listeners dereference
     * these fields when a button is clicked, so they rely on the view having been created.
     */
    InterstitialAd enterAd;
    InterstitialAd rateAd;
    InterstitialAd moreAppsAd;
    InterstitialAd shareAd;
    InterstitialAd quitAd;
    InterstitialAd followAd;
    Button enterButton,quitButton,shareButton,rateButton,moreAppsButton,followButton;

    /**
     * Builds a new request on every call and loads it into enterAd, which must already exist;
     * EnterAdListener calls this again after each close so the ad can be shown again.
     */
    final void loadEnterAd() {
        AdRequest enterAdRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        enterAd.loadAd(enterAdRequest);
    }
    /**
     * Same pattern as loadEnterAd, for rateAd; RateAdListener reloads through here after each
     * close.
     */
    final void loadRateAd() {
        AdRequest rateAdRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        rateAd.loadAd(rateAdRequest);
    }
    /**
     * Same pattern for moreAppsAd, reloaded by MoreAppsAdListener after each close.
     */
    final void loadMoreAppsAd() {
        AdRequest moreAppsAdRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        moreAppsAd.loadAd(moreAppsAdRequest);
    }
    /**
     * Same pattern for shareAd, reloaded by ShareAdListener after each close.
     */
    final void loadShareAd() {
        AdRequest shareAdRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        shareAd.loadAd(shareAdRequest);
    }
    /**
     * Same pattern for quitAd, reloaded by QuitAdListener before quitApp runs.
     */
    final void loadQuitAd() {
        AdRequest quitAdRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        quitAd.loadAd(quitAdRequest);
    }
    /**
     * Same pattern for followAd, reloaded by FollowAdListener after each close.
     */
    final void loadFollowAd() {
        AdRequest followAdRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        followAd.loadAd(followAdRequest);
    }



    /**
     * Returns true when startActivity succeeds; if no installed activity can handle the intent,
     * the ActivityNotFoundException is swallowed and false comes back, so rateApp and
     * openDeveloperPage can try a second URI.
     */
    private boolean tryStartActivity(Intent intent) {
        boolean ret = false;
        try {
            startActivity(intent);
            ret = true;
        } catch (ActivityNotFoundException ex) {
        }
        return ret;
    }

    /**
     * Uses the host activity as the context for the chooser, so the fragment must be attached when
     * this is called.
     */
    public void shareApp() {
        startActivity(shareChooser(getActivity()));
    }

    /**
     * The chooser that shares the store link, for this screen and the player.
     */
    static Intent shareChooser(Context context) {
        // Plain-text ACTION_SEND whose subject is the app_name string and whose body is the store
        // link.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                context.getString(R.string.app_name));
        String text = "https://play.google.com/store/apps/details?id=renteTo.aghaniforkids1437.ramadannasheeds";
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);

        // createChooser makes the system show a picker each time instead of going to a default
        // handler.
        return Intent.createChooser(shareIntent,"Share via");
    }
    /**
     * Starts the view intent directly with no fallback, so if nothing can view the URI, the
     * ActivityNotFoundException reaches the caller.
     */
    public void openFacebook() {
        Intent followIntent = new Intent(Intent.ACTION_VIEW);
        followIntent.setData(Uri.parse("https://www.facebook.com/example.page"));
        startActivity(followIntent);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fullscreen flag is set on the host activity's window, so it applies to the whole
        // activity, not only to this view.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        rootView = inflater.inflate(R.layout.fragment_entree, container, false);
        // The banner gets a plain request, without the test-device entry that the interstitial
        // requests carry.
        AdView adView = (AdView) rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Each interstitial gets its ad unit id right after it is created, because the ads library
        // needs the unit id set before loadAd is called.
        enterAd = new InterstitialAd(getActivity());
        enterAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        rateAd = new InterstitialAd(getActivity());
        rateAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        moreAppsAd = new InterstitialAd(getActivity());
        moreAppsAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        shareAd = new InterstitialAd(getActivity());
        shareAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        quitAd = new InterstitialAd(getActivity());
        quitAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        followAd = new InterstitialAd(getActivity());
        followAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");




        enterButton = (Button) rootView.findViewById(R.id.enterbutton);
        Typeface tfEnterBtn=Typeface.createFromAsset(getActivity().getAssets(), "fonts/KBZipaDeeDooDah.ttf");
        enterButton.setTypeface(tfEnterBtn);

        quitButton = (Button) rootView.findViewById(R.id.buttonQuit);
        Typeface tfQuitBtn=Typeface.createFromAsset(getActivity().getAssets(), "fonts/KBZipaDeeDooDah.ttf");
        quitButton.setTypeface(tfQuitBtn);

        rateButton = (Button) rootView.findViewById(R.id.rateappbutton);
        Typeface tfRateBtn=Typeface.createFromAsset(getActivity().getAssets(), "fonts/KBZipaDeeDooDah.ttf");
        rateButton.setTypeface(tfRateBtn);

        moreAppsButton = (Button) rootView.findViewById(R.id.moreappbutton);
        Typeface tfMoreAppsBtn=Typeface.createFromAsset(getActivity().getAssets(), "fonts/KBZipaDeeDooDah.ttf");
        moreAppsButton.setTypeface(tfMoreAppsBtn);

        shareButton = (Button) rootView.findViewById(R.id.buttonShareApp);
        Typeface tfShareBtn=Typeface.createFromAsset(getActivity().getAssets(), "fonts/KBZipaDeeDooDah.ttf");
        shareButton.setTypeface(tfShareBtn);

        followButton = (Button) rootView.findViewById(R.id.buttonFollowUs);
        Typeface tfFollowBtn=Typeface.createFromAsset(getActivity().getAssets(), "fonts/KBZipaDeeDooDah.ttf");
        followButton.setTypeface(tfFollowBtn);


        // Every ad gets its close listener before any load starts, so an ad that is shown already
        // has the listener that reloads it and runs its action.
        enterAd.setAdListener(new EnterAdListener(this));

        rateAd.setAdListener(new RateAdListener(this));

        moreAppsAd.setAdListener(new MoreAppsAdListener(this));

        shareAd.setAdListener(new ShareAdListener(this));

        quitAd.setAdListener(new QuitAdListener(this));

        followAd.setAdListener(new FollowAdListener(this));

        // All six loads start here; until a load finishes, isLoaded is false and that button runs
        // its action without an ad.
        loadEnterAd();
        loadRateAd();
        loadMoreAppsAd();
        loadShareAd();
        loadQuitAd();
        loadFollowAd();

        // Click listeners keep this fragment and read its ad fields on each click, so they see the
        // instances created above.
        enterButton.setOnClickListener(new EnterClickListener(this));

        quitButton.setOnClickListener(new QuitClickListener(this));

        shareButton.setOnClickListener(new ShareClickListener(this));

        rateButton.setOnClickListener(new RateClickListener(this));

        moreAppsButton.setOnClickListener(new MoreAppsClickListener(this));

        followButton.setOnClickListener(new FollowClickListener(this));

        return rootView;
    }
    /**
     * Tries the market: URI first; if nothing handles it, the same intent is retried with the web
     * store URL, and a short toast appears only when both attempts fail.
     */
    public void rateApp() {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
        rateIntent.setData(Uri.parse("market://details?id=renteTo.aghaniforkids1437.ramadannasheeds"));
        boolean marketFound = tryStartActivity(rateIntent);
        if (!marketFound) {
            rateIntent
                    .setData(Uri
                            .parse("https://play.google.com/store/apps/details?id=renteTo.aghaniforkids1437.ramadannasheeds"));
            marketFound = tryStartActivity(rateIntent);
            if (!marketFound) {
                Toast.makeText(
                        getActivity()
                                .getApplicationContext(),
                        "Could not open Android market, please install the market app.",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Same two-step fallback as rateApp, for the developer listing instead of the app listing.
     */
    public void openDeveloperPage() {
        Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW);
        moreAppsIntent.setData(Uri.parse("market://developer?id=SampleStudio"));
        boolean marketFound = tryStartActivity(moreAppsIntent);
        if (!marketFound) {
            moreAppsIntent
                    .setData(Uri
                            .parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
            marketFound = tryStartActivity(moreAppsIntent);
            if (!marketFound) {
                Toast.makeText(
                        getActivity()
                                .getApplicationContext(),
                        "Could not open Android market, please install the market app.",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

}
