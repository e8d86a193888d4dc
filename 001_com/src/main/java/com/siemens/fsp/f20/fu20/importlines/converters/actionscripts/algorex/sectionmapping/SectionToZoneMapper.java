/*
 * Collapses every SectionElem in the target element's "sections" group into one new section,
 * keeping one master zone per merged section. The first section that has legacy info supplies the
 * child group used for the template, and it hands over its legacy info, elementId and address;
 * each later section only adds its external reference infos to that legacy info. For each section,
 * moveDetectionZones moves the master zone across and folds the other zones into it,
 * updateReferences reroutes links, and removeTargetElement drops the emptied element from the
 * post-processing maps and deletes it. The fields targetSection and targetLegacyInfo carry this
 * state from one loop pass to the next.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.sectionmapping;

import com.siemens.fsp.f20.fu20.configtemplates.ConfigTemplates;
import com.siemens.fsp.f20.fu20.converter.base.PostProcessingData;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionMethodDefinition;
import com.siemens.fsp.f20.fu20.importlines.commands.MissingLegacyInfoElementException;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesResourceKeys;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Maps sections to zones.
 *
 */
public class SectionToZoneMapper extends ActionMethodDefinition {
	/**
	 * Child groups whose members are moved from each absorbed zone into the master zone; each name
	 * must exist on the absorbed zone's type, or the assertion in mergeChildGroup fails.
	 */
	private static final String[] CHANNELS_GROUPS_NAMES = { "channelsAutomatic", "channelsDigital", "channelsManual",
			"channelsCollective", "channelsGas" };

	/**
	 * Invoke method.<br>
	 * Merges all sections of the target element into one section, keeping one master zone per section.
	 *
	 * @see ActionMethodDefinition#invoke(ActionContext, Map)
	 */
	@Override
	public void invoke(final ActionContext context, final Map<String, String> params) {
		final PostProcessingData ppData = context.getPostProcessingData();
		final ConfigElement targetArea = context.getTargetElement();
		if (targetArea == null) {
			throw new IllegalArgumentException("No target element is created");
		}

		final List<ConfigElement> sections = targetArea.getChildren("sections");

		// No elements to convert
		if (sections.isEmpty()) {
			return;
		}

		final Site targetSite = context.getTargetSite();
		ConfigElement targetSection = null;
		ConfigElement targetLegacyInfo = null;

		// Sections that are not SectionElem, or that have no legacy info, are skipped and stay
		// where they are, neither merged nor deleted.
		for (final ConfigElement currentSection : sections) {
			// Skip all elements that are not SectionElem
			if (!currentSection.isInstanceOf("SectionElem")) {
				continue;
			}

			// No legacyInfo, no way to migrate zones from this section!!!
			final List<ConfigElement> legacyInfos = currentSection.getChildren("legacyInfo");
			if (legacyInfos.isEmpty()) {
				continue;
			}
			final ConfigElement legacyInfo = legacyInfos.get(0);
			final ChildGroup legacyInfoChildGroup = legacyInfo.getContainingChildGroup();

			// Only the first qualifying section creates the target, from the first template
			// offered for its child group under targetArea; every later section takes the else
			// branch.
			if (targetSection == null) {
				final ConfigTemplates configTemplates = targetSite.getConfigTemplates();
				final List<ConfigElement> templates = configTemplates.getElementTemplates(targetArea,
						currentSection.getContainingChildGroup());
				Assert.isTrue(!templates.isEmpty(), "The element templates should not be empty at this point");
				targetSection = configTemplates.instantiateTemplate(templates.get(0));
				targetArea.addToFeature(currentSection.getContainingChildGroup(), targetSection);

				// The legacy info is moved, not copied, and is kept as targetLegacyInfo, so later
				// sections can merge their external references into it.
				currentSection.removeFromFeature(legacyInfoChildGroup, legacyInfo);
				targetSection.addToFeature(legacyInfoChildGroup, legacyInfo);
				targetLegacyInfo = legacyInfo;
				moveDetectionZones(targetSection, currentSection, ppData);

				updateReferences(targetSection, currentSection);

				// The old section is detached from targetArea before its elementId and address are
				// copied over; removeTargetElement at the end of the pass then clears its mappings
				// and deletes it.
				targetArea.removeFromFeature(currentSection.getContainingChildGroup(), currentSection);

				// Transfer elementId and address of original section to target section.
				targetSection.set("elementId", currentSection.get("elementId"));
				targetSection.set("address", currentSection.get("address"));
				// Any IdentifiedElement found under the new section whose elementId is still
				// ElementId.DEFAULT_VALUE gets an id and address; a ModelManagerException is
				// rethrown unchecked.
				try {
					for (final ConfigElement child : targetSection.getElementsOfElementType(targetSection
							.getConfigMetadata().getElementType("IdentifiedElement"))) {
						if (ElementId.DEFAULT_VALUE.equals(child.get("elementId"))) {
							setElementIDAndAddressIfRequired(child, context);
						}
					}
				} catch (final ModelManagerException e) {
					throw new RuntimeException("Failed to allocate ElementId or Address", e);
				}
			} else {
				// For later sections, only the legacy info's external reference infos survive; the
				// legacy info element itself is deleted along with its section.
				mergeChildGroup(targetLegacyInfo, legacyInfo, "externalReferenceInfos");
				moveDetectionZones(targetSection, currentSection, ppData);
				updateReferences(targetSection, currentSection);
			}
			// This runs in both branches, so every section that reaches this point is deleted
			// after being merged.
			removeTargetElement(ppData, currentSection);
		}
	}

