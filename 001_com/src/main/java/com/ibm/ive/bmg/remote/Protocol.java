/*
 * Holds the shared wire definitions for the remote protocol. A request frame is the SYNC byte
 * followed by a request ID. Each answer ID is below 0x20, while an incoming type byte with its
 * 0x20, 0x40 or 0x80 bit set marks a signal, event or end frame. The constructor wraps the raw
 * streams, and sync lets a reader skip ahead to the next frame start.
 */
package com.ibm.ive.bmg.remote;

import com.ibm.ive.bmg.BmgObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Protocol extends BmgObject {
	// Sync - Byte
	protected static final int SYNC = 0xe5;

	// Request-IDs
	protected static final int CONNECT = 1;
	protected static final int START = 2;
	protected static final int CMD = 3;
	protected static final int STOP = 4;

	// Answer-IDs
	protected static final int ANSWER_CONNECT = 16;
	protected static final int ANSWER_ERROR = 19;
	protected static final int ANSWER_CMD = 20;
	protected static final int ANSWER_NULL = 21;

	// Redirection-Type - a bitmask
	protected static final int TYPE_SIGNAL = 0x20;
	protected static final int TYPE_EVENT = 0x40;
	protected static final int TYPE_END = 0x80;

	protected static final int MAJOR_VERSION = 3;
	protected static final int MINOR_VERSION = 0;

	// errorcodes
	public static final int ERROR_SUCCESS = 0;
	public static final int ERROR_PROTOCOL_VERSION = 1;
	public static final int ERROR_UNKNOWN_COMMAND = 2;
	public static final int ERROR_START_ERROR = 3;
	public static final int ERROR_UNKNOWN_ID = 4;
	public static final int ERROR_RUNNING = 5;
	public static final int ERROR_EXCEPTION = 6;
	public static final int ERROR_UNEXPECTED_ANSWER = 7;

	protected DataInputStream fIn;

	protected DataOutputStream fOut;

	public static final int DEFAULT_PORT = 8333;

	public Protocol(InputStream in, OutputStream out)

	{
		fIn = new DataInputStream(in);
		fOut = new DataOutputStream(out);
	}

	/**
	 * Discards bytes until it reads SYNC, returning true, or reaches end of stream, returning
	 * false. For input 0x00 0x07 0xe5 it drops two bytes and returns true.
	 */
	protected boolean sync() throws IOException {
		while (true) {
			switch (fIn.read()) {
			case -1:
				return false;
			case SYNC:
				return true;
			}
		}
	}
}
