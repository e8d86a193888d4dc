/*
 * Mirrors a freetype Span on the remote server: the constructor creates the server-side span bound
 * to its face's handle and copies the current text, and later edits, transformations, drawing and
 * disposal are sent as commands addressed to this incarnation's handle. Every request except
 * updateMetric is sent without waiting; updateMetric blocks until the reader thread has delivered
 * the reply. transform is computed locally from the span's transformation without contacting the
 * server.
 */
package com.ibm.ive.bmg.incarnation.remote;

import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgTextMetrics;
import com.ibm.ive.bmg.BmgTransformation;
import com.ibm.ive.bmg.font.impl.freetype.Span;
import com.ibm.ive.bmg.incarnation.SpanIncarnation;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class RemoteSpan extends RemoteIncarnation implements SpanIncarnation {

	Span fSpan;
	public RemoteSpan(Span span, RemoteResidence residence) {
		super(span, residence);
		fSpan = span;
		// Resolved before the create command so the marshaller only writes a plain int.
		final int faceHandle = getHandle(span.getFace());
		fRes.exec(((short) 0x900), fHandle, new Marshaller() {
			 public void marshal(int function, DataOutputStream stream) throws IOException {
			 stream.writeInt(faceHandle);
			 stream.writeInt(fSpan.fDirection);
			 stream.writeInt(fSpan.fMode);
			 // Kerning is sent as a single byte, 1 or 0.
			 stream.write(fSpan.fKerning ? 1 : 0);
			}
		});
		// Text already in the span is pushed in one insert at position 0 right after the create
		// command.
		if (span.length() > 0) {
			char buffer[] = new char[span.length()];
			span.getChars(0, buffer.length, buffer, 0);
			insertChars(buffer, 0, 0, buffer.length);
		}
		
	}
	
	public void setTransformation(final BmgTransformation t) {
		
		fRes.exec(((short) 0x901), fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				// Matrix entries go out as 16.16 fixed point, e.g. xx = 1.5 becomes 98304
				// (0x18000); fractions below 1/65536 are truncated.
				stream.writeInt((int) (t.xx * 0x10000));
				stream.writeInt((int) (t.xy * 0x10000));
				stream.writeInt((int) (t.yx * 0x10000));
				stream.writeInt((int) (t.yy * 0x10000));
			}
		});
		
	}
	
	public void drawOn(BmgGC gc, final int x, final int y, final int startChar, final int len) {
		final int gcHandle = getHandle(gc);
		// -1 is sent when the GC has no display.
		final int displayHandle = gc.getDisplay() == null ? -1 : getHandle(gc.getDisplay());
		fRes.exec(((short) 0x905), fHandle, new Marshaller() {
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

	public void updateMetric(BmgTextMetrics metric, final int start, final int charCount) {
		final BmgTextMetrics fmetric = metric;
		// syncExec blocks until the reader thread has run the unmarshaller below, so fmetric is
		// filled when this returns.
		fRes.syncExec(((short) 0x904), fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(start);
				stream.writeInt(charCount);
			}
		}, new Unmarshaller() {
			public void unmarshal(int function, DataInputStream stream) throws IOException {
				// Reply layout: a bounding box as x, y, width and height, followed by four corner
				// points.
				int bbx = stream.readInt();
				int bby = stream.readInt();						
				int bbwidth = stream.readInt();
				int bbheight = stream.readInt();
				int x0= stream.readInt();
				int y0= stream.readInt();
				int x1= stream.readInt();
				int y1= stream.readInt();
				int x2= stream.readInt();
				int y2= stream.readInt();
				int x3= stream.readInt();
				int y3= stream.readInt();
				updateTextMetrics(fmetric, bbx, bby, bbwidth, bbheight, x0, y0, x1, y1, x2, y2, x3, y3);
			}
		});
	}

	/**
	 * Applies the span's transformation to the point; returns x in the
	 * upper and y in the lower 16 bits.
	 */
	public int transform(BmgPoint p) {
		BmgTransformation t = fSpan.getTransformation();
		int x, y; 
		// Only the linear part is applied and truncated to int; e.g. an identity matrix and point
		// (3, -1) return 0x0003FFFF.
		x = (int) (t.xx * p.x + t.xy * p.y);
		y = (int) (t.yx * p.x + t.yy * p.y);
		// y is masked to 16 bits so that a negative y does not set the upper bits holding x.
		return x << 16 | (y & 0xFFFF);
	}

	public void insertChars(final char[] text, final int startPos, final int offset, final int len) {
		fRes.exec(((short) 0x902), fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(startPos);
				stream.writeInt(len);
				for (int i = 0; i < len; i++) {
					// Each char goes out as 16 bits, read from text starting at offset; startPos
					// is the position within the span.
					stream.writeShort(text[i + offset]);
				}
			}
		});
		
	}
	public void removeChars(final int startPos, final int len) {
		fRes.exec(((short) 0x903), fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(startPos);
				stream.writeInt(len);
			}
		});		
	}
	
	public void dispose() {
		// The destroy command is sent before the handle is freed, so the slot cannot be reused
		// while the server still holds the span.
		fRes.exec(((short) 0x9ff), fHandle, null);
		unregister();
	}
}
