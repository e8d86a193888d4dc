/*
 * Client side of a remote display protocol: each request writes a command frame to the output
 * stream, and a reader thread started by initialize decodes replies and events from the input
 * stream. Local objects such as images, palettes, GCs, fonts and spans are mapped to integer
 * handles through a weak-reference table, so the server refers to them by number. Requests that
 * expect an answer register an Unmarshaller under a reply id; the reader thread hands the reply to
 * it, frees the id and wakes any thread blocked in syncExec. Ids above MAX_HANDLES instead select
 * permanent unmarshallers for unsolicited input such as mouse, keyboard and system messages.
 * initialize performs the version handshake, reads the display size, depth and palette, and only
 * then starts the reader.
 */
package com.ibm.ive.bmg.incarnation.remote;

import com.ibm.ive.bmg.BmgAnimation;
import com.ibm.ive.bmg.BmgComposer;
import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgError;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOSMemory;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.IBmgThreadFactory;
import com.ibm.ive.bmg.font.impl.EFNT.BmgFont_EFNT;
import com.ibm.ive.bmg.font.impl.EFNT.EFNTComposer;
import com.ibm.ive.bmg.font.impl.freetype.Face;
import com.ibm.ive.bmg.font.impl.freetype.Span;
import com.ibm.ive.bmg.incarnation.AnimationIncarnation;
import com.ibm.ive.bmg.incarnation.ComposerIncarnation;
import com.ibm.ive.bmg.incarnation.DisplayIncarnation;
import com.ibm.ive.bmg.incarnation.FaceIncarnation;
import com.ibm.ive.bmg.incarnation.FontIncarnation;
import com.ibm.ive.bmg.incarnation.GCIncarnation;
import com.ibm.ive.bmg.incarnation.ImageIncarnation;
import com.ibm.ive.bmg.incarnation.Incarnation;
import com.ibm.ive.bmg.incarnation.MemoryIncarnation;
import com.ibm.ive.bmg.incarnation.OverlayIncarnation;
import com.ibm.ive.bmg.incarnation.PaletteIncarnation;
import com.ibm.ive.bmg.incarnation.Residence;
import com.ibm.ive.bmg.incarnation.SpanIncarnation;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Remote access to a display.
 * 
 * This class controls a pair of streams and a reader thread 
 * which executes unmarshalling actions and implements the low level protocol.
 * 
 * A reference of this class is necessary to register and allocate unmarshallers.
 * This code handles global resources like images and pallettes.
 */
public abstract class RemoteResidence extends Residence implements Runnable {

	/**
	 * Permanent handles start just above MAX_HANDLES, so they never collide with ids handed out by
	 * register; run subtracts HANDLE_ERROR to index fPermanent, e.g. HANDLE_KBD 0x10000002 maps to
	 * slot 2.
	 */
	public static final int HANDLE_ERROR = 0x10000000;
	public static final int HANDLE_MOUSE = 0x10000001;
	public static final int HANDLE_KBD = 0x10000002;
	public static final int HANDLE_SYSTEM = 0x10000003;
	public static final int HANDLE_TOUCHSCREEN = 0x10000004;
	public static final int HANDLE_TTY = 0x10000005;

	public static final int MAX_HANDLES = 0x0fffffff;

	/**
	 * The slot index is the incarnation's handle; weak references let an unused incarnation be
	 * collected, leaving a cleared reference that getIncarnation(int) reports as null.
	 */
	WeakReference fIncarnations[] = new WeakReference[128];
	Unmarshaller fUnmarshallers[] = new Unmarshaller[128];
	/**
	 * Indexed by handle minus HANDLE_ERROR, so only handles HANDLE_ERROR through HANDLE_ERROR + 31
	 * can be registered here.
	 */
	Unmarshaller fPermanent[] = new Unmarshaller[32]; // permanent entries
	/**
	 * Parallel to fUnmarshallers: the function code of the request that owns each reply id, passed
	 * back to the unmarshaller when its reply arrives.
	 */
	short fUnmarshallerCmds[] = new short[128];
	Thread fReader;
	boolean fRunning;
	/**
	 * Search start for free handle slots; every slot below it is occupied, and unregister lowers
	 * it when a slot is freed.
	 */
	private int lowestPossible = 0;
	private int lowestPossibleUnmarshaller = 0;
	private int fWidth, fHeight;
	private BmgPalette fPalette;
	private int fImageType;
	private int numbeOfIncarnations;
	
