/*
 * Reads the keyboard layout file named by the tag's KeyboardDefinition attribute, builds one
 * virtual keyboard definition per Keyboard element, and passes the result to the virtual keyboard
 * widget. parse must run before visit, because visit hands over whatever definitions holds, and
 * that stays null until parse has run. The file is read with a kXML pull parser. Keyboard elements
 * own Row elements, and Row elements own Cell elements. If the parser or stream cannot be set up,
 * the result is an empty array rather than an exception. If reading fails partway, the keyboards
 * completed so far are kept.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.rpl.ResourceProviderLibrary;
import com.siemens.fsp.epos.rpl.resources.BDVResource;
import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws.WidgetServerConfigurator;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.keyboard.KeyboardDefinition;
import com.siemens.fsp.epos.ws.keyboard.KeyboardRow;
import com.siemens.fsp.epos.ws_impl.VirtualKeyboardDefinition;
import com.siemens.fsp.epos.ws_impl.XwVirtualKeyboardImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;
import com.siemens.fsp.epos.ws_impl.utils.WidgetServerUtils;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class KeyboardDefinitions extends WidgetLayoutAttribute {

    /**
     * Filled by parse; each entry is a keyboard whose Keyboard end tag was reached.
     */
    KeyboardDefinition[] definitions;
		
	public KeyboardDefinitions() {
		super("");
	}

    /**
     * Both icon attributes are required, and a missing one throws ParserException before the
     * layout file is opened. The icon names are used for every Keyboard element in the file.
     */
    public void parse(final XWParser xwParser) {
        String nameBitmap1 = xwParser.getTagAttributeValue("IconNormal");
        if (nameBitmap1 == null) throw new ParserException("get IconNormal failed");
        String nameBitmap2 = xwParser.getTagAttributeValue("IconSelected");
        if (nameBitmap2 == null) throw new ParserException("get IconSelected failed");
		definitions = parseDefinitions(xwParser.getTagAttributeValue("KeyboardDefinition"),nameBitmap1,nameBitmap2,xwParser.getParentWidget());
    }

    public void visit(final XwVirtualKeyboardImpl keyboard) {
		keyboard.setKeyboardDefinitions(definitions);
    }
	
	/**
	 * Returns a new array and never null. On setup failure it is empty, and after a mid-file read
	 * error it holds the keyboards finished before the error.
	 */
	private KeyboardDefinition[] parseDefinitions(String xmlFileDefinition, String nameBitmap1, String nameBitmap2, XwContainer parent) {
		List definitions = new ArrayList();
		VirtualKeyboardDefinition keyboardDefinition = null;
		XmlPullParser xpp2;
	
		// get pull-parser, use KXML
		try {
			// Namespace processing is switched on, so getName returns local tag names, which the
			// name checks below compare against.
			XmlPullParserFactory xppFactory = XmlPullParserFactory.newInstance("org.kxml2.io.KXmlParser,org.kxml2.io.KXmlSerializer", null);
			xppFactory.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			xpp2 = xppFactory.newPullParser();
		} catch (XmlPullParserException e) {
			Widgets.LOGGER.logp(Level.WARN, getClass().getName(), "parseDefinitions", "Create Pull-Parser failed.");
			return new KeyboardDefinition[0];
		}
		if (xpp2 == null) {
			Widgets.LOGGER.logp(Level.WARN, getClass().getName(), "parseDefinitions", "Create Pull-Parser failed (didn't get instance)");
			return new KeyboardDefinition[0];
		} 
        
		// Stays null if resource lookup or openStream fails, so closeStream may receive null here.
		InputStream urlFileStream = null;
        try {
            final WidgetServerConfigurator configurator = Widgets.getWidgetFactory().getConfigurator();            
            final BDVResource keyboard = ResourceProviderLibrary.getBDVResourcesManager().createLayoutResource(xmlFileDefinition);
            urlFileStream = keyboard.getURL(configurator.getVariant(), configurator.getLocale()).openStream();
			xpp2.setInput(urlFileStream, null);
        } catch (XmlPullParserException e) {
            // The finally block further down only covers the parse loop, so the stream is closed
            // here before the early return.
            WidgetServerUtils.closeStream(urlFileStream, getClass().getName(), "parseDefinitions");
			Widgets.LOGGER.logp(Level.WARN, getClass().getName(), "parseDefinitions", "Setting file to parser failed.", e);
			return new KeyboardDefinition[0];
        } catch (IOException ioException) {
            WidgetServerUtils.closeStream(urlFileStream, getClass().getName(), "parseDefinitions");
            Widgets.LOGGER.logp(Level.WARN, getClass().getName(), "parseDefinitions", "Setting file to parser failed.", ioException);
            return new KeyboardDefinition[0];
        }
		
		// parse
		KeyboardRow currentRow = null;
		try {
			final int maxAttributesCount = 25;
			int eventType = xpp2.getEventType();
			String nameTag = "";
			// One map is reused for every start tag and cleared after each parser step, so
			// attributes never carry over from one tag to the next.
			HashMap attributes = new HashMap(maxAttributesCount);
			Stack parsedBranch = new Stack();
			do {
				if (eventType == XmlPullParser.START_DOCUMENT) {
					// call start document here
					if (Widgets.LOGGER.isLoggable(Level.INFO)) Widgets.LOGGER.logp(Level.INFO, getClass().getName(), "parseDefinitions", "Start parsing");
				} else if(eventType == XmlPullParser.END_DOCUMENT) {
					// call end document here
					if (Widgets.LOGGER.isLoggable(Level.INFO)) Widgets.LOGGER.logp(Level.INFO, getClass().getName(), "parseDefinitions", "End parsing");
				} else if(eventType == XmlPullParser.START_TAG) {
					// call start tag here
					nameTag = xpp2.getName();
					int countAttr = xpp2.getAttributeCount();
					// If an attribute name appears twice, the last value is the one kept.
					for (int i = 0; i < countAttr; i++) attributes.put(xpp2.getAttributeName(i), xpp2.getAttributeValue(i));
					
					if (nameTag.equals("FS20_Keyboard_Definition")) {
						if (Widgets.LOGGER.isLoggable(Level.DEBUG)) Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "parseDefinitions", "Keyboard definition parsing.");		
					} else if (nameTag.equals("Keyboard")) {
						// Example: "kbd1.png" has its dot at index 4, so substring(0, 3) gives
						// "kbd", and the images are registered as "kbdNORMAL" and "kbdARMED".
						String bitmapId = nameBitmap1.substring(0, nameBitmap1.lastIndexOf(".")-1); // drop the extension and the character before it
						Widgets.getWidgetFactory().registerImageChecked(nameBitmap1, bitmapId+"NORMAL");	
                        Widgets.getWidgetFactory().registerImageChecked(nameBitmap2, bitmapId+"ARMED");
						keyboardDefinition = new VirtualKeyboardDefinition(bitmapId);
						// Only the attribute's presence matters, so TransientKeyboard="false" also
						// makes the keyboard transient.
						if (attributes.containsKey("TransientKeyboard")) keyboardDefinition.setIsTransient(true);
					} else if (nameTag.equals("Row")) {
						// OffsetY and Height default to 0 when they are missing or not integers;
						// bad values are only logged at debug level.
						int rowOffset = 0;
						int rowHeight = 0;
						if (attributes.containsKey("OffsetY")) {
							try {
								rowOffset = Integer.parseInt((String)attributes.get("OffsetY"));
							} catch (NumberFormatException eg) {
								if (Widgets.LOGGER.isLoggable(Level.DEBUG)) Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "parseDefinitions", "Unexpected value in OffsetY");
							}
						}
						if (attributes.containsKey("Height")) {
							try {
								rowHeight = Integer.parseInt((String)attributes.get("Height"));
							} catch (NumberFormatException eg) {
								if (Widgets.LOGGER.isLoggable(Level.DEBUG)) Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "parseDefinitions", "Unexpected value in row Height");
							}
						}
						// A Row outside any Keyboard is skipped, and its cells are then dropped
						// because currentRow stays null.
						if (keyboardDefinition != null) currentRow = keyboardDefinition.addRow(rowOffset, rowHeight);
					} else if (nameTag.equals("Cell")) {
						int cellOffset = 0;
						int cellWidth = 0;
						int cellValue = 0;
						// -1 remains when SwitchKeyboardIndex is absent or not an integer.
						int cellSwitch = -1;
						if (attributes.containsKey("OffsetX")) {
							try {
								cellOffset = Integer.parseInt((String)attributes.get("OffsetX"));
							} catch (NumberFormatException eg) {
								if (Widgets.LOGGER.isLoggable(Level.DEBUG)) Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "parseDefinitions", "Unexpected value in OffsetX");
							}
						}
						if (attributes.containsKey("Width")) {
							try {
								cellWidth = Integer.parseInt((String)attributes.get("Width"));
							} catch (NumberFormatException eg) {
								if (Widgets.LOGGER.isLoggable(Level.DEBUG)) Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "parseDefinitions", "Unexpected value in cell Width");
							}
						}
						if (attributes.containsKey("Value")) {
							String value = (String)attributes.get("Value");
							// A single character gives its char code, so "A" becomes 65; "0x1B" is
							// read as hex and becomes 27. Any other string, or bad hex, leaves the
							// value at 0.
							if (value.length() == 1)
								cellValue = value.toCharArray()[0];
							else if (value.startsWith("0x")) {
								try {
									cellValue = Integer.parseInt((value.substring(2)),16);
								} catch (NumberFormatException eg) {
									if (Widgets.LOGGER.isLoggable(Level.DEBUG)) Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "parseDefinitions", "Unexpected value in cell Value");
								}
								
							}
						}
						if (attributes.containsKey("SwitchKeyboardIndex")) {
							try {
								// The index is shifted by 12288, so SwitchKeyboardIndex="2" stores
								// 12290.
								cellSwitch = Integer.parseInt((String)attributes.get("SwitchKeyboardIndex"))+12288;
							} catch (NumberFormatException eg) {
								if (Widgets.LOGGER.isLoggable(Level.DEBUG)) Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "parseDefinitions", "Unexpected value in cell SwitchKeyboardIndex");
							}
						}
						
						// A cell is kept only while both a Keyboard and a Row are open.
						if (keyboardDefinition != null && currentRow != null) keyboardDefinition.addCell(currentRow, cellOffset, cellWidth, cellValue, cellSwitch);
					} else {
						if (Widgets.LOGGER.isLoggable(Level.DEBUG)) Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "parseDefinitions", "Unexpected tag:"+nameTag);
					}
					parsedBranch.push(nameTag);
				} else if(eventType == XmlPullParser.END_TAG) {
					// call end tag here
					nameTag = xpp2.getName();
					if (nameTag.equals("Keyboard")) {
						// The keyboard is committed only when its end tag is seen; a keyboard left
						// open by a read error is lost.
						definitions.add(keyboardDefinition);
						keyboardDefinition = null;
					} else if (nameTag.equals("Row")) {
						// Clearing the row here makes any Cell between rows be ignored.
						currentRow = null;
					}	
					parsedBranch.pop();
				}
				
				eventType = xpp2.next();
				// Cleared after next() so the following START_TAG begins with an empty map.
				attributes.clear();
			} while (eventType != XmlPullParser.END_DOCUMENT);
		} catch (XmlPullParserException e) {
			Widgets.LOGGER.logp(Level.WARN, getClass().getName(), "parseDefinitions", "Parser Exception.", e);
		} catch (IOException e) {
			Widgets.LOGGER.logp(Level.WARN, getClass().getName(), "parseDefinitions", "IOException.", e);
		} finally {
			// Closes the stream whether the loop ends normally or by either exception.
			WidgetServerUtils.closeStream(urlFileStream, getClass().getName(), "parseDefinitions");
		}

		KeyboardDefinition[] definitionsArray = new KeyboardDefinition[definitions.size()];
		definitions.toArray(definitionsArray);
		return definitionsArray;
	}
}
