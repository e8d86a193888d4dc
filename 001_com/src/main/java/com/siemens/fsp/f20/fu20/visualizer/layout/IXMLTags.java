package com.siemens.fsp.f20.fu20.visualizer.layout;

/**
 * Element and attribute names used when reading the layout XML. Several attributes share a
 * literal, such as "id", "delete", "pictureUp" and "background", so a lookup must go by element as
 * well as by name.
 */
public interface IXMLTags {

	/************ Frame **************/
	/* Element frame */
	public final static String ELEMENT_FRAME = "Frame";
	/* Attribute x */
	public final static String ELEMENT_FRAME_ATTRIBUTE_X = "x";
	/* Attribute y */
	public final static String ELEMENT_FRAME_ATTRIBUTE_Y = "y";
	/* Attribute width */
	public final static String ELEMENT_FRAME_ATTRIBUTE_WIDTH = "width";
	/* Attribute height */
	public final static String ELEMENT_FRAME_ATTRIBUTE_HEIGHT = "height";

	/************ Panel **************/
	/* Element Panel */
	public final static String ELEMENT_PANEL = "Panel";
	/* Attribute type */
	public final static String ELEMENT_PANEL_ATTRIBUTE_TYPE = "type";
	/* Attribute inheritsFrom */
	public final static String ELEMENT_PANEL_ATTRIBUTE_INHERITS_FROM = "inheritsFrom";

	/************ Button **************/
	/* Element button */
	public final static String ELEMENT_BUTTON = "Button";
	/* Attribute id */
	public final static String ELEMENT_BUTTON_ATTRIBUTE_ID = "id";
	/* Attribute description */
	public final static String ELEMENT_BUTTON_ATTRIBUTE_DESCRIPTION = "description";
	/* Attribute keyCode */
	public final static String ELEMENT_BUTTON_ATTRIBUTE_KEYCODE = "keyCode";
	/* Attribute picture */
	public final static String ELEMENT_BUTTON_ATTRIBUTE_PICTURE_UP = "pictureUp";
	/* Attribute picture */
	public final static String ELEMENT_BUTTON_ATTRIBUTE_PICTURE_DOWN = "pictureDown";
	/* Attribute deleted */
	public final static String ELEMENT_BUTTON_ATTRIBUTE_DELETE = "delete";

	/************ Button - PcKeyboardKey **************/
	/* Element PCKeyboardKey */
	public final static String ELEMENT_PCKEYBOARD_KEY = "PCKeyboardKey";
	/* Attribute character */
	public final static String ELEMENT_PCKEYBOARD_KEY_ATTRIBUTE_CHARACTER = "character";
	/* Attribute keyCode */
	public final static String ELEMENT_PCKEYBOARD_KEY_ATTRIBUTE_KEYCODE = "keyCode";
	/* Attribute stateMask */
	public final static String ELEMENT_PCKEYBOARD_KEY_ATTRIBUTE_STATEMASK = "stateMask";

	/************ ButtonText **************/
	/* Element ButtonText */
	public final static String ELEMENT_BUTTONTEXT = "ButtonText";
	/* Attribute text */
	public final static String ELEMENT_BUTTONTEXT_ATTRIBUTE_TEXT = "text";
	/* Attribute color */
	public final static String ELEMENT_BUTTONTEXT_ATTRIBUTE_COLOR = "color";
	/* Attribute fontSize */
	public final static String ELEMENT_BUTTONTEXT_ATTRIBUTE_FONTSIZE = "fontSize";
	/* Attribute xOffset */
	public final static String ELEMENT_BUTTONTEXT_ATTRIBUTE_XOFFSET = "xOffset";
	/* Attribute yOffset */
	public final static String ELEMENT_BUTTONTEXT_ATTRIBUTE_YOFFSET = "yOffset";
	/* Attribute bold */
	public final static String ELEMENT_BUTTONTEXT_ATTRIBUTE_BOLD = "bold";
	/* Attribute fontName */
	public final static String ELEMENT_BUTTONTEXT_ATTRIBUTE_FONTNAME = "fontName";

	/************ ToolButton **************/
	/* Element toolbutton */
	public final static String ELEMENT_TOOLBUTTON = "ToolButton";
	/* Attribute buttonType */
	public final static String ELEMENT_TOOLBUTTON_ATTRIBUTE_BUTTONTYPE = "buttonType";
	/* Attribute picture */
	public final static String ELEMENT_TOOLBUTTON_ATTRIBUTE_PICTURE_UP = "pictureUp";
	/* Attribute picture */
	public final static String ELEMENT_TOOLBUTTON_ATTRIBUTE_PICTURE_DOWN = "pictureDown";
	/* Attribute deleted */
	public final static String ELEMENT_TOOLBUTTON_ATTRIBUTE_DELETE = "delete";