	public RemoteResidence() {
		registerPermanent(HANDLE_MOUSE, new GenericMouse(this));
		registerPermanent(HANDLE_KBD, new GenericKeyboard(this));
		registerPermanent(HANDLE_SYSTEM, new GenericSystem(this));
	}
	/*
	 * Open, start thread
	 */
	public void initialize(String[] propertyKeys, String[] propertyValues, int versionMajor, int versionMinor, IBmgThreadFactory factory) {
		try {
			DataOutputStream stream = getDataOutputStream();
			stream.writeChar(0x7fff); // initialize
			stream.writeInt(propertyKeys.length);
			for (int i = 0; i < propertyValues.length; i++) {
				stream.writeUTF(propertyKeys[i]);
				stream.writeUTF(propertyValues[i]);
			}
			// Major version in the upper 16 bits and minor in the low byte (& binds before |),
			// e.g. 2.3 is sent as 0x00020003.
			stream.writeInt(versionMajor << 16 | versionMinor & 0xff);
			stream.flush();
			DataInputStream in = getDataInputStream();
			int version = in.readInt();
			// The server must match the major version exactly and offer at least the requested
			// minor, so 0x00020005 is accepted for 2.3 but 0x00030000 is not.
			if (version >> 16 != versionMajor || (version & 0xff) < versionMinor) {
				throw new BmgError("Invalid server version " + (version >> 16) + "." + (version & 0xff));
			}
			fWidth = in.readInt();
			fHeight = in.readInt();
			int depth = in.readInt();
			fImageType = BmgImage.getTypeFromDepth(depth);
			// A zero or negative palette length means the server sends no colours, and the default
			// palette for the image type is used instead.
			int len = in.readInt();
			if (len > 0) {
				int rgb[] = new int[len];
				for (int i = 0; i < rgb.length; i++)
					rgb[i] = in.readInt();
				fPalette = new BmgPalette(rgb);
			}
			else {
				fPalette = BmgPalette.getDefaultPalette(fImageType);
			}
			len = in.readInt();
			for (int i = 0; i < len; i++) {
				String key = in.readUTF();
				String val = in.readUTF();
				// Server-supplied properties are published as system properties under the
				// com.ibm.ive.bmg. prefix.
				System.setProperty("com.ibm.ive.bmg." + key, val);
			}

			// fRunning is set before the reader starts so its loop does not exit at once.
			fRunning = true;
			if (factory != null)
				factory.startThread("Reader", this);
			else new Thread(this, "Reader").start();

		} 
		catch (IOException e) {
			throw new BmgError("Cannot initialize connection "+e);
		}
	}
	
	
	
	synchronized public void register(RemoteIncarnation inc) {
		numbeOfIncarnations++;
		// The first free slot at or above lowestPossible becomes the handle.
		for (int i = lowestPossible; i < fIncarnations.length; i++) {
			if (fIncarnations[i] == null) {
				fIncarnations[i] = new WeakReference(inc);
				inc.fHandle = i;
				lowestPossible = i + 1;
				return;
			}
		}
		lowestPossible = fIncarnations.length;
		if (fIncarnations.length >= MAX_HANDLES)
			throw new OutOfMemoryError("unable to allocate more than " + MAX_HANDLES + " handles");
		// Example: with all 128 slots occupied the table grows to 256, the incarnation gets handle
		// 128 and the search start becomes 129.
		int newSize = fIncarnations.length * 2;
		if (newSize > MAX_HANDLES)
			newSize = MAX_HANDLES;
		WeakReference incarnations[] = new WeakReference[newSize];
		System.arraycopy(fIncarnations, 0, incarnations, 0, fIncarnations.length);
		incarnations[fIncarnations.length] = new WeakReference(inc);
		inc.fHandle = fIncarnations.length;
		lowestPossible = fIncarnations.length + 1;
		fIncarnations = incarnations;

	}
	synchronized public void unregister(RemoteIncarnation inc) {
		numbeOfIncarnations--;
		// Clearing the slot makes the handle reusable, and lowering the search start lets the next
		// register find this slot first.
		fIncarnations[inc.fHandle] = null;
		if (inc.fHandle < lowestPossible) {
			lowestPossible = inc.fHandle;
		}
	}
	
