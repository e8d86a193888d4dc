package com.siemens.fsp.epos.ws;

/**
 * Tag and attribute names as they appear in layout XML files. Changing a value breaks every
 * existing file that uses it.
 */
public interface LayoutConstants {

	// Common Layout Definitions

	/**
	 * The layout resource file name extension
	 */
	public static final String LAYOUT_NAME_EXTENSION = "LAYOUT";

	/**
	 * The root XML tag for a data file (auto generated)
	 */
	public static final String TAG_FS20LAYOUT = "FS20_View_Layout";

	/**
	 * Section that holds settings for the whole layout, such as the rectangle position and size.
	 */
	public static final String TAG_GLOBAL = "Global";

	/**
	 * A widget type name of a dialog widget in a .lay file.
	 */
	public static final String TAG_DIALOG = "Dialog";

	/**
	 * A widget type name of an area widget in a .lay file.
	 */
	public static final String TAG_AREA = "Area";
	
	/**
	 * Built from TAG_AREA, so the value is "AreaClone" and changes with it.
	 */
	public static final String TAG_AREACLONE = TAG_AREA + "Clone";

	/**
	 * A widget type name of a rectangle widget in a .lay file.
	 */
	public static final String TAG_RECTANGLE = "Rect";

	/**
	 * An widget type name of a Hotspot element in a .lay file.
	 */
	public static final String TAG_HOTSPOT = "HotSpot";

	/**
	 * A widget type name of a Label element in a .lay file.
	 */
	public static final String TAG_LABEL = "Label";

	/**
	 * A widget type name of a List Element element in a .lay file.
	 */
	public static final String TAG_LISTELEMENT = "ListElement";

	/**
	 * A widget type name of an Image element in a .lay file.
	 */
	public static final String TAG_IMAGE = "Image";

	/**
	 * A widget type name of an Editbox element in a .lay file.
	 */
	public static final String TAG_EDITBOX = "Editbox";

	/**
	 * name of the widget type
	 */
	public static final String TAG_BUTTON = "Button";

	/**
	 * name of the widget type
	 */
	public static final String TAG_LIST = "List";

	/**
	 * name of the widget type
	 */
	public static final String TAG_GAUGEBAR = "Gaugebar";

	/**
	 * name of the widget type
	 */
	public static final String TAG_VIRTUALKEYBOARD = "VirtualKeyboard";

	/**
	 * name of the widget type
	 */
	public static final String TAG_DATESELECTOR = "DateSelector";

	/**
	 * name of the widget type
	 */
	public static final String TAG_TIMESELECTOR = "TimeSelector";

	/**
	 * root tag of the keyboard structure definition file.
	 */
	public static final String TAG_KEYBOARDDEFINITION = "FS20_Keyboard_Definition";

	/**
	 * tag for keyboard in keyboard structure definition file.
	 */
	public static final String TAG_KEYBOARD = "Keyboard";

	/**
	 * tag for row in keyboard structure definition file.
	 */
	public static final String TAG_ROW = "Row";

	/**
	 * tag for cell in keyboard structure definition file.
	 */
	public static final String TAG_CELL = "Cell";

	/**
	 * Tag for ColorGroup section
	 */
	public static final String TAG_COLORGROUP = "ColorGroup";
	
	/**
	 * Tag for LineStyleGroup section
	 */
	public static final String TAG_LINESTYLEGROUP = "LineStyleGroup";

	/**
	 * Section entry for a foreground color for normal state
	 */
	public static final String TAG_FGNORMAL = "FgNormal";

	/**
	 * Section entry for a foreground color for selected state
	 */
	public static final String TAG_FGSELECTED = "FgSelected";

	/**
	 * Section entry for a foreground color for focused state
	 */
	public static final String TAG_FGFOCUSED = "FgFocused";

	/**
	 * Section entry for a foreground color for disabled state
	 */
	public static final String TAG_FGDISABLED = "FgDisabled";

	/**
	 * Section entry for a background color for normal state
	 */
	public static final String TAG_BGNORMAL = "BgNormal";

	/**
	 * Section entry for a background color for selected state
	 */
	public static final String TAG_BGSELECTED = "BgSelected";

	/**
	 * Section entry for a background color for focused state
	 */
	public static final String TAG_BGFOCUSED = "BgFocused";