	/************ MultiButton **************/
	/* Element MultiButton */
	public final static String ELEMENT_MULTIBUTTON = "MultiButton";
	/* Attribute deleted */
	public final static String ELEMENT_MULTIBUTTON_ATTRIBUTE_DELETE = "delete";

	/************ SubButton **************/
	/* Element subButton */
	public final static String ELEMENT_SUBBUTTON = "SubButton";
	/* Attribute type */
	public final static String ELEMENT_SUBBUTTON_ATTRIBUTE_TYPE = "type";
	/* Attribute picture */
	public final static String ELEMENT_SUBBUTTON_ATTRIBUTE_PICTURE = "picture";

	/************ LED **************/
	/* Element LED */
	public final static String ELEMENT_LED = "LED";
	/* Attribute id */
	public final static String ELEMENT_LED_ATTRIBUTE_ID = "id";
	/* Attribute background (color) */
	public final static String ELEMENT_LED_ATTRIBUTE_BACKGROUND = "background";
	/* Attribute deleted */
	public final static String ELEMENT_LED_ATTRIBUTE_DELETE = "delete";

	/************ LabelBuddy **************/
	/* Element LabelBuddy */
	public final static String ELEMENT_LABEL_BUDDY = "LabelBuddy";

	/************ ButtonBuddy **************/
	/* Element ButtonBuddy */
	public final static String ELEMENT_BUTTON_BUDDY = "ButtonBuddy";

	/************ HeadlineBuddy **************/
	/* Element HeadlineBuddy */
	public final static String ELEMENT_HEADLINE_BUDDY = "HeadlineBuddy";

	/************ Buddy id **************/
	/* Attribute buddyId */
	public final static String ATTRIBUTE_BUDDY_ID = "buddyId";

	/************ Label **************/
	/* Element label */
	public final static String ELEMENT_LABEL = "Label";
	/* Attribute id */
	public final static String ELEMENT_LABEL_ATTRIBUTE_ID = "id";
	/* Attribute deleted */
	public final static String ELEMENT_LABEL_ATTRIBUTE_DELETE = "delete";

	/************ Style **************/
	/* Element Style */
	public final static String ELEMENT_STYLE = "Style";
	/* Attribute bold */
	public final static String ELEMENT_STYLE_ATTRIBUTE_BOLD = "bold";
	/* Attribute fontSize */
	public final static String ELEMENT_STYLE_ATTRIBUTE_FONTSIZE = "fontSize";
	/* Attribute fontName */
	public final static String ELEMENT_STYLE_ATTRIBUTE_FONTNAME = "fontName";

	/************ LabelColor **************/
	/* Element LabelColor */
	public final static String ELEMENT_LABELCOLOR = "LabelColor";
	/* Attribute background */
	public final static String ELEMENT_LABELCOLOR_ATTRIBUTE_BACKGROUND = "background";
	/* Attribute foreground */
	public final static String ELEMENT_LABELCOLOR_ATTRIBUTE_FOREGROUND = "foreground";

	/************** LCD *****************/
	/* Element LCD */
	public final static String ELEMENT_LCD = "LCD";

	/************ LCD-Attribute **************/
	public final static String ELEMENT_LCD_MOUSE = "mouseSupported";

	/************** Banner *****************/
	/** Element Banner */
	public final static String ELEMENT_BANNER = "Banner";
	/** Attribute banner width */
	public final static String ELEMENT_BANNER_ATTRIBUTE_WIDTH = "width";
	/** Attribute banner height */
	public final static String ELEMENT_BANNER_ATTRIBUTE_HEIGHT = "height";

	/************** Background *****************/
	/** Element Background */
	public final static String ELEMENT_BACKGROUND = "Background";
	/** Attribute width */
	public final static String ELEMENT_BACKGROUND_ATTRIBUTE_WIDTH = "width";
	/** Attribute height */
	public final static String ELEMENT_BACKGROUND_ATTRIBUTE_HEIGHT = "height";
	/** Attribute picture */
	public final static String ELEMENT_BACKGROUND_ATTRIBUTE_PICTURE = "picture";
	/** Flag indicates picture is a BDV resource */
	public final static String ELEMENT_BACKGROUND_ATTRIBUTE_PIC_INBDV = "isPictureInBDV";

}
