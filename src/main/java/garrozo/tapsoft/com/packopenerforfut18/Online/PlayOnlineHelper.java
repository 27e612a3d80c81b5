/*
 * Holds one client and at most one current room. Every room callback first checks that it comes
 * from the current room, so events from a room already left are ignored. When a room connects, the
 * creator builds the setup with OnlineDraft.makeDraftObject, sends it and starts at once, while
 * the other side starts when the setup message arrives. startDraft then opens the draft holder and
 * starts a timer that ticks once a second. Own picks reach sendPick from OnlineDraft, and the
 * opponent's go to onlineGegnerDraft. When both sides have all 23, finishIfBothDone builds both
 * summaries and leaves the room.
 */
package garrozo.tapsoft.com.packopenerforfut18.Online;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.afollestad.materialdialogs.MaterialDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import onlineservice.OnlineService;

/**
 * Runs the online quick draft over the online service: sign-in, quick match, invitations, the
 * shared setup, the picks of both sides and the result. Messages are plain text: "S;formation
 * index;five ids;five ids;..." (the setup, sent by the room's creator), "P;slot;player id" (a pick)
 * and "D;chemistry;rating" (that side has all 23 players).
 */
public class PlayOnlineHelper implements OnlineService.RoomListener {
    private MainActivity activity;
    OnlineService.Client client;
    OnlineService.Room room;
    /**
     * connected stays true from onRoomConnected until leaveRoom. The two finished flags are reset
     * for each match, and both must be set before the match ends.
     */
    boolean connected, meFinished, opponentFinished;
    /**
     * seconds counts timer ticks since the match started. The opponent's chemistry and rating come
     * from its D message.
     */
    int opponentsChemistry, opponentsRating, seconds;
    OnlineDraftObject onlineDraftObject;
    /**
     * Bound to the main looper, so the timer runs on the UI thread and may update views.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable timer = new Runnable() {
        @Override
        public void run() {
            // Shows the count before adding one, so with seconds reset to 0 the first tick shows
            // 0:00. Each run posts itself again one second later until removeCallbacks stops it.
            showProgress();
            seconds++;
            handler.postDelayed(this, 1000);
        }
    };

    public PlayOnlineHelper(MainActivity activity) {
        this.activity = activity;
    }

    public void signInSilently() {
        // Signs in only once and reuses the client. The match methods use client without a null
        // check, so this must run first.
        if (client == null) {
            client = OnlineService.signIn();
        }
        activity.myName = client.getDisplayName();
    }

    // A real-time match cannot go on in the background, so pausing leaves it.
    public void onPause() {
        // When connected, it leaves and returns to the online menu. While still waiting for an
        // opponent, it only leaves the room.
        if (connected) {
            onBackPressed();
        } else {
            leaveRoom();
        }
    }

    public void leaveRoom() {
        // The join methods call this first, so the old room is left before a new one is joined.
        handler.removeCallbacks(timer);
        if (room != null) {
            room.leave(client);
            room = null;
        }
        connected = false;
        stopKeepingScreenOn();
    }

    public void stopKeepingScreenOn() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // The stand-in shows its choices in dialogs, so no activity result comes back.
    public void onActivityResult2(int requestCode, int resultCode, Intent intent) {
    }

    public void onBackPressed() {
        leaveRoom();
        activity.changeFragment("onlineDraftMenu");
    }

    public void startQuickGame() {
        leaveRoom();
        room = client.joinQuickMatch(this);
        MainActivity.showToast("Waiting for an opponent", activity, false);
    }

    public void invitePlayersOnClick() {
        // Kept as a final local, so the dialog's position indexes the same list the names came
        // from.
        final ArrayList<OnlineService.Client> others = client.getOtherClients();
        ArrayList<String> names = new ArrayList<>();
        for (OnlineService.Client c : others) {
            names.add(c.getDisplayName());
        }
        showListDialog("CHALLENGE A FRIEND", "No friends online", names, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                leaveRoom();
                room = client.invite(others.get(position), PlayOnlineHelper.this);
                MainActivity.showToast("Invitation sent to " + text, activity, false);
            }
        });
    }

    public void seeInvitationsOnClick() {
        final ArrayList<OnlineService.Invitation> invitations = client.getInvitations();
        ArrayList<String> names = new ArrayList<>();
        for (OnlineService.Invitation inv : invitations) {
            names.add(inv.getInviterName());
        }
        showListDialog("INVITATIONS", "No invitations", names, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                leaveRoom();
                room = client.accept(invitations.get(position), PlayOnlineHelper.this);
            }
        });
    }

    private void showListDialog(String title, String emptyText, ArrayList<String> items, MaterialDialog.ListCallback callback) {
        // With nothing to list, a toast replaces the dialog and the callback never runs.
        if (items.isEmpty()) {
            MainActivity.showToast(emptyText, activity, false);
            return;
        }
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "cond.otf");
        new MaterialDialog.Builder(activity)
                .title(title)
                .items(items)
                .typeface(Typeface.create(typeface, Typeface.BOLD), typeface)
                .itemsColor(Color.BLACK)
                .itemsCallback(callback)
                .show();
    }

    @Override
    public void onRoomConnected(OnlineService.Room room) {
        // Ignores any room other than the current one, such as a room left before it connected.
        if (room != this.room) {
            return;
        }
        connected = true;
        meFinished = false;
        opponentFinished = false;
        seconds = 0;
        activity.myName = client.getDisplayName();
        activity.opponentsName = room.getOtherName(client);
        // Keeps the screen on during the match; leaveRoom clears the flag again.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Only the creator builds and sends the setup, so both sides draft from the same setup.
        if (room.getCreatorId().equals(client.getPlayerId())) {
            OnlineDraftObject setup = OnlineDraft.makeDraftObject(activity);
            // Example: formation index 4 with 24 groups (the captains plus slots 1 to 23) gives
            // S;4;id,id,id,id,id,;... with a trailing comma on each group.
            StringBuilder sb = new StringBuilder("S;" + setup.getIndexFormation());
            for (OnlineFivePlayers five : setup.getOnlineFivePlayersArrayList()) {
                sb.append(';');
                for (Player p : five.getFivePlayers()) {
                    sb.append(p.getId()).append(',');
                }
            }
            send(sb.toString());
            startDraft(setup);
        }
    }

    private void startDraft(OnlineDraftObject setup) {
        onlineDraftObject = setup;
        activity.changeFragment("onlineDraftHolder");
        // Removing the callback first keeps a second setup from running two timers at once.
        handler.removeCallbacks(timer);
        handler.post(timer);
    }

    @Override
    public void onMessageReceived(OnlineService.Room room, String senderId, byte[] data) {
        if (room != this.room) {
            return;
        }
        String[] parts = new String(data, StandardCharsets.UTF_8).split(";");
        switch (parts[0]) {
            case "S":
                ArrayList<OnlineFivePlayers> groups = new ArrayList<>();
                // Groups start at parts[2], after the tag and the formation index. split drops
                // each group's trailing empty entry, so 1,2,3,4,5, yields five ids.
                for (int i = 2; i < parts.length; i++) {
                    ArrayList<Player> five = new ArrayList<>();
                    for (String id : parts[i].split(",")) {
                        five.add(getPlayerById(Integer.parseInt(id)));
                    }
                    groups.add(new OnlineFivePlayers(five));
                }
                startDraft(new OnlineDraftObject(groups, Integer.parseInt(parts[1])));
                break;
            case "P":
                activity.onlineGegnerDraft.setPick(getPlayerById(Integer.parseInt(parts[2])), Integer.parseInt(parts[1]));
                break;
            case "D":
                opponentFinished = true;
                opponentsChemistry = Integer.parseInt(parts[1]);
                opponentsRating = Integer.parseInt(parts[2]);
                // Either side's D message may come first. Both paths call finishIfBothDone, which
                // returns until the other flag is set as well.
                finishIfBothDone();
                break;
        }
    }

    @Override
    public void onPeerLeft(OnlineService.Room room, String participantId) {
        if (room != this.room) {
            return;
        }
        MainActivity.showToast(activity.opponentsName + " left the match", activity, false);
        onBackPressed();
    }

    /** OnlineDraft calls this after each own pick; the 23rd also tells the opponent the result. */
    void sendPick(int slot, Player player) {
        send("P;" + slot + ";" + player.getId());
        // Runs after setPick has stored the pick and recomputed chemistry and rating, so the 23rd
        // pick reports done and D carries the current values.
        if (activity.onlineDraft.getPlayersAmount() == 23) {
            meFinished = true;
            send("D;" + activity.onlineDraft.chemistry + ";" + activity.onlineDraft.rating);
            finishIfBothDone();
        }
        showProgress();
    }