	/**
	 * Not synchronized itself; asyncExec calls it while holding the residence lock. Allocates
	 * reply ids the same way handles are allocated, recording the command so run can pass it back.
	 */
	int register(Unmarshaller u, short cmd) {
		for (int i = lowestPossibleUnmarshaller; i < fUnmarshallers.length; i++) {
			if (fUnmarshallers[i] == null) {
				fUnmarshallers[i] = u;
				fUnmarshallerCmds[i] = cmd;
				lowestPossibleUnmarshaller = i + 1;
				return i;
			}
		}
		lowestPossibleUnmarshaller = fUnmarshallers.length;
		if (fUnmarshallers.length >= MAX_HANDLES)
			throw new OutOfMemoryError("unable to allocate more than " + MAX_HANDLES + " handles");
		int newSize = fUnmarshallers.length * 2;
		if (newSize > MAX_HANDLES)
			newSize = MAX_HANDLES;
		Unmarshaller unmarshallers[] = new Unmarshaller[newSize];
		short[] cmds = new short[newSize];
		System.arraycopy(fUnmarshallers, 0, unmarshallers, 0, fUnmarshallers.length);
		System.arraycopy(fUnmarshallerCmds, 0 , cmds, 0, fUnmarshallerCmds.length);
		unmarshallers[fUnmarshallers.length] = u;
		cmds[fUnmarshallers.length] = cmd;
		lowestPossibleUnmarshaller = fUnmarshallers.length + 1;
		fUnmarshallers = unmarshallers;
		fUnmarshallerCmds = cmds;
		// This is the old array length, the slot just filled.
		return lowestPossibleUnmarshaller-1;

	}		
	public synchronized void unregister(int id, Unmarshaller u) {
		// Permanent handles are never stored in fUnmarshallers, so there is nothing to free.
		if (id > MAX_HANDLES)
			return;		
		// Clearing the slot and notifying under u's monitor means a thread in syncExec either
		// already sees the slot cleared or is waiting when notifyAll fires.
		synchronized (u) {
			fUnmarshallers[id] = null;
			if (id < lowestPossibleUnmarshaller) {
				lowestPossibleUnmarshaller = id;
			}
			u.notifyAll();
		}
	}
	
	
	/*
	 * Handle requests for Images and Pallettes
	 */
	public ImageIncarnation getIncarnation(BmgImage img) {
		Incarnation inc = null;
		// Locking the image puts the existence check and the creation under one lock shared with
		// every other caller for that image.
		synchronized (img) {
			inc = getExistingIncarnation(img);
			if (inc != null)
				return (RemoteImage) inc;
			return new RemoteImage(img, this);
		}
	}
	protected int getHandle(BmgImage img) {
		// A null image is sent as handle -1.
		if (img == null)
			return -1;
		return ((RemoteImage) getIncarnation(img)).fHandle;
	}
	protected int getHandle(BmgAnimation ani) {
		return ((RemoteAnimation) getIncarnation(ani)).fHandle;
	}
	public PaletteIncarnation getIncarnation(BmgPalette pal) {
		Incarnation inc = null;
		synchronized (pal) {
			inc = getExistingIncarnation(pal);
			if (inc != null)
				return (RemotePalette) inc;
			return new RemotePalette(pal, this);
		}
	}
	protected int getHandle(BmgPalette pal) {
		return ((RemotePalette) getIncarnation(pal)).fHandle;
	}
	public int getHandle(BmgOSMemory osm) {
		return ((RemoteMemory) getIncarnation(osm)).fHandle;
	}
	public int getHandle(BmgGC gc) {
		return ((RemoteGC) getIncarnation(gc)).fHandle;
	}
	public int getHandle(BmgOverlay ovl) {
		return ((RemoteOverlay) getIncarnation(ovl)).fHandle;
	}
	public int getHandle(BmgDisplay dpl) {
		return ((RemoteDisplay) getIncarnation(dpl)).fHandle;
	}
	public int getHandle(Span span) {
		return ((RemoteSpan) getIncarnation(span)).fHandle;
	}
	public int getHandle(Face face) {
		return ((RemoteFreetypeFace) getIncarnation(face)).fHandle;
	}
	public GCIncarnation getIncarnation(BmgGC gc) {
		Incarnation inc = null;
		synchronized (gc) {
			inc = getExistingIncarnation(gc);
			if (inc != null)
				return (RemoteGC) inc;
			return new RemoteGC(gc, this);
		}
	}
	public DisplayIncarnation getIncarnation(BmgDisplay dpl) {
		Incarnation inc = null;
		synchronized (dpl) {
			inc = getExistingIncarnation(dpl);
			if (inc != null)
				return (RemoteDisplay) inc;
			return new RemoteDisplay(dpl, this);
		}
	}
	public FontIncarnation getIncarnation(BmgFont_EFNT font) {
		Incarnation inc = null;
		synchronized (font) {
			inc = getExistingIncarnation(font);
			if (inc != null)
				return (RemoteEfnt) inc;
			return new RemoteEfnt(font, this);
		}
	}

