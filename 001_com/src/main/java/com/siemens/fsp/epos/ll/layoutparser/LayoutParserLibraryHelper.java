/*
 * Static checks that decide whether a parsed layout element applies to a given target, based on
 * its Target and IgnoreForTarget attributes. An explicit Target attribute always overrides
 * IgnoreForTarget.
 */
package com.siemens.fsp.epos.ll.layoutparser;

import com.siemens.fsp.epos.ll.xmlparser.AttributeList;
import com.siemens.fsp.epos.ll.xmlparser.XmlElement;

public class LayoutParserLibraryHelper {

    private static final String TARGET_PMI = "PMI";

    /**
     * With Target="PMI" and interest "Eclipse" the result is false, whatever IgnoreForTarget says.
     */
    public static boolean isRelevantForTarget(XmlElement xmlElement, String interest) {
        final AttributeList attributes = xmlElement.getAttributes();
        String ignoreForTarget = attributes.getAttributeValue(XmlLayoutConstants.ATT_IGNOREFORTARGET);
        String target = attributes.getAttributeValue(XmlLayoutConstants.ATT_TARGET);
        if (target != null) {
            return target.equals(interest);
        } else {
            // Without Target, the element is relevant everywhere except the one target named in
            // IgnoreForTarget.
            return ignoreForTarget == null || !ignoreForTarget.equals(interest);
        }
    }

    public static boolean isDialogNodeForTarget(XmlElement xmlElement, String target) {
        final AttributeList attributes = xmlElement.getAttributes();
        String nodeForTarget = attributes.getAttributeValue(XmlLayoutConstants.ATT_TARGET);
        // A dialog with no Target attribute counts as a PMI node, so only target "PMI" matches it.
        nodeForTarget = nodeForTarget == null ? TARGET_PMI : nodeForTarget;
        return nodeForTarget.equals(target);
    }
}