	/**
	 * Section entry for a background color for disabled state
	 */
	public static final String TAG_BGDISABLED = "BgDisabled";

	/**
	 * Section entry for a line style for normal state
	 */
	public static final String TAG_LSNORMAL = "LsNormal";

	/**
	 * Section entry for a line style for selected state
	 */
	public static final String TAG_LSSELECTED = "LsSelected";

	/**
	 * Section entry for a line style for focused state
	 */
	public static final String TAG_LSFOCUSED = "LsFocused";

	/**
	 * Section entry for a line style for disabled state
	 */
	public static final String TAG_LSDISABLED = "LsDisabled";
	
	/**
	 * Section entry for a default value for an entry in the POS
	 */
	public static final String TAG_DEFAULTVALUE		= "DefaultValue";

	// --------------------
	// Common Attributes --
	// --------------------
	/**
	 * The Attribute ID must be set for every widget and element
	 */
	public static final String ATTRIBUTE_ID = "Id";

	/**
	 * The Attribute Focus order defines the order, in which the focus steps through the active elements (buttons,
	 * hotspots, etc) in a dialog.
	 */
	public static final String ATTRIBUTE_FOCUSORDER = "FocusOrder";

	/**
	 * The ID for a document window is specified in this attribute.
	 */
	public static final String ATTRIBUTE_TARGET = "Target";

	/**
	 * If true, a dialog will be modal.
	 */
	public static final String ATTRIBUTE_MODAL = "Modal";

	/**
	 * The kind of dialog can be based out of a collection. If it is not set to main or set to main is not present, the
	 * first dialog is the main dialog and no other will be shown.
	 * 
	 */
	public static final String ATTRIBUTE_DIALOGTYPE = "DialogType"; // values: Main (or omitted), InfoMenu; not case
																	// sensitive

	/**
	 * <b>Not supported yet.</b> A curved corner may have a defined radius. Standard: 0-sharp corners
	 */
	public static final String ATTRIBUTE_CURVEDCORNERRADIUS = "CurvedCornerRadius";

	/**
	 * the opacity of the element
	 */
	public static final String ATTRIBUTE_OPACITY = "Opacity";

	/**
	 * if true, the background of the element will be dimmed when visible.
	 */
	public static final String ATTRIBUTE_DIMMED = "Dimmed";

	/**
	 * if true, the corners will be curved.
	 */
	public static final String ATTRIBUTE_CURVEDCORNER = "CurvedCorner";

	/**
	 * if true, the top left corner will be curved.
	 */
	public static final String ATTRIBUTE_CURVEDCORNER1 = "CurvedCorner1";

	/**
	 * if true, the top right corner will be curved.
	 */
	public static final String ATTRIBUTE_CURVEDCORNER2 = "CurvedCorner2";

	/**
	 * if true, the bottom right corner will be curved.
	 */
	public static final String ATTRIBUTE_CURVEDCORNER3 = "CurvedCorner3";

	/**
	 * if true, the bottom left corner will be curved.
	 */
	public static final String ATTRIBUTE_CURVEDCORNER4 = "CurvedCorner4";

	/**
	 * refers to a bitmap for the background of the widget.
	 */
	public static final String ATTRIBUTE_BACKGROUNDBITMAP = "BgBitmap";

	/**
	 * If set to true, the outermost margin of the element will be connected to the dialogs corner if that corner is
	 * curved.
	 */
	public static final String ATTRIBUTE_ATTACHTODIALOGCORNER = "AttachToDialogCorner";

	/**
	 * If set to true, the outermost margin of the element will be connected to the dialogs corner if that corner is
	 * curved.
	 */
	public static final String ATTRIBUTE_ATTACHTODIALOGCORNER1 = "AttachToDialogCorner1";

	/**
	 * If set to true, the outermost margin of the element will be connected to the dialogs corner if that corner is
	 * curved.
	 */
	public static final String ATTRIBUTE_ATTACHTODIALOGCORNER2 = "AttachToDialogCorner2";

	/**
	 * If set to true, the outermost margin of the element will be connected to the dialogs corner if that corner is
	 * curved.
	 */
	public static final String ATTRIBUTE_ATTACHTODIALOGCORNER3 = "AttachToDialogCorner3";

