/*
 * Mirrors a palette in a remote residence and maps RGB colours to pixel values locally. The object
 * is its own Marshaller: marshal picks what to write from the command number. The constructor's
 * create command and update's direct-mask or indexed-table command all share it.
 */
package com.ibm.ive.bmg.incarnation.remote;

import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.incarnation.PaletteIncarnation;

import java.io.DataOutputStream;
import java.io.IOException;

public class RemotePalette extends RemoteIncarnation implements Marshaller, PaletteIncarnation
{
	BmgPalette fPalette;

	public RemotePalette(BmgPalette obj, RemoteResidence residence)
	{
		super(obj, residence);
		fPalette = obj;
		// Creation sends only the index length; update then sends the colour data.
		fRes.exec((short) 256, fHandle, this);
		update();
	}

	public void update()
	{
		if ( fPalette.isDirect() )
			fRes.exec((short) 258, fHandle, this);
		else
			fRes.exec((short) 257, fHandle, this);
	}

	/**
	 * Counts the run of set bits starting at shift; for 0x07E0 with shift 5 that is 6.
	 */
	private int getMaskBits(int mask, int shift)
	{
		int bits = 0;

		mask = mask >> shift;
		while (1 == (mask & 1))
		{
			bits++;
			mask = mask >> 1;
		}
		return bits;
	}

	/**
	 * Counts the zero bits below the lowest set bit.
	 */
	private int getMaskShift(int mask)
	{
		int shift = 0;
		while ((mask & 1) == 0)
		{
			shift++;
			mask = mask >> 1;
		}
		return shift;
	}

	/**
	 * Scales each 8-bit channel down to its mask width and shifts it into place. With masks
	 * 0xF800, 0x07E0 and 0x001F, the colour 0xFF8040 becomes 0xF800 + 0x400 + 8 = 0xFC08.
	 */
	private int nearestDirect(int rgb)
	{
		int rMask = fPalette.getMaskRed();
		int gMask = fPalette.getMaskGreen();
		int bMask = fPalette.getMaskBlue();

		int rShift = getMaskShift(rMask);
		int rBits = getMaskBits(rMask, rShift);
		int gShift = getMaskShift(gMask);
		int gBits = getMaskBits(gMask, gShift);
		int bShift = getMaskShift(bMask);
		int bBits = getMaskBits(bMask, bShift);
		int rVal = (rgb >> 16) & 0xFF;
		int gVal = (rgb >> 8) & 0xFF;
		int bVal = (rgb) & 0xFF;

		rVal = rVal >> (8 - rBits);
		gVal = gVal >> (8 - gBits);
		bVal = bVal >> (8 - bBits);

		rVal = (rVal << rShift) & rMask;
		gVal = (gVal << gShift) & gMask;
		bVal = (bVal << bShift) & bMask;

		return rVal + gVal + bVal;

	}

	public int getNearestPixel(int rgb)
	{
		if ( fPalette.isDirect() )
		{
			return nearestDirect(rgb);
		}

		int bestPixel = 0;
		int r = (rgb >> 16) & 0xFF;
		int g = (rgb >> 8) & 0xFF;
		int b = rgb & 0xFF;
		// This is larger than any squared distance, which is at most 195075, so the first entry
		// always becomes the best; an empty palette returns 0.
		int closestDistance = 0xFFFFFF;

		int indexlength = fPalette.getIndexLength();

		for ( int i = 0; i < indexlength; i++ )
		{
			int dr, dg, db, tr, tg, tb;
			int cur = fPalette.getRGB(i);
			// An exact match ends the search; otherwise ties keep the lowest index.
			if ( cur == rgb )
				return i;
			tr = (cur >> 16) & 0xFF;
			tg = (cur >> 8) & 0xFF;
			tb = cur & 0xFF;
			dr = r - tr;
			dg = g - tg;
			db = b - tb;
			int distance = dr * dr + dg * dg + db * db;
			if ( distance < closestDistance)
			{
				closestDistance = distance;
				bestPixel = i;
			}
		}
		return bestPixel;
	}
	public void marshal(int function, DataOutputStream stream) throws IOException
	{
		switch ( function )
		{

			case 257 :
				int length = fPalette.getIndexLength();
				stream.writeInt(length);
				for ( int i = 0; i < length; i++ )
					stream.writeInt(fPalette.getRGB(i));
				break;

			case 256 :
				// Sent as a short here, but as an int at the head of the 257 table.
				stream.writeShort(fPalette.getIndexLength());
				break;

			case 258 :
				stream.writeInt(fPalette.getMaskRed());
				stream.writeInt(fPalette.getMaskGreen());
				stream.writeInt(fPalette.getMaskBlue());
				break;

		}
	}

	public void dispose()
	{
		fRes.exec((short) 511, fHandle, null);
		unregister();
	}

}
