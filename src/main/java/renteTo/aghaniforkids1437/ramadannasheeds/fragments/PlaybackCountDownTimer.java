/*
 * Drives the player fragment's sleep timer. It writes the remaining time into timerText on each
 * tick. When the countdown ends, it shows 00:00, notifies the fragment, then sets timerButton to
 * the inactive drawable.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.CountDownTimer;

import renteTo.aghaniforkids1437.ramadannasheeds.R;

import java.util.concurrent.TimeUnit;

@SuppressLint("NewApi")
@TargetApi(9)
public class PlaybackCountDownTimer extends CountDownTimer {
    final PlayerFragment fragment;

    public PlaybackCountDownTimer(PlayerFragment playerFragment, long millisInFuture, long countDownInterval) {
        // countDownInterval sets how often onTick fires.
        super(millisInFuture, countDownInterval);
        fragment = playerFragment;
    }

    @Override
    public void onFinish() {
        fragment.timerText.setText("00:00");
        // The text is reset before the fragment reacts, so the fragment's callback sees the
        // display already at zero.
        fragment.onTimerFinished();
        fragment.timerButton.setBackgroundResource(R.drawable.timer_inactif);
    }

    @SuppressLint("NewApi")
    @TargetApi(9)
    @Override
    public void onTick(long millisUntilFinished) {
        // Remaining time shown as minutes:seconds within the current hour
        String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        // For 3,725,000 ms left: 62 minutes minus 60 gives 02, 3,725 seconds minus 3,720 gives 05,
        // so "02:05" shows and the hour is dropped.
        fragment.timerText.setText(hms);


    }
}
