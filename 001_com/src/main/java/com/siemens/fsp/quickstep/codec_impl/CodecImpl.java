/*
 * Default Codec implementation: as a Quicklet it registers itself as the Codec factory on init and
 * restores the placeholder on destroy. In between, Codec's static create methods return this
 * package's Impl buffers and streams. Its one declared dependency, the Logging class, is resolved
 * by name.
 */
package com.siemens.fsp.quickstep.codec_impl;

import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeInputStream;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeOutputStream;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * QuickSTEP Default implementation of the Codec API.
 */
public final class CodecImpl extends Codec {
	/**
	 * Built during class initialisation, so if the Logging class cannot be loaded, the
	 * NoClassDefFoundError from classForName surfaces there.
	 */
	private static final Class[] DEPENDENCIES = new Class[] {getLoggingClass()};

	public Class[] dependsOn() {
		return DEPENDENCIES;
	}
	
	public void initQuicklet() throws QuickletException {
		// Must run before any Codec create call; otherwise the NoCodecImpl placeholder throws
		// IllegalStateException.
		setFactory(this);
	}
	public void startQuicklet() {
	}
	public void stopQuicklet() throws QuickletException {
	}
	public void destroyQuicklet() {
		clearFactory();
	}

	protected EncodeByteBuffer doCreateEncodeByteBuffer(byte[] buf, int offset, int len) {
		return new EncodeByteBufferImpl(buf, offset, len);
	}

	protected EncodeByteBuffer doCreateEncodeByteBuffer(byte[] buf) {
		return new EncodeByteBufferImpl(buf);
	}

	protected EncodeOutputStream doCreateEncodeOutputStream(OutputStream os) {
		return new EncodeOutputStreamImpl(os);
	}

	protected DecodeByteBuffer doCreateDecodeByteBuffer(byte[] buf, int offset, int len) {
		return new DecodeByteBufferImpl(buf, offset, len);
	}

	protected DecodeByteBuffer doCreateDecodeByteBuffer(byte[] buf) {
		return new DecodeByteBufferImpl(buf);
	}

	protected DecodeInputStream doCreateDecodeInputStream(InputStream is) {
		return new DecodeInputStreamImpl(is);
	}
	
	static Class loggingClass;
	
	private static Class getLoggingClass() {
		if (loggingClass == null) {
			loggingClass = classForName("com.siemens.fsp.quickstep.logging.Logging");
		}
		return loggingClass;
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error so that the call can sit in a static
	 * field initialiser.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
