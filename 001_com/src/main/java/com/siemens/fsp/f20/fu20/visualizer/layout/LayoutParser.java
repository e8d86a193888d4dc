/*
 * Reads a layout XML file with a SAX parser and fills the Layout from Layout.getInstance() with
 * panels holding buttons, tool buttons, multi buttons, LEDs, labels and an LCD. The parser itself
 * is the SAX handler: startElement routes each element to a start method, and those methods share
 * state through instance fields. An owner element such as Button or LED only records its id,
 * pictures and key code in pending fields. The nested Frame element then builds the info object
 * from those fields, later child elements configure that object, and endElement adds it to the
 * current panel and clears it. Child elements that arrive before the Frame, or outside an accepted
 * panel, change nothing.
 */
package com.siemens.fsp.f20.fu20.visualizer.layout;

import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.turia.common.utils.xml.SafeXMLFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * One instance keeps parse state in fields between callbacks, and parseLayout resets only the
 * layout, so pending values from an earlier element stay in place until another owner element
 * overwrites them.
 */
public class LayoutParser extends DefaultHandler {

	/**
	 * Element kinds with fixed codes 0 to 6; _currentElementType holds one of them, or null, to
	 * tell startFrameElement which info object to build.
	 */
	public enum LayoutElement {
	    BUTTON(0),
	    TOOLBUTTON(1),
	    MULTIBUTTON(2),
	    SUBBUTTON(3),
	    LED(4),
	   	LABEL(5),
	    LCD(6);

		/**
		 * Reverse map from code to constant, filled once by the static block below; enum constants
		 * are created before this field, so the block can iterate them.
		 */
		private static final Map<Integer, LayoutElement> LOOKUP  = new HashMap<Integer, LayoutElement>();

		static {

			for (LayoutElement element : EnumSet.allOf(LayoutElement.class)) {
				LOOKUP.put(element.getCode(), element);
			}

		}

		private int _code;

		private LayoutElement(int code) {
			_code = code;
		}

		public int getCode() {
			return _code;
		}

		/**
		 * Returns the constant for a code via the map, e.g. get(4) is LED, and null for any code
		 * outside 0 to 6.
		 */
		public static LayoutElement get(int code) {
			return LOOKUP.get(code);
		}
	}

	private static final Log		LOGGER							= LogFactory.getLog(VisualizerPlugin.getDefault(), LayoutParser.class);
	/**
	 * Fallback sizes used when Background or Frame dimensions fail to parse.
	 */
	private static final int BACKGROUND_HEIGHT = 10;
	private static final int BACKGROUND_WIDTH = 10;
	private static final int FRAME_HEIGHT = 10;
	private static final int FRAME_WIDTH = 10;

	/**
	 * Appended after a quoted bad value, giving messages such as fontsize "abc" not valid.
	 */
	private static final String		LOG_MSG_NOT_VALID				= "\" not valid";

	private static final int DEFAULT_ID = -1;
	private static final int DEFAULT_KEYCODE = -1;
	private static final String EMPTY_STRING = "";
	/**
	 * Flag attributes count as set only when exactly "1"; "true", "0" or a missing attribute all
	 * read as false.
	 */
	private static final String TRUE = "1";

	/**
	 * Kind of the owner element whose Frame is expected next; null makes startFrameElement ignore
	 * a Frame.
	 */
	private LayoutElement				_currentElementType;

	private Layout							_myLayout;
	/**
	 * Panel that receives child elements; null after a rejected panel, which makes endElement and
	 * the panel-dependent start methods skip their work.
	 */
	private PanelInfo							_myCurrentPanel;
	/**
	 * The current objects are created by a Frame, filled by later child elements and handed to the
	 * panel at the matching end tag, after which they are set back to null.
	 */
	private ButtonInfo							_myCurrentButton;
	private SubButtonInfo						_myCurrentSubButton;
	private ToolButtonInfo						_myCurrentToolButton;
	private MultiButtonInfo						_myCurrentMultiButton;
	private LEDInfo	_myCurrentLED;
	private LabelInfo	_myCurrentLabel;
	private LCDInfo	_myCurrentLCD;

