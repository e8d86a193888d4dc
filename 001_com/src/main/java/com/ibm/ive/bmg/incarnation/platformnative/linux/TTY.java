/*
 * Reads bytes from a terminal-like device and turns them into keyboard events and pointer steps.
 * When the bmgtty library loads and a residence is given, open, run, stop and close go to native
 * code. Otherwise run reads fGran-byte chunks from a Java stream in a loop. Each key from nextKey
 * is added to a short buffer that the keymap scans through the SequenceHandler callbacks. Those
 * callbacks post a character, step or click the pointer, or emit a lone unmatched byte, and then
 * reset the buffer.
 */
package com.ibm.ive.bmg.incarnation.platformnative.linux;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgKeyboardEvent;
import com.ibm.ive.bmg.BmgSignal;
import com.ibm.ive.bmg.devices.KeyboardSequence;
import com.ibm.ive.bmg.devices.Keymap;
import com.ibm.ive.bmg.devices.MouseSequence;
import com.ibm.ive.bmg.devices.PlatformDevice;
import com.ibm.ive.bmg.devices.PointerDevice;
import com.ibm.ive.bmg.devices.SequenceHandler;
import com.ibm.ive.bmg.devices.Vt220;
import com.ibm.ive.bmg.incarnation.platformnative.NativeResidence;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TTY extends PlatformDevice implements SequenceHandler {

	private long fHandle;
	private boolean fClosed = false;
	private String fDevice;
	private Keymap fKeymap = new Vt220();
	private byte[] fsquence = new byte[10];
	private int fLength = 0;
	private PointerDevice fPointer; 
	protected BmgDisplay fDiplay;
	protected int fGran = 1;
	NativeResidence fRes;
	/**
	 * This flag is static, so any instance created without a residence switches every later
	 * instance to the stream path as well.
	 */
	private static boolean _useNative = false;
	

	static {
		try {
			System.loadLibrary("bmgtty");
			_useNative = true;
		} catch (UnsatisfiedLinkError e) {
			_useNative = false;
		}
	}
	
	
	public TTY(String dev, NativeResidence res) throws FileNotFoundException {
		fRes = res;
		if (res == null)
			_useNative = false;
		// With no device given, the TTY system property names it. In stream mode, "-" means
		// standard input.
		if (dev == null) 
			fDevice = System.getProperty("TTY");
		else
			fDevice = dev;
		if (_useNative)
			fHandle = open(fRes.getEnvHandle(), fDevice);
		else
			if ("-".equals(fDevice))
				fIn = System.in;
			else
				fIn = new FileInputStream(fDevice);
		
		register();
	}

	public String control(BmgSignal controlling, String command) {
		return null;
	}

	public String getName() {
		return "TTY";
	}
	
	private boolean fRunning = false;
	private InputStream fIn;
	private BmgSignal fStop;

	public void run(BmgSignal eventBehavior) {
		// Stream mode signals eventBehavior before looping. It stays in the loop until stop clears
		// fRunning, the stream ends, or a read fails.
		if(!_useNative) {
			fRunning = true;
			eventBehavior.signal();
			int rc = 0;
			byte[] buffer = new byte[fGran];
			while(fRunning) {
				rc = 0;
				try {
					rc = fIn.read(buffer);
				} catch (IOException e1) {
					break;
				}
				if(rc < 0)
					break;
				// A read shorter than fGran is dropped whole, so keys are only built from complete
				// reads.
				if(rc == fGran) {
					// assemble the key big-endian from fGran bytes
					int key = 0;
					for (int i = 0; i < fGran; i++) {
						// For fGran 4 and the bytes 00 00 01 02, key = (0x01 << 8) | 0x02 = 0x102.
						// With fGran 1, the key is the single byte sign-extended.
						key |= buffer[fGran - 1 - i] << (i * 8);
					}
					nextKey(key);
				}
			}
			fRunning = false;
			// fStop is set by stop, so the cleanup signal fires once the loop has actually exited.
			if(fStop != null)
				fStop.signal();
			return;
		}
		run(fRes.getEnvHandle(), fHandle, eventBehavior, fGran);
	}
	
	public void stop(BmgSignal cleanupBehavior) {
		if(_useNative)
			stop(fRes.getEnvHandle(), fHandle, cleanupBehavior);
		else {
			// If the loop is not running, cleanup is signalled at once.
			if(!fRunning) {
				cleanupBehavior.signal();
			}
			fStop = cleanupBehavior;
			fRunning = false;
			// write a byte to the device to wake up the blocked reader
			try {
				// No wake-up byte is written when reading from standard input.
				if(!"-".equals(fDevice)) {
					OutputStream out = new FileOutputStream(fDevice);
					out.write(0xFF);
					out.close();
				}
			} catch (Exception e) {
			}
		}
	}
	
	public void dispose() {
		if(_useNative && !fClosed) {
			close(fRes.getDisposeHandle(), fHandle);
			fClosed = true;
		}
	}
	
	void nextKey(int key) {
		// The buffer is cleared when fewer than two slots are free, so at most 9 of its 10 bytes
		// are used. With fLength 9, the check 9 > 8 resets it to 0 before the byte is stored.
		if(fLength > fsquence.length - 2)
			fLength = 0;
		fsquence[fLength++] = (byte)key;
		// The keymap is consulted after every byte. The handler callbacks reset fLength when they
		// consume a sequence.
		fKeymap.dispatchSequence(this);
	}
	
	public void finalize() {
		dispose();
	}
	
	private native long open(long handle, String dev);
	private native int run(long handle, long ttyHandle, BmgSignal eventBehavior, int gran);
	private native int stop(long handle, long ttyHandle, BmgSignal cleanupBehavior);
	private native int close(long handle, long ttyHandle);

	public int handle(KeyboardSequence seq) {
		fLength = 0;
		postEvent(BmgKeyboardEvent.create(fDiplay, BmgKeyboardEvent.ACTION_CHARACTER, seq.getAction()));
		return 0;
	}

	public int handle(MouseSequence seq) {
		fLength  = 0;
		if (fPointer != null) {
			// Four action codes map to pointer steps 0 to 3, and action 13 clicks. Other actions,
			// or having no pointer, consume the sequence silently.
			switch(seq.getAction()) {
		    case 16777217 :
		    	fPointer.step(0);
		    	break; 
		    case 16777218 :
		    	fPointer.step(1);
		    	break; 
		    case 16777219 :
		    	fPointer.step(2);
		    	break; 
		    case 16777220 :
		    	fPointer.step(3);
		    	break; 
		    case 13 :
		    	fPointer.click();
		    	break; 
		    }
		}
		return 0;
	}

	public int notFound(byte[] seq) {
		// An unmatched single byte is posted as its own character, while longer unmatched
		// sequences are discarded. Either way, the buffer starts again.
		if(fLength == 1)
			postEvent(BmgKeyboardEvent.create(fDiplay, BmgKeyboardEvent.ACTION_CHARACTER, seq[0]));
		fLength = 0;
		return 0;
	}

	/**
	 * Leaving fLength untouched keeps an ambiguous prefix so that the next byte can complete it.
	 */
	public int ambiguous(byte[] seq) {
		return 0;
	}

	/**
	 * Returns the live buffer, of which only the first length() bytes are current.
	 */
	public byte[] getSequence() {
		return fsquence;
	}

	public int length() {
		return fLength;
	}
	
	/**
	 * Sets the display receiving the keyboard events.
	 */
	public void connect(BmgDisplay display) {
		fDiplay = display;
	}

	/**
	 * Sets the pointer moved and clicked by mouse key sequences.
	 */
	public void connect(PointerDevice device) {
		fPointer = device;
	}

	public void setKeymap(Keymap map) {
		fKeymap = map;
	}
}
