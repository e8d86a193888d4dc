package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.sectionmapping.france;

import com.siemens.fsp.f20.fu20.configtemplates.ConfigTemplates;
import com.siemens.fsp.f20.fu20.converter.base.PostProcessingData;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionMethodDefinition;
import com.siemens.fsp.f20.fu20.importlines.commands.MissingLegacyInfoElementException;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.helper.LegacyIdProvider;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelUtils;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Converter class that splits the sections of an area into a number of new sections. This requires to add
 * zones below the created section.
 */
public class ZoneToSectionsSplitterFrance extends ActionMethodDefinition {
    private static final Log LOGGER = LogFactory.getLog(ImportLinesPlugin.getDefault(), ZoneToSectionsSplitterFrance.class);
    private static final LegacyIdProvider LEGACY_ID_PROVIDER = new FrenchLegacyIdProvider();

    private static final String[] CHANNELS_GROUPS_NAMES = { "channelsAutomatic", "channelsDigital", "channelsManual",
            "channelsCollective", "channelsGas" };

    /**
     * {@inheritDoc}.
     */
    @Override
    public void invoke(final ActionContext context, final Map<String, String> params) {
        // The post-processing data is fetched up front because the old section is removed from its
        // element maps only after all replacement sections have been built.
        PostProcessingData ppData = context.getPostProcessingData();
        ConfigElement targetArea = context.getTargetElement();
        // A missing target area is a caller error, whereas an area with no sections is simply left
        // unchanged.
        if (targetArea == null) {
            throw new IllegalArgumentException("No target element is created");
        }
        List<ConfigElement> sections = targetArea.getChildren("sections");
        if (sections.isEmpty()) {
            return;
        }
        Site targetSite = context.getTargetSite();
        SectionCreationAnalyzer sca = new SectionCreationAnalyzer();
        for (ConfigElement currentSection : sections) {
            // Only children of type SectionElem that carry a legacy element are split; every other
            // child of "sections" stays in place.
            if (!currentSection.isInstanceOf("SectionElem")) {
                continue;
            }
            if (!ImportLinesModelUtils.hasLegacyElement(currentSection)) {
                continue;
            }
            // create correct SectionRepresentations for further processing.
            Set<SectionRepresentation> sectionsToCreate = sca.getSetOfSections(currentSection);

            // create sections and zones
            ConfigElement zoneInSection = null;
            // Each representation becomes one new section built from the template of the current
            // section; representations with no zones produce nothing.
            for (SectionRepresentation sectionToCreate : sectionsToCreate) {
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(String.format("invoke: SECTION TO CREATE: %s --> %d --> %s ", sectionToCreate.getZoneType(),
                            sectionToCreate.getTemplateId(), sectionToCreate.getSectionCustomerText()));
                }
                List<ConfigElement> zonesToAdd = sectionToCreate.getZonesToAdd();
                // if no zones to add, continue loop
                if (zonesToAdd.isEmpty()) {
                    continue;
                }
                // clone section template
                ConfigElement targetSection = getCorrectTemplate(currentSection, targetSite);
                // The template lookup matches both element type and template id, so a site without
                // a matching template stops the conversion here.
                Assert.isNotNull(targetSection, "No template found for section.");
                // set customerText of the section!
                targetSection.set("customerText", sectionToCreate.getSectionCustomerText());
                // add zone to section
                // When there is one zone, then only thing to do is to move it below Section
                zoneInSection = addZones(targetSite, zonesToAdd, targetSection);
                Assert.isNotNull(zoneInSection, "Zone for section not created.");
                // For creation of the section customer Text use always that one from the parent section!!!
                zoneInSection.set("customerText", sectionToCreate.getSectionCustomerText());
                // The legacy info is copied from the zone that ends up inside the section and
                // receives a new unique legacy id, so the new section traces back to that zone.
                ConfigElement legacyInfo = this.createLegacyInfoFromElement(zoneInSection);
                targetSection.addToFeature(targetSection.getElementType().getFeature("legacyInfo"),
                        legacyInfo);
                try {
                    // The new section goes into the same child group that holds the old section,
                    // and the old section is still present at this point.
                    targetArea.addToFeature(currentSection.getContainingChildGroup(), targetSection);
                    // make sure all elements have ids and address (for newly created elements, otherwise error occurs)
                    if (ElementId.DEFAULT_VALUE.equals(targetSection.get("elementId"))) {
                        setElementIDAndAddressIfRequired(targetSection, context);
                    }

                    Iterator<ConfigElement> i = targetSection.getAllContents();
                    while (i.hasNext()) {
                        ConfigElement child = i.next();
                        ElementId eId = (ElementId) child.get("elementId");
                        // Children that already have a defined id keep it, so a moved zone is not
                        // given a new identity.
                        if (eId != null && !eId.isUndefined()) { // id is ok
                            continue;
                        }
                        setElementIDAndAddressIfRequired(child, context);
                    }
                } catch (ModelManagerException e) {
                    // Adding elements is not expected to fail for an element type taken from the
                    // same template set, so a failure is rethrown unchecked.
                    throw new IllegalArgumentException(e); // should not happen
                }
            }
            // remove old section from area
            removeTargetElement(ppData, currentSection);
        }
    }

    /**
     * Adds one or more zones to the new Section.
     *
     * @param targetSite
     *            the target site.
     * @param zonesToAdd
     *            the zones to add.
     * @param targetSection
     *            the section
     * @return the ConfigElement zone inside the new section.
     */
    protected ConfigElement addZones(Site targetSite, List<ConfigElement> zonesToAdd, ConfigElement targetSection) {
        // With an empty list no zone is created and null is returned, which the caller's assertion
        // rejects.
        ConfigElement zoneInSection = null;
        if (zonesToAdd.size() == 1) {
            zoneInSection = zonesToAdd.get(0);
            // A single zone is moved as it is and keeps its own id and children.
            moveZone(zoneInSection, targetSection);
        } else if (zonesToAdd.size() > 1) {
            // get template of zone
            ConfigElement prototypeZone = zonesToAdd.get(0);
            // With several zones a fresh zone is built from the template of the first one, and the
            // channels of every zone, the first included, are gathered into it.
            zoneInSection = getCorrectTemplate(prototypeZone, targetSite);
            Assert.isNotNull(zoneInSection, "No template found for zone.");
            ConfigElement legacyInfo = createLegacyInfoFromElement(prototypeZone);
            zoneInSection.addToFeature(zoneInSection.getElementType().getFeature("legacyInfo"), legacyInfo);
            // merge zone to the end of this given zone.
            mergeAllZones(zoneInSection, zonesToAdd);
            // add Zone to section
            addNewZone(zoneInSection, targetSection);
        }
        return zoneInSection;
    }

    /*
     * adds the new zone to the new section.
     */
    protected void addNewZone(ConfigElement zoneInSection, ConfigElement targetSection) {
        for (ChildGroup group : targetSection.getElementType().getAllChildGroups()) {
            if (group.getType().isAssignableFrom(zoneInSection.getElementType())) {
                // add Zone only, when there is a possibility via child group.
                targetSection.addToFeature(group, zoneInSection);
                // Only the first child group that accepts the zone type is used, so the zone is
                // added exactly once.
                break;
            }
        }
    }

    /**
     * The channels of all zones are pulled together in list order into one zone, one group name at
     * a time.
     */
    protected void mergeAllZones(ConfigElement zoneInSection, List<ConfigElement> zonesToAdd) {
        for (ConfigElement zoneToMerge : zonesToAdd) {
            for (String chanelGroupName : CHANNELS_GROUPS_NAMES) {
                mergeChildGroup(zoneInSection, zoneToMerge, chanelGroupName);
            }
        }
    }

    /*
     * Removes a Config Element from ppData, so that it does not appear later in the result document.
     */
    private static void removeTargetElement(PostProcessingData data, ConfigElement elt) {
        Map<ConfigElement, ConfigElement> eltMap = data.getElementMap();
        Map<ConfigElement, ConfigElement> invMap = data.getInverseElementMap();
        // The inverse map is keyed by the target element; only when a source element is mapped to
        // it are the forward and special-processing entries removed as well.
        ConfigElement fromElt = invMap.remove(elt);
        if (fromElt != null) {
            eltMap.remove(fromElt);
            data.getSpecialProcessingElementMap().remove(fromElt);
            data.getSpecialProcessingInverseElementMap().remove(elt);
        }
        // The element is marked INVALID before deletion, so any remaining references see it as
        // invalid and do not treat it as live.
        elt.setStatus(ConfigElement.Status.INVALID);
        EcoreUtil.delete(elt);
    }

    private static void mergeChildGroup(ConfigElement target, ConfigElement source, String groupName) {
        ChildGroup grp = source.getElementType().getChildGroup(groupName);
        // Every zone being merged must define each channel group name; a type lacking one fails
        // this assertion.
        Assert.isNotNull(grp, "LegacyInfoElem must contain external references child group");
        // Each child is removed from the source before it is added to the target, so it always has
        // one parent.
        List<ConfigElement> children = source.getChildren(groupName);
        for (ConfigElement c : children) {
            source.removeFromFeature(grp, c);
            target.addToFeature(grp, c);
        }
    }

    /*
     * calls remove form feature on parent and addToFeature on new parent - element.
     */
    private void moveZone(ConfigElement fromZone, ConfigElement toSection) {
        // remove zone from its old 'parent'
        ConfigElement currentSection = fromZone.getParent();
        // The zone is moved through every child group of the section whose type accepts it, not
        // only the first one found.
        for (ChildGroup childGroup : toSection.getElementType().getChildGroups()) {
            if (childGroup.getType().isAssignableFrom(fromZone.getElementType())) {
                currentSection.removeFromFeature(childGroup, fromZone);
                // add it to new parent
                toSection.addToFeature(childGroup, fromZone);
            }
        }
    }

    private ConfigElement getCorrectTemplate(ConfigElement orig, Site site) {
        ConfigTemplates configTemplates = site.getConfigTemplates();
        // Templates are looked up with the original's parent and child group, so the original must
        // still be attached to its parent when this is called.
        List<ConfigElement> templates = configTemplates.getElementTemplates(orig.getParent(), orig.getContainingChildGroup());
        for (ConfigElement template : templates) {
            if (template.getElementType().equals(orig.getElementType()) && template.getTemplateId() == orig.getTemplateId()) {
                return configTemplates.instantiateTemplate(template);
            }
        }
        return null;
    }

    private ConfigElement createLegacyInfoFromElement(ConfigElement orig) {
        try {
            ConfigElement newLegacyInfo = ImportLinesModelUtils.getLegacyElement(orig).copy();
            LEGACY_ID_PROVIDER.createAndSetUniqueLegacyId(newLegacyInfo, orig);
            return newLegacyInfo;
        } catch (MissingLegacyInfoElementException e) {
            // A missing legacy element breaks a precondition and fails the assertion; the null
            // return below is never reached in that case.
            Assert.isLegal(false, "LegacyInfo not present! " + e);
        }
        return null;
    }
}
