/*
 * Reads key codes from the gkeyb device through the TTY reader and posts each key straight to the
 * connected display as a character event. This overrides the keymap sequence matching that TTY's
 * nextKey would otherwise do.
 */
package com.ibm.ive.bmg.incarnation.platformnative.linux;

import com.ibm.ive.bmg.BmgKeyboardEvent;
import com.ibm.ive.bmg.BmgSignal;
import com.ibm.ive.bmg.incarnation.platformnative.NativeResidence;

import java.io.FileNotFoundException;

/**
 * Linux reader for the gkeyb keyboard driver
 */
public class Gkeyb extends TTY  {

	public final static String DEV_NAME = "KEYB";
	public final static String DEFAULT_DEVICE = "/dev/gkeyb";
	
	public Gkeyb(NativeResidence res) throws FileNotFoundException {
		this(null, res);
	}
	
	public Gkeyb(String dev, NativeResidence res) throws FileNotFoundException {
		super(dev == null ? DEFAULT_DEVICE : dev, res);
		// With a granularity of 4, the stream reader keeps only complete 4-byte reads and joins
		// each into one key. For example, the bytes 00 00 00 41 give the key 0x41.
		fGran = 4;	// gkeyb writes 4 bytes at once to fifo
	}
	
	public String control(BmgSignal controlling, String command) {
		return "OK";
	}
		
	void nextKey(int key) {
		BmgKeyboardEvent event = BmgKeyboardEvent.create(fDiplay, BmgKeyboardEvent.ACTION_CHARACTER, key);
		postEvent(event);
	}
	
	public String getName() {
		return DEV_NAME;
	}
	
}
