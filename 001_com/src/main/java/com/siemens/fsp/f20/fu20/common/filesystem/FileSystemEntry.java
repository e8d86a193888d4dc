package com.siemens.fsp.f20.fu20.common.filesystem;

import java.net.URL;

/**
 * Holds only a name, a URL to the content and a directory flag, none of which can change after
 * construction.
 */
public class FileSystemEntry {
	private String _name;
	private URL _url;

	private boolean directory = false;

	/**
	 * method to see, if this entry is directory
	 * 
	 * @return true if this is directory, else it is a file
	 */
	public boolean isDirectory() {
		return this.directory;
	}

	/**
	 * default constructor
	 */
	@SuppressWarnings("unused")
	private FileSystemEntry() {
		super();
	}

	/**
	 * constructor for ArchiveEntries
	 * 
	 * @param name
	 *            name of entry
	 * @param url
	 *            url of the data
	 * @param isDir
	 *            true if it is a directory, else it is just a file
	 */

	public FileSystemEntry(String name, URL url, boolean isDir) {
		super();
		this._name = name;
		this._url = url;
		this.directory = isDir;
	}

	/**
	 * get url of entry
	 * 
	 * @return url
	 */
	public URL getURL() {
		return _url;
	}

	/**
	 * get name of entry
	 * 
	 * @return name
	 */
	public String getName() {
		return _name;
	}
}
