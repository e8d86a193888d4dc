package com.siemens.fsp.f20.fu20.visualizer.layout;

/**
 * Colours default to white text on dark gray, with size 12 and bold off.
 */
public class LabelInfo extends FrameInfo {
	private int _id;
	private boolean _bold;
	private int _fontSize = 12;
	private String _fontName = null;
	private ColorValues _backgroundColor = ColorValues.DARK_GRAY_COLOR;
	private ColorValues _foregroundColor = ColorValues.WHITE_COLOR;

	/**
	 * Default constructor
	 * 
	 * @param xPosition
	 * @param yPosition
	 * @param width
	 * @param height
	 */
	LabelInfo(int xPosition, int yPosition, int width, int height) {
		super(xPosition, yPosition, width, height);
	}

	/**
	 * Getter for id
	 * 
	 * @return id
	 */
	public int getId() {
		return _id;
	}

	/**
	 * Setter for id
	 * 
	 * @param id
	 */
	void setId(int id) {
		_id = id;
	}

	/**
	 * Getter for bold
	 * 
	 * @return bold
	 */
	public boolean isBold() {
		return _bold;
	}

	/**
	 * Setter for bold
	 * 
	 * @param bold
	 */
	void setBold(boolean bold) {
		_bold = bold;
	}

	/**
	 * Getter for fontSize
	 * 
	 * @return fontSize
	 */
	public int getFontSize() {
		return _fontSize;
	}

	/**
	 * Setter for fontSize
	 * 
	 * @param fontSize
	 */
	void setFontSize(int fontSize) {
		_fontSize = fontSize;
	}

	/**
	 * Getter for fontName
	 * 
	 * @return fontName
	 */
	public String getFontName() {
		return _fontName;
	}

	/**
	 * Setter for fontName
	 * 
	 * @param fontName
	 */
	void setFontName(String fontName) {
		_fontName = fontName;
	}

	/**
	 * Getter for background color
	 * 
	 * @return backgroundColor
	 */
	public ColorValues getBackgroundColor() {
		return _backgroundColor;
	}

	/**
	 * Setter for background color
	 * 
	 * @param backgroundcolor
	 */
	void setBackgroundColor(ColorValues backgroundcolor) {
		_backgroundColor = backgroundcolor;
	}

	/**
	 * Getter for foreground color
	 * 
	 * @return foregroundColor
	 */
	public ColorValues getForegroundColor() {
		return _foregroundColor;
	}

	/**
	 * Setter for foreground color
	 * 
	 * @param foregroundcolor
	 */
	void setForegroundColor(ColorValues foregroundcolor) {
		_foregroundColor = foregroundcolor;
	}

	/**
	 * Copy the label
	 * 
	 * @return labelClone
	 */
	protected Object clone() throws CloneNotSupportedException {
		// Both colours are deep-copied, so a clone can change its colours without affecting the
		// original label.
		LabelInfo labelClone = (LabelInfo) super.clone();
		labelClone._backgroundColor = (ColorValues) this._backgroundColor
				.clone();
		labelClone._foregroundColor = (ColorValues) this._foregroundColor
				.clone();
		return labelClone;
	}

	/**
	 * Copy the new label values
	 * 
	 * @param label
	 */
	void update(LabelInfo label) {
		// The id is kept, and both colours are shared by reference with the sample label.
		super.update(label);
		_bold = label._bold;
		_fontSize = label._fontSize;
		_fontName = label._fontName;
		_backgroundColor = label._backgroundColor;
		_foregroundColor = label._foregroundColor;
	}

}