	/**
	 * If set to true, the outermost margin of the element will be connected to the dialogs corner if that corner is
	 * curved.
	 */
	public static final String ATTRIBUTE_ATTACHTODIALOGCORNER4 = "AttachToDialogCorner4";

	/**
	 * Attribute name for a gap at a curved dialog corner.
	 */
	public static final String ATTRIBUTE_CORNERGAP = "CornerGap";

	/**
	 * This is used for dialogs and buttons to reference an area definition.
	 */
	public static final String ATTRIBUTE_REFERENCEDAREA = "RefArea";
	
	/**
	 * This is used for dialogs to append a suffix string to all the children (strings)
	 */
	public static final String ATTRIBUTE_CHILDSUFFIX = "ChildSuffix";
	
	/**
	 * This is used for list elements to determine the right border of the list
	 */
	public static final String ATTRIBUTE_RIGHT = "Right";

	// Functional Attributes
	/**
	 * This is used for list elements, area clones and global section to determine the left border of the list / the rect
	 * in the global section.
	 */
	public static final String ATTRIBUTE_LEFT = "Left";

	/**
	 * This is used for * editbox widget * image widget * rectangle widget * hotspot widget * label widget * list
	 * element widget to explicitly set the width * global to set the width of the rect
	 */
	public static final String ATTRIBUTE_WIDTH = "Width";

	/**
	 * Mask the string with * or _ if true
	 */
	public static final String ATTRIBUTE_MASKED = "Masked";

	/**
	 * This is used for editboxes to explicitly set the font size.
	 */
	public static final String ATTRIBUTE_FONTSIZE = "FontSize";

	/**
	 * This is used for editboxes to explicitly set the second font size of the text2.
	 */
	public static final String ATTRIBUTE_FONT2SIZE = "Font2Size";

	/**
	 * This is a filter is used for limiting input characters in editboxes to the listed characters. If the first
	 * character of the list is ^, the list is inverted.
	 */
	public static final String ATTRIBUTE_CHARFILTER = "CharFilter";

	/**
	 * This is used for editboxes to explicitly set the font
	 */
	public static final String ATTRIBUTE_FONT = "Font";

	/**
	 * This is used for editboxes to explicitly set the font for text 2.
	 */
	public static final String ATTRIBUTE_FONT2 = "Font2";

	/**
	 * This is used for editboxes to explicitly set the text flow. The text flow specifies if the text is written from
	 * left to right or right to left.
	 */
	public static final String ATTRIBUTE_TEXTFLOW = "TextFlow";

	/**
	 * This is used for editboxes to set the pattern for valid input. Only all characters defined in this pattern are
	 * allowed.
	 */
	public static final String ATTRIBUTE_EDITPATTERN = "EditPattern";

	/**
	 * Insert mode of the editbox.
	 */
	public static final String ATTRIBUTE_INSERT = "Insert";

	/**
	 * if true, the limit size is the maximum number of characters the user may enter.
	 */
	public static final String ATTRIBUTE_LIMITSIZE = "LimitSize";

	/**
	 * Horizontal text offset form left border.
	 */
	public static final String ATTRIBUTE_HOFFSET = "HOffset";

	/**
	 * if true, all characters which can be entered using the traditional 8-key input are allowed for input.
	 */
	public static final String ATTRIBUTE_ALPHANUMERICINPUT = "AlphanumericInput";

	/**
	 * The upper border of the widget.
	 */
	public static final String ATTRIBUTE_TOP = "Top";

	/**
	 * This is used for rectangle widgets and hotspot widgets to explicitly set the height.
	 */
	public static final String ATTRIBUTE_HEIGHT = "Height";

	/**
	 * This is used to refer to a color group.
	 */
	public static final String ATTRIBUTE_COLORGROUP = "ColorGroup";

	/**
	 * This is used to refer to a color Group, which is used to draw the border of a rectangle.
	 */
	public static final String ATTRIBUTE_BORDERCOLORGROUP = "BorderColorGroup";

	/**
	 * This attribute specifies a color group, which is used for the separators between elements in list elements.
	 */
	public static final String ATTRIBUTE_SEPARATORCOLORGROUP = "SeparatorColorGroup";

	/**
	 * This keyword means that the color group, whose name will follow, is a system color group. The reference will not
	 * be dependent on the referenced object, which is the case for e.g. area or dialog local color groups.
	 */
	public static final String ATTRIBUTE_DEFAULTCOLORGROUP = "DEFAULT_CG";

