package com.siemens.fsp.f20.fu20.common.filesystem.localdisk;

import com.siemens.fsp.f20.fu20.common.filesystem.FileSystemEntry;
import com.siemens.fsp.f20.fu20.common.filesystem.Location;
import com.siemens.fsp.f20.fu20.common.filesystem.LocationIterator;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * LocalDiskIterator is a implementation to iterate the elements of a local disk directory
 */
public class LocalDiskIterator implements LocationIterator {

	private static final Log LOGGER = LogFactory.getLog(
			CommonPlugin.getDefault(), LocalDiskIterator.class);
	private File itemDir = null;
	private Iterator<FileSystemEntry> iter = null;
	private Collection<FileSystemEntry> items = null;

	/**
	 * initializes the iterator; the source directory is created if it does
	 * not exist
	 * 
	 * @param location
	 *            object, contains the absolute path of the source directory
	 */
	@Override
	public void openLocation(Location location) {
		// Takes the location's path and creates the directory when it is missing, so an absent
		// source gives an empty listing rather than an error.
		this.itemDir = FileUtils.getDecodedFile(location.getLocation());
		if (!this.itemDir.exists()) {
			this.itemDir.mkdir();
		}
		calcItems();
	}

	/**
	 * @return true if another archive entry item exists
	 */
	@Override
	public boolean hasNextItem() {
		// Only valid after openLocation, because iter is still null before then.
		return this.iter.hasNext();
	}

	/**
	 * @return an archive entry item object which is read from the iterator
	 *         structure
	 */
	@Override
	public FileSystemEntry getNextItem() {
		return this.iter.next();
	}

	/**
	 * calculates the items for the specified directory using the {@link #getChildItems} method
	 */
	private void calcItems() {
		// A second calculation drops the old list, but an iterator already handed out keeps
		// working on it.
		if (this.items != null) {
			close();
		}

		this.items = new ArrayList<FileSystemEntry>();
		Collection<File> childItems = getChildItems(this.itemDir);
		for (Iterator<File> childIter = childItems.iterator(); childIter
				.hasNext();) {
			File child = (File) childIter.next();
			try {
				// An entry that fails to turn into a URL is logged and skipped, so the listing can
				// be shorter than the files found.
				boolean addToArrayListReturn = this.items
						.add(new FileSystemEntry(resolveRelativePath(child),
								child.toURL(), child.isDirectory()));
				if (!addToArrayListReturn == true) {
					LOGGER.error(".calcItems: " + "can not add " + resolveRelativePath(child) + " to ArrayList");
				}
			} catch (IOException e) {
				LOGGER.error(".calcItems: ", e);
			}
		}
		this.iter = this.items.iterator();
	}

	/**
	 * Calculates the relative path for a passed child
	 * 
	 * @param child
	 *            the file which will be resolved
	 * @return the relative path to the archive
	 */
	private String resolveRelativePath(File child) {
		// Strips the base directory and its separator and uses forward slashes, for example base
		// /a/b and child /a/b/c\d.txt give c/d.txt.
		return child.getPath()
				.substring(
						child.getPath().indexOf(this.itemDir.getPath())
								+ this.itemDir.getPath().length() + 1,
						child.getPath().length()).replace('\\', '/');
	}

	/**
	 * Returns all files below the passed parent file
	 * 
	 * @param item
	 *            the parent file
	 * @return the collection of all child files
	 */
	private Collection<File> getChildItems(File item) {
		// Collects only regular files, recursively. Directories never appear themselves, and
		// unreadable directories yield nothing.
		Collection<File> childItems = new ArrayList<File>();
		if (item.isDirectory()) {
			File[] files = item.listFiles();
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					childItems.addAll(getChildItems(files[i]));
				}
			} else {
				return childItems;
			}
		} else if (item.isFile()) {
			childItems.add(item);
		}
		return childItems;
	}

	@Override
	public void close() {
		// Only drops the list, and the current iterator stays usable.
		this.items = null;
	}
}