	/**
	 * Removes elt from the inverse map; when it had a source element, also removes that source's
	 * forward and special-processing entries and elt's special inverse entry. It then marks elt
	 * INVALID, and EcoreUtil.delete detaches it from its container and removes references to it.
	 */
	private static void removeTargetElement(final PostProcessingData data, final ConfigElement elt) {
		final Map<ConfigElement, ConfigElement> eltMap = data.getElementMap();
		final Map<ConfigElement, ConfigElement> invMap = data.getInverseElementMap();

		final ConfigElement fromElt = invMap.remove(elt);
		if (fromElt != null) {
			eltMap.remove(fromElt);
			data.getSpecialProcessingElementMap().remove(fromElt);
			data.getSpecialProcessingInverseElementMap().remove(elt);
		}

		elt.setStatus(ConfigElement.Status.INVALID);
		EcoreUtil.delete(elt);
	}

	/**
	 * Returns the ZoneElem with the smallest non-null address, or null if there is none; zones
	 * without an address are ignored, and ties keep the earlier zone. For example, addresses 5,
	 * null, 3, 3 select the first zone with address 3.
	 */
	private static ConfigElement detectMasterZone(final List<ConfigElement> children) {
		ConfigElement res = null;
		int address = 0;
		for (final ConfigElement elt : children) {
			if (!elt.isInstanceOf("ZoneElem")) {
				continue;
			}

			final Integer a = (Integer) elt.get("address");
			if (a != null) {
				final int adr = a.intValue();
				if (res == null || adr < address) {
					res = elt;
					address = adr;
				}
			}
		}

		return res;
	}

