/*
 * Byte-array encode target that reports its free and used space.
 */
package com.siemens.fsp.quickstep.codec;

/**
 * Interface for the EncodeByteBuffer
 */
public interface EncodeByteBuffer extends EncodeData {
	public int getFreeSize();
	public int getUsedSize();
	public String toString();
}
