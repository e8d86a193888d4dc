package com.siemens.fsp.f20.fu20.visualizer.layout;

import java.util.LinkedList;
import java.util.List;

/**
 * Setters are package-private, so only layout loading code in this package can change a button.
 * Its appearance defaults apply until a sample or the XML overrides them: white text, size 10,
 * offsets 14 and 9, bold.
 */
public class ButtonInfo extends FrameInfo {
	public final static String COLOR_WHITE = "WHITE";
	public final static String COLOR_RED = "RED";
	public final static String COLOR_GREEN = "GREEN";
	public final static String COLOR_YELLOW = "YELLOW";
	public final static String COLOR_OFF = "OFF";

	private static final String EMPTY_STRING = "";

	private int _id;
	private String _description;
	private int _keyCode;
	private String _text = null;
	private String _textColor = COLOR_WHITE;
	private int _fontSize = 10;
	private String _fontName = null;
	private int _textOffsetX = 14;
	private int _textOffsetY = 9;
	private boolean _bold = true;
	private String _pictureResourceUp;
	private String _pictureResourceDown;

	private List<PCKeyboardKey> pcKeyboardKeys = new LinkedList<PCKeyboardKey>();

	/**
	 * Default constructor
	 * 
	 * @param xPosition
	 * @param yPosition
	 * @param width
	 * @param height
	 */
	ButtonInfo(int xPosition, int yPosition, int width, int height) {
		super(xPosition, yPosition, width, height);
	}

	/**
	 * Getter for _id
	 * 
	 * @return _id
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
	 * Getter for description
	 * 
	 * @return description
	 */
	public String getDescription() {
		return _description;
	}

	/**
	 * Setter for _description
	 * 
	 * @param description
	 */
	void setDescription(String description) {
		_description = description;
	}

	/**
	 * Setter for the button keyCode
	 * 
	 * @param aKeyCode
	 *            the key code to set.
	 */
	void setKeyCode(int aKeyCode) {
		_keyCode = aKeyCode;
	}

	/**
	 * Getter for keyCode
	 * 
	 * @return keyCode
	 */
	public int getKeyCode() {
		return _keyCode;
	}

	/**
	 * Getter for fontSize
	 * 
	 * @return fontSize int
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
	 * Getter for textOffsetX
	 * 
	 * @return textOffsetX int
	 */
	public int getTextOffsetX() {
		return _textOffsetX;
	}

	/**
	 * Setter for textOffsetX
	 * 
	 * @param textOffsetX
	 */
	void setTextOffsetX(int textOffsetX) {
		_textOffsetX = textOffsetX;
	}

	/**
	 * Getter for textOffsetY
	 * 
	 * @return textOffsetY int
	 */
	public int getTextOffsetY() {
		return _textOffsetY;
	}

	/**
	 * Setter for textOffsetY
	 * 
	 * @param textOffsetY
	 */
	void setTextOffsetY(int textOffsetY) {
		_textOffsetY = textOffsetY;
	}

	/**
	 * Getter for pictureResource
	 * 
	 * @return pictureResource String
	 */
	public String getPictureResourceUp() {
		return _pictureResourceUp;
	}

	/**
	 * Setter for pictureResource
	 * 
	 * @param pictureResource
	 */
	void setPictureResourceUp(String pictureResource) {
		_pictureResourceUp = pictureResource;
	}

	/**
	 * Method to determine if this button shall show a text or not
	 * @return <code>true</code> if text is set
	 */
	public boolean hasText(){
		// Text counts as present only when it is non-null and non-empty. The length check repeats
		// the empty test, so it never changes the result.
		if ((_text != null) && (!EMPTY_STRING.equals(_text))) {
			if (_text.length() > 0) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Getter for text
	 * 
	 * @return text. Returns <code>null</code> if text is not set.
	 */
	public String getText() {
		return _text;
	}

	/**
	 * Setter for text
	 * 
	 * @param text
	 */
	void setText(String text) {
		// Null or empty input is ignored, so the previous text stays. Clearing text through this
		// setter is therefore impossible.
		if ((text == null) || (text.equals(EMPTY_STRING))) {
			return;
		}
		_text = text;
	}

	/**
	 * Getter for pictureResourceDown
	 * 
	 * @return pictureResourceDown String
	 */
	public String getPictureResourceDown() {
		return _pictureResourceDown;
	}

	/**
	 * Setter for pictureResourceDown
	 * 
	 * @param pictureResourceDown
	 */
	void setPictureResourceDown(String pictureResourceDown) {
		_pictureResourceDown = pictureResourceDown;
	}

	/**
	 * Getter for text color
	 * 
	 * @return text color String
	 */
	public String getTextColor() {
		return _textColor;
	}

	/**
	 * Setter for color
	 * 
	 * @param color
	 */
	void setTextColor(String color) {
		_textColor = color;
	}

	/**
	 * Getter for bold
	 * 
	 * @return bold boolean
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
	 * Getter for fontName
	 * 
	 * @return fontName String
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
	 * Update the values of the button from the samples
	 * 
	 * @param button
	 */
	void update(ButtonInfo button) {
		// The id and the PC keyboard keys are not copied, so this button keeps its own identity
		// and key list. Colours and strings are shared by reference.
		super.update(button);
		_description = button._description;
		_keyCode = button._keyCode;
		// Unlike setText, this copies the sample's text even when it is null.
		_text = button._text;
		_textColor = button._textColor;
		_fontSize = button._fontSize;
		_fontName = button._fontName;
		_textOffsetX = button._textOffsetX;
		_textOffsetY = button._textOffsetY;
		_bold = button._bold;
		_pictureResourceDown = button._pictureResourceDown;
		_pictureResourceUp = button._pictureResourceUp;
	}

	/**
	 * Add a pcKeyboardKey to the list
	 * 
	 * @param keyboardKey
	 */
	public void addPcKeyboardKey(PCKeyboardKey keyboardKey) {
		pcKeyboardKeys.add(keyboardKey);
	}

	/**
	 * Getter for the pcKeyboardKeys list
	 * 
	 * @return list
	 */
	public List<PCKeyboardKey> getPcKeyboardKeys() {
		// The live list is returned, so changes made by a caller affect this button.
		return pcKeyboardKeys;
	}

}
