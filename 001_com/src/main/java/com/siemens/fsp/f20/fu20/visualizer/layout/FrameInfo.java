package com.siemens.fsp.f20.fu20.visualizer.layout;

/**
 * This is the common position and size of every layout element. The values come from the Frame
 * element's x, y, width and height attributes.
 */
public abstract class FrameInfo implements Cloneable {
	private int _xPosition;
	private int _yPosition;
	private int _width;
	private int _height;

	/**
	 * Default constructor
	 * 
	 * @param xPosition
	 * @param yPosition
	 * @param width
	 * @param height
	 */
	protected FrameInfo(int xPosition, int yPosition, int width, int height) {
		_xPosition = xPosition;
		_yPosition = yPosition;
		_width = width;
		_height = height;
	}

	/**
	 * Getter for xPosition
	 * 
	 * @return xPosition
	 */
	public int getXPosition() {
		return _xPosition;
	}

	/**
	 * Getter for yPosition
	 * 
	 * @return yPosition
	 */
	public int getYPosition() {
		return _yPosition;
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
	 * Create copy
	 */
	protected Object clone() throws CloneNotSupportedException {
		// A shallow field copy is enough because all four fields are primitives. Subclasses that
		// hold objects deep-copy them themselves.
		return super.clone();
	}

	/**
	 * Copies the information from the newFrame to the this frameInfo.
	 * 
	 * @param newFrame
	 */
	protected void update(final FrameInfo newFrame) {
		// Every geometry value is overwritten; nothing is merged or kept from this frame.
		_height = newFrame._height;
		_width = newFrame._width;
		_xPosition = newFrame._xPosition;
		_yPosition = newFrame._yPosition;
	}

}
