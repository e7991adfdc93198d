/*
 * Adapts the player fragment's runPlayerTask to Runnable, so that method can run wherever a
 * Runnable is taken.
 */
package renteTo.aghaniforkids1437.ramadannasheeds.fragments;

class PlayerTaskRunnable implements Runnable {
    final PlayerFragment fragment;
    PlayerTaskRunnable(PlayerFragment playerFragment) { fragment = playerFragment; }

    @Override
    public void run() {
        fragment.runPlayerTask();
    }
}
