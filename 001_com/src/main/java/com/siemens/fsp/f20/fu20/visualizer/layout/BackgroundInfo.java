package com.siemens.fsp.f20.fu20.visualizer.layout;

/**
 * Width and height are fixed at construction, while the picture and its BDV flag are set
 * afterwards and may stay unset. A fresh instance has a null picture and the flag false.
 */
public class BackgroundInfo implements Cloneable {
	private String _picture;
	private int _width;
	private int _height;
	private boolean _pictureInBDV;

	/**
	 * Default constructor
	 * 
	 * @param width
	 * @param height
	 */
	BackgroundInfo(int width, int height) {
		_width = width;
		_height = height;
	}

	/**
	 * Getter for picture (path to a picture)
	 * 
	 * @return picture String
	 */
	public String getPicture() {
		return _picture;
	}

	/**
	 * Setter for picture
	 * 
	 * @param picture
	 */
	void setPicture(String picture) {
		_picture = picture;
	}
	
	/**
	 * Getter for picture in BDV flag. If this flag is true, then you have to read the picture from BDV resources.
	 *  
	 * @return <code>true</code> if picture is a BDV resource.
	 */
	public boolean isPictureInBDV() {
		return _pictureInBDV;
	}
	
	/**
	 * Setter for picture in BDV flag
	 * 
	 * @param flag
	 */
	void setPictureInBDV(boolean flag) {
		_pictureInBDV = flag;
	}	

	/**
	 * Getter for width
	 * 
	 * @return width
	 */
	public int getWidth() {
		return _width;
	}

	/**
	 * Getter for height
	 * 
	 * @return height
	 */
	public int getHeight() {
		return _height;
	}

	/**
	 * Copy this background info
	 */
	protected Object clone() throws CloneNotSupportedException {
		// This is a shallow copy, which is enough here because the fields are primitives and a
		// String.
		return super.clone();
	}
}