	/**
	 * Leaves the section untouched when it has no addressed zone. Otherwise the master zone takes
	 * the section's customerText and moves into the same child group of targetSection.
	 */
	private static void moveDetectionZones(final ConfigElement targetSection, final ConfigElement currentSection,
			final PostProcessingData data) {
		final List<ConfigElement> children = currentSection.getChildren();

		final ConfigElement zone = detectMasterZone(children);
		if (zone == null) {
			return;
		}
		zone.set("customerText", currentSection.get("customerText"));

		final ChildGroup grp = zone.getContainingChildGroup();

		currentSection.removeFromFeature(grp, zone);
		targetSection.addToFeature(grp, zone);

		List<ConfigElement> legacyInfos = zone.getChildren("legacyInfo");
		// The master zone must have legacy info. The error names the source element from the
		// inverse map, falling back to the zone itself.
		if (legacyInfos.isEmpty()) {
			ConfigElement zonePrototype = data.getInverseElementMap().get(zone);
			if (zonePrototype == null) {
				zonePrototype = zone;
			}
			throw new RuntimeException(new MissingLegacyInfoElementException(String.format("%s (%s)", zonePrototype.get("elementId").toString(), zonePrototype.getElementType().getTypeName())));
		}
		final ConfigElement zoneLegacyInfo = legacyInfos.get(0);

		// Every other ZoneElem must have exactly the master's element type. A mismatch aborts the
		// conversion with SECTION_ID formatted as "Type(id) - customerText", where id is the
		// section's legacyId, or its elementId when no legacy id exists.
		for (final ConfigElement e : children) {
			if (e == zone || !e.isInstanceOf("ZoneElem")) {
				continue;
			}

			if (!zone.getElementType().equals(e.getElementType())) {
				ConfigElement sectionPrototype = data.getInverseElementMap().get(currentSection);
				if (sectionPrototype == null) {
					sectionPrototype = currentSection;
				}
				legacyInfos = sectionPrototype.getChildren("legacyInfo");
				Object legId = null;
				if (!legacyInfos.isEmpty()) {
					legId = legacyInfos.get(0).get("legacyId");
				}
				final String id = (legId != null) ? (String) legId : sectionPrototype.get("elementId").toString();
				final Map<String, Object> props = new HashMap<String, Object>();
				props.put("SECTION_ID",
						String.format("%s(%s) - %s", sectionPrototype.getElementType().getTypeName(), id, currentSection.get("customerText")));
				throw new RuntimeException(new ConversionException(
						ImportLinesResourceKeys.EXCEPTION_MIXED_ZONE_TYPES.getLocalizationKey(), props));
			}

			// All channels into same zone element
			for (final String chanelGroupName : CHANNELS_GROUPS_NAMES) {
				mergeChildGroup(zone, e, chanelGroupName);
			}

			// External reference info into same legacy info element
			legacyInfos = e.getChildren("legacyInfo");
			if (!legacyInfos.isEmpty()) {
				mergeChildGroup(zoneLegacyInfo, legacyInfos.get(0), "externalReferenceInfos");
			}

			// Links to the absorbed zone are moved to the master before deletion, so nothing is
			// left pointing at the deleted element.
			updateReferences(zone, e);

			removeTargetElement(data, e);
		}
	}

	/**
	 * For each element linked from fromElement: a primary reference held by fromElement is
	 * re-added on toElement. Otherwise the other element owns the link through the opposite
	 * reference, which is switched from fromElement to toElement. Every linked element must be
	 * READ_WRITABLE.
	 */
	private static void updateReferences(final ConfigElement toElement, final ConfigElement fromElement) {
		final Map<ConfigElement, Reference> links = fromElement.getLinkedElementsMap();

		for (final Map.Entry<ConfigElement, Reference> e : links.entrySet()) {
			final ConfigElement elt = e.getKey();
			Assert.isTrue(ConfigElement.Status.READ_WRITABLE == elt.getStatus(), "All the links within AlgoWorks panel must be local");

			Reference ref = e.getValue();
			if (ref.isPrimary()) {
				fromElement.removeFromFeature(ref, elt);
				toElement.addToFeature(ref, elt);
			} else {
				ref = ref.getOppositeReference();
				elt.removeFromFeature(ref, fromElement);
				elt.addToFeature(ref, toElement);
			}
		}
	}

	/**
	 * Moves every child of source's groupName group into target's group of the same name, keeping
	 * target's existing children. The group is looked up on source's element type and must exist.
	 */
	private static void mergeChildGroup(final ConfigElement target, final ConfigElement source, final String groupName) {
		final ChildGroup grp = source.getElementType().getChildGroup(groupName);
		Assert.isNotNull(grp, "LegacyInfoElem must contain external references child group");

		final List<ConfigElement> children = source.getChildren(groupName);
		for (final ConfigElement c : children) {
			source.removeFromFeature(grp, c);
			target.addToFeature(grp, c);
		}
	}
}
