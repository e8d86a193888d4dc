package com.ibm.ive.bmg;

import com.ibm.ive.bmg.incarnation.Incarnation;
import com.ibm.ive.bmg.incarnation.IncarnationWalker;
import com.ibm.ive.bmg.incarnation.MemoryIncarnation;

import java.io.IOException;
import java.io.InputStream;

/**
 * BmgOSMemory is a contiguous memory area on the host operating system. The amount of memory
 * allocated is {@link #getSize()} bytes. You cannot access the memory directly. However, you can
 * read/write from/to arrays, or use streams for input/output.
 * <p>
 * BmgOSMemory objects are allocated with {@link BmgOSMemory#allocate(int)}.
 * <p>
 * In order to free the allocated memory, you need to {@link #dispose}the object. Any later access
 * to a disposed object throws a {@link BmgError}.
 */
public class BmgOSMemory extends BmgObject implements IBmgDataSink, IBmgDataSource {

	// The size of this block's memory.
	private int fSize;
	// True until something has been written into the memory.
	private boolean fEmpty = true;

	/**
	 * Allocates a memory block with the specified size.
	 * 
	 * @param size Amount of bytes to allocate.
	 * @return Allocated memory.
	 */
	public static BmgOSMemory allocate(int size) {
		return new BmgOSMemory(size);
	}

	/*
	 * convenience method to return the incarnation at the nearest residence.
	 */
	private MemoryIncarnation getNearesteIncarnation() {
		return getNearestResidence().getIncarnation(this);
	}

	/**
	 * Creates and returns a new BmgOSMemory containing a portion of this object. The same amount of
	 * memory is allocated in the new chunk.
	 * 
	 * @param offset Offset of the copied area.
	 * @param length Size (in bytes) of the area to copy.
	 * @return BmgOSMemory with contents of the current object from the specified offset. Returns
	 *         <code>null</code> if the specified offset and length are invalid.
	 */
	public BmgOSMemory fromBmgOSMemory(int offset, int length) {
		if (offset < 0) {
			return null;
		}
		if (length < 0) {
			return null;
		}
		// Bounds are checked here, so a range such as offset 10, length 6 on a 16-byte block is
		// accepted but length 7 returns null.
		if (offset + length > getSize()) {
			return null;
		}

		// The new block starts with no incarnations of its own; copyFrom writes into whatever
		// incarnations exist at that point.
		BmgOSMemory osm = new BmgOSMemory(length);
		osm.copyFrom(this, offset, 0, length);
		return osm;
	}

	/**
	 * Copies an area of memory between BmgOSMemories The amount of copied data must be
	 * <=srcSize-srcPos and <=dstSize-dstPos. The nearest incarnation of the source is copied into
	 * every incarnation of this object.
	 * 
	 * @param src Source.
	 * @param srcPos Offset of the source area.
	 * @param dstPos Offset of the destination area.
	 * @param len Size of the area to copy (in bytes).
	 */
	public void copyFrom(final BmgOSMemory src, int srcPos, final int dstPos, final int len) {

		// The result is discarded; the call still checks this object is not disposed and fixes the
		// nearest residence before any incarnation is touched.
		getNearesteIncarnation();
		final MemoryIncarnation near = src.getNearesteIncarnation();
		// Every incarnation receives the same bytes from the source's nearest incarnation, so all
		// copies stay identical.
		IncarnationWalker walker = new IncarnationWalker() {
			public void handle(Incarnation inc) {
				near.copyTo((MemoryIncarnation) inc, srcPos, dstPos, len);
			}
		};
		walkIncarnations(walker);
		fEmpty = false;
	}

	/**
	 * Fills an area with data provided by an in-process byte array. The data is written into every
	 * incarnation of this object.
	 * 
	 * @param src Source byte array.
	 * @param srcPos Offset of the source area.
	 * @param dstPos Offset of the destination area.
	 * @param len Size of the area to copy (in bytes).
	 */
	public void write(final byte[] src, int srcPos, final int dstPos, final int len) {
		getNearesteIncarnation();
		// The flag is set before the walk, so a write that fails part way still leaves the block
		// marked as non-empty.
		fEmpty = false;

		IncarnationWalker walker = new IncarnationWalker() {
			public void handle(Incarnation inc) {
				((MemoryIncarnation) inc).write(src, srcPos, dstPos, len);
			}
		};
		walkIncarnations(walker);
	}

	/**
	 * Copy an area of memory into an in-process byte array. The data is read from the nearest
	 * incarnation.
	 * 
	 * @param dst Destination byte array.
	 * @param srcPos Offset of the source area.
	 * @param dstPos Offset of the destination area.
	 * @param len Size of the area to copy (in bytes).
	 */
	public void read(byte[] dst, int srcPos, int dstPos, int len) {
		getNearesteIncarnation().read(dst, srcPos, dstPos, len);
	}

