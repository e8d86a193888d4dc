package com.siemens.fsp.epos.ws_impl.parser;

import com.siemens.fsp.epos.ll.xmlparser.AttributeList;
import com.siemens.fsp.epos.ll.xmlparser.XmlElement;
import com.siemens.fsp.epos.ws.Color;
import com.siemens.fsp.epos.ws.EnLineStyle;
import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.XwList;
import com.siemens.fsp.epos.ws_impl.XwColor;
import com.siemens.fsp.epos.ws_impl.XwDialogImpl;
import com.siemens.fsp.epos.ws_impl.XwLineStyle;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * An instance of this class aggregates the data. This data comprises of
 * widgets, colors and global options.
 */
public class LayoutObjectDataHandler {

    /**
     * Number of space-separated components in a color definition, e.g. "255 128 0".
     */
    private static final int RGB_SIZE = 3;

    private static final String ID_TYPE = "GlobalTagType";
    private static final String ID_NAME = "GlobalTagId";
    private static final String ID_VALUE = "GlobalTagValue";
    /**
     * Returned for any invalid color definition and cached under that definition, so a bad value
     * is logged only once.
     */
    private static final Color COLOR_UNDEFINED = new Color(0);

    private Map colors;
    private Map globalCommonOptions;
    private Map globalDialogOptions;
    private Map defaultDialogValues;
    private GlobalDialogValuesHolder globalDialogValuesHolder;
    /**
     * Retrieved global data.
     */
    private Map parsedGlobalData;
    /**
     * Flag that says whether global option is within tag <tt>GlobalCommon</tt>
     * or not.
     */
    private boolean isGlobalCommonParsing;

    private Stack stackOfCreatedWidgets;

    private final ParserFactory parserFactory;

    private XwDialogImpl recentDialog;

    /**
     * Constructs an instance of <tt>LayoutObjectDataHandler</tt>.
     */
    public LayoutObjectDataHandler() {
        // Cache of parsed colors keyed by their definition string, so equal definitions share one
        // Color object.
        this.colors = new HashMap(10);
        this.globalCommonOptions = new HashMap(40);
        this.globalDialogOptions = new HashMap(10);
        this.defaultDialogValues = new HashMap(10);
        this.globalDialogValuesHolder = new GlobalDialogValuesHolder();
        this.parsedGlobalData = new HashMap(12);

        // Global options go into the common map until setGlobalCommonParsing(false) switches them
        // to the dialog map.
        this.isGlobalCommonParsing = true;

        this.stackOfCreatedWidgets = new Stack();
        this.recentDialog = null;

        this.parserFactory = new ParserFactory();
    }

    /**
     * Stores the parsed global tag id, type and value.
     *
     * @param tagType the type of the global tag (e.g., ColorGroup,
     *        LineStyleGroup or DefaultValue).
     * @param id the id of the global tag.
     * @param tagValue the value of the global option
     */
    public void processGlobalTag(final String tagType, final String id, final String tagValue) {
        this.parsedGlobalData.put(ID_TYPE, tagType);
        this.parsedGlobalData.put(ID_NAME, id);
        // A missing value leaves any earlier ID_VALUE in place until handleGlobalTagEndBuild
        // clears the map.
        if (tagValue != null) {
            this.parsedGlobalData.put(ID_VALUE, tagValue);
        }
    }

    /**
     * Parses the color or style attribute of the global tag and stores the
     * result under the given id.
     *
     * @param id the id of the global tag.
     * @param attrs the attributes of the global tag.
     */
    public void processGlobalTagAttribute(final String id, final AttributeList attrs) {
        // The color attribute wins if both color and style are present; the result is stored under
        // the attribute id, e.g. "FgNormal", in the same map as the tag data.
        if (attrs.getAttributeValue("color") != null) {
            this.parsedGlobalData.put(
                id,
                getColor(attrs.getAttributeValue("color")));
        } else if (attrs.getAttributeValue("style") != null) {
            this.parsedGlobalData.put(
                id,
                getLineStyle(attrs.getAttributeValue("style")));
        }
    }

    /**
     * Called, when build of global tag is finished. Creates a global color,
     * global line style or default attribute value.
     */
    public void handleGlobalTagEndBuild() {
        // processGlobalTag must have run first; without a stored type this throws a
        // NullPointerException. Unknown types are dropped.
        if (this.parsedGlobalData.get(ID_TYPE).equals("ColorGroup")) {
            createColorGroupGlobalOption();
        } else if (this.parsedGlobalData.get(ID_TYPE).equals("LineStyleGroup")) {
            createLineStyleGroupGlobalOption();
        } else if (this.parsedGlobalData.get(ID_TYPE).equals("DefaultValue")) {
            this.defaultDialogValues.put(this.parsedGlobalData.get(ID_NAME), this.parsedGlobalData
                .get(ID_VALUE));
        }

        // Cleared after every global tag so attribute values from one group never leak into the
        // next.
        this.parsedGlobalData.clear();
    }

