package com.siemens.fsp.f20.fu20.common.filesystem.localdisk;

import com.siemens.fsp.f20.fu20.common.filesystem.FileSystemEntry;
import com.siemens.fsp.f20.fu20.common.filesystem.Location;
import com.siemens.fsp.f20.fu20.common.filesystem.LocationWriter;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.turia.common.utils.URLUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

/**
 * writes in the local disk file system
 */

public class LocalDiskWriter implements LocationWriter {

	private static final Log LOGGER = LogFactory.getLog(
			CommonPlugin.getDefault(), LocationWriter.class);
	private static final int MEM_SIZE = 1024;
	private static final int COUNT_OF_BITS = 16; // number of bits in a short
													// value
	private File itemDir = null;
	static final int BUFFER_SIZE = 4096;

	/**
	 * adding an entry to the file system
	 * 
	 * @param entry
	 *            which shall be added
	 * 
	 * @return true when method was successful and false when something failed
	 */
	@Override
	public boolean addItem(FileSystemEntry entry) {
		boolean returnValue = true;
		// Directory entries are refused because parent directories are made on demand when files
		// are written.
		if (entry.isDirectory() == true) {
			return false;
		}
		File file = new File(this.itemDir, entry.getName());
		if (!isInsideItemDir(file)) {
			LOGGER.error(".addItem: entry outside target directory: " + entry.getName());
			return false;
		}
		if (!file.exists()) {
			returnValue = createFile(file);
		}
		// The stream is opened even when creation failed, so an IOException here also turns the
		// result to false.
		try (FileOutputStream os = new FileOutputStream(file)) {
			try (InputStream srcStream = URLUtils.getSaveUrlStream(entry
					.getURL())) {
				try (ReadableByteChannel srcChannel = Channels
						.newChannel(srcStream)) {
					try (FileChannel destChannel = os.getChannel()) {
						// A 16384 byte buffer, 1024 times 16.
						ByteBuffer dest = ByteBuffer.allocate(MEM_SIZE * COUNT_OF_BITS);
						while (srcChannel.read(dest) != -1) {
							dest.flip();
							destChannel.write(dest);
							// compact keeps bytes that were not written yet for the next round
							// instead of dropping them.
							dest.compact();
						}
						// Drains whatever is still buffered after the source ends.
						dest.flip();
						while (dest.hasRemaining()) {
							destChannel.write(dest);
						}
					}
				}
			}
		} catch (IOException e) {
			LOGGER.error(".addItem: ", e);
			returnValue = false;
		}
		return returnValue;
	}

	/**
	 * Creates new file on disk and creates parent dirs when necessary.
	 * 
	 * @param file
	 *            the file that will be created
	 * @return true if the file was successfully created, false otherwise
	 */
	protected boolean createFile(File file) {
		boolean isFileCreated = true;
		try {
			// Parent directories are made first so nested entry names like a/b.txt can be created.
			file.getParentFile().mkdirs();
			if (file.createNewFile() == false) {
				throw new IOException("Cannot create " + file.getPath());
			}
		} catch (Exception e) {
			LOGGER.error(".createFile: ", e);
			isFileCreated = false;
		}
		return isFileCreated;
	}

	private boolean isInsideItemDir(File file) {
		try {
			String base = this.itemDir.getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			LOGGER.error(".isInsideItemDir: ", e);
			return false;
		}
	}

	@Override
	public void close() {
		// nothing to do
	}

	@Override
	public void openLocation(Location otherLocation) {
		this.itemDir = FileUtils.getDecodedFile(otherLocation.getLocation());
		// delete only removes an empty directory, so a target that already holds files is kept and
		// written into.
		if (this.itemDir.exists()) {
			this.itemDir.delete();
		}
		this.itemDir.mkdir();
	}

}
