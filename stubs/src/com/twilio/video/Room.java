/*
 * Stand-in for com.twilio.video.Room of Twilio Programmable Video (not served here). The rooms live in this
 * process, keyed by name: connecting joins the participants already there, who each hear of the newcomer, and
 * disconnecting tells them it left. Every listener call comes on the main thread. No media flows. Only the
 * members the app calls.
 */
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Room {

    /** The connected rooms of this process by room name; guarded by itself. */
    private static final Map<String, List<Room>> ROOMS = new HashMap<>();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private enum State { CONNECTING, CONNECTED, DISCONNECTED }

    private final String name;
    private final LocalParticipant localParticipant;
    private final Listener listener;
    /** The other rooms of the same name and how each one's participant shows here; guarded by ROOMS. */
    private final Map<Room, RemoteParticipant> remoteParticipants = new LinkedHashMap<>();
    private State state = State.CONNECTING;

    Room(String name, LocalParticipant localParticipant, Listener listener) {
        this.name = name == null ? "" : name;
        this.localParticipant = localParticipant;
        this.listener = listener;
    }

    /** Joins on the main thread; called once by Video.connect. */
    void connect() {
        MAIN.post(() -> {
            // A readable token without a video grant still joins here with an empty identity;
            // Twilio rejects it.
            if (localParticipant.getIdentity() == null) {
                synchronized (ROOMS) {
                    if (state != State.CONNECTING) {
                        return;
                    }
                    state = State.DISCONNECTED;
                }
                listener.onConnectFailure(this, new TwilioException(
                        TwilioException.ACCESS_TOKEN_INVALID_EXCEPTION, "Invalid Access Token"));
                return;
            }
            List<Room> others;
            synchronized (ROOMS) {
                if (state != State.CONNECTING) {
                    return;
                }
                List<Room> members = ROOMS.get(name);
                if (members == null) {
                    members = new ArrayList<>();
                    ROOMS.put(name, members);
                }
                others = new ArrayList<>(members);
                // Two participants with one identity both stay here; Twilio disconnects the
                // earlier one.
                members.add(this);
                state = State.CONNECTED;
                for (Room other : others) {
                    remoteParticipants.put(other, new RemoteParticipant(other.localParticipant));
                    other.remoteParticipants.put(this, new RemoteParticipant(localParticipant));
                }
            }
            listener.onConnected(this);
            for (Room other : others) {
                RemoteParticipant seenHere = remoteParticipant(this, other);
                if (seenHere != null) {
                    MAIN.post(seenHere::subscribe);
                }
                RemoteParticipant seenThere = remoteParticipant(other, this);
                if (seenThere != null && other.isConnected()) {
                    other.listener.onParticipantConnected(other, seenThere);
                    MAIN.post(seenThere::subscribe);
                }
            }
        });
    }

    private boolean isConnected() {
        synchronized (ROOMS) {
            return state == State.CONNECTED;
        }
    }

    private static RemoteParticipant remoteParticipant(Room in, Room of) {
        synchronized (ROOMS) {
            return in.remoteParticipants.get(of);
        }
    }

    public String getName() {
        return name;
    }

    public LocalParticipant getLocalParticipant() {
        return localParticipant;
    }

    public List<RemoteParticipant> getRemoteParticipants() {
        synchronized (ROOMS) {
            return new ArrayList<>(remoteParticipants.values());
        }
    }

    /**
     * Leaves the room: onDisconnected here, onParticipantDisconnected in every room that saw this participant.
     * Does nothing the second time.
     */
    public void disconnect() {
        Map<Room, RemoteParticipant> left = new LinkedHashMap<>();
        synchronized (ROOMS) {
            if (state == State.DISCONNECTED) {
                return;
            }
            state = State.DISCONNECTED;
            List<Room> members = ROOMS.get(name);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) {
                    ROOMS.remove(name);
                }
            }
            for (Room other : remoteParticipants.keySet()) {
                RemoteParticipant seenThere = other.remoteParticipants.remove(this);
                if (seenThere != null) {
                    seenThere.disconnected();
                    left.put(other, seenThere);
                }
            }
            for (RemoteParticipant participant : remoteParticipants.values()) {
                participant.disconnected();
            }
            remoteParticipants.clear();
        }
        MAIN.post(() -> {
            listener.onDisconnected(this, null);
            for (Map.Entry<Room, RemoteParticipant> entry : left.entrySet()) {
                if (entry.getKey().isConnected()) {
                    entry.getKey().listener.onParticipantDisconnected(entry.getKey(), entry.getValue());
                }
            }
        });
    }

    public interface Listener {

        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        /** twilioException is null when this side called disconnect. */
        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);
    }
}