    /**
     * Returns the cached <tt>Color</tt> object for the color definition,
     * parsing and caching it if not yet known.
     *
     * @param colorDefinition the RGB color definition.
     * @return the color object, which matches the definition.
     */
    private Color getColor(final String colorDefinition) {
        Color color = (Color) this.colors.get(colorDefinition);
        if (color == null) {
            color = parseColor(colorDefinition);
            this.colors.put(colorDefinition, color);
        }
        return color;
    }

    /**
     * Parses the color definition and creates a <tt>Color</tt> object.
     *
     * @param colorDefinition the RGB color definition.
     * @return the color object, which matches the definition, or an undefined
     *         color if the definition is not a valid RGB value.
     */
    private Color parseColor(final String colorDefinition) {
        if (!isRGBValue(colorDefinition)) {
            final String message =
                new StringBuffer().append("LayoutParser.parseColor() ").append(colorDefinition).toString();
            Widgets.LOGGER.logp(
                Level.ERROR,
                getClass().getName(),
                "parseColor",
                message);

            return COLOR_UNDEFINED;
        }

        final int[] intsForRGB = new int[RGB_SIZE];
        final StringTokenizer tokColorVal = new StringTokenizer(colorDefinition);
        // isRGBValue has already checked that there are exactly three integers, so all three slots
        // are filled.
        for (int i = 0; i < intsForRGB.length && tokColorVal.hasMoreTokens(); i++) {
            intsForRGB[i] = Integer.parseInt(tokColorVal.nextToken());
        }
        return new Color(intsForRGB[0], intsForRGB[1], intsForRGB[2]);
    }

    /**
     * Checks the RGB definition of color.
     *
     * @param rgbAsString as String
     * @return <tt>true</tt> if the string contains an RGB value otherwise
     *         <tt>false</tt>
     */
    private static boolean isRGBValue(final String rgbAsString) {
        if (rgbAsString == null) {
            return false;
        }

        final StringTokenizer tokColorVal = new StringTokenizer(rgbAsString);

        if (tokColorVal.countTokens() != RGB_SIZE) {
            return false;
        }
        try {
            while (tokColorVal.hasMoreTokens()) {
                final int valRGB = Integer.parseInt(tokColorVal.nextToken());
                // Non-short-circuit OR; both comparisons are evaluated, which gives the same
                // result here. Accepted range is 0 to 255 per component.
                if (valRGB > 255 | valRGB < 0) {
                    return false;
                }
            }
        } catch (final NumberFormatException eg) {
            return false;
        }
        return true;
    }

    /**
     * Parses the line style definition and creates a <tt>EnLineStyle</tt>
     * object.
     *
     * @param lineStyle the definition of the line style.
     * @return the line style object, which matches the definition.
     */
    private EnLineStyle getLineStyle(final String lineStyle) {
        // The style is matched to an EnLineStyle constant in upper case, e.g. "dashed" becomes
        // "DASHED".
        return
            (EnLineStyle) com.siemens.fsp.quickstep.types.Enum.valueOf(EnLineStyle.class, lineStyle.toUpperCase());
    }

    /**
     * Serves as an entry point for specific tag parsers. Creates the widget
     * by passing the tag type, the tag attributes, local options, and global
     * options (dialog-local and commonGlobal) to the corresponding parser.
     *
     * @param tagType the type of the tag, which needs to be parsed.
     * @param attributes the XML tag attributes.
     * @param localOptions the local options data.
     * @param commonOptions the global common options data.
     * @return the created widget.
     */
    public Object processWidgetTag(final String tagType, final AttributeList attributes,
        final XmlElement localOptions, final XmlElement commonOptions) {

        final XWParser parser;
        // Any tag directly inside a list is parsed as a list element, whatever its own tag type
        // is.
        if (isListElementParsed()) {
            parser = this.parserFactory.getParser("ListElement");
        } else {
            parser = this.parserFactory.getParser(tagType);
        }
        if (parser == null) {
            throw new ParserException("Tag name not recognized as a tag for parsing. " + tagType);
        }

        // The global values must be passed before setData and createWidget, so the parser sees the
        // current dialog and option maps.
        setGlobalValuesToParser(parser);

        XwContainer parentWidget = null;
        if (!this.stackOfCreatedWidgets.isEmpty()) {
            // The top of the stack is the enclosing widget; it is null for a top-level tag such as
            // a dialog.
            parentWidget = (XwContainer) this.stackOfCreatedWidgets.peek();
        }
        parser.setParentWidget(parentWidget);

        parser.setData(tagType, attributes, localOptions, commonOptions);

        final XwBase createdWidget = parser.createWidget();

        // Only non-null widgets are pushed, yet handleEndOfTag always pops, so parsers returning
        // null must not have a matching end-of-tag call.
        if (createdWidget != null) {
            this.stackOfCreatedWidgets.push(createdWidget);
            if (this.recentDialog != null) {
                this.recentDialog.getGlobalWidgets().put(createdWidget.getName(), createdWidget);
            }
        }

        return createdWidget;
    }

