// Stand-in for Firebase Realtime Database (not served by any registry here): one tree of data kept
// in memory for the life of the process, with only what the app calls. Value listeners are called
// on the main thread, as Firebase calls them.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();
    /** A leaf is a String, Number or Boolean; every other node is a map from child keys. */
    private final Map<String, Object> root = new TreeMap<>();
    private final List<SimpleEntry<String, ValueEventListener>> listeners = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    static Object at(Object node, String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            }
        }
        return node;
    }

    /** A copy of the value as Firebase keeps it: an object becomes the map of its public getters. */
    static Object toTree(Object value) {
        // Numbers are kept as the type given; Firebase reads them back as Long or Double.
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        Map<String, Object> tree = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                tree.put(entry.getKey().toString(), toTree(entry.getValue()));
            }
            return tree;
        }
        try {
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                // Only get-prefixed getters are read here; Firebase also reads public fields and
                // is-prefixed boolean getters.
                if (name.startsWith("get") && name.length() > 3 && method.getParameterCount() == 0
                        && method.getDeclaringClass() != Object.class) {
                    tree.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), toTree(method.invoke(value)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot store " + value, e);
        }
        return tree;
    }

    @SuppressWarnings("unchecked")
    void set(String path, Object value) {
        Map<String, Object> node = root;
        String[] keys = path.split("/");
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(node.get(keys[i]) instanceof Map)) {
                node.put(keys[i], new TreeMap<String, Object>());
            }
            node = (Map<String, Object>) node.get(keys[i]);
        }
        if (value == null) {
            // An emptied parent stays as an empty map here and reads as one; Firebase keeps no
            // empty nodes and reads null there.
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], value);
        }
        for (SimpleEntry<String, ValueEventListener> listener : listeners) {
            String listening = listener.getKey() + "/";
            if (listening.startsWith(path + "/") || (path + "/").startsWith(listening)) {
                dataChange(listener.getKey(), listener.getValue());
            }
        }
    }

    void listen(String path, ValueEventListener listener) {
        listeners.add(new SimpleEntry<>(path, listener));
        dataChange(path, listener);
    }

    private void dataChange(String path, ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(toTree(at(root, path)));
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