	/**
	 * This keyword means that the border color group, whose name will follow, is a system color group. The reference
	 * will not be dependent on the referenced object, which is the case for e.g. area or dialog local color groups.
	 */
	public static final String ATTRIBUTE_DEFAULTBORDERCOLORGROUP = "DEFAULT_BCG";

	/**
	 * This is used to specify the text flow of the string written in the editbox.
	 */
	public static final String ATTRIBUTE_TEXT1FLOW = "Text1Flow";

	/**
	 * This is used to specify the text flow of the string written in the editbox of the second text.
	 */
	public static final String ATTRIBUTE_TEXT2FLOW = "Text2Flow";

	/**
	 * This attribute is used to specify the horizontal alignment of a element. Horizontal means from ("left") border to
	 * ("right") border. The used values may be: left, right, center.
	 * 
	 */
	public static final String ATTRIBUTE_HALIGNMENT = "HAlignment";

	/**
	 * This attribute is used to specify the horizontal alignment of the text within a element. Horizontal means from
	 * ("left") border to ("right") border. The used values may be: left, right, center.
	 * 
	 */
	public static final String ATTRIBUTE_HALIGNMENTTEXT = "HAlignmentText";

	/**
	 * This attribute is used to specify the vertical alignment of the text within an element. Vertical means from ("top"
	 * or "bottom") border to ("top" or "bottom") border. The used values may be: top, bottom, center.
	 * 
	 */
	public static final String ATTRIBUTE_VALIGNMENTTEXT = "VAlignmentText";

	/**
	 * This Attribute assigns the horizontal offset of text1.
	 */
	public static final String ATTRIBUTE_HOFFSETTEXT1 = "HOffsetText1";

	/**
	 * This Attribute assigns the horizontal offset of text2.
	 */
	public static final String ATTRIBUTE_HOFFSETTEXT2 = "HOffsetText2";

	/**
	 * This Attribute assigns the vertical offset of text1.
	 */
	public static final String ATTRIBUTE_VOFFSETTEXT1 = "VOffsetText1";

	/**
	 * This Attribute assigns the vertical offset of text2.
	 */
	public static final String ATTRIBUTE_VOFFSETTEXT2 = "VOffsetText2";

	/**
	 * This Attribute assigns the rolling text property to text of a widget.
	 * 
	 */
	public static final String ATTRIBUTE_ROLLINGTEXT = "RollingText";
	/**
	 * Per-text forms of RollingText, for text1 and text2.
	 */
	public static final String ATTRIBUTE_ROLLINGTEXT1 = "RollingText1";
	public static final String ATTRIBUTE_ROLLINGTEXT2 = "RollingText2";

	/**
	 * This Attribute assigns the transparent property of a widget.
	 * 
	 */
	public static final String ATTRIBUTE_TRANSPARENT = "Transparent";

	/**
	 * This Attribute assigns the blink color.
	 * 
	 */
	public static final String ATTRIBUTE_COLORFOREGROUNDBLINKON = "ColorFgBlinkOn";

	/**
	 * This Attribute assigns the blink color.
	 * 
	 */
	public static final String ATTRIBUTE_COLORFOREGROUNDBLINKOFF = "ColorFgBlinkOff";

	/**
	 * This is used to set the left offset of an icon from the left border of the widget.
	 */
	public static final String ATTRIBUTE_HOFFSETICON = "HOffsetIcon";

	/**
	 * This is used to set the top offset of an icon from the top border of the widget.
	 */
	public static final String ATTRIBUTE_VOFFSETICON = "VOffsetIcon";

	/**
	 * Filename of the Icon displayed by this button
	 */
	public static final String ATTRIBUTE_ICON = "Icon";

	/**
	 * Filename of the icon in normal state.
	 */
	public static final String ATTRIBUTE_ICONNORMAL = "IconNormal";

	/**
	 * Filename of the icon in focused state.
	 */
	public static final String ATTRIBUTE_ICONFOCUSED = "IconFocused";

	/**
	 * Filename of the icon in disabled state.
	 */
	public static final String ATTRIBUTE_ICONDISABLED = "IconDisabled";

	/**
	 * Filename of the icon in selected state.
	 */
	public static final String ATTRIBUTE_ICONSELECTED = "IconSelected";

