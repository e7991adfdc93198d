/*
 * Runs the entry screen inside a real MainActivity under Robolectric. Each test presses one of its
 * buttons, lets the main looper run the queued work, and then checks what followed: the activity
 * that was asked to start, the fragment now shown, the latest toast, or whether the activity is
 * finishing. Activity starts are recorded by the shadow activity and never launched, so
 * getNextStartedActivity hands them back one at a time, in order. The rate test adds resolvable
 * URIs step by step to show the order in which the store, the web page and a toast are tried.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import renteTo.aghaniforkids1437.ramadannasheeds.R;
import renteTo.aghaniforkids1437.ramadannasheeds.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class EntreeTest {
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=renteTo.aghaniforkids1437.ramadannasheeds";

    MainActivity activity;
    ShadowActivity shadowActivity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // setupActivity runs onCreate, whose fragment commit is queued on the main looper; idling
        // the looper applies it so the entry buttons exist before any test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        shadowActivity = shadowOf(activity);
    }

    Entree entree() {
        return (Entree) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    void click(int buttonId) {
        activity.findViewById(buttonId).performClick();
        // A press can queue a fragment replace or other posted work, so the looper is drained
        // before the caller asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String nextStartedUri() {
        // Each call takes one recorded start off the queue; null means nothing else was started.
        Intent intent = shadowActivity.getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void startShowsTheSixLabelledButtonsAndTheBanner() {
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        int[] ids = {R.id.enterbutton, R.id.rateappbutton, R.id.moreappbutton, R.id.buttonShareApp,
                R.id.buttonFollowUs, R.id.buttonQuit};
        String[] words = {"Enter", "Rate", "More apps", "Share", "Follow us", "Quit"};
        for (int i = 0; i < ids.length; i++) {
            Button button = (Button) activity.findViewById(ids[i]);
            assertEquals(words[i], button.getText().toString());
            assertTrue(button.isShown());
        }
    }

    @Test
    public void enterOpensThePlayer() {
        click(R.id.enterbutton);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof PlayerFragment);
    }

    @Test
    public void quitEndsTheActivity() {
        click(R.id.buttonQuit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        click(R.id.buttonShareApp);
        Intent chooser = shadowActivity.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Ramadan Nasheeds", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateAndMoreAppsTryTheStoreThenTheWebThenAToast() {
        // With checkActivities(true), startActivity throws ActivityNotFoundException for any
        // intent that no registered activity resolves, which is how a phone with neither a store
        // app nor a browser is modelled.
        shadowOf(activity.getApplication()).checkActivities(true);
        int[] buttons = {R.id.rateappbutton, R.id.moreappbutton};
        String[][] pages = {
                {"market://details?id=renteTo.aghaniforkids1437.ramadannasheeds", STORE_PAGE},
                {"market://developer?id=SampleStudio", "https://play.google.com/store/apps/developer?id=SampleStudio"}};
        for (int i = 0; i < buttons.length; i++) {
            ShadowToast.reset();
            click(buttons[i]);
            // Nothing resolves yet, so neither the store nor the web page was started and only the
            // toast appears.
            assertNull(nextStartedUri());
            assertEquals("Could not open Android market, please install the market app.",
                    ShadowToast.getTextOfLatestToast());

            // Only the web page resolves now, so the store intent fails and the web intent is the
            // one recorded.
            handle(pages[i][1]);
            click(buttons[i]);
            assertEquals(pages[i][1], nextStartedUri());

            handle(pages[i][0]);
            click(buttons[i]);
            assertEquals(pages[i][0], nextStartedUri());
            // Once the store URI resolves as well it wins, and the null that follows shows that a
            // single press records exactly one start.
            assertNull(nextStartedUri());
        }
    }

    /**
     * Registers a resolving activity for ACTION_VIEW on exactly this URI; the package and class
     * names only need to be present, since nothing is really launched.
     */
    void handle(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "viewer.Main";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void followOpensThePage() {
        click(R.id.buttonFollowUs);
        Intent follow = shadowActivity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, follow.getAction());
        assertEquals("https://www.facebook.com/example.page", follow.getDataString());
    }

    @Test
    public void closingAnAdGoesOnWithItsAction() {
        Entree entree = entree();
        // InterstitialAd.show() calls the listener's onAdClosed at once, so each show runs the
        // action that its ad stands before.
        entree.rateAd.show();
        assertEquals("market://details?id=renteTo.aghaniforkids1437.ramadannasheeds", nextStartedUri());
        entree.moreAppsAd.show();
        assertEquals("market://developer?id=SampleStudio", nextStartedUri());
        entree.followAd.show();
        assertEquals("https://www.facebook.com/example.page", nextStartedUri());
        entree.shareAd.show();
        assertEquals(Intent.ACTION_CHOOSER, shadowActivity.getNextStartedActivity().getAction());
        entree.quitAd.show();
        assertTrue(activity.isFinishing());
        entree.enterAd.show();
        // Opening the player is a fragment transaction that waits on the looper, while the earlier
        // actions record their intents at once.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof PlayerFragment);
    }
}
