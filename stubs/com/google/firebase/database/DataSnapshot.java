// Stand-in for the Firebase Realtime Database: one node of the JSON file, null where the path is absent.
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {

    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node == JSONObject.NULL ? null : node;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) node).keys(); keys.hasNext(); ) {
                String child = keys.next();
                children.add(new DataSnapshot(child, ((JSONObject) node).opt(child)));
            }
        }
        return children;
    }

    public Object getValue() {
        if (!(node instanceof JSONObject)) {
            // Leaves keep org.json's types, so a whole number may come back as Integer where
            // Firebase gives Long.
            return node;
        }
        HashMap<String, Object> values = new HashMap<>();
        for (DataSnapshot child : getChildren()) {
            values.put(child.key, child.getValue());
        }
        return values;
    }
}
