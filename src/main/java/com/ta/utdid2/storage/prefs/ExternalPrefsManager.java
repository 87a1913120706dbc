package com.ta.utdid2.storage.prefs;

import java.io.File;

/**
 * Opens the preference files kept in one directory.
 */
public class ExternalPrefsManager {

    private final String dirPath;

    public ExternalPrefsManager(String dirPath) {
        this.dirPath = dirPath;
    }

    /**
     * The preferences stored in the file name in this directory, read now; mode is not used.
     */
    public ExternalPrefs getPrefs(String name, int mode) {
        // Each call returns a new store read from the file now; one store never sees another's
        // later commits until the file is opened again.
        return new ExternalPrefs(new File(dirPath, name));
    }
}
