package renteTo.aghaniforkids1437.ramadannasheeds.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import renteTo.aghaniforkids1437.ramadannasheeds.fragments.Entree;
import renteTo.aghaniforkids1437.ramadannasheeds.fragments.PlayerFragment;

/**
 * Hosts the pages in one container: 0 the entry screen, 1 the player.
 */
public class MainActivity extends FragmentActivity {
    /** Index of the nasheed being played; kept here so it outlives the player page. */
    public int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each create adds a fresh entry screen, including a re-creation from saved state.
        displayFragment(0);
    }

    /**
     * Any position other than 1 shows the entry screen. Each call builds a new fragment, so a
     * newly shown player page has no MediaPlayer until play is pressed.
     */
    public void displayFragment(int position) {
        Fragment fragment = position == 1 ? new PlayerFragment() : new Entree();
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit();
    }

    public void openPage(int position) {
        displayFragment(position);
    }

    public void quitApp() {
        finish();
    }
}