	/**
	 * Filename of the Decorator Icon displayed for normal state.
	 * 
	 */
	public static final String ATTRIBUTE_DECORATORICONNORMAL = "DecoratorIconNormal";

	/**
	 * Filename of the Decorator Icon displayed for focused state.
	 * 
	 */
	public static final String ATTRIBUTE_DECORATORICONFOCUSED = "DecoratorIconFocused";

	/**
	 * Filename of the Decorator Icon displayed for disabled state.
	 * 
	 */
	public static final String ATTRIBUTE_DECORATORICONDISABLED = "DecoratorIconDisabled";

	/**
	 * Filename of the Decorator Icon displayed for selected state.
	 * 
	 */
	public static final String ATTRIBUTE_DECORATORICONSELECTED = "DecoratorIconSelected";

	/**
	 * Filename of the icon displayed for the "on" section in blinking widgets for normal state.
	 * 
	 */
	public static final String ATTRIBUTE_ICONBLINKONNORMAL = "IconBlinkOnNormal";

	/**
	 * Filename of the icon displayed for the "on" section in blinking widgets for focused state.
	 * 
	 */
	public static final String ATTRIBUTE_ICONBLINKONFOCUSED = "IconBlinkOnFocused";

	/**
	 * Filename of the icon displayed for the "on" section in blinking widgets for disabled state.
	 * 
	 */
	public static final String ATTRIBUTE_ICONBLINKONDISABLED = "IconBlinkOnDisabled";

	/**
	 * Filename of the icon displayed for the "on" section in blinking widgets for selected state.
	 * 
	 */
	public static final String ATTRIBUTE_ICONBLINKONSELECTED = "IconBlinkOnSelected";

	/**
	 * Filename of the icon displayed for the "off" section in blinking widgets for normal state.
	 * 
	 */
	public static final String ATTRIBUTE_ICONBLINKOFFNORMAL = "IconBlinkOffNormal";

	/**
	 * Filename of the icon displayed for the "off" section in blinking widgets for focused state.
	 * 
	 */
	public static final String ATTRIBUTE_ICONBLINKOFFFOCUSED = "IconBlinkOffFocused";

	/**
	 * Filename of the icon displayed for the "off" section in blinking widgets for disabled state.
	 * 
	 */
	public static final String ATTRIBUTE_ICONBLINKOFFDISABLED = "IconBlinkOffDisabled";

	/**
	 * Filename of the icon displayed for the "off" section in blinking widgets for selected state.
	 * 
	 */
	public static final String ATTRIBUTE_ICONBLINKOFFSELECTED = "IconBlinkOffSelected";

	/**
	 * Used in LCD dialog definitions. An area widget may have an additional widget called "SelectionHelper, that has
	 * the same size and the same position as the Area). This is used as a background for a selection indicator, e.g. a
	 * transparent transient box with borders showing the selection.
	 */
	public static final String ATTRIBUTE_SELECTIONHELPERFORAREA = "SelectionHelperForArea";

	/**
	 * Distance between elements in a valid group.
	 */
	public static final String ATTRIBUTE_ELEMENTDISTANCE = "ElementDistance";

	/**
	 * A dialog may be marked as root, which means, that there is one line (maybe bigger than on other dialogs) on top
	 * (where the supplier name is located)
	 */
	public static final String ATTRIBUTE_ROOTDIALOGID = "RootDialogID";
	
	/**
	 * Attribute name for horizontal orientation.
	 */
	public static final String ATTRIBUTE_HORIZONTALORIENTED = "HorizontalOriented"; 

	/**
	 * Position, size, font, pattern, insert mode and limit of an embedded edit box. These mirror
	 * the plain editbox attributes but with an EditBox prefix.
	 */
	public static final String ATTRIBUTE_EDITBOXLEFT = "EditBoxLeft";
	public static final String ATTRIBUTE_EDITBOXTOP = "EditBoxTop";
	public static final String ATTRIBUTE_EDITBOXHEIGHT = "EditBoxHeight";
	public static final String ATTRIBUTE_EDITBOXWIDTH = "EditBoxWidth";
	public static final String ATTRIBUTE_EDITBOXFONT = "EditBoxFont";
	public static final String ATTRIBUTE_EDITBOXFONTSIZE = "EditBoxFontSize";
	public static final String ATTRIBUTE_EDITBOXPATTERN = "EditBoxPattern";
	public static final String ATTRIBUTE_EDITBOXINSERT = "EditBoxInsert";
	public static final String ATTRIBUTE_EDITBOXLIMITSIZE = "EditBoxLimitSize";