	public ComposerIncarnation getIncarnation(BmgComposer composer) {
		Incarnation inc = null;
		synchronized (composer) {
			inc = getExistingIncarnation(composer);
			if (inc != null)
				return (ComposerIncarnation) inc;
			// EFNT composers get an EFNT incarnation; any other composer is handled as a freetype
			// Span.
			if(composer instanceof EFNTComposer)
				return new RemoteEfntComposer((EFNTComposer) composer, this);
			else
				return new RemoteSpan((Span) composer, this);
		}
	}
	public FaceIncarnation getIncarnation(Face face) {
		Incarnation inc = null;
		synchronized (face) {
			inc = getExistingIncarnation(face);
			if (inc != null)
				return (RemoteFreetypeFace) inc;
			return new RemoteFreetypeFace(face, this);
		}
	}
	public SpanIncarnation getIncarnation(Span span) {
		Incarnation inc = null;
		synchronized (span) {
			inc = getExistingIncarnation(span);
			if (inc != null)
				return (RemoteSpan) inc;
			return new RemoteSpan(span, this);
		}
	}

	public OverlayIncarnation getIncarnation(BmgOverlay ovl) {
		Incarnation inc = null;
		synchronized (ovl) {
			inc = getExistingIncarnation(ovl);
			if (inc != null)
				return (RemoteOverlay) inc;
			return new RemoteOverlay(ovl, this);
		}
	}
	public AnimationIncarnation getIncarnation(BmgAnimation ani) {
		Incarnation inc = null;
		synchronized (ani) {
			inc = getExistingIncarnation(ani);
			if (inc != null)
				return (RemoteAnimation) inc;
			return new RemoteAnimation(ani, this);
		}
	}
	
