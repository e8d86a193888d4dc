/*
 * Forwards drawing on a BmgGC to a remote residence. The constructor resolves the handle of the
 * GC's image and sends GC_CREATE, using the class itself as the Marshaller. GC_UPDATE reuses that
 * same payload of clip, image handle, pixel, opacity and line pattern, read from fGc when marshal
 * runs. Each draw and fill method sends one exec request with its own anonymous Marshaller, reads
 * no reply and returns 0. dispose sends GC_DISPOSE and then unregisters.
 */
package com.ibm.ive.bmg.incarnation.remote;

import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgRectangle;
import com.ibm.ive.bmg.incarnation.GCIncarnation;

import java.io.DataOutputStream;
import java.io.IOException;

public class RemoteGC extends RemoteIncarnation implements GCIncarnation, Marshaller {
	BmgGC fGc;
	/**
	 * Resolved once in the constructor and written into every GC_CREATE and GC_UPDATE payload.
	 */
	int fImageHandle;
	public RemoteGC(BmgGC obj, RemoteResidence residence) {
		super(obj, residence);
		fGc= obj;
		fImageHandle= getHandle(obj.getImage());
		fRes.exec(GC_CREATE, fHandle, this);	
	}


	/**
	 * Shared by GC_CREATE and GC_UPDATE, which use the same layout of eight ints; any other
	 * function id writes nothing.
	 */
	public void marshal(int function, DataOutputStream stream) throws IOException {
		switch (function) {
			case GC_CREATE:	
			case GC_UPDATE: {			
				BmgRectangle clip=fGc.getClipRectangle();
				stream.writeInt(clip.x);
				stream.writeInt(clip.y);
				stream.writeInt(clip.width);
				stream.writeInt(clip.height);			
				stream.writeInt(fImageHandle);			
				stream.writeInt(getGcPixel(fGc));			
				stream.writeInt(fGc.getOpacity());
				stream.writeInt(fGc.getLinePattern());		
				break;
			}
		}
	}
					
	/**
	 * Re-sends fGc's current clip, pixel, opacity and line pattern, so the remote context picks up
	 * changes made since the last send.
	 */
	public void update() {
		fRes.exec(GC_UPDATE, fHandle, this);
	}
		
	/**
	 * Arguments are written in parameter order as six ints; the other shape methods follow the
	 * same pattern.
	 */
	public int drawArc(final int x, final int y, final int width, final int height, final int angleStart, final int arcAngle) {
		fRes.exec(GC_DRAW_ARC, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(x);
				stream.writeInt(y);
				stream.writeInt(width);
				stream.writeInt(height);
				stream.writeInt(angleStart);
				stream.writeInt(arcAngle);
			}
		});
		// Every drawing method returns 0, since no result is read back from the residence.
		return 0;
	}

	public int drawImage(BmgImage image, final int dstX, final int dstY, final int srcX, final int srcY, final int srcWidth, final int srcHeight, final int rep_x, final int rep_y) {
		// The image handle is resolved in the method body, before the request, and captured as a
		// final local for the marshaller.
		final int imageHandle= getHandle(image);
		fRes.exec(GC_DRAW_IMAGE, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(imageHandle);
				stream.writeInt(dstX);
				stream.writeInt(dstY);
				stream.writeInt(srcX);
				stream.writeInt(srcY);
				stream.writeInt(srcWidth);
				stream.writeInt(srcHeight);
				stream.writeInt(rep_x);
				stream.writeInt(rep_y);
			}
		});

		return 0;
	}

	public int drawLine(final int x1, final int y1, final int x2, final int y2) {
		fRes.exec(GC_DRAW_LINE, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(x1);
				stream.writeInt(y1);
				stream.writeInt(x2);
				stream.writeInt(y2);
			}
		});
		return 0;
	}

	public int drawPolyline(final int[] xs, final int[] ys, final int count) {
		fRes.exec(GC_DRAW_POLY_LINE, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				// Layout is count followed by count interleaved x,y pairs. Only the first count
				// entries are sent, and both arrays need at least count entries or marshal throws
				// ArrayIndexOutOfBoundsException.
				stream.writeInt(count);
				for (int i= 0; i < count; i++) {
					stream.writeInt(xs[i]);
					stream.writeInt(ys[i]);
				}
			}
		});
		return 0;
	}

	public int drawRectangle(final int x, final int y, final int width, final int height) {
		fRes.exec(GC_DRAW_RECTANGLE, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(x);
				stream.writeInt(y);
				stream.writeInt(width);
				stream.writeInt(height);
			}
		});
		return 0;
	}

	public int drawRoundRectangle(final int x, final int y, final int width, final int height, final int arcWidth, final int arcHeight) {
		fRes.exec(GC_DRAW_ROUND_RECTANGLE, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(x);
				stream.writeInt(y);
				stream.writeInt(width);
				stream.writeInt(height);
				stream.writeInt(arcWidth);
				stream.writeInt(arcHeight);
			}
		});
			
		return 0;
	}

	public int fillArc(final int x, final int y, final int width, final int height, final int startAngle, final int arcAngle) {
		fRes.exec(GC_FILL_ARC, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(x);
				stream.writeInt(y);
				stream.writeInt(width);
				stream.writeInt(height);
				stream.writeInt(startAngle);
				stream.writeInt(arcAngle);
			}
		});
		return 0;
	}

	public int fillRoundRectangle(final int x, final int y, final int width, final int height, final int arcWidth, final int arcHeight) {
		fRes.exec(GC_FILL_ROUND_RECTANGLE, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(x);
				stream.writeInt(y);
				stream.writeInt(width);
				stream.writeInt(height);
				stream.writeInt(arcWidth);
				stream.writeInt(arcHeight);
			}
		});
		return 0;
	}

	public int fillPolygon(final int[] xs, final int[] ys, final int count) {
		fRes.exec(GC_FILL_POLYGON, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				// Uses the same count-prefixed x,y layout as drawPolyline.
				stream.writeInt(count);
				for (int i= 0; i < count; i++) {
					stream.writeInt(xs[i]);
					stream.writeInt(ys[i]);
				}
			}
		});
		return 0;
	}

	public int fillRectangle(final int x, final int y, final int width, final int height) {
		fRes.exec(GC_FILL_RECTANGLE, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(x);
				stream.writeInt(y);
				stream.writeInt(width);
				stream.writeInt(height);
			}
		});
		return 0;
	}

	public void dispose() {
		// A null marshaller sends the request with no payload.
		fRes.exec(GC_DISPOSE, fHandle, null);
		unregister();	
	}	
	
}