	/**
	 * Refers to a keyboard structure definition file, whose root tag is TAG_KEYBOARDDEFINITION.
	 */
	public static final String ATTRIBUTE_KEYBOARDDEFINITION = "KeyboardDefinition";

	public static final String ATTRIBUTE_TRANSIENTKEYBOARD = "TransientKeyboard";

	/**
	 * Y is declared before X. Only the names matter, not the order.
	 */
	public static final String ATTRIBUTE_OFFSETY = "OffsetY";
	public static final String ATTRIBUTE_OFFSETX = "OffsetX";

	/**
	 * The case differs from ATTRIBUTE_VALUE, so these are two distinct attribute names.
	 */
	public static final String ATTRIBUTE_DEFINITIONFILE_VALUE = "Value";
	public static final String ATTRIBUTE_VALUE = "value";

	public static final String ATTRIBUTE_SWITCHKEYBOARDINDEX = "SwitchKeyboardIndex";
	
	/**
	 * Attribute name for a border.
	 */
	public static final String ATTRIBUTE_BORDER = "Border";	
	
	public static final String ATTRIBUTE_VISIBLE = "Visible";
	
	/**
	 * The displacement values come with multiply variants for left and top.
	 */
	public static final String ATTRIBUTE_DISPLACEMENTLEFT = "DisplacementLeft";	
	public static final String ATTRIBUTE_DISPLACEMENTTOP  = "DisplacementTop";
	public static final String ATTRIBUTE_DISPLACEMENTLEFTMULTIPLY = "DisplacementLeftMultiply";
	public static final String ATTRIBUTE_DISPLACEMENTTOPMULTIPLY  = "DisplacementTopMultiply";	
	
	/**
	 * Like the colour group pair, the DEFAULT_BSG keyword marks a system border style group.
	 */
	public static final String ATTRIBUTE_BORDERSTYLEGROUP = "BorderStyleGroup";
	public static final String ATTRIBUTE_DEFAULTBORDERSTYLEGROUP = "DEFAULT_BSG";
	
	/**
	 * If supported in fontrendering, then the width of the text which is drawn within the area
	 * can be set automatically. This means that the text is shorten until it reaches the maximum
	 * value (text length of the current font). 
	 */
	public static final String ATTRIBUTE_AUTOSIZE = "Autosize";	
	
	/**
	 * If supported in fontrendering, then the width of the text 2 which is drawn within the area
	 * can be set automatically. This means that the text is shorten until it reaches the maximum
	 * value (text length of the current font). 
	 */
	public static final String ATTRIBUTE_AUTOSIZETEXT = "AutosizeText";
	
	/**
	 * Attribute name for a decorated id.
	 */
	public static final String ATTRIBUTE_IDDECORATED = "IdDecorated";

	public static final String ATTRIBUTE_MASTERLABEL = "MasterLabel";

	/**
	 * Same text "Rect" as TAG_RECTANGLE, but used as an attribute rather than a tag.
	 */
	public static final String ATTRIBUTE_RECTANGLE = "Rect";
	
	public static final String ATTRIBUTE_USEBANNER = "UseBanner";
	
	public static final String ATTRIBUTE_BITMAPSLIDER = "BitmapSlider";

	/**
	 * Lower-case names, unlike the other attributes, so matching is case sensitive here.
	 */
	public static final String ATTRIBUTE_NAME = "name";
	public static final String ATTRIBUTE_COLOR = "color";
	public static final String ATTRIBUTE_STYLE = "style";

	public static final String ATTRIBUTE_OVERLAY = "Overlay";

	/**
	 * Prefix marking a default value for an attribute.
	 */
	public static final String ATTRIBUTE_PREFIX_DEFAULT = "DEF_";
	
	/**
	 * A value for the Target attribute, not an attribute name.
	 */
	public static final String ATTRIBUTE_TARGET_VALUE_PMI = "Pmi";

	/**
	 * Attribute of the Global section that turns colour inheritance on or off.
	 */
	public static final String GLOBAL_ATTRIBUTE_USE_COLOR_INHERITANCE 	= "UseColorInheritance";
}
