/*
 * Holds a display's width, height, image type and palette. The private constructors build the
 * palette in one of two ways: from a pixel table, or from red, green and blue masks. They then
 * hand it to the public constructor, which only stores the values.
 */
package com.ibm.ive.bmg;

/**
 * Metrics of a display; internal use only.
 */
class BmgDisplayMetrics
{
	private int fDisplayId;
	private int fHandle;
	private int fWidth;
	private int fHeight;
	private int fImageType;
	private BmgPalette fPalette;

	private BmgDisplayMetrics(int width, int height, int type, int[] pixels)
	{
		// A null pixel table falls back to the default palette for the given image type.
		this((pixels == null)
			? BmgPalette.getDefaultPalette(type)
			: new BmgPalette(pixels), width, height, type);
	}
	private BmgDisplayMetrics(int width, int height, int type, int redMask, int greenMask, int blueMask)
	{
		this(new BmgPalette(redMask, greenMask, blueMask), width, height, type);
	}
	public BmgDisplayMetrics(BmgPalette palette, int width, int height, int type)
	{
		fPalette = palette;
		fWidth = width;
		fHeight= height;
		fImageType = type;
	}
	private BmgDisplayMetrics()
	{
	}
	public int getDisplayId()
	{
		return fDisplayId;
	}
	public int getHandle()
	{
		return fHandle;
	}
	public int getHeight()
	{
		return fHeight;
	}
	public int getImageType()
	{
		return fImageType;
	}
	public BmgPalette getPalette()
	{
		return fPalette;
	}
	public int getWidth()
	{
		return fWidth;
	}
	public String toString()
	{
		// Gives a form such as "BmgDisplayMetrics{id: handle: 640x480; typeName; palette}".
		return "BmgDisplayMetrics{" +
			getDisplayId() +  ": " +
			getHandle() + ": " +
			getWidth() + "x" + getHeight() + "; " +
			BmgImage.getTypeName(getImageType()) + "; " +
			getPalette() +
			"}";
	}
}
