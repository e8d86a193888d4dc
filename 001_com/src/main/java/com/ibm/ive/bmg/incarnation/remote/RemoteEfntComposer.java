/*
 * Keeps a text composer on the remote side in step with a local EFNT composer. The constructor
 * creates the remote composer from the font's handle and the text direction, then replays any text
 * the local composer already holds through insertChars. Drawing, insertion and removal are one-way
 * commands, while updateMetric waits for a reply and copies it into a text metrics object.
 */
package com.ibm.ive.bmg.incarnation.remote;

import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgTextMetrics;
import com.ibm.ive.bmg.font.impl.EFNT.EFNTComposer;
import com.ibm.ive.bmg.incarnation.ComposerIncarnation;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Calls on a composer incarnation are sent to host device for processing
 */
public class RemoteEfntComposer extends RemoteIncarnation implements ComposerIncarnation {
	EFNTComposer fComposer;

	public RemoteEfntComposer(EFNTComposer comp, RemoteResidence residence) {
		super(comp, residence);
		fComposer= comp;
		final int fontHandle= getHandle(comp.getFont());
		fRes.exec((short) 1792, fHandle, new Marshaller() {		// composer create
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(fontHandle);
				stream.writeInt(fComposer.getDirection());
			}
		});
		// Existing text is sent so the remote copy starts with the same content; an empty composer
		// sends nothing.
		if (comp.length() > 0) {
			char[] buffer= new char[comp.length()];
			comp.getChars(0, buffer.length, buffer, 0);
			insertChars(buffer, 0, 0, buffer.length);
		}
	}
	
	public void dispose() {
		fRes.exec((short) 2047, fHandle, null);		// composer dispose
		unregister();
	}

	public void drawOn(BmgGC gc, final int x, final int y, final int startChar, final int len) {
		final int gcHandle= getHandle(gc);
		// A gc without a display sends -1 as the display handle.
		final int displayHandle= gc.getDisplay() == null ? -1 : getHandle(gc.getDisplay());

		fRes.exec((short) 1793, fHandle, new Marshaller() {		// draw on
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(gcHandle);
				stream.writeInt(x);
				stream.writeInt(y);
				stream.writeInt(startChar);
				stream.writeInt(len);
				stream.writeInt(displayHandle);
			}
		});
	}

	public void insertChars(final char[] text, final int startPos, final int offset, final int len) {
		fRes.exec((short) 1794, fHandle, new Marshaller() {		// insert chars
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(startPos);
				stream.writeInt(len);
				// Characters are read starting at offset and written as 16-bit values, after the
				// start position and the count.
				for (int i= 0; i < len; i++) {
					stream.writeShort((short)text[i + offset]);
				}
			}
		});
	}

	public void removeChars(final int startPos, final int len) {
		fRes.exec((short) 1795, fHandle, new Marshaller() {		// remove chars
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(startPos);
				stream.writeInt(len);
			}
		});
	}

	public void updateMetric(final BmgTextMetrics metric, final int start, final int charCount) {
		// Synchronous because the caller needs the reply: twelve ints, a bounding box (x, y,
		// width, height) followed by four points, all handed to updateTextMetrics.
		fRes.syncExec((short) 1796, fHandle, new Marshaller() {		// composer metrics
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(start);
				stream.writeInt(charCount);
			}
		}, new Unmarshaller() {
			public void unmarshal(int function, DataInputStream stream) throws IOException {
				int bbx= stream.readInt();
				int bby= stream.readInt();
				int bbwidth= stream.readInt();
				int bbheight= stream.readInt();
				int x0= stream.readInt();
				int y0= stream.readInt();
				int x1= stream.readInt();
				int y1= stream.readInt();
				int x2= stream.readInt();
				int y2= stream.readInt();
				int x3= stream.readInt();
				int y3= stream.readInt();
				updateTextMetrics(metric, bbx, bby, bbwidth, bbheight, x0, y0, x1, y1, x2, y2, x3, y3);
			}
		});
	}
}
