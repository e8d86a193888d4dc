/*
 * Hands out one shared factory instance that builds EomWriter implementations for two output
 * formats.
 */
package com.siemens.fsp.f20.fu20.models.streaming;

import com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff.EomCffWriter;
import com.siemens.fsp.f20.fu20.models.streaming.internal.eomebf.EomEbfWriter;

import java.io.InputStream;
import java.io.OutputStream;

public class EomWriterFactory {
	
	/**
	 * The JVM creates INSTANCE only when this holder class is first loaded, which is on the first
	 * getInstance call, and class initialization makes that creation thread-safe.
	 */
	private static final class InstanceHolder {
        private static final EomWriterFactory INSTANCE = new EomWriterFactory();
    }
	
	public static EomWriterFactory getInstance() {
		return InstanceHolder.INSTANCE;
	}
	
	public EomWriter createEomCffWriter() {
		return new EomCffWriter();
	}	
	
	public EomWriter createEomCffWriter(OutputStream os, String encoding) {
		return new EomCffWriter(os, encoding);
	}	
	
	/**
	 * The EBF writer takes an input stream as well as the output stream.
	 */
	public EomWriter createEomEbfWriter(OutputStream os, InputStream inputStream) {
		return new EomEbfWriter(os, inputStream);
	}
	
}
