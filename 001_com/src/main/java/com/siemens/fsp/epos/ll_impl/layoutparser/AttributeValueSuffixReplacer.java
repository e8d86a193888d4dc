/*
 * Rewrites an attribute value by replacing the text between the first and last occurrence of a
 * delimiter, delimiters included, with a fixed suffix or, when none is given, with the text that
 * was enclosed.
 */
package com.siemens.fsp.epos.ll_impl.layoutparser;

import com.siemens.fsp.epos.ll_impl.LayoutParserLibraryLogging;
import com.siemens.fsp.epos.ll_impl.xmlparser.MutableAttribute;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * Replaces the part of an attribute value that is enclosed by the delimiter.
 * 
 * e.g. <%child%> is replaced with childSuffixValue or, if unspecified, with <child>.
 */
class AttributeValueSuffixReplacer implements AttributeValueConnector {

    private final String delimiter;
    /**
     * Not final: when null, it is filled from the first value handled and then reused for later
     * calls.
     */
    private String childSuffixValue;

    public AttributeValueSuffixReplacer(final String delimiter, final String childSuffixValue) {
        this.delimiter = delimiter;
        this.childSuffixValue = childSuffixValue;
    }

    public MutableAttribute connect(final MutableAttribute attribute) {
        final String newValue = replaceSuffix(attribute.getValue());
        attribute.setValue(newValue);
        return attribute;
    }

    private String replaceSuffix(final String attributeValue) {
        final int startDelimiterIndex = attributeValue.indexOf(delimiter);
        final int endDelimiterIndex = attributeValue.lastIndexOf(delimiter);
        // Needs two distinct occurrences; a value with one delimiter or none is returned
        // unchanged.
        if (startDelimiterIndex == -1 || endDelimiterIndex == -1 || startDelimiterIndex == endDelimiterIndex) {
            LayoutParserLibraryLogging.getLogger().logp(Level.TRACE, this.getClass().getName(), "replaceSuffix",
                    "Delimiter <" + delimiter + "> not found in Attribute value " + attributeValue + ". Suffix is not replaced");

            return attributeValue;
        }
        if (this.childSuffixValue == null) {
            // The +1 offsets here and in doReplace assume a one-character delimiter such as %.
            childSuffixValue = attributeValue.substring(startDelimiterIndex + 1, endDelimiterIndex);
        }
        return doReplace(attributeValue, startDelimiterIndex, endDelimiterIndex, childSuffixValue);
    }

    private String doReplace(final String originalValue, final int startDelimiterIndex, final int endDelimiterIndex,
            final String suffix) {
        // For "<%child%>" the indices are 1 and 7, so this yields "<" + "child" + ">".
        String newValue = originalValue.substring(0, startDelimiterIndex);
        newValue += suffix;
        newValue += originalValue.substring(endDelimiterIndex + 1);
        return newValue;
    }

}
