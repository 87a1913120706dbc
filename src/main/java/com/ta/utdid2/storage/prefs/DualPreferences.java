/*
 * Mirrors one key-value store between app-private SharedPreferences and an ExternalPrefs file in a
 * named directory on external storage. The constructor reads the storage state, opens both sides
 * and reconciles them by timestamp, copying the winning side over the other, and may then stamp
 * both with "t2". Writes go through putString and remove into both editors and reach disk only on
 * commit(), which also stamps "t", reloads the local store and, if external storage was mounted
 * late, creates the external side and copies data across. getString prefers the local value and
 * falls back to the external one.
 */
package com.ta.utdid2.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ta.utdid2.common.utils.StringUtils;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

public class DualPreferences
{
  private String prefName = "";
  private String dirName = "";

  private boolean enabled = false;

  /**
   * Set once in the constructor from the storage state: "mounted" sets both flags, "mounted_ro"
   * sets only readable, and any other or unreadable state sets neither.
   */
  private boolean externalReadable = false;
  private boolean externalWritable = false;

  private SharedPreferences prefs = null;
  private ExternalPrefs externalPrefs = null;

  private SharedPreferences.Editor editor = null;
  private ExternalPrefs.Editor externalEditor = null;

  private Context mContext = null;

  private ExternalPrefsManager externalManager = null;
  /**
   * Chooses the reconciliation rule: false compares the newest "t" write stamps, true compares
   * "t2" stamps and also stops commit() from writing "t".
   */
  private boolean syncOnly = false;

