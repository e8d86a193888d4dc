package com.siemens.fsp.quickstep.codec;

/**
 * Interface for the DecodeByteBuffer
 */
public interface DecodeByteBuffer extends DecodeData {
	public String toString();
}
