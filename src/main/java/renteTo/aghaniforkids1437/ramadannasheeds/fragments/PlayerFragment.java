package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;

import renteTo.aghaniforkids1437.ramadannasheeds.R;
import renteTo.aghaniforkids1437.ramadannasheeds.activities.MainActivity;
import renteTo.aghaniforkids1437.ramadannasheeds.quickaction.ActionItem;
import renteTo.aghaniforkids1437.ramadannasheeds.quickaction.OnActionItemClickListener;
import renteTo.aghaniforkids1437.ramadannasheeds.quickaction.OnDismissCallback;
import renteTo.aghaniforkids1437.ramadannasheeds.quickaction.QuickActionBar;

/**
 * Plays the nasheed at the activity's currentPosition, shows its progress, follows the repeat
 * mode at a track's end, and stops playback when the chosen sleep timer ends.
 */
public class PlayerFragment extends Fragment implements MediaPlayer.OnCompletionListener,
        OnActionItemClickListener, OnDismissCallback {
    /** The tracks, in the order of the titles in R.array.nasheeds. */
    static final int[] NASHEEDS = {R.raw.nasheed_1, R.raw.nasheed_2, R.raw.nasheed_3};
    /** The sleep timer's choices, in minutes; each is its item's action id. */
    private static final int[] TIMER_MINUTES = {5, 15, 30, 60};

    TextView timerText;
    Button timerButton;
    Button repeatButton;
    /** 0 no repeat, 1 repeat all, 2 repeat one, 3 shuffle. */
    int repeatStatus = 0;
    QuickActionBar timerBar;
    MediaPlayer mediaPlayer;
    PlaybackCountDownTimer countDownTimer;
    private TextView titleText;
    private TextView elapsedText;
    private SeekBar seekBar;
    private Button playButton;
    private final Handler handler = new Handler();
    private final Runnable playerTask = new PlayerTaskRunnable(this);
    private final Random random = new Random();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_player, container, false);
        titleText = (TextView) rootView.findViewById(R.id.title);
        elapsedText = (TextView) rootView.findViewById(R.id.elapsed);
        timerText = (TextView) rootView.findViewById(R.id.timerText);
        seekBar = (SeekBar) rootView.findViewById(R.id.seekBar);
        seekBar.setOnTouchListener(new ControlsTouchListener(this));
        playButton = (Button) rootView.findViewById(R.id.playButton);
        playButton.setOnClickListener(new PlayerClickListener(this));
        repeatButton = (Button) rootView.findViewById(R.id.repeatButton);
        repeatButton.setOnClickListener(new RepeatButtonListener(this));
        timerButton = (Button) rootView.findViewById(R.id.timerButton);
        timerButton.setOnClickListener(new TimerButtonListener(this));
        rootView.findViewById(R.id.resetButton).setOnClickListener(new PlayerResetClickListener(this));
        rootView.findViewById(R.id.homeButton).setOnClickListener(new PlayerOpenClickListener(this));
        rootView.findViewById(R.id.shareButton).setOnClickListener(new PlayerShareClickListener(this));

        timerBar = new QuickActionBar(getActivity(), QuickActionBar.HORIZONTAL);
        for (int minutes : TIMER_MINUTES) {
            timerBar.addAction(new ActionItem(minutes, minutes + " min",
                    getResources().getDrawable(R.drawable.timer_actif)));
        }
        timerBar.setItemClickListener(this);
        timerBar.setDismissCallback(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped before the release below, so a queued update never asks a released player
        // whether it plays.
        handler.removeCallbacks(playerTask);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /** Plays the nasheed at the activity's currentPosition from its start. */
    public void startPlayback() {
        // Only one player holds a track; the previous one is freed before its replacement is made.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Must be a valid index into both NASHEEDS and R.array.nasheeds, or the lookups throw.
        int position = ((MainActivity) getActivity()).currentPosition;
        mediaPlayer = MediaPlayer.create(getActivity(), NASHEEDS[position]);
        mediaPlayer.setOnCompletionListener(this);
        titleText.setText(getResources().getStringArray(R.array.nasheeds)[position]);
        // The bar counts milliseconds, the same unit as getCurrentPosition and seekTo, so progress
        // and seeking need no conversion.
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setOnTouchListener(new SecondControlsTouchListener(this));
        play();
    }

    private void play() {
        mediaPlayer.start();
        playButton.setBackgroundResource(R.drawable.pause);
        // One chain of updates: a task still queued from before this start is dropped.
        handler.removeCallbacks(playerTask);
        handler.post(playerTask);
    }

    private void pause() {
        mediaPlayer.pause();
        playButton.setBackgroundResource(R.drawable.play);
    }

    /** Play/pause: the first press starts the current nasheed. */
    public void handlePlayerClick() {
        if (mediaPlayer == null) {
            startPlayback();
        } else if (mediaPlayer.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    /** A touch on the seek bar moves playback to the bar's position. */
    public void handleControlTouch(View view) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(((SeekBar) view).getProgress());
        }
    }

    /** Shows the progress, and runs again in a second while the nasheed plays. */
    public void runPlayerTask() {
        // A pause ends the chain here; play() starts it again.
        if (mediaPlayer.isPlaying()) {
            int elapsed = mediaPlayer.getCurrentPosition();
            seekBar.setProgress(elapsed);
            // Minutes are not capped at 59: 125000 ms shows "02:05", 3725000 ms shows "62:05".
            elapsedText.setText(String.format("%02d:%02d", elapsed / 60000, elapsed / 1000 % 60));
            handler.postDelayed(playerTask, 1000);
        }
    }

    /** At a track's end: next and stop after the last, next and wrap, the same, or a random one. */
    @Override
    public void onCompletion(MediaPlayer player) {
        MainActivity activity = (MainActivity) getActivity();
        int last = NASHEEDS.length - 1;
        // With no repeat, the end of the last track only restores the play image; the player is
        // kept, so the next press plays it again.
        if (repeatStatus == 0 && activity.currentPosition == last) {
            playButton.setBackgroundResource(R.drawable.play);
            return;
        }
        if (repeatStatus == 3) {
            // May pick the track that just ended.
            activity.currentPosition = random.nextInt(NASHEEDS.length);
        } else if (repeatStatus != 2) {
            // Repeat all, and no repeat before the last track, both advance; only repeat all wraps
            // from the last back to 0.
            activity.currentPosition = activity.currentPosition == last ? 0 : activity.currentPosition + 1;
        }
        startPlayback();
    }

    public void shareApp() {
        startActivity(Entree.shareChooser(getActivity()));
    }

    /** A sleep timer duration was chosen: counts it down in place of any earlier one. */
    @Override
    public void onItemClick(QuickActionBar source, int pos, int actionId) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The action id is the minutes: 15 gives 900000 ms, computed in long. The timer ticks
        // every second.
        countDownTimer = new PlaybackCountDownTimer(this, actionId * 60000L, 1000);
        countDownTimer.start();
        timerButton.setBackgroundResource(R.drawable.timer_actif);
    }

    /** The timer menu closed with no choice: no timer runs. */
    @Override
    public void onDismissed() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        timerText.setText("00:00");
        timerButton.setBackgroundResource(R.drawable.timer_inactif);
    }

    public void onTimerFinished() {
        // With no player yet, or one already paused, the timer's end changes nothing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pause();
        }
    }
}