  public DualPreferences(Context context, String dirName, String prefName, boolean enabled, boolean syncOnly)
  {
    this.enabled = enabled;
    this.syncOnly = syncOnly;
    this.prefName = prefName;
    this.dirName = dirName;
    this.mContext = context;
    // Both stamps stay 0 when a side cannot be read, so a missing store counts as never written.
    long localTime = 0L;
    long externalTime = 0L;
    String state = null;
    if (context != null) {
        prefs = context.getSharedPreferences(prefName, 0);
      localTime = prefs.getLong("t", 0L);
    }
    // Any exception here leaves state null, which the empty check below treats as no external
    // storage.
    try {
      state = Environment.getExternalStorageState();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    if(StringUtils.isEmpty(state)) {
      externalWritable = false;
      externalReadable = false;
    }
    else
    {
      if ("mounted".equals(state))
      {
        externalWritable = true;
        externalReadable = true;
      }
      else {
        if ("mounted_ro".equals(state))
        {
          externalReadable = true;
          externalWritable = false;
        } else {
          externalWritable = false;
          externalReadable = false;
        }
      }
    }
    // The external side is opened only when storage is at least readable, a context exists and a
    // directory name is given; otherwise externalPrefs stays null and the store works local-only.
    if (((externalReadable) || (externalWritable)) && (context != null) && (!StringUtils.isEmpty(dirName))) {
      externalManager = createExternalManager(dirName);
      if (externalManager != null) {
        // Any exception while opening or copying is swallowed, leaving each side in whatever state
        // it had reached.
        try {
          externalPrefs = externalManager.getPrefs(prefName, 0);
          externalTime = externalPrefs.getLong("t", 0L);
          // The side with the newer stamp overwrites the other one
          if (!syncOnly) {
            // Example: local t=500 and external t=300 copies local over external; 300 against 500
            // copies the other way; equal stamps, including both 0, push local to external.
            if (localTime > externalTime) {
              copyToExternal(prefs, externalPrefs);
              // The store is fetched again from its manager after the copy, so later reads see the
              // copied contents.
              externalPrefs = externalManager.getPrefs(prefName, 0);
            } else if (localTime < externalTime) {
              copyToPrefs(externalPrefs, prefs);
              prefs = context.getSharedPreferences(prefName, 0);
            } else if (localTime == externalTime) {
              copyToExternal(prefs, externalPrefs);
              externalPrefs = externalManager.getPrefs(prefName, 0);
            }
          }
          else {
            // Compare the "t2" stamps; the older non-zero one wins
            localTime = prefs.getLong("t2", 0L);
            externalTime = externalPrefs.getLong("t2", 0L);
            if ((localTime < externalTime) && (localTime > 0L)) {
              copyToExternal(prefs, externalPrefs);
              externalPrefs = externalManager.getPrefs(prefName, 0);
            } else if ((localTime > externalTime) && (externalTime > 0L)) {
              copyToPrefs(externalPrefs, prefs);
              prefs = context.getSharedPreferences(prefName, 0);
            } else if ((localTime == 0L) && (externalTime > 0L)) {
              copyToPrefs(externalPrefs, prefs);
              prefs = context.getSharedPreferences(prefName, 0);
            } else if ((externalTime == 0L) && (localTime > 0L)) {
              copyToExternal(prefs, externalPrefs);
              externalPrefs = externalManager.getPrefs(prefName, 0);
            } else if (localTime == externalTime) {
              copyToExternal(prefs, externalPrefs);
              externalPrefs = externalManager.getPrefs(prefName, 0);
            }
          }
        } catch (Exception e) {
        }

      }
    }

    // At this point the stamps are "t" values in normal mode and "t2" values in sync-only mode; a
    // fresh "t2" is written when they differed or both were 0, so 500 against 300 gets a stamp but
    // two equal non-zero stamps do not.
    if ((localTime != externalTime) || ((localTime == 0L) && (externalTime == 0L)))
    {
      long now = System.currentTimeMillis();
      // In sync-only mode the stamp is written only when neither side had a "t2", so an existing
      // non-zero stamp is not overwritten here.
      if ((!this.syncOnly) || ((this.syncOnly) && (localTime == 0L) && (externalTime == 0L))) {
        if (prefs != null) {
          SharedPreferences.Editor prefsEditor = prefs.edit();
          prefsEditor.putLong("t2", now);
          prefsEditor.commit();
        }
        try {
          if (externalPrefs != null) {
            ExternalPrefs.Editor externalPrefsEditor = externalPrefs.edit();
            externalPrefsEditor.putLong("t2", now);
            externalPrefsEditor.commit();
          }
        } catch (Exception e) {
        }
      }
    }
  }

  /**
   * Also stores the manager in externalManager, which commit() later uses to reload the external
   * store; returns null when there is no storage directory.
   */
  private ExternalPrefsManager createExternalManager(String dirName)
  {
    File dir = getExternalDir(dirName);
    if (dir != null) {
      this.externalManager = new ExternalPrefsManager(dir.getAbsolutePath());
      return this.externalManager;
    }

    return null;
  }

  /**
   * Builds the path <storage root>/<dirName> and creates missing directories; it returns null only
   * when the platform reports no storage directory.
   */
  private File getExternalDir(String dirName) {
    File storageDir = Environment.getExternalStorageDirectory();
    if (storageDir != null) {
      File dir = new File(String.format("%s%s%s", new Object[] { storageDir.getAbsolutePath(), File.separator, dirName }));

      if (!dir.exists()) {
        dir.mkdirs();
      }
      return dir;
    }
    return null;
  }

  /**
   * Replaces dest with src: dest is cleared, then each String, Integer, Long, Float and Boolean
   * entry is copied, while entries of any other type, such as string sets, are dropped. Nothing
   * happens when either store or the editor is null.
   */
  private void copyToExternal(SharedPreferences src, ExternalPrefs dest)
  {
    if ((src != null) && (dest != null)) {
      ExternalPrefs.Editor destEditor = dest.edit();
      if (destEditor != null) {
        destEditor.clear();
        Iterator iterator = src.getAll().entrySet().iterator();
        while (iterator.hasNext()) {
          Map.Entry entry = (Map.Entry)iterator.next();
          String key = (String)entry.getKey();
          Object value = entry.getValue();
          if ((value instanceof String)) {
            destEditor.putString(key, (String)value);
          }
          else if ((value instanceof Integer)) {
            destEditor.putInt(key, ((Integer)value).intValue());
          }
          else if ((value instanceof Long)) {
            destEditor.putLong(key, ((Long)value).longValue());
          }
          else if ((value instanceof Float)) {
            destEditor.putFloat(key, ((Float)value).floatValue());
          }
          else if ((value instanceof Boolean))
            destEditor.putBoolean(key, ((Boolean)value).booleanValue());
        }
        destEditor.commit();
      }
    }
  }

  /**
   * Same as copyToExternal in the other direction, with the same clearing and type rules.
   */
  private void copyToPrefs(ExternalPrefs src, SharedPreferences dest)
  {
    if ((src != null) && (dest != null)) {
      SharedPreferences.Editor destEditor = dest.edit();
      if (destEditor != null) {
        destEditor.clear();
        Iterator iterator = src.getAll().entrySet().iterator();
        while (iterator.hasNext()) {
          Map.Entry entry = (Map.Entry)iterator.next();
          String key = (String)entry.getKey();
          Object value = entry.getValue();
          if ((value instanceof String)) {
            destEditor.putString(key, (String)value);
          }
          else if ((value instanceof Integer)) {
            destEditor.putInt(key, ((Integer)value).intValue());
          }
          else if ((value instanceof Long)) {
            destEditor.putLong(key, ((Long)value).longValue());
          }
          else if ((value instanceof Float)) {
            destEditor.putFloat(key, ((Float)value).floatValue());
          }
          else if ((value instanceof Boolean))
            destEditor.putBoolean(key, ((Boolean)value).booleanValue());
        }
        destEditor.commit();
      }
    }
  }

  /**
   * Returns the external store's isSynced flag; when that is false, commit() runs first, but the
   * returned value is still the one read before that commit.
   */
  private boolean flushExternal()
  {
    boolean synced = false;
    if (externalPrefs != null) {
      synced = externalPrefs.isSynced();
      if (!synced)
        commit();
    }
    return synced;
  }

  /**
   * Each editor is created once and reused for all later writes and commits; the external editor
   * also needs writable storage.
   */
  private void prepareEditors()
  {
    if ((editor == null) && (prefs != null)) {
      editor = prefs.edit();
    }
    if ((externalWritable) && (externalEditor == null) && (externalPrefs != null)) {
      externalEditor = externalPrefs.edit();
    }
    // Runs before every write, so an external store that is not synced is committed before new
    // edits are queued.
    flushExternal();
  }

  /**
   * Empty keys and the reserved "t" key, which only commit() writes, are ignored; the value
   * reaches disk only after commit().
   */
  public void putString(String key, String value)
  {
    if ((!StringUtils.isEmpty(key)) && (!key.equals("t"))) {
      prepareEditors();
      if (editor != null) {
        editor.putString(key, value);
      }
      if (externalEditor != null)
        externalEditor.putString(key, value);
    }
  }

  /**
   * Uses the same key rules as putString and queues the removal on both editors.
   */
  public void remove(String key)
  {
    if ((!StringUtils.isEmpty(key)) && (!key.equals("t"))) {
      prepareEditors();
      if (editor != null) {
        editor.remove(key);
      }
      if (externalEditor != null)
        externalEditor.remove(key);
    }
  }

  /**
   * Returns false when the local or external editor commit reports failure. In normal mode each
   * commit refreshes "t" to the current time, which is what the constructor compares on the next
   * start.
   */
  public boolean commit()
  {
    boolean result = true;
    long now = System.currentTimeMillis();
    if ((editor != null) && (
            (!syncOnly) && (prefs != null))) {
      editor.putLong("t", now);
    }
    if ((editor != null) && 
      (!editor.commit()))
      result = false;


    // The local store is fetched again after the commit.
    if ((prefs != null) && 
      (mContext != null)) {
      prefs = mContext.getSharedPreferences(prefName, 0);
    }

    String state = null;
    try {
      state = Environment.getExternalStorageState();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // With no readable state the external side is skipped and only the local result is returned.
    if(StringUtils.isEmpty(state)) {
        return result;
    }

    if ("mounted".equals(state)) {
      // External storage that was unavailable at construction but is mounted now is opened here;
      // normal mode copies local data out, sync-only mode copies external data in, and the new
      // editor takes later writes.
      if (externalPrefs == null) {
        ExternalPrefsManager manager = createExternalManager(dirName);
        if (manager != null) {
          externalPrefs = manager.getPrefs(prefName, 0);
          if (!syncOnly)
            copyToExternal(prefs, externalPrefs);
          else {
            copyToPrefs(externalPrefs, prefs);
          }
          externalEditor = externalPrefs.edit();
        }
      } else if ((externalEditor != null) && 
        (!externalEditor.commit())) {
        result = false;
      }

    }

    try
    {
      // The external store is reloaded from the manager when storage is mounted, or read-only with
      // an open store; exceptions are ignored.
      if (("mounted".equals(state)) || (("mounted_ro".equals(state)) && (externalPrefs != null))) {
        if (externalManager != null)
          externalPrefs = externalManager.getPrefs(prefName, 0);
      }
    }
    catch (Exception e)
    {
    }
    return result;
  }

  /**
   * Returns "" when the key is missing on both sides; an empty local value counts as missing, so
   * the external value is used instead. flushExternal runs first, so pending external edits are
   * committed before the read.
   */
  public String getString(String key) {
    String value = "";
    flushExternal();
    if (prefs != null) {
      value = prefs.getString(key, "");
      if (!StringUtils.isEmpty(value))
        return value;
    }
    if (externalPrefs != null) {
      return externalPrefs.getString(key, "");
    }
    return "";
  }
}
