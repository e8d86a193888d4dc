/*
 * Registers an EFNT font with the remote side and fetches glyph bounding boxes on demand. The
 * constructor sends the font's metrics, the handle of its glyph data and the widths and offsets of
 * every span. loadMetrics asks synchronously for the boxes of a character range and stores them in
 * the local spans. Character widths are answered locally from the font without a remote call.
 */
package com.ibm.ive.bmg.incarnation.remote;

import com.ibm.ive.bmg.BmgOSMemory;
import com.ibm.ive.bmg.BmgRectangle;
import com.ibm.ive.bmg.font.impl.EFNT.BmgFont_EFNT;
import com.ibm.ive.bmg.font.impl.EFNT.GlyphSpan;
import com.ibm.ive.bmg.incarnation.FontIncarnation;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class RemoteEfnt extends RemoteIncarnation implements FontIncarnation, Unmarshaller {

	BmgFont_EFNT fEfnt;
	int fWidth;

	public RemoteEfnt(BmgFont_EFNT font, RemoteResidence residence) {
		super(font, residence);
		fEfnt= font;
		BmgOSMemory data= font.getData();
		final int dataHandle= getHandle(data);
		fRes.exec((short) 1536, fHandle, new Marshaller() {		// font create
			public void marshal(int function, DataOutputStream stream) throws IOException {
				GlyphSpan[] glyphSpans= fEfnt.getSpans();
				// Total glyph count across all spans, e.g. spans with 10 and 5 widths give 15; it
				// is written before the spans themselves.
				int glyphElementCount= 0;
				for (int i= 0; i < glyphSpans.length; i++) {
					glyphElementCount+= glyphSpans[i].fWidths.length;
				}
				stream.writeInt(font.getAscent());
				stream.writeInt(font.getDescent());
				stream.writeInt(font.getLeading());
				stream.writeInt(font.getGlyphBytesPerLine());
				stream.writeInt(dataHandle);
				stream.writeInt(glyphSpans.length);
				stream.writeInt(glyphElementCount);
				for (int i= 0; i < glyphSpans.length; i++) {
					stream.writeInt(glyphSpans[i].fFirstChar);
					stream.writeInt(glyphSpans[i].fLastChar);
					stream.writeInt(glyphSpans[i].fWidths.length);
					for (int j= 0; j < glyphSpans[i].fWidths.length; j++) {
						// Each glyph goes out as its width followed by its offset.
						stream.writeInt(glyphSpans[i].fWidths[j]);
						stream.writeInt(glyphSpans[i].fOffsets[j]);
					}
				}
			}
		});
	}
	
	public void dispose() {
		fRes.exec((short) 1791, fHandle, null);		// font dispose
		unregister();
	}
	
	public synchronized int getCharWidth(int c) {
		return fEfnt.genericWidth(c);
	}

	public synchronized void loadMetrics(final int firstChar, final int lastChar) {
		fRes.syncExec((short) 1538, fHandle, new Marshaller() {		// font metrics
				public void marshal(int function, DataOutputStream stream) throws IOException {
					stream.writeInt(firstChar);
					stream.writeInt(lastChar);
				}
			}, new Unmarshaller() {
				public void unmarshal(int function, DataInputStream stream) throws IOException {
					for (int i= firstChar; i <= lastChar; i++) {
						GlyphSpan span= fEfnt.getSpan(i);
						// A character outside every span still has a reply entry of four ints, so
						// those 16 bytes are skipped to stay aligned.
						if (span == null) {
							stream.skipBytes(16);
							continue;
						}
						// The box array is created on first use, with one slot per glyph in the
						// span.
						if (span.fBBox == null)
							span.fBBox= new BmgRectangle[span.fOffsets.length];
							
						BmgRectangle bbox= new BmgRectangle();
						// The slot is relative to the span start, e.g. char 65 in a span starting
						// at 32 goes to slot 33.
						span.fBBox[i - span.fFirstChar]= bbox;
						bbox.x= stream.readInt();
						bbox.y= stream.readInt();
						bbox.width= stream.readInt();
						bbox.height= stream.readInt();
					}
				}
			});
	}

	public void unmarshal(int function, DataInputStream stream) throws IOException {
		// Only function 1537 is handled, and it stores the width; other codes are ignored.
		switch (function) {
			case 1537:		// font width
				fWidth= stream.readInt();
				break;
		}
	}
}
