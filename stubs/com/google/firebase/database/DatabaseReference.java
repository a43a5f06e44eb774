// Stand-in for the Firebase Realtime Database: a path in the JSON file named by the system property
// firebase.database.file, read once for each listener on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String file = System.getProperty("firebase.database.file");
            Object node;
            try {
                // Reads a local file, and a missing or unreadable file cancels the read; Firebase
                // fetches the data from its server.
                node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8"));
            } catch (Exception e) {
                listener.onCancelled(new DatabaseError("cannot read the database file " + file + ": " + e));
                return;
            }
            for (String key : path.split("/")) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
            }
            listener.onDataChange(new DataSnapshot(path, node));
        });
    }
}
