package com.siemens.fsp.quickstep.codec;

import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The Codec API of QuickSTEP. This class is implemented by the QuickSTEP
 * Codec_impl Quicklet.
 */
public abstract class Codec implements Quicklet {

	/**
	 * Fallback used whenever no codec implementation is registered, so every factory call fails
	 * with an IllegalStateException rather than a NullPointerException.
	 */
	private static final Codec DEFAULT_IMPL = new NoCodecImpl();
	/**
	 * Static and shared by all callers; the last call to setFactory wins, and clearFactory
	 * restores the fallback.
	 */
	private static Codec codecImpl = DEFAULT_IMPL;

	/**
	 * Set the factory object to the given codec implementation. A codec
	 * implementation must call this method in its initQuicklet() method.
	 * @param impl the codec implementation.
	 */
	protected static void setFactory(Codec impl) {
		// No null check: passing null makes every later factory call throw a NullPointerException.
		codecImpl = impl;
	}
	
	/**
	 * Clear the factory object from the current codec implementation.
	 * A codec implementation must call this method in its destroyQuicklet() method.
	 */
	protected static void clearFactory() {
		codecImpl = DEFAULT_IMPL;
	}
	
	/**
	 * Create an encode byte buffer object of a given sized initial buffer
	 * <code>buf</code> from offset <code>offset</code> upto offset
	 * <code>offset + len -1</code>.
	 * @param buf a byte array
	 * @param offset the initial offset of the input buffer.
	 * @param len the size of the buffer.
	 * @return an EncodeByteBuffer object
	 * @throws IllegalArgumentException if <code>offset</code> or
	 *             <code>len</code> are not correct or when <code>buf</code>
	 *             is <code>null</code>.
	 */
	public static EncodeByteBuffer createEncodeByteBuffer(byte[] buf, int offset, int len) {
		// Each static factory delegates to whichever implementation is registered at call time, so
		// results depend on the Quicklet lifecycle.
		return codecImpl.doCreateEncodeByteBuffer(buf, offset, len);
	}
	
	/**
	 * Create an encode byte buffer object of a given sized initial buffer
	 * <code>buf</code>.
	 * @param buf a byte array
	 * @return an EncodeByteBuffer object
	 * @throws IllegalArgumentException if <code>buf</code> is <code>null</code>.
	 */
	public static EncodeByteBuffer createEncodeByteBuffer(byte[] buf) {
		return codecImpl.doCreateEncodeByteBuffer(buf);
	}
	
	/**
	 * Create an encode output stream object of a given output stream.
	 * @param os the OutputStream.
	 * @return an EncodeOutputStream object
	 * @throws IllegalArgumentException if <code>os</code> is <code>null</code>.
	 */
	public static EncodeOutputStream createEncodeOutputStream(OutputStream os) {
		return codecImpl.doCreateEncodeOutputStream(os);
	}
	
	/**
	 * Create a decode byte buffer object of a given sized initial buffer
	 * <code>buf</code> from offset <code>offset</code> upto offset
	 * <code>offset + len -1</code>.
	 * @param buf a byte array
	 * @param offset the initial offset of the input buffer.
	 * @param len the size of the buffer.
	 * @return a DecodeByteBuffer object
	 * @throws IllegalArgumentException if <code>offset</code> or
	 *             <code>len</code> are not correct or when <code>buf</code>
	 *             is <code>null</code>.
	 */
	public static DecodeByteBuffer createDecodeByteBuffer(byte[] buf, int offset, int len) {
		return codecImpl.doCreateDecodeByteBuffer(buf, offset, len);
	}
	
	/**
	 * Create a decode byte buffer object of a given sized initial buffer
	 * <code>buf</code>.
	 * @param buf a byte array
	 * @return a DecodeByteBuffer object
	 * @throws IllegalArgumentException if <code>buf</code> is <code>null</code>.
	 */
	public static DecodeByteBuffer createDecodeByteBuffer(byte[] buf) {
		return codecImpl.doCreateDecodeByteBuffer(buf);
	}
	
	/**
	 * Create a decode input stream object of a given input stream object.
	 * @param is an InputStream object
	 * @return a DecodeInputStream object
	 * @throws IllegalArgumentException if <code>is</code> is <code>null</code>.
	 */
	public static DecodeInputStream createDecodeInputStream(InputStream is) {
		return codecImpl.doCreateDecodeInputStream(is);
	}
	
	protected abstract EncodeByteBuffer doCreateEncodeByteBuffer(byte[] buf, int offset, int len);

	protected abstract EncodeByteBuffer doCreateEncodeByteBuffer(byte[] buf);

	protected abstract EncodeOutputStream doCreateEncodeOutputStream(OutputStream os);

	protected abstract DecodeByteBuffer doCreateDecodeByteBuffer(byte[] buf, int offset, int len);

	protected abstract DecodeByteBuffer doCreateDecodeByteBuffer(byte[] buf);

	protected abstract DecodeInputStream doCreateDecodeInputStream(InputStream is);

	/**
	 * Cached lazily without synchronization; concurrent first calls may both load the class, which
	 * yields the same Class object.
	 */
	static Class codecClass;
	
	public Class getSpecification() {
		if (codecClass == null) {
			codecClass = classForName("com.siemens.fsp.quickstep.codec.Codec");
		}
		return codecClass;
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error so callers need no throws clause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
}