	public int getDistance() {
		return 1000;
	}
	public BmgPalette getPalette() {
		// Fallback for when initialize has not set a palette.
		if (fPalette == null)
			fPalette = BmgPalette.getDefaultPalette(getImageType());
		return fPalette;
	}
	public int getImageType() {
		return fImageType;
	}
	public MemoryIncarnation getIncarnation(BmgOSMemory bmgOSMemory) {
		Incarnation inc = null;
		synchronized (bmgOSMemory) {
			inc = getExistingIncarnation(bmgOSMemory);
			if (inc != null)
				return (RemoteMemory) inc;
			return new RemoteMemory(bmgOSMemory, this);
		}
	}
	public void dispose() {
		// Clearing fRunning before closing the input makes the resulting IOException silent in the
		// reader thread and in asyncExec.
		fRunning = false;
		try {
			getDataInputStream().close();
		} catch (IOException e) {
		}
	}
	public boolean isBigEndian() {
		return false;
	}
	public int getDefaultWidth() {
		return fWidth;
	}
	public int getDefaultHeight() {
		return fHeight;
	}
	protected abstract DataOutputStream getDataOutputStream();
	protected abstract DataInputStream getDataInputStream();
	public synchronized void exec(short function, int handle, Marshaller m) {
		// Passing no unmarshaller means no reply id is written and no answer is awaited.
		asyncExec(function, handle, m, null);
	}
	public boolean isPending(Unmarshaller u, int handle) {
		// Compares identity because a reply id is freed after its reply and may then be reused by
		// a different unmarshaller.
		if (fUnmarshallers[handle] == u)
			return true;
		return false;
	}
	
	
	public synchronized int asyncExec(short function, int handle, Marshaller m, Unmarshaller u) {		
		// Frame layout: 16-bit function code, 32-bit target handle, the reply id when a reply is
		// expected, then the marshaller's payload. Returns the reply id, or -1 when u is null.
		int id = -1;
		try {
			DataOutputStream stream = getDataOutputStream();
			stream.writeChar(function);
			stream.writeInt(handle);
			if (u != null) {
				id = register(u, function);
				stream.writeInt(id);
			}
			if (m != null)
				m.marshal(function, stream);
			stream.flush();
		} 
		catch (IOException e) {
			// Once dispose has cleared fRunning, write errors are dropped instead of raised.
			if (fRunning)
				throw new BmgError("Communication Error "+e);
		}
		return id;
	}
	
	
	public void syncExec(short function, int handle, Marshaller m, Unmarshaller u) {		
		int id = asyncExec(function, handle, m, u);
		synchronized (u) {			
			// Loops because wait can return early on interrupt or spuriously; it stops once run
			// has unregistered the reply id.
			while(isPending(u, id))
				try {u.wait();} catch (InterruptedException e) {}
		}
	}
		
	public void run() {
		try {
			while (fRunning) {
				DataInputStream in = getDataInputStream();
				int id = in.readInt();
				Unmarshaller u = null;
				// Ids above MAX_HANDLES are unsolicited messages for permanent handlers; all
				// others are reply ids.
				if (id > MAX_HANDLES) {
					int idx = id - HANDLE_ERROR;
					if(idx < 0 || idx >= fPermanent.length){						
						System.out.println(new StringBuffer("unknown command id 0x")					
								.append(Integer.toHexString(id)).toString());
					}else{
						u = fPermanent[id - HANDLE_ERROR];
					}
					if (u == null) {
						// A message with no handler is skipped using its leading size, keeping the
						// stream aligned on the next id.
						int size = in.readInt();
						if (size < 0)
							throw new BmgError("Protocol Error detected (negative size in asynchonous message)");
						in.skipBytes(size);
						continue;
					}
					// Permanent handlers receive the handle itself as their function code.
					u.unmarshal(id, in);
				} else {
					// Reads the field once, since register may swap in a larger array from another
					// thread.
					Unmarshaller unmarshallers[] = fUnmarshallers;
					if (id >= 0 && id < unmarshallers.length)
						u = unmarshallers[id];
					if (u == null)
						throw new BmgError(new StringBuffer("Protocol Error detected (unknown reply id 0x")
								.append(Integer.toHexString(id)).append(")").toString());
					u.unmarshal(fUnmarshallerCmds[id], in);
					// Freeing the id only after unmarshalling means a syncExec caller wakes after
					// the result has been stored.
					unregister(id, u);
				}
			}	
		}
		catch (IOException e) {
			// A read error while still running ends the process; after dispose it only ends the
			// thread.
			if (fRunning) {
				System.err.println("Communication Error in reader thread "+e);						
				System.exit(-1);
			}
		}
		
	}
	public void registerPermanent(int handle, Unmarshaller u) {
		// Handles outside HANDLE_ERROR to HANDLE_ERROR + 31 fall outside fPermanent and throw
		// ArrayIndexOutOfBoundsException.
		fPermanent[handle - HANDLE_ERROR] = u;
	}
	RemoteIncarnation getIncarnation(int handle) {
		// Out-of-range, free and collected handles all give null.
		if (handle >= 0 && handle <= fIncarnations.length - 1) {
			WeakReference ref = fIncarnations[handle];
			if (ref != null)
				return (RemoteIncarnation) ref.get();
		}
		return null;
	}
}
