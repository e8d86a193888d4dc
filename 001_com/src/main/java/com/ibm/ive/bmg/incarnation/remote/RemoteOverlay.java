/*
 * Mirrors an overlay in a remote residence. Creation sends the overlay's image handle, and sync
 * sends its whole display state in one command. The child list is resent as handles through
 * updateChildrenList.
 */
package com.ibm.ive.bmg.incarnation.remote;

import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.incarnation.OverlayIncarnation;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class RemoteOverlay extends RemoteIncarnation implements OverlayIncarnation
{

	BmgOverlay fOverlay;

	public RemoteOverlay(BmgOverlay ovl, RemoteResidence residence)
	{
		super(ovl, residence);
		fOverlay = ovl;

		BmgImage img = ovl.getImage();

		// An overlay without an image is sent with handle -1.
		final int imgHandle = img == null ? -1 : getHandle(img);

		fRes.exec((short) 2560, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(imgHandle);
			}
		});

		notifyIncarnationCreation(ovl, this);
	}

	public void sync(
		final int x,
		final int y,
		final int opacity,
		final boolean visible,
		final boolean update,
		final int clip_x,
		final int clip_y,
		final int clip_width,
		final int clip_height,
		final int pixel,
		final int flags,
		BmgImage img)
	{
		final int imgHandle = getHandle(img);
		// The fields carry no tags, so the write order here is the command's layout.
		fRes.exec((short) 2561, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(x);
				stream.writeInt(y);
				stream.writeInt(opacity);
				stream.writeBoolean(visible);
				stream.writeBoolean(update);
				stream.writeInt(clip_x);
				stream.writeInt(clip_y);
				stream.writeInt(clip_width);
				stream.writeInt(clip_height);
				stream.writeInt(pixel);
				stream.writeInt(flags);
				stream.writeInt(imgHandle);
			}
		});
	}

	public void dispose()
	{
		fRes.exec((short) 2815, fHandle, null);
		unregister();
	}

	public void updateChildrenList()
	{
		// Children are translated to their remote handles before marshalling, so the command holds
		// only ints.
		ArrayList overlays = getchildren(fOverlay);
		final int[] children = new int[overlays.size()];
		for ( int i = 0; i < children.length; i++ )
		{
			children[i] = getHandle((BmgOverlay) overlays.get(i));
		}

		fRes.exec((short) 2562, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				// The count goes first, then one handle per child; an empty list sends just a
				// zero.
				stream.writeInt(children.length);
				for ( int i = 0; i < children.length; i++ )
					stream.writeInt(children[i]);

			}
		});

	}

}
