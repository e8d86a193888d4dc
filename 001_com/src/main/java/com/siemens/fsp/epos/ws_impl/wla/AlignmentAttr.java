package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.EnAlignment;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;
import com.siemens.fsp.quickstep.types.Enum;

import java.util.List;
import java.util.Map;

/**
 * Superclass of all the attributes which specify an alignment.
 * 
 */
abstract class AlignmentAttr
    extends WidgetLayoutAttribute {

    /** the value of the attribute which is an instance of a class which implements the interface 
     * {@link com.siemens.fsp.epos.ws.EnAlignment <code>EnAlignment</code>} */
    protected EnAlignment alignment;

    /** to access the special <code>EnAlignment</code> values */
    static Class enAlignmentClass;

    /**
     * Constructor.
     * 
     * @param nameAttr name of the attribute
     */
    public AlignmentAttr(final String nameAttr) {
        super(nameAttr);
    }

    /**
     * Parses the attribute.
     * 
     * @param xwParser the XWL parser
     * @param defVal the value to be used if the attribute is missing
     */
    protected final void parseAlignmentAttr(
            final XWParser xwParser,
            EnAlignment defVal) {
        EnAlignment alignmentValue = null;

        // A global default for this attribute name overrides the defVal argument. It is uppercased
        // before the enum lookup.
        if (xwParser.getGlobalDialogValuesHolder().
                containsDefaultDialogValue(nameAttr)) {
            String defValString = (String)xwParser.getGlobalDialogValuesHolder().
                    getDefaultDialogValue(
                    nameAttr);
            defVal = 
                    (EnAlignment)Enum.valueOf(
                            (enAlignmentClass == null) ? (enAlignmentClass = 
                                    AlignmentAttr.classForName(
                                            "com.siemens.fsp.epos.ws.EnAlignment")) : 
                                enAlignmentClass,
                    defValString.toUpperCase());
        }
        // The enum class is resolved on first use and cached in the static field for later parses.
        List alignmentValues = Enum.values(
            (enAlignmentClass == null) ? (enAlignmentClass = 
                classForName(
                        "com.siemens.fsp.epos.ws.EnAlignment")) : 
                    enAlignmentClass);
        int countAlignments = alignmentValues.size();
        String valAttr = xwParser.getTagAttributeValue(nameAttr);

        // A missing attribute yields the default, global or given.
        if (valAttr == null) {
            alignment = defVal;

            return;
        }

        // try to find the alignment value
        for (int i = 0; i < countAlignments; i++) {
            alignmentValue = (EnAlignment)alignmentValues.get(i);

            if (valAttr.equalsIgnoreCase(alignmentValue.toString())) {
                break;
            }

            alignmentValue = null;
        }

        // Fallback chain: the literal value, then a global dialog value named by it, then a tag
        // attribute named by that result. Any dead end yields the default.
        if (alignmentValue == null) {

            // try to find the alignment value in the global dialog values
            String valGlobalAttr = (String)xwParser.getGlobalDialogValuesHolder()
                    .getDefaultDialogValue(valAttr);

            if (valGlobalAttr != null) {

                for (int i = 0; i < countAlignments; i++) {
                    alignmentValue = (EnAlignment)alignmentValues.get(i);

                    if (valGlobalAttr
                            .equalsIgnoreCase(alignmentValue.toString())) {
                        break;
                    }

                    alignmentValue = null;
                }
            } else {
                // With no global value, the next lookup uses the raw attribute text as the
                // attribute name.
                valGlobalAttr = valAttr;
            }

            if (alignmentValue == null) {

                // try to find the alignment value in the global XWL
                // attributes
                String valCommonGlobalAttr = xwParser
                        .getTagAttributeValue(valGlobalAttr);

                if (valCommonGlobalAttr == null) {
                    alignment = defVal;

                    return;
                }

                for (int i = 0; i < countAlignments; i++) {
                    alignmentValue = (EnAlignment) alignmentValues.get(i);

                    if (valCommonGlobalAttr
                            .equalsIgnoreCase(alignmentValue.toString())) {
                        break;
                    }

                    alignmentValue = null;
                }

                if (alignmentValue == null) {
                    alignment = defVal;

                    return;
                }
            }
        }

        alignment = alignmentValue;
    }

    /**
     * Adds the value of the attribute which is an instance of a class which implements the interface 
     * {@link com.siemens.fsp.epos.ws.EnAlignment <code>EnAlignment</code>} to the given map.
     * 
     * @param allAttributes a <code>Map</code> of the widget
     *            attributes.
     */
    public void addAttributeValue(Map allAttributes) {
        allAttributes.put(nameAttr, alignment);
    }

    /**
     * Returns the Class object for the class with the specified name. 
     * If the specified class is not found, this method throws a NoClassDefFoundError.
     *
     * @param	className	the name of the class
     * @return	the Class object for the class with the specified name
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            // A missing class becomes an unchecked Error, so callers need no throws clause.
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
}
