// Stand-in for a games sign-in and real-time multiplayer service, which no registry here serves.
// It lives in memory inside the app's process: sign-in gives each client a player id and a display
// name; quick match puts a client in a waiting room and joins it with the next client that asks;
// an invitation goes to another signed-in client, which lists it and may accept it; reliable
// messages go from one participant to the other and arrive on the main thread; leaving tells the
// other participant. There is no built-in opponent: a match needs two clients.
package onlineservice;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class OnlineService {

    public interface RoomListener {
        void onRoomConnected(Room room);

        void onMessageReceived(Room room, String senderId, byte[] data);

        void onPeerLeft(Room room, String participantId);
    }

    private static final ArrayList<Client> signedIn = new ArrayList<>();
    private static Room waitingRoom;
    private static int nextId = 1;

    public static Client signIn() {
        Client client = new Client("p" + nextId, "Player " + nextId);
        nextId++;
        signedIn.add(client);
        return client;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static class Client {
        private final String playerId, displayName;
        private final ArrayList<Invitation> invitations = new ArrayList<>();

        Client(String playerId, String displayName) {
            this.playerId = playerId;
            this.displayName = displayName;
        }

        public String getPlayerId() {
            return playerId;
        }

        public String getDisplayName() {
            return displayName;
        }

        /** Joins the waiting room of another client, or opens one and waits in it. */
        public Room joinQuickMatch(RoomListener listener) {
            Room room = waitingRoom;
            if (room == null) {
                waitingRoom = new Room(this, listener);
                return waitingRoom;
            }
            if (room.clients.get(0) != this) {
                waitingRoom = null;
                room.join(this, listener);
            }
            return room;
        }

        public ArrayList<Client> getOtherClients() {
            ArrayList<Client> others = new ArrayList<>(signedIn);
            others.remove(this);
            return others;
        }

        /** Opens a room for this client and other, which joins when it accepts. */
        public Room invite(Client other, RoomListener listener) {
            Room room = new Room(this, listener);
            other.invitations.add(new Invitation(room, this));
            return room;
        }

        public ArrayList<Invitation> getInvitations() {
            return new ArrayList<>(invitations);
        }

        public Room accept(Invitation invitation, RoomListener listener) {
            invitations.remove(invitation);
            invitation.room.join(this, listener);
            return invitation.room;
        }
    }

    public static class Invitation {
        private final Room room;
        private final Client inviter;

        Invitation(Room room, Client inviter) {
            this.room = room;
            this.inviter = inviter;
        }

        public String getInviterName() {
            return inviter.displayName;
        }
    }

    public static class Room {
        private final ArrayList<Client> clients = new ArrayList<>();
        private final ArrayList<RoomListener> listeners = new ArrayList<>();

        Room(Client creator, RoomListener listener) {
            clients.add(creator);
            listeners.add(listener);
        }

        private void join(Client client, RoomListener listener) {
            if (clients.size() != 1) {
                return;
            }
            clients.add(client);
            listeners.add(listener);
            for (final RoomListener l : listeners) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        l.onRoomConnected(Room.this);
                    }
                });
            }
        }

        /** The player id of the client that opened the room. */
        public String getCreatorId() {
            return clients.get(0).playerId;
        }

        public String getOtherName(Client me) {
            for (Client c : clients) {
                if (c != me) return c.displayName;
            }
            return "";
        }

        public void sendReliableMessage(final Client from, final byte[] data) {
            for (int i = 0; i < clients.size(); i++) {
                if (clients.get(i) != from) {
                    final RoomListener l = listeners.get(i);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            l.onMessageReceived(Room.this, from.playerId, data);
                        }
                    });
                }
            }
        }

        public void leave(final Client client) {
            int i = clients.indexOf(client);
            if (i < 0) {
                return;
            }
            clients.remove(i);
            listeners.remove(i);
            if (waitingRoom == this) {
                waitingRoom = null;
            }
            for (Client c : signedIn) {
                for (Invitation inv : c.getInvitations()) {
                    if (inv.room == this) c.invitations.remove(inv);
                }
            }
            for (final RoomListener l : listeners) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        l.onPeerLeft(Room.this, client.playerId);
                    }
                });
            }
        }
    }
}
