/*
 * Turns terminal input bytes received from the remote side into keyboard and pointer events. Each
 * byte delivered to unmarshal is appended to a short sequence buffer and the keymap, a Vt220 by
 * default, is asked to match it with this object as its SequenceHandler. handle and notFound post
 * events and reset the buffer, while ambiguous leaves it in place to grow.
 */
package com.ibm.ive.bmg.incarnation.remote;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgEvent;
import com.ibm.ive.bmg.BmgKeyboardEvent;
import com.ibm.ive.bmg.BmgSystem;
import com.ibm.ive.bmg.devices.KeyboardSequence;
import com.ibm.ive.bmg.devices.Keymap;
import com.ibm.ive.bmg.devices.MouseSequence;
import com.ibm.ive.bmg.devices.PointerDevice;
import com.ibm.ive.bmg.devices.SequenceHandler;
import com.ibm.ive.bmg.devices.Vt220;

import java.io.DataInputStream;
import java.io.IOException;

public class TTY implements SequenceHandler, Unmarshaller {
	
	private Keymap fKeymap = new Vt220();
	private byte fsquence[] = new byte[10];
	private int fLength = 0;
	private PointerDevice fPointer;	
	protected BmgDisplay fDiplay;
	
	public TTY(BmgDisplay dpl) {
		fDiplay = dpl;
	}
	
	private void nextKey(int key) {
		// Keeps at most nine bytes: once nine are buffered the buffer restarts, dropping the
		// unmatched prefix.
		if (fLength  > fsquence.length - 2)
			fLength = 0;
		fsquence[fLength++]= (byte) key;
		fKeymap.dispatchSequence(this);
	}
	public void postEvent(BmgEvent e) {
		BmgSystem.getEventQueue().postEvent(e);
	}
	
	public int handle(KeyboardSequence seq) {
		fLength = 0;
		postEvent(BmgKeyboardEvent.create(fDiplay, BmgKeyboardEvent.ACTION_CHARACTER, seq.getAction()));
		return 0;
	}
	public int handle(MouseSequence seq) {
		fLength = 0;
		if (fPointer != null)
			switch (seq.getAction()) {
				case 13:
					fPointer.click();
					break;
				case 0x01000001:
					fPointer.step(0);
					break;
				case 0x01000002:
					fPointer.step(1);
					break;
				case 0x01000003:
					fPointer.step(2);
					break;
				case 0x01000004:
					fPointer.step(3);
					break;
			}
		return 0;
	}
	public int notFound(byte[] seq) {
		// Only a lone unmatched byte becomes a character event; longer unmatched sequences are
		// discarded.
		if (fLength == 1)			
			postEvent(BmgKeyboardEvent.create(fDiplay, BmgKeyboardEvent.ACTION_CHARACTER, seq[0]));
		fLength = 0;
		return 0;
	}
	public int ambiguous(byte[] seq) {
		// Returning without resetting fLength keeps the partial sequence so the next byte can
		// extend it.
		return 0;
	}
		
	
	
	public byte[] getSequence() {		
		return fsquence;
	}
	public int length() {
		return fLength;
	}
	public void connect(BmgDisplay display) {
		fDiplay = display;
		
	}
	
	public void connect(PointerDevice device) {
		fPointer = device;
	}
	public void setKeymap(Keymap map) {
		fKeymap = map;	
	}
	public void unmarshal(int function, DataInputStream stream) throws IOException {
		// The leading int is read and ignored; the key is the single byte after it.
		stream.readInt();
		int key = stream.read();
		nextKey(key);
	}
}