    private void finishIfBothDone() {
        if (!meFinished || !opponentFinished) {
            return;
        }
        // Uses this side's own values for its summary and the values from the opponent's D message
        // for the opponent's summary.
        activity.onlineDraftSummaryObject = activity.onlineDraft.getSummary(activity.onlineDraft.chemistry, activity.onlineDraft.rating);
        activity.onlineDraftSummaryObject2 = activity.onlineGegnerDraft.getSummary(opponentsChemistry, opponentsRating);
        leaveRoom();
        activity.changeFragment("onlineDraftSummary");
    }

    private void send(String message) {
        // Without a room, the message is dropped.
        if (room != null) {
            room.sendReliableMessage(client, message.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void showProgress() {
        OnlineDraftHolder holder = activity.onlineDraftHolder;
        // timer_tv is null until the holder's view exists; until then nothing is shown.
        if (holder.timer_tv != null) {
            // Example: 75 seconds shows as 1:15. Once this side is done, the waiting text is shown
            // instead.
            holder.timer_tv.setText(meFinished ? "WAITING FOR " + activity.opponentsName : String.format("%d:%02d", seconds / 60, seconds % 60));
            holder.playersreached_tv.setText(activity.onlineDraft.getPlayersAmount() + "/23");
        }
    }

    static Player getPlayerById(int id) {
        for (Player p : ALLESPIELER.ALLESPIELER) {
            if (p.getId() == id) {
                return p;
            }
        }
        // An id that is not in ALLESPIELER gives null.
        return null;
    }
}
