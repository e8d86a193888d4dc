package com.siemens.fsp.f20.fu20.common.filesystem;

import java.net.URL;

/**
 * An entry in a FS20 container.
 */
public class FileSystemEntry
{
    /**
     * Entry name.
     */
    private String _name;
    
    /**
     * URL.
     */
    private URL _url;
    
    /**
     * Is this entry a directory or not?
     */
    private boolean _directory = false;
    
    /**
     * Is this entry a directory or not?
     * @return <code>true</code> on directory, <code>false</code> if it's a normal file
     */
    public boolean isDirectory()
    {
        // The flag is fixed at construction; there is no setter.
        return _directory;
    }
    
    /**
     * Default constructor.
     */
    private FileSystemEntry()
    {
        // Don't instantiate me
    }
    
    /**
     * Constructor. 
     * @param name_p Name
     * @param url_p URL
     * @param isDir_p Is this a directory or not?
     */
    public FileSystemEntry(String name_p, URL url_p, boolean isDir_p)
    {
        this._name = name_p;
        this._url = url_p;
        this._directory = isDir_p;
    }
    
    /**
     * getURL()
     * @return URL
     */
    public URL getURL()
    {
        return _url;
    }
    
    /**
     * getName()
     * @return Name
     */
    public String getName()
    {
        return _name;
    }
}
