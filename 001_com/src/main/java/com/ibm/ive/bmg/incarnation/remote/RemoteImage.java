/*
 * Mirrors a BmgImage on a remote residence. The constructor resolves the palette handle and sends
 * IMAGE_CREATE with that handle, the image type, bytes per line, size, transparent pixel, alpha
 * and a final -1, then calls notifyIncarnationCreation. The other methods each send one request
 * naming a memory block, palette or image by handle. imageCompare is the only one that reads a
 * reply.
 */
package com.ibm.ive.bmg.incarnation.remote;

import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOSMemory;
import com.ibm.ive.bmg.incarnation.ImageIncarnation;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class RemoteImage extends RemoteIncarnation implements ImageIncarnation {
	BmgImage fImage;	
	public RemoteImage(BmgImage img, RemoteResidence residence) {
		super(img, residence);
		fImage= img;
		
		final int palHandle= getHandle(getPalette(img));
	
		fRes.exec(IMAGE_CREATE, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(palHandle);
				stream.writeInt(fImage.getType());
				stream.writeInt(fImage.getBytesPerLine());
				stream.writeInt(fImage.getWidth());
				stream.writeInt(fImage.getHeight());
				stream.writeInt(fImage.getTransparentPixel());
				stream.writeInt(fImage.getAlpha());
				stream.writeInt(-1);
			}
		});
		// Called only after the create request has been issued.
		notifyIncarnationCreation(img, this);
	}
	
	public void setData(BmgOSMemory data) {
		final int dataHandle= getHandle(data);
		fRes.exec(IMAGE_SET_DATA, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(dataHandle);
			}
		});

	}
	
	public void setPalette() {
		// Re-reads the image's palette at call time, so it sends whatever palette fImage has now.
		final int paletteHandle= getHandle(getPalette(fImage));
		fRes.exec(IMAGE_SET_PALETTE, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(paletteHandle);
			}
		});
			
	}	
	
	public boolean imageCompare(final BmgImage other) {
		final int otherHandle= getHandle(other);
		// Receives the reply from inside the Unmarshaller. readBoolean turns one byte into false
		// for 0 and true for anything else.
		final boolean[] result= new boolean[1];
		fRes.syncExec(IMAGE_COMPARE, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(otherHandle);
			}
		}, new Unmarshaller() {
		
			public void unmarshal(int function, DataInputStream stream) throws IOException {
				result[0]= stream.readBoolean();
			}
		});
		return result[0];
	}

	public void setAlphaData(BmgOSMemory data) {
		final int dataHandle= getHandle(data);
		fRes.exec(IMAGE_SET_ALPHA_DATA, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(dataHandle);
			}
		});
	}


	public void dispose() {
		fRes.exec(IMAGE_DISPOSE, fHandle, null);
		unregister();	
	}
}
