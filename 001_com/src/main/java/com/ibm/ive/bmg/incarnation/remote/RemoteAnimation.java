/*
 * Mirrors an animation on the remote side: each method sends one command code with this
 * incarnation's handle and a Marshaller that writes its arguments. The constructor creates the
 * remote animation from the animation's size and then announces the incarnation. dispose sends the
 * dispose code and unregisters. startAnimation is the only call sent through asyncExec, with this
 * object as the reply handler.
 */
package com.ibm.ive.bmg.incarnation.remote;

import com.ibm.ive.bmg.BmgAnimation;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.incarnation.AnimationIncarnation;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A remote incarnation for animations 
 */
public class RemoteAnimation extends RemoteIncarnation implements AnimationIncarnation, Unmarshaller {
	/**
	 * Incremented by addOverlay and decremented by removeOverlay before each command is sent.
	 */
	int fOverlayCount= 0;					// number of ovl objects added
	BmgAnimation fAnimation;

	public RemoteAnimation(BmgAnimation ani, RemoteResidence residence) {
		super(ani, residence);
		fAnimation= ani;
		// The remote animation is created with the value of getSize before
		// notifyIncarnationCreation announces this incarnation.
		fRes.exec((short) 2816, fHandle, new Marshaller() {		// create
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(fAnimation.getSize());
			}
		});
		notifyIncarnationCreation(ani, this);
	}

	public void dispose() {
		fRes.exec((short) 3071, fHandle, null);		// dispose
		unregister();
	}

	public void startAnimation(final int startIndex, final int endIndex, final int flags) {
		// Unlike the other commands this one goes through asyncExec, and this object is passed as
		// the Unmarshaller for its reply.
		fRes.asyncExec((short) 2819, fHandle, new Marshaller() {		// start
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(startIndex);
				stream.writeInt(endIndex);
				stream.writeInt(flags);
			}
		}, this);
	}
	
	public void stopAnimation() {
		fRes.exec((short) 2820, fHandle, null);		// stop
	}

	public void setSlice(final int index, final BmgImage img, final int destOffsetX, final int destOffsetY, final int opacity, final int srcOffsetX, final int srcOffsetY, final int width, final int height, final int duration, final int pixel) {
		// A null image is sent as handle -1; the eleven values then follow in parameter order,
		// with the image handle in place of the image.
		final int imgHandle= img == null ? -1 : getHandle(img);
		fRes.exec((short) 2818, fHandle, new Marshaller() {		// set slice
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(index);
				stream.writeInt(imgHandle);
				stream.writeInt(destOffsetX);
				stream.writeInt(destOffsetY);
				stream.writeInt(opacity);
				stream.writeInt(srcOffsetX);
				stream.writeInt(srcOffsetY);
				stream.writeInt(width);
				stream.writeInt(height);
				stream.writeInt(duration);
				stream.writeInt(pixel);
			}
		});
	}
	
	public void addOverlay(BmgOverlay ovl) {
		fOverlayCount++;
		final int ovlHandle= getHandle(ovl);
		fRes.exec((short) 2821, fHandle, new Marshaller() {		// add overlay
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(ovlHandle);
			}
		});
	}
		
	public void removeOverlay(BmgOverlay ovl) {
		fOverlayCount--;
		final int ovlHandle= getHandle(ovl);
		fRes.exec((short) 2822, fHandle, new Marshaller() {		// remove overlay
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(ovlHandle);
			}
		});
	}

	public void setMode(final int mode) {
		fRes.exec((short) 2817, fHandle, new Marshaller() {		// mode
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(mode);
			}
        });
	}

	public void unmarshal(int function, DataInputStream stream) throws IOException {
		int flags= stream.readInt();
	}

	public void updateSync(BmgAnimation master) {
		// A null master is sent as handle -1.
		final int masterHandle= master == null ? -1 : getHandle(master);
		fRes.exec((short) 2823, fHandle, new Marshaller() {		// update sync
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(masterHandle);
			}
		});
	}
}