	/**
	 * Equivalent of System.arraycopy.
	 * 
	 * @param src Source.
	 * @param srcPos Offset of the source area.
	 * @param dst Destination.
	 * @param dstPos Offset of the destination area.
	 * @param len Size of the area to copy (in bytes).
	 */
	static void arraycopy(BmgOSMemory src, int srcPos, BmgOSMemory dst, int dstPos, int len) {
		// All checks run before any copy, so an illegal range never writes partial data; sums such
		// as srcPos + len are not guarded against int overflow.
		boolean illegal = false;
		if (len < 0) {
			illegal = true;
		}
		if (srcPos < 0) {
			illegal = true;
		}
		if (dstPos < 0) {
			illegal = true;
		}
		if (srcPos + len > src.getSize()) {
			illegal = true;
		}
		if (dstPos + len > dst.getSize()) {
			illegal = true;
		}
		if (illegal) {
			throw new IllegalArgumentException();
		}
		// The bounds match System.arraycopy; for example, copying 4 bytes from offset 12 of a
		// 16-byte source is legal, 5 is not.
		dst.copyFrom(src, srcPos, dstPos, len);
	}

	/**
	 * Equivalent of System.arraycopy.
	 * 
	 * @param src Source.
	 * @param srcPos Offset of the source area.
	 * @param dst Destination.
	 * @param dstPos Offset of the destination area.
	 * @param len Size of the area to copy (in bytes).
	 */
	static void arraycopy(BmgOSMemory src, int srcPos, byte[] dst, int dstPos, int len) {
		boolean illegal = false;
		if (len < 0) {
			illegal = true;
		}
		if (srcPos < 0) {
			illegal = true;
		}
		if (dstPos < 0) {
			illegal = true;
		}
		if (srcPos + len > src.getSize()) {
			illegal = true;
		}
		if (dstPos + len > dst.length) {
			illegal = true;
		}
		if (illegal) {
			throw new IllegalArgumentException();
		}
		src.read(dst, srcPos, dstPos, len);
	}

	/**
	 * Equivalent of System.arraycopy.
	 * 
	 * @param src Source.
	 * @param srcPos Offset of the source area.
	 * @param dst Destination.
	 * @param dstPos Offset of the destination area.
	 * @param len Size of the area to copy (in bytes).
	 */
	static void arraycopy(byte[] src, int srcPos, BmgOSMemory dst, int dstPos, int len) {
		boolean illegal = false;
		if (len < 0) {
			illegal = true;
		}
		if (srcPos < 0) {
			illegal = true;
		}
		if (dstPos < 0) {
			illegal = true;
		}
		if (srcPos + len > src.length) {
			illegal = true;
		}
		if (dstPos + len > dst.getSize()) {
			illegal = true;
		}
		if (illegal) {
			throw new IllegalArgumentException();
		}
		dst.write(src, srcPos, dstPos, len);
	}

	/**
	 * Create a BmgOSMemory of the given size.
	 * 
	 * @PublicAPI
	 * @param size
	 */
	public BmgOSMemory(int size) {
		// No incarnation is created here; memory is only obtained when an incarnation is first
		// requested.
		fSize = size;
		fEmpty = true;
	}

	/**
	 * Create a BmgOSMemory with the contents of the given array.
	 * 
	 * @PublicAPI
	 * @param data
	 */
	public BmgOSMemory(byte[] data) {
		// Throws NullPointerException on a null array before anything is allocated.
		this(data.length);
		write(data, 0, 0, data.length);
	}

	/**
	 * Fill up the BmgOSMemory from the given input stream for the given length.
	 * 
	 * @PublicAPI
	 * @param is
	 * @param offset
	 * @param len
	 * @throws IOException
	 */
	public void fill(InputStream is, int offset, int len) throws IOException {
		// Only the upper bound is checked; negative offset or len pass this test.
		if (offset + len > fSize) {
			throw new IllegalArgumentException();
		}

		byte[] buffer = new byte[512];
		byte[] fake = new byte[buffer.length];
		for (int i = 0; i < fake.length; i++) {
			fake[i] = (byte) 0xff;
		}
		// A short stream ends the loop early, leaving the rest of the area as it was; reads of
		// zero bytes repeat without progress.
		while (len > 0) {
			// Each read asks for at most 512 bytes, e.g. len 1300 is read as 512, 512, 276.
			int chunkSize = is.read(buffer, 0, len > buffer.length ? buffer.length : len);
			// stop at the end of the stream
			if (chunkSize < 0) {
				break;
			}
			write(buffer, 0, offset, chunkSize);

			len -= chunkSize;
			offset += chunkSize;
		}
	}

	/**
	 * Get a BmgOSMemoryInputStream for me.
	 */
	public InputStream getInputStream() {
		return new BmgOSMemoryInputStream(this);
	}

	/**
	 * Query how large the BmgOSMemory is.
	 */
	public int getSize() {
		return fSize;
	}

	/**
	 * Do I contain any contents?
	 * 
	 * @return <code>true</code> if nothing has been written into the BmgOSMemory yet.
	 */
	public boolean isEmpty() {
		return fEmpty;
	}

	/**
	 * Fill the memory with the given pattern.
	 * 
	 * @private
	 * @param pattern
	 */
	public void fill(final byte pattern, final int offset, final int len) {
		// Called for its validation and residence lookup; the returned incarnation is not used.
		getNearesteIncarnation();
		fEmpty = false;

		IncarnationWalker walker = new IncarnationWalker() {
			public void handle(Incarnation inc) {
				((MemoryIncarnation) inc).fill(pattern, offset, len);
			}
		};
		walkIncarnations(walker);
	}
}
