package garrozo.tapsoft.com.packopenerforfut18.Online;

import android.content.Intent;

import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;

// Bare helper so that the app builds and starts; the online draft issue completes it.
public class PlayOnlineHelper {
    private MainActivity activity;

    public PlayOnlineHelper(MainActivity activity) {
        this.activity = activity;
    }

    public void signInSilently() {}
    public void onPause() {}
    public void leaveRoom() {}
    public void stopKeepingScreenOn() {}
    public void onActivityResult2(int requestCode, int resultCode, Intent intent) {}
    public void onBackPressed() {}
    public void startQuickGame() {}
    public void invitePlayersOnClick() {}
    public void seeInvitationsOnClick() {}
}
