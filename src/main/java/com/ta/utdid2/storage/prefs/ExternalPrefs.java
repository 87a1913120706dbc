/*
 * Keeps a string-keyed map of strings, numbers and booleans in one file through Java
 * serialisation. The constructor reads the whole map once, getters read the in-memory copy, and an
 * Editor's commit applies its buffered changes to that map and then rewrites the file in full.
 * Reads and commits lock the same instance, so other callers see a commit's changes and its write
 * as one step. The synced flag records whether the last read or write of the file succeeded.
 */
package com.ta.utdid2.storage.prefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences-like store kept as a file (a serialised map) outside the app's own storage, so
 * that it can outlive the app's data. Edits are written to the file on commit.
 */
public class ExternalPrefs {

    private final File file;
    private final Map<String, Object> values = new HashMap<>();
    private boolean synced;

    ExternalPrefs(File file) {
        this.file = file;
        // A missing file is an empty store, not an error, so nothing is read and synced stays
        // true.
        if (!file.exists()) {
            synced = true;
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file)) {
            // Only the class names listed here may appear in the stream. Any other name makes
            // resolveClass throw, the read fails, and the store stays empty with synced false.
            // Number is listed because the stream names it as the superclass of Integer, Long and
            // Float.
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc)
                    throws IOException, ClassNotFoundException {
                String name = desc.getName();
                if (!name.equals("java.util.HashMap") && !name.equals("java.lang.String")
                        && !name.equals("java.lang.Number") && !name.equals("java.lang.Integer")
                        && !name.equals("java.lang.Long") && !name.equals("java.lang.Float")
                        && !name.equals("java.lang.Boolean")) {
                    throw new InvalidClassException(name, "unexpected class");
                }
                return super.resolveClass(desc);
            }
        }) {
            // values is filled only after the whole object has been read, so a failed read leaves
            // it empty.
            values.putAll((Map<String, Object>) in.readObject());
            synced = true;
        } catch (Exception e) {
            synced = false;
        }
    }

    /**
     * False when the file could not be read or the last commit could not write it.
     */
    public synchronized boolean isSynced() {
        return synced;
    }

    public synchronized Map<String, ?> getAll() {
        // Returns a copy, so a caller cannot change the store without going through an Editor.
        return new HashMap<>(values);
    }

    public synchronized String getString(String key, String defValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defValue;
    }

    public synchronized long getLong(String key, long defValue) {
        Object value = values.get(key);
        // Only a stored Long is returned. A value put with putInt is an Integer, so putInt("n", 5)
        // followed by getLong("n", 0) gives 0.
        return value instanceof Long ? (Long) value : defValue;
    }

    /**
     * The editor buffers its changes and touches no shared state until commit.
     */
    public Editor edit() {
        return new Editor();
    }

    private synchronized boolean write() {
        // Creates the parent directory first, since FileOutputStream fails when it is missing; a
        // path without a parent skips this step.
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            // Writes a copy of the whole map each time, not just the changed keys.
            out.writeObject(new HashMap<>(values));
            synced = true;
        } catch (Exception e) {
            synced = false;
        }
        return synced;
    }

    /**
     * Collects changes; commit applies them (clear first, then puts and removes) and writes the file.
     */
    public class Editor {

        /**
         * A later call for the same key replaces an earlier one, so putString followed by remove
         * of that key ends as a removal.
         */
        private final Map<String, Object> changes = new HashMap<>();
        private boolean clear;

        public Editor putString(String key, String value) {
            // A null value here counts as a removal at commit, the same as remove.
            changes.put(key, value);
            return this;
        }

        public Editor putInt(String key, int value) {
            changes.put(key, value);
            return this;
        }

        public Editor putLong(String key, long value) {
            changes.put(key, value);
            return this;
        }

        public Editor putFloat(String key, float value) {
            changes.put(key, value);
            return this;
        }

        public Editor putBoolean(String key, boolean value) {
            changes.put(key, value);
            return this;
        }

        /**
         * A null change removes the key on commit.
         */
        public Editor remove(String key) {
            changes.put(key, null);
            return this;
        }

        public Editor clear() {
            clear = true;
            return this;
        }

        public boolean commit() {
            synchronized (ExternalPrefs.this) {
                // Clearing always comes first, so clear().putLong("t", 1).commit() leaves only t,
                // whatever order the calls were made in.
                if (clear) {
                    values.clear();
                }
                for (Map.Entry<String, Object> change : changes.entrySet()) {
                    if (change.getValue() == null) {
                        values.remove(change.getKey());
                    } else {
                        values.put(change.getKey(), change.getValue());
                    }
                }
                // Resetting the buffer and the clear flag lets the same Editor be reused without
                // replaying old changes.
                changes.clear();
                clear = false;
                // Returns false when the file could not be written; the in-memory map keeps the
                // changes anyway and isSynced reports false.
                return write();
            }
        }
    }
}