    private boolean isListElementParsed() {
        return !this.stackOfCreatedWidgets.isEmpty() &&
            (this.stackOfCreatedWidgets.peek() instanceof XwList);
    }

    /**
     * One holder is shared by all parsers and refreshed on each call; it points at the live maps,
     * so later changes show through.
     */
    private void setGlobalValuesToParser(final XWParser parser) {
        parser.setRecentDialog(this.recentDialog);

        this.globalDialogValuesHolder.setDefaultDialogValues(this.defaultDialogValues);
        this.globalDialogValuesHolder.setGlobalDialogOptions(this.globalDialogOptions);
        this.globalDialogValuesHolder.setGlobalCommonOptions(this.globalCommonOptions);

        parser.setGlobalValues(this.globalDialogValuesHolder);
    }

    /**
     * Removes the most recently created widget from the stack of created
     * widgets.
     */
    public void handleEndOfTag() {
        // Throws EmptyStackException if called more often than widgets were pushed.
        this.stackOfCreatedWidgets.pop();
    }

    /**
     * Set the currently open dialog.
     *
     * @param recentDialog the dialog.
     */
    public void setRecentDialog(final XwDialogImpl recentDialog) {
        this.recentDialog = recentDialog;
    }

    /**
     * Creates a global <tt>XwColor</tt> object from the parsed data. Adds the
     * created color to global options map.
     *
     * @see com.siemens.fsp.epos.ws_impl.XwColor
     */
    private void createColorGroupGlobalOption() {
        final XwColor color =
            new XwColor(
                (String) this.parsedGlobalData.get(ID_NAME),
                (Color) this.parsedGlobalData.get(
                    "FgNormal"),
                (Color) this.parsedGlobalData.get(
                    "FgSelected"),
                (Color) this.parsedGlobalData.get(
                    "FgFocused"),
                (Color) this.parsedGlobalData.get(
                    "FgDisabled"),
                (Color) this.parsedGlobalData.get(
                    "BgNormal"),
                (Color) this.parsedGlobalData.get(
                    "BgSelected"),
                (Color) this.parsedGlobalData.get(
                    "BgFocused"),
                (Color) this.parsedGlobalData.get(
                    "BgDisabled"));

        // Missing color attributes are passed as null to XwColor.
        getGlobalMap().put(this.parsedGlobalData.get(ID_NAME), color);
    }

    /**
     * Creates a global <tt>XwLineStyle</tt> object from the parsed data. Adds
     * the created line style to global options map.
     *
     * @see com.siemens.fsp.epos.ws_impl.XwLineStyle
     */
    private void createLineStyleGroupGlobalOption() {
        final XwLineStyle lineStyle =
            new XwLineStyle(
                (String) this.parsedGlobalData.get(ID_NAME),
                (EnLineStyle) this.parsedGlobalData.get(
                    "LsNormal"),
                (EnLineStyle) this.parsedGlobalData.get(
                    "LsSelected"),
                (EnLineStyle) this.parsedGlobalData.get(
                    "LsFocused"),
                (EnLineStyle) this.parsedGlobalData.get(
                    "LsDisabled"));

        getGlobalMap().put(this.parsedGlobalData.get(ID_NAME), lineStyle);
    }

    /**
     * Selects the target map for new groups from the current parsing mode.
     */
    private Map getGlobalMap() {
        if (this.isGlobalCommonParsing) {
            return this.globalCommonOptions;
        } else {
            return this.globalDialogOptions;
        }
    }

    /**
     * Sets whether global options are parsed within the <tt>GlobalCommon</tt>
     * tag.
     *
     * @param isGlobalCommonParsing <tt>true</tt> if global option is within
     *        <tt>GlobalCommon</tt> tag. otherwise <tt>false</tt>.
     */
    public void setGlobalCommonParsing(final boolean isGlobalCommonParsing) {
        this.isGlobalCommonParsing = isGlobalCommonParsing;
    }

    /**
     * Clears global dialog data.
     */
    public void clearGlobalDialogOptions() {
        this.globalDialogOptions.clear();
        this.defaultDialogValues.clear();
    }

    /**
     * Clears all specific data.
     */
    public void clearAllValues() {
        clearGlobalDialogOptions();
        this.colors.clear();
        this.globalCommonOptions.clear();
        this.recentDialog = null;
        this.stackOfCreatedWidgets.clear();
        this.parsedGlobalData.clear();
    }

    /**
     * Returns the whole global options map already parsed.
     *
     * @return global options map.
     */
    public Map getGlobalOptions() {
        // Dialog options are added last, so they override common options with the same id.
        final Map globalOptions =
            new HashMap(this.globalCommonOptions.size() +
            this.globalDialogOptions.size());
        globalOptions.putAll(this.globalCommonOptions);
        globalOptions.putAll(this.globalDialogOptions);
        return globalOptions;
    }
}
