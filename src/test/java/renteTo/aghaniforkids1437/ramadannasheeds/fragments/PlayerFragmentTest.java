/*
 * Drives the player page through its views using Robolectric's shadow MediaPlayer, with every
 * track registered as 10 seconds long. The main looper is paused, so advancing its clock is what
 * runs the once-a-second progress task and brings a track to its end. The tests read and set
 * package fields (mediaPlayer, repeatStatus, countDownTimer) and the activity's currentPosition to
 * arrange and check state. The timer popup is found as the last view known to the shadow window
 * manager. The CountDownTimer is driven by hand through its shadow rather than by waiting out the
 * real minutes.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCountDownTimer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import renteTo.aghaniforkids1437.ramadannasheeds.R;
import renteTo.aghaniforkids1437.ramadannasheeds.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PlayerFragmentTest {
    /**
     * Every track lasts 10000 ms, so a track ends after 10 seconds of advanced looper time.
     */
    static final int TRACK_MS = 10000;

    MainActivity activity;
    PlayerFragment player;

    /** Starts the app, registers the tracks with the host's MediaPlayer, and presses Enter. */
    @Before
    public void openPlayer() {
        activity = Robolectric.setupActivity(MainActivity.class);
        for (int track : PlayerFragment.NASHEEDS) {
            Uri uri = Uri.parse("android.resource://" + activity.getPackageName() + "/" + track);
            // Registering a MediaInfo (10000 ms long, no preparation delay) for each raw track's
            // resource data source lets the shadow player open whichever track startPlayback asks
            // for.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, uri),
                    new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
        }
        idle();
        // Pressing Enter replaces the entry screen with a PlayerFragment, which the next line
        // fetches from the same container.
        click(R.id.enterbutton);
        player = (PlayerFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void advance(int ms) {
        // idleFor moves the looper clock forward and runs each task that falls due within it, so
        // both the progress updates and the shadow player's playback position follow this time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int background(View view) {
        // Gives the drawable resource id a view's background was created from, which is how the
        // tests tell play from pause and the two timer images apart.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void playPausesAndShowsTitleAndProgress() {
        click(R.id.playButton);
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals("Nasheed 1", text(R.id.title));
        assertEquals(R.drawable.pause, background(activity.findViewById(R.id.playButton)));
        advance(3500);
        // By 3500 ms the last refresh ran at 3000 ms: 3000 / 60000 = 0 minutes and 3000 / 1000 %
        // 60 = 3 seconds, giving "00:03".
        assertEquals("00:03", text(R.id.elapsed));
        assertEquals(3000, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress(), 100);

        click(R.id.playButton);
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, background(activity.findViewById(R.id.playButton)));
        // After a pause runPlayerTask finds nothing playing and stops posting itself, so the text
        // stays "00:03" however long time moves on.
        advance(3000);
        assertEquals("00:03", text(R.id.elapsed));
        assertFalse(player.mediaPlayer.isPlaying());
    }

    @Test
    public void aTouchOnTheSeekBarMovesPlayback() {
        click(R.id.playButton);
        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.seekBar);
        // Touches three quarters of the way along the bar's track, between its paddings. The touch
        // listener installed by startPlayback then seeks to about 7500 of 10000 ms, and the check
        // allows 2% slack.
        float x = seekBar.getPaddingLeft()
                + (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) * 0.75f;
        long now = SystemClock.uptimeMillis();
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        idle();
        assertEquals(TRACK_MS * 0.75, player.mediaPlayer.getCurrentPosition(), TRACK_MS * 0.02);
    }

    @Test
    public void theRepeatButtonCyclesItsModesAndImages() {
        View repeat = activity.findViewById(R.id.repeatButton);
        int[] images = {R.drawable.repeat_all, R.drawable.repeat_one, R.drawable.shuffle, R.drawable.no_repeat};
        for (int i = 0; i < images.length; i++) {
            repeat.performClick();
            // Starting from mode 0, four presses step through 1, 2, 3 and back to 0, and the
            // images are listed in the same order.
            assertEquals((i + 1) % 4, player.repeatStatus);
            assertEquals(images[i], background(repeat));
        }
    }

    /** Plays the track at the position in the mode to its end; the position then, or -1 if stopped. */
    int positionAfterTrackEnd(int mode, int position) {
        // Pressing repeat walks the modes in a cycle, so the mode is reached from whatever the
        // previous call left behind.
        while (player.repeatStatus != mode) {
            activity.findViewById(R.id.repeatButton).performClick();
        }
        activity.currentPosition = position;
        player.startPlayback();
        // Moving on 10500 ms takes the 10000 ms track past its end, so onCompletion either starts
        // another track or stops playback.
        advance(TRACK_MS + 500);
        return player.mediaPlayer.isPlaying() ? activity.currentPosition : -1;
    }

    @Test
    public void theEndOfATrackFollowsTheRepeatMode() {
        // Traced through onCompletion: no repeat goes from 0 to 1; no repeat at the last index 2
        // stops with the play image; repeat all wraps 2 to 0; repeat one stays on 2; shuffle picks
        // any valid index.
        assertEquals(1, positionAfterTrackEnd(0, 0));
        assertEquals(-1, positionAfterTrackEnd(0, 2));
        assertEquals(R.drawable.play, background(activity.findViewById(R.id.playButton)));
        assertEquals(0, positionAfterTrackEnd(1, 2));
        assertEquals(2, positionAfterTrackEnd(2, 2));
        int shuffled = positionAfterTrackEnd(3, 0);
        assertTrue(shuffled >= 0 && shuffled < PlayerFragment.NASHEEDS.length);
    }

    @Test
    public void resetPlaysFromTheFirstNasheed() {
        activity.currentPosition = 2;
        // Reset is expected to set currentPosition back to 0 and start that track, whatever
        // position was set before.
        click(R.id.resetButton);
        assertEquals(0, activity.currentPosition);
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals("Nasheed 1", text(R.id.title));
    }

    @Test
    public void homeReturnsToTheEntryScreen() {
        click(R.id.homeButton);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof Entree);
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        click(R.id.shareButton);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(EntreeTest.STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The window shown over the activity's own: the open timer menu, or null. */
    View menu() {
        // getViews lists the views added through the window manager in order, and the activity's
        // own window comes first, so a second entry means a popup is showing.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return windows.size() > 1 ? windows.get(windows.size() - 1) : null;
    }

    /** Opens the timer menu and chooses its item at the index. */
    ShadowCountDownTimer chooseTimer(int item) {
        click(R.id.timerButton);
        // a separator stands between two items
        ((ViewGroup) menu().findViewById(R.id.tracks)).getChildAt(2 * item).performClick();
        idle();
        return Shadow.extract(player.countDownTimer);
    }

    void touchOutsideTheMenu() {
        long now = SystemClock.uptimeMillis();
        // ACTION_OUTSIDE is the event an outside-touchable popup gets. BasePopup's touch
        // interceptor then dismisses it, which is expected to call onDismissed.
        menu().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        idle();
    }

    @Test
    public void theSleepTimerCountsDownAndStopsPlaybackAtItsEnd() {
        click(R.id.playButton);
        View timerButton = activity.findViewById(R.id.timerButton);
        ShadowCountDownTimer timer = chooseTimer(1);
        assertNull(menu());
        assertTrue(timer.hasStarted());
        // The chosen item's action id is 15, and onItemClick turns that into 15 * 60000 = 900000
        // ms.
        assertEquals(15 * 60000, timer.getMillisInFuture());
        assertEquals(R.drawable.timer_actif, background(timerButton));

        // 845000 ms left is 14 minutes and 5 seconds, shown as "14:05".
        timer.invokeTick(14 * 60000 + 5000);
        assertEquals("14:05", text(R.id.timerText));
        timer.invokeFinish();
        assertEquals("00:00", text(R.id.timerText));
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, background(activity.findViewById(R.id.playButton)));
        assertEquals(R.drawable.timer_inactif, background(timerButton));
    }

    @Test
    public void closingTheTimerMenuWithNoChoiceLeavesNoTimerRunning() {
        ShadowCountDownTimer timer = chooseTimer(0);
        assertFalse(timer.isCancelled());
        click(R.id.timerButton);
        touchOutsideTheMenu();
        assertNull(menu());
        assertTrue(timer.isCancelled());
        assertEquals(R.drawable.timer_inactif, background(activity.findViewById(R.id.timerButton)));
    }

    @Test
    public void theTimerMenuShowsOnTheSideOfItsButtonWithMoreRoom() {
        View timerButton = activity.findViewById(R.id.timerButton);
        int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        int[] anchor = new int[2];
        for (int room = 0; room < 2; room++) {
            timerButton.getLocationOnScreen(anchor);
            // The menu belongs below the button when the room above it is smaller than the room
            // below it.
            boolean below = anchor[1] < screenHeight - anchor[1] - timerButton.getHeight();
            assertEquals(room == 0, below);
            click(R.id.timerButton);
            View menu = menu();
            int y = ((WindowManager.LayoutParams) menu.getLayoutParams()).y;
            // Below, the menu's top sits at the button's bottom; above, its top sits one menu
            // height above the button's top.
            assertEquals(below ? anchor[1] + timerButton.getHeight() : anchor[1] - menu.getHeight(), y);
            assertEquals(below, menu.findViewById(R.id.arrow_up).getVisibility() == View.VISIBLE);
            assertEquals(below, menu.findViewById(R.id.arrow_down).getVisibility() == View.INVISIBLE);
            touchOutsideTheMenu();
            // Moves the button to its mirror position: with a screen height of 800, a top of 100
            // and a height of 50, the translation is 600 and the new top is 700. That leaves 700
            // px above and 50 below, so the second pass expects the menu above.
            timerButton.setTranslationY(screenHeight - 2 * anchor[1]);
        }
    }
}
