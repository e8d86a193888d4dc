package com.siemens.fsp.f20.fu20.visualizer.layout;

/**
 * All buddies are optional and stay null unless they are set.
 */
public class LEDInfo extends FrameInfo {
	private int _id;
	private ColorValues _backgroundColor = null;
	private LabelInfo _labelBuddy = null;
	private ButtonInfo _buttonBuddy = null;
	private LabelInfo _headlineBuddy = null;
	private LabelInfo _partnerBuddy = null;

	/**
	 * Default constructor
	 * 
	 * @param xPosition
	 * @param yPosition
	 * @param width
	 * @param height
	 */
	LEDInfo(int xPosition, int yPosition, int width, int height) {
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
	 * Getter for backgroundColor
	 * 
	 * @return backgroundColor
	 */
	public ColorValues getBackgroundColor() {
		return _backgroundColor;
	}

	/**
	 * Setter for backgroundColor
	 * 
	 * @param color
	 */
	void setBackgroundColor(ColorValues color) {
		_backgroundColor = color;
	}

	/**
	 * Getter for LabelBuddy
	 * 
	 * @return LabelBuddy
	 */
	public LabelInfo getLabelBuddy() {
		return _labelBuddy;
	}

	/**
	 * Setter for labelBuddy
	 * 
	 * @param labelBuddy
	 */
	void setLabelBuddy(LabelInfo labelBuddy) {
		_labelBuddy = labelBuddy;
	}

	/**
	 * Getter for buttonBuddy
	 * 
	 * @return buttonBuddy
	 */
	public ButtonInfo getButtonBuddy() {
		return _buttonBuddy;
	}

	/**
	 * Setter for buttonBuddy
	 * 
	 * @param buttonBuddy
	 */
	void setButtonBuddy(ButtonInfo buttonBuddy) {
		_buttonBuddy = buttonBuddy;
	}

	/**
	 * Getter for headlineBuddy
	 * 
	 * @return headlineBuddy
	 */
	public LabelInfo getHeadlineBuddy() {
		return _headlineBuddy;
	}

	/**
	 * Setter for headlineBuddy
	 * 
	 * @param headlineBuddy
	 */
	void setHeadlineBuddy(LabelInfo headlineBuddy) {
		_headlineBuddy = headlineBuddy;
	}

	/**
	 * Getter for partnerBuddy
	 * 
	 * @return partnerBuddy
	 */
	public LabelInfo getPartnerBuddy() {
		return _partnerBuddy;
	}

	/**
	 * Setter for partnerBuddy
	 * 
	 * @param partnerBuddy
	 */
	void setPartnerBuddy(LabelInfo partnerBuddy) {
		_partnerBuddy = partnerBuddy;
	}

	/**
	 * Copy this LED
	 */
	protected Object clone() throws CloneNotSupportedException {
		// Only the background colour is deep-copied; the buddies stay shared with the original.
		LEDInfo ledClone = (LEDInfo) super.clone();
		// When no background colour was set, the field starts as null and stays null in the copy.
		if (this._backgroundColor != null)
			ledClone._backgroundColor = (ColorValues) this._backgroundColor.clone();
		return ledClone;
	}

	/**
	 * Update LED from an LED sample
	 * 
	 * @param led
	 */
	void update(LEDInfo led) {
		super.update(led);
		// The buddies and the colour are shared by reference with the sample LED. The id is not
		// copied.
		_backgroundColor = led._backgroundColor;
		_buttonBuddy = led._buttonBuddy;
		_headlineBuddy = led._headlineBuddy;
		_labelBuddy = led._labelBuddy;
		_partnerBuddy = led._partnerBuddy;
	}

}
