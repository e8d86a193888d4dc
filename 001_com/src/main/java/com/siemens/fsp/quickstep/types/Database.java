package com.siemens.fsp.quickstep.types;

import java.util.Hashtable;

/**
 * A named, process wide table of diagnostic data (e.g. "QuickletDB" holds boot
 * times and memory of each Quicklet, "ClockDB" the clock statistics). Each
 * database is a synchronized <code>Hashtable</code>, so readers may lock it to
 * enumerate a consistent set of keys.
 */
public class Database extends Hashtable
{
    /** Serial version UID - for full interoperability check JDK. */
    private static final long serialVersionUID = -5290362743806170529L;

    /** All databases by name. */
    private static final Hashtable databases = new Hashtable();

    /**
     * Constructs an empty database; only <code>getDB</code> creates databases.
     */
    private Database()
    {
        // Private so that getDB hands out exactly one instance per name.
        super();
    }

    /**
     * Returns the database of the given name; the first call for a name creates
     * an empty one, later calls return the same instance.
     *
     * @param dbName the name of the database
     * @return the database, never <code>null</code>
     */
    public static Database getDB(String dbName)
    {
        // Lookup and creation are under one lock, so two threads asking for a new name get the
        // same instance.
        synchronized (databases)
        {
            // A null name throws NullPointerException, since Hashtable rejects null keys.
            Database db = (Database) databases.get(dbName);
            if (db == null)
            {
                db = new Database();
                databases.put(dbName, db);
            }
            return db;
        }
    }

    /**
     * Returns the entry stored under the given key.
     *
     * @param key the entry name
     * @return the entry, or <code>null</code> if there is none
     */
    public Object getData(String key)
    {
        // A null key throws NullPointerException.
        return get(key);
    }

    /**
     * Stores an entry under the given key, replacing an older one.
     *
     * @param key the entry name
     * @param data the entry, not <code>null</code>
     */
    public void putData(String key, Object data)
    {
        // A null key or null data throws NullPointerException. The replaced entry is discarded.
        put(key, data);
    }
}
