/*
 * Links a converted ChannelLogOutputFireSupervisedElem target to the physical channels its source
 * element referenced. The target's type name is checked first. Each referenced source element is
 * looked up in the post-processing element map to find its converted counterpart, and references
 * that were not converted are logged and skipped. A ChannelPhysOutputElem counterpart becomes the
 * target's physicalChannel. A ChannelPhysInputElem counterpart becomes the physicalChannel of the
 * element in the target's "input" property, which also gets legacy info derived from the target
 * with its own unique legacy id.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.channellogoutputsupervisedelem;

import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionMethodDefinition;
import com.siemens.fsp.f20.fu20.converter.scripts.FormalParameters;
import com.siemens.fsp.f20.fu20.importlines.commands.MissingLegacyInfoElementException;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.AlgorexLegacyIdProvider;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.helper.LegacyInfoHelper;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelUtils;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@FormalParameters({})
public class HandleChannelLogOutputFireSupervisedElem extends ActionMethodDefinition {

    private static final Log LOGGER = LogFactory.getLog(ImportLinesPlugin.getDefault(),
            HandleChannelLogOutputFireSupervisedElem.class);

    // One provider instance is shared by every invocation and produces the unique legacy ids given
    // to input elements.
    private static final AlgorexLegacyIdProvider ALGOREX_LEGACY_ID_PROVIDER = new AlgorexLegacyIdProvider();

    /**
     * Constructor for {@link HandleChannelLogOutputFireSupervisedElem}.
     */
    public HandleChannelLogOutputFireSupervisedElem() {
        init();
    }

    @Override
    public void invoke(final ActionContext context, final Map<String, String> params) {
        ConfigElement targetElement = context.getTargetElement();
        ConfigElement sourceElement = context.getSourceElement();
        Site siteTo = context.getTargetSite();
        // The type name is compared as an exact string, so subtypes are rejected too; a mismatch
        // is logged and the target is left untouched.
        if (!targetElement.getElementType().getTypeName().equals("ChannelLogOutputFireSupervisedElem")) {
            LOGGER.error("Action Method <HandleChannelLogOutputFireSupervisedElem> should be used for ChannelLogOutputFireSupervisedElem but is used for "
                    + targetElement.getElementType().getTypeName());
            return;
        }

        List<ConfigElement> targetPhysicalElements = new ArrayList<>();
        List<ConfigElement> legacyReferencedElements = sourceElement.getReferences();
        for (ConfigElement referenced : legacyReferencedElements) {
            // The element map is keyed by source elements and yields their converted targets; null
            // means the referenced element was never converted, so it cannot be linked.
            ConfigElement physicalTarget = context.getPostProcessingData().getElementMap().get(referenced);
            if (physicalTarget == null) {
                LOGGER.error("Element " + referenced.getElementType().getTypeName() + " (" + referenced.get("elementId")
                        + ") was not converted and can therefore not be part of a ChannelLogOutputFireSupervisedElem");
                continue;
            }
            targetPhysicalElements.add(physicalTarget);
        }

        // The two type checks are independent. If several converted elements are
        // ChannelPhysOutputElem instances, the last one in reference order ends up as the target's
        // physicalChannel.
        for (ConfigElement targetPhysicalElement : targetPhysicalElements) {
            if (targetPhysicalElement.isInstanceOf("ChannelPhysOutputElem")) {
                targetElement.set("physicalChannel", targetPhysicalElement);
            }

            // The physical channel of the input element is given by a ChannelPhysInputElem
            if (targetPhysicalElement.isInstanceOf("ChannelPhysInputElem")) {
                ConfigElement input = (ConfigElement) targetElement.get("input");

                ConfigElement legacyInfo;
                try {
                    // The legacy info attached to input comes from the target element, not from
                    // input itself.
                    legacyInfo = ImportLinesModelUtils.getLegacyElement(targetElement);
                    // The legacy element read from the target goes through createAndCopyProperties
                    // with the target site's BDV, and the returned element is what gets attached
                    // to input.
                    legacyInfo = LegacyInfoHelper.createAndCopyProperties(legacyInfo, siteTo.getBDV());
                    ALGOREX_LEGACY_ID_PROVIDER.createAndSetUniqueLegacyId(legacyInfo, input);
                    input.addToFeature(input.getElementType().getFeature("legacyInfo"), legacyInfo);
                    input.set("physicalChannel", targetPhysicalElement);
                } catch (MissingLegacyInfoElementException e) {
                    LOGGER.error("Element without LegacyInformation detected. <"
                            + targetElement.getElementType().getTypeName() + ">");
                }
            }

        }
    }
}