	// TODO: move local variables to the method
	private int										_myId;
	/**
	 * Pending values from the latest owner start tag, read by startFrameElement when it builds the
	 * object; each owner overwrites only the fields it uses.
	 */
	private String									_myButtonType;
	private String									_myButtonDescription;
	private String									_myPicture;
	private String									_myPictureDown;
	private int										_myKeyCode;
	private String									_myMultiButtonId;
	private ColorValues _myBackgroundColor;
	/**
	 * Set to true by an LCD element with mouseSupported="1" and copied into the LCDInfo built by
	 * its Frame.
	 */
	private boolean _mouseSupported = false;

	/**
	 * Creates a {@link Layout} object based on the given file
	 * 
	 * @param filename
	 *            .layout.xml
	 * @return Layout-object for the given file
	 */
	public Layout parseLayout(final String filename) {
		_myLayout = Layout.getInstance();
		_myLayout.removeAllPanels();

		try {
			// This handler receives both content and error callbacks; with DefaultHandler's
			// defaults, recoverable errors are ignored and fatal errors throw a SAXException.
			final XMLReader xmlReader = SafeXMLFactory.createXMLReader();
			xmlReader.setContentHandler(this);
			xmlReader.setErrorHandler(this);
			
            // The parser gets a character stream, so the file is decoded as UTF-8 whatever
            // encoding the XML declaration names.
            try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(filename), StandardCharsets.UTF_8));) { 
                xmlReader.parse(new InputSource(br));
            } catch (FileNotFoundException e) {
                LOGGER.error(".parseLayout: FileNotFoundException", e);
            } catch (IOException e) {
                LOGGER.error(".parseLayout: IOException", e);
            }
		} catch (SAXException e) {
			// SAX errors, including one from creating the reader, are logged and the method still
			// returns the layout with whatever panels were read before the error.
			LOGGER.error(".parseLayout: SAXException", e);
		}

		return _myLayout;
	}



	@Override
	public void startDocument() {
		// ignore
		LOGGER.trace(".startDocument");
	}

	@Override
	public void endDocument() {
		// ignore
		LOGGER.trace(".endDocument");
	}

	@Override
	public void startElement(final String uri, final String name, final String qName, final Attributes attributes) {
		// Dispatches on the name parameter; unknown elements fall through all branches and are
		// ignored.
		LOGGER.trace(".startElement: element " + name);

		if (name.equals("Panel")) {
			startPanelElement(attributes);
		} else if (name.equals("Button")) {
			startButtonElement(attributes);
		} else if (name.equals("ToolButton")) {
			startToolButtonElement(attributes);
		} else if (name.equals("MultiButton")) {
			startMultiButtonElement(attributes);
		} else if (name.equals("Frame")) {
			startFrameElement(attributes);
		} else if (name.equals("SubButton")) {
			startSubButtonElement(attributes);
		} else if (name.equals("ButtonText")) {
			startButtonTextElement(attributes);
		} else if (name.equals("PCKeyboardKey")) {
			startPCKeyboardKeyElement(attributes);
		} else if (name.equals("LED")) {
			startLEDElement(attributes);
		} else if (name.equals("Label")) {
			startLabelElement(attributes);
		} else if (name.equals("Style")) {
			startStyleElement(attributes);
		} else if (name.equals("LabelColor")) {
			startLabelColorElement(attributes);
		} else if (name.equals("ButtonBuddy")) {
			startButtonBuddyElement(attributes);
		} else if (name.equals("LabelBuddy")) {
			startLabelBuddyElement(attributes);
		} else if (name.equals("HeadlineBuddy")) {
			startHeadlineBuddyElement(attributes);
		} else if (name.equals("LCD")) {
			startLCDElement(attributes);
		} else if (name.equals("Background")) {
			startBackgroundElement(attributes);
		} else if (name.equals("Banner")) {
			startBannerElement(attributes);
		}
	}

	// <Banner width="433" height="50"/>
	protected void startBannerElement(final Attributes attributes) {
		try {
			final int width = Integer.parseInt(attributes.getValue("width"));
			final int height = Integer.parseInt(attributes.getValue("height"));
			if(_myCurrentLCD != null){
				_myCurrentLCD.setBannerWidth(width);
				_myCurrentLCD.setBannerHeight(height);
			}
		} catch (final NumberFormatException e) {
			LOGGER.debug(".startBannerElement: User specific banner width/height not valid", e);
		}
	}

	/**
	 * Parses width, then height: width="40" height="x" gives a 40 by 10 background, while a bad
	 * width leaves both at 10 because height is then never parsed.
	 */
	protected void startBackgroundElement(final Attributes attributes) {
		int width = BACKGROUND_WIDTH;
		int height = BACKGROUND_HEIGHT;
		try {
			width = Integer.parseInt(attributes.getValue("width"));
			height = Integer.parseInt(attributes.getValue("height"));
		} catch (final NumberFormatException e) {
			LOGGER.error(".startBackgroundElement: Background width/height not valid", e);
		}

		final String picture = attributes.getValue("picture");
		final String isPictureInBDV = attributes.getValue("isPictureInBDV");

		final BackgroundInfo background = new BackgroundInfo(width, height);
		background.setPicture(picture);
		background.setPictureInBDV(TRUE.equals(isPictureInBDV));

		// A background outside an accepted panel is built and then dropped.
		if(_myCurrentPanel != null) {
			_myCurrentPanel.setBackground(background);
		}
	}

	protected void startLCDElement(final Attributes attributes) {
		// No object is built here; the LCD is created by the following Frame, which reads
		// _mouseSupported.
		_currentElementType = LayoutElement.LCD;
		final String mouseSupportedStr = attributes.getValue("mouseSupported");
		// TODO: return boolean for an 0 string value
		if(TRUE.equals(mouseSupportedStr)){
			_mouseSupported = true;
		}
	}

	/**
	 * Links the current LED to a label already added to the current panel; the LED exists only
	 * after its Frame, and the label is added to the panel only at its own end tag, so it has to
	 * precede this element.
	 */
	protected void startHeadlineBuddyElement(final Attributes attributes) {
		if (_myCurrentLED != null) {
			final String buddyIdStr = attributes.getValue("buddyId");
			int buddyId = DEFAULT_ID;
			try {
				buddyId = Integer.parseInt(buddyIdStr);
			} catch (final Exception e) {
				LOGGER.error(".startHeadlineBuddyElement: HeadlineBuddyId not valid:" + attributes.getValue("buddyId"), e);
			}
			if(_myCurrentPanel != null) {
				final LabelInfo headlineBuddy = _myCurrentPanel.getLabelById(buddyId);

				if (headlineBuddy == null) {
					LOGGER.error(".startHeadlineBuddyElement: HeadlineBuddy not found id=" + attributes.getValue("buddyId"));
				} else {
					_myCurrentLED.setHeadlineBuddy(headlineBuddy);
				}
			}
		}
	}

	/**
	 * Same flow as startHeadlineBuddyElement, but stores the label as the LED's label buddy.
	 */
	protected void startLabelBuddyElement(final Attributes attributes) {
		if (_myCurrentLED != null) {
			final String buddyIdStr = attributes.getValue("buddyId");

			int buddyId = DEFAULT_ID;
			try {
				buddyId = Integer.parseInt(buddyIdStr);
			} catch (final Exception e) {
				LOGGER.error(".startLabelBuddyElement: LabelBuddyId not valid:" + attributes.getValue("buddyId"), e);
			}

			if(_myCurrentPanel != null) {
				final LabelInfo labelBuddy = _myCurrentPanel.getLabelById(buddyId);
				if (labelBuddy == null) {
					LOGGER.error(".startLabelBuddyElement: LabelBuddy not found id=" + attributes.getValue("buddyId"));
				} else {
					_myCurrentLED.setLabelBuddy(labelBuddy);
				}
			}
		}
	}

	/**
	 * Same pattern for a button: the button must have reached its end tag, and so been added to
	 * the panel, before this buddy element.
	 */
	protected void startButtonBuddyElement(final Attributes attributes) {
		if(_myCurrentLED != null){
			final String buddyIdStr = attributes.getValue("buddyId");

			int buddyId = DEFAULT_ID;
			try {
				buddyId = Integer.parseInt(buddyIdStr);
			} catch (final NumberFormatException e) {
				LOGGER.error(".startButtonBuddyElement: ButtonBuddyId not valid: " + attributes.getValue("buddyId"), e);
			}

			if(_myCurrentPanel != null){
				final ButtonInfo buttonBuddy = _myCurrentPanel.getButtonById(buddyId);

				if (buttonBuddy == null) {
					LOGGER.error(".startButtonBuddyElement: ButtonBuddy not found: id=" + attributes.getValue("buddyId"));
				} else {
					_myCurrentLED.setButtonBuddy(buttonBuddy);
				}
			}
		}
	}

	protected void startLabelColorElement(final Attributes attributes) {
		// Background and foreground are handled separately; a null result from createColorValues
		// is logged and that color is not set, while the other one still is.
		if (_myCurrentLabel != null) {
			String colorStr = attributes.getValue("background");
			ColorValues backgroundColor = ColorValues.createColorValues(colorStr);
			if (backgroundColor != null){
				_myCurrentLabel.setBackgroundColor(backgroundColor);
			} else {
				LOGGER.error(".startLabelColorElement: label background color \"" + colorStr + LOG_MSG_NOT_VALID);
			}

			colorStr = attributes.getValue("foreground");
			ColorValues foregroundColor = ColorValues.createColorValues(colorStr);
			if (foregroundColor != null) {
				_myCurrentLabel.setForegroundColor(foregroundColor);
			} else {
				LOGGER.error(".startLabelColorElement: label foreground color \"" + colorStr + LOG_MSG_NOT_VALID);
			}
		}
	}

	protected void startStyleElement(final Attributes attributes) {
		// Applies only after the Label's Frame has created _myCurrentLabel.
		if (_myCurrentLabel != null) {
			String temp = null;

			try {
				temp = attributes.getValue("fontSize");
				int fontSize = Integer.parseInt(temp);
				//Write value only if it's value not equals 0 for label else default font size
				//should be set if fontSize is not defined in layout.xml
				if(fontSize != 0){
					_myCurrentLabel.setFontSize(fontSize);
				}
			} catch (final NumberFormatException e) {
				LOGGER.error(".startStyleElement: fontsize \"" + temp + LOG_MSG_NOT_VALID, e);
			}

			final String bold = attributes.getValue("bold");
			// Bold and fontName are set on every Style, so a Style without them sets bold to false
			// and passes null as the font name.
			_myCurrentLabel.setBold(TRUE.equals(bold));

			final String fontName = attributes.getValue("fontName");
			_myCurrentLabel.setFontName(fontName);
		}
	}

	/**
	 * Only records the id; the label object is made by the Frame. With delete="1" the type is
	 * cleared, so a nested Frame builds nothing, and the panel's removeLabel is called with that
	 * id.
	 */
	protected void startLabelElement(final Attributes attributes) {
		_currentElementType = LayoutElement.LABEL;

		try {
			_myId = Integer.parseInt(attributes.getValue("id"));
			// TODO: check for valid range (index >= 0)
		} catch (final NumberFormatException e) {
			// A missing or bad id becomes DEFAULT_ID and is used both for the Frame and for
			// removal.
			_myId = DEFAULT_ID;
			LOGGER.error(".startLabelElement: LEDId not valid:" + attributes.getValue("id"),e);
		}

		final String delete = attributes.getValue("delete");
		if (TRUE.equals(delete)) {
			_currentElementType = null;
			_myCurrentLabel = null;

			if (_myCurrentPanel != null) {
				_myCurrentPanel.removeLabel(_myId);
				LOGGER.trace(".startLabelElement: label \"" + _myId + "\" removed");
			}
		}
	}

	protected void startLEDElement(final Attributes attributes) {
		_currentElementType = LayoutElement.LED;

		try {
			_myId = Integer.parseInt(attributes.getValue("id"));
			// TODO: check for valid range (index >= 0)
		} catch (final NumberFormatException e) {
			_myId = DEFAULT_ID;
			LOGGER.error(".startLEDElement: LEDId not valid:" + attributes.getValue("id"),e);
		}

		final String delete = attributes.getValue("delete");
		if (TRUE.equals(delete)) {
			_currentElementType = null;
			_myCurrentLED = null;

			if (_myCurrentPanel != null) {
				_myCurrentPanel.removeLed(_myId);
				LOGGER.trace(".startLEDElement: LED \"" + _myId + "\" removed");
			}
		} else {
			// The color is resolved now and kept in _myBackgroundColor because LEDInfo only exists
			// once the Frame arrives.
			final String bgColorStr = attributes.getValue("background");
			// TODO: initialize background color with default value in LEDInfo
			_myBackgroundColor = ColorValues.createColorValues(bgColorStr);
			// A null color is logged but still passed to the LED at Frame time.
			if (_myBackgroundColor == null){
				LOGGER.error(".startLEDElement: LED background color \"" + bgColorStr + LOG_MSG_NOT_VALID);
			}
		}
	}

	protected void startPCKeyboardKeyElement(final Attributes attributes) {
		// Adds the key to the current button or, when no button is open, to the current sub
		// button; the button wins when both are set.
		if ((_myCurrentButton != null) || (_myCurrentSubButton != null)) {
			// Default value must be set (separator between 2 keys!)
			int character = -1;
			int keyCode = -1;
			int stateMask = -1;

			String temp = attributes.getValue("character");
			try {
				// character is parsed even when absent, so a missing one is logged and stays -1.
				// keyCode and stateMask are parsed only when present, so leaving them out is
				// silent: character="65" alone gives a key of (65, -1, -1).
				character = Integer.parseInt(temp);
			} catch (final NumberFormatException e) {
				LOGGER.error(".startElement: character \"" + temp + LOG_MSG_NOT_VALID, e);
			}

			temp = attributes.getValue("keyCode");
			if(temp != null){
				try {
					keyCode = Integer.parseInt(temp);
				} catch (final NumberFormatException e) {
					LOGGER.error(".startPCKeyboardKeyElement: keyCode \"" + temp + LOG_MSG_NOT_VALID, e);
				}
			}

			temp = attributes.getValue("stateMask");
			if(temp != null){
				try {
					stateMask = Integer.parseInt(temp);
				} catch (final NumberFormatException e) {
					LOGGER.error(".startPCKeyboardKeyElement: stateMask \"" + temp + LOG_MSG_NOT_VALID, e);
				}
			}

			final PCKeyboardKey pcKeyboardKey = new PCKeyboardKey(character, keyCode, stateMask);

			if (_myCurrentButton != null) {
				_myCurrentButton.addPcKeyboardKey(pcKeyboardKey);
			} else {
				_myCurrentSubButton.addPcKeyboardKey(pcKeyboardKey);
			}
		}
	}

	protected void startButtonTextElement(final Attributes attributes) {
		// text and color are set on every call, null when absent. Each numeric attribute has its
		// own try block, so a bad fontSize="big" is logged while both offsets are still applied.
		if (_myCurrentButton != null) {
			String text = attributes.getValue("text");
			_myCurrentButton.setText(text);

			String color = attributes.getValue("color");
			_myCurrentButton.setTextColor(color);

			String temp = null;

			try {
				temp = attributes.getValue("fontSize");
				int fontSize = Integer.parseInt(temp);
				_myCurrentButton.setFontSize(fontSize);
			} catch (final NumberFormatException e) {
				LOGGER.error(".startButtonTextElement: fontSize \"" + temp + LOG_MSG_NOT_VALID, e);
			}

			try {
				temp = attributes.getValue("xOffset");
				int xOffset = Integer.parseInt(temp);
				_myCurrentButton.setTextOffsetX(xOffset);
			} catch (final NumberFormatException e) {
				LOGGER.error(".startButtonTextElement: x-offset \"" + temp + LOG_MSG_NOT_VALID, e);
			}

			try {
				temp = attributes.getValue("yOffset");
				int yOffset = Integer.parseInt(temp);
				_myCurrentButton.setTextOffsetY(yOffset);
			} catch (final NumberFormatException e) {
				LOGGER.error(".startButtonTextElement: y-offset \"" + temp + LOG_MSG_NOT_VALID, e);
			}

			final String bold = attributes.getValue("bold");
			_myCurrentButton.setBold(TRUE.equals(bold));

			final String fontName = attributes.getValue("fontName");
			_myCurrentButton.setFontName(fontName);
		}
	}

	protected void startSubButtonElement(final Attributes attributes) {
		// Built and attached to the multi button at once, unlike other elements, so its end tag
		// only clears _myCurrentSubButton; it needs the MultiButton's Frame to have run first.
		if (_myCurrentMultiButton != null) {
			final String buttonType = attributes.getValue("type");

			final String keyCodeStr = attributes.getValue("keyCode");
			int keyCode = DEFAULT_KEYCODE;
			try {
				// A missing or bad keyCode keeps DEFAULT_KEYCODE.
				keyCode = Integer.parseInt(keyCodeStr);
			} catch (final NumberFormatException e) {
				LOGGER.error(".startElement: SubButtonKeyCode not valid:" + keyCodeStr, e);
			}

			final String picture = attributes.getValue("picture");
			_myCurrentSubButton = new SubButtonInfo(picture, buttonType, keyCode);
			_myCurrentMultiButton.addSubButton(_myCurrentSubButton);
		}
	}

	protected void startFrameElement(final Attributes attributes) {
		// no frame for GUI panel buttons
		if (_currentElementType != null) {
			int x = 0;
			int y = 0;
			int width = FRAME_WIDTH;
			int height = FRAME_HEIGHT;

			// Parsing stops at the first bad value: x="5" y="7" width="w" height="30" yields 5, 7,
			// 10, 10, because height is never reached.
			try {
				x = Integer.parseInt(attributes.getValue("x"));
				y = Integer.parseInt(attributes.getValue("y"));
				width = Integer.parseInt(attributes.getValue("width"));
				height = Integer.parseInt(attributes.getValue("height"));
			} catch (final NumberFormatException e) {
				LOGGER.error(".startElement: Frame-Values not valid", e);
			}

			// Each Frame replaces the current object of its kind, so a second Frame inside one
			// Button drops the first ButtonInfo without adding it.
			if (_currentElementType == LayoutElement.BUTTON) {
				_myCurrentButton = new ButtonInfo(x, y, width, height);
				_myCurrentButton.setId(_myId);
				_myCurrentButton.setDescription(_myButtonDescription);
				_myCurrentButton.setKeyCode(_myKeyCode);
				_myCurrentButton.setPictureResourceUp(_myPicture);
				_myCurrentButton.setPictureResourceDown(_myPictureDown);
			} else if (_currentElementType == LayoutElement.TOOLBUTTON) {

				_myCurrentToolButton = new ToolButtonInfo(x, y, width, height);
				_myCurrentToolButton.setButtonType(_myButtonType);
				_myCurrentToolButton.setPictureResourceUp(_myPicture);
				_myCurrentToolButton.setPictureResourceDown(_myPictureDown);
			} else if (_currentElementType == LayoutElement.MULTIBUTTON) {
				_myCurrentMultiButton = new MultiButtonInfo(x, y, width, height);
				_myCurrentMultiButton.setMultiButtonId(_myMultiButtonId);
				_myCurrentMultiButton.setPictureResource(_myPicture);
			} else if (_currentElementType == LayoutElement.LED) {
				_myCurrentLED = new LEDInfo(x, y, width, height);
				_myCurrentLED.setId(_myId);
				_myCurrentLED.setBackgroundColor(_myBackgroundColor);
			} else if (_currentElementType == LayoutElement.LABEL) {
				_myCurrentLabel = new LabelInfo(x, y, width, height);
				_myCurrentLabel.setId(_myId);
			} else if (_currentElementType == LayoutElement.LCD) {
				// The LCD goes to the panel here rather than at an end tag, because endElement has
				// no LCD case.
				_myCurrentLCD = new LCDInfo(x, y, width, height);
				_myCurrentLCD.setMouseSupported(_mouseSupported);
				if (_myCurrentPanel != null) {
					_myCurrentPanel.setLcd(_myCurrentLCD);
				}
			}
		}
	}

	protected void startMultiButtonElement(final Attributes attributes) {

		_currentElementType = LayoutElement.MULTIBUTTON;

		// The id is kept as a string, both for the new MultiButtonInfo and as the key that removal
		// uses on delete="1".
		_myMultiButtonId = attributes.getValue("id");
		// Writes the same _myPicture field that Button and ToolButton use for their up picture.
		_myPicture = attributes.getValue("picture");

		final String delete = attributes.getValue("delete");
		if (TRUE.equals(delete)) {
			_currentElementType = null;
			_myCurrentMultiButton = null;

			if (_myCurrentPanel != null) {
				_myCurrentPanel.removeMultiButton(_myMultiButtonId);
			}
		}
	}

	protected void startToolButtonElement(final Attributes attributes) {
		_currentElementType = LayoutElement.TOOLBUTTON;

		// Tool buttons are keyed by buttonType, which is also what removal uses; no numeric id is
		// parsed.
		_myButtonType = attributes.getValue("buttonType");
		_myPicture = attributes.getValue("pictureUp");
		_myPictureDown = attributes.getValue("pictureDown");

		final String delete = attributes.getValue("delete");
		if (TRUE.equals(delete)) {
			_currentElementType = null;
			_myCurrentToolButton = null;

			if (_myCurrentPanel != null) {
				_myCurrentPanel.removeToolButton(_myButtonType);
			}
		}
	}

	protected void startButtonElement(final Attributes attributes) {
		_currentElementType = LayoutElement.BUTTON;

		try {
			_myId = Integer.parseInt(attributes.getValue("id"));
			// TODO: check for valid range (index >= 0)
		} catch (final NumberFormatException e) {
			_myId = DEFAULT_ID;
			LOGGER.error(".startButtonElement: ButtonId not valid:" + attributes.getValue("id"), e);
		}

		final String delete = attributes.getValue("delete");
		// On delete, the key code, description and pictures keep the previous button's values, but
		// the null type stops the Frame from using them.
		if (TRUE.equals(delete)) {
			_currentElementType = null;
			_myCurrentButton = null;

			if (_myCurrentPanel != null) {
				_myCurrentPanel.removeButton(_myId);
			}
		} else {
			try {
				// A missing or bad keyCode becomes DEFAULT_KEYCODE.
				_myKeyCode = Integer.parseInt(attributes.getValue("keyCode"));
				// TODO: check for valid range (index >= 0)
			} catch (final NumberFormatException e) {
				_myKeyCode = DEFAULT_KEYCODE;
				LOGGER.error(".startButtonElement: button's key code not valid: " + attributes.getValue("keyCode"), e);
			}
			_myButtonDescription = attributes.getValue("description");
			_myPicture = attributes.getValue("pictureUp");
			_myPictureDown = attributes.getValue("pictureDown");
		}
	}

	protected void startPanelElement(final Attributes attributes) {
		String panelType = attributes.getValue("type");

		// A missing or empty type is replaced by "Error", so a panel is still requested under that
		// name.
		if ((panelType == null) || EMPTY_STRING.equals(panelType)) {
			panelType = "Error";
			LOGGER.error(".startPanelElement: Panel-Type not valid, set to 'Error'");
		}
		
		// May be null when the attribute is absent; it is passed to addNewPanel as it is.
		final String inheritsFrom = attributes.getValue("inheritsFrom");

		if (_myLayout.addNewPanel(panelType, inheritsFrom)) {
			
			_myCurrentPanel = _myLayout.getPanel(panelType);
		} else {
			// When addNewPanel returns false, the null panel makes every child of this Panel
			// element skip adding anything.
			_myCurrentPanel = null;
			LOGGER.error(".startPanelElement: Panel already exists");
		}
	}

	@Override
	public void endElement(final String uri, final String name, final String qName) {
		// Returns before matching when there is no panel, so objects built inside a rejected panel
		// are never added.
		if (_myCurrentPanel == null) {
			return;
		}

		if (qName.equals("Panel")) {
			// Called once the Panel end tag arrives, after all of its children have been added.
			_myCurrentPanel.finishParsing();
		} else if (qName.equals("Button")) {
			if (_myCurrentButton != null) {
				_myCurrentPanel.addButton(_myCurrentButton);
				_myCurrentButton = null;
			}
		} else if (qName.equals("MultiButton")) {
			if (_myCurrentMultiButton != null) {
				_myCurrentPanel.addMultiButton(_myCurrentMultiButton);
				_myCurrentMultiButton = null;
			}
		} else if (qName.equals("ToolButton")) {
			if (_myCurrentToolButton != null) {
				_myCurrentPanel.addToolButton(_myCurrentToolButton);
				_myCurrentToolButton = null;
			}
		} else if (qName.equals("SubButton")) {
			// The sub button was already added to its multi button at the start tag, so only the
			// reference is cleared.
			if (_myCurrentSubButton != null) {
				_myCurrentSubButton = null;
			}
		} else if (qName.equals("LED")) {
			if (_myCurrentLED != null) {
				_myCurrentPanel.addLED(_myCurrentLED);

				_myCurrentLED = null;
			}
		} else if (qName.equals("Label")) {
			if (_myCurrentLabel != null) {
				_myCurrentPanel.addLabel(_myCurrentLabel);
				_myCurrentLabel = null;
			}
		}
	}

	@Override
	public void characters(final char[] ch, final int start, final int length) {
		// ignore
	}
}
