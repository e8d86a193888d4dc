/*
 * Plans how one section's zones are split into new sections without changing the model. Zones
 * whose type name and template id match an entry in SPECIAL_ZONES are pooled, one group per entry;
 * every other zone gets a group of its own. Each group becomes a SectionRepresentation that
 * carries the type and template of the group's first zone and the original section's customer
 * text. Insertion-ordered sets keep singleton groups first, then special groups in SPECIAL_ZONES
 * order.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.sectionmapping.france;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SectionCreationAnalyzer {

    /**
     * Pairs of zone type name and template id whose zones share one section instead of getting one
     * each.
     */
    private static final List<Pair<String, Integer>> SPECIAL_ZONES = SectionCreationAnalyzer
            .createSpecialZones();

    public static List<Pair<String, Integer>> createSpecialZones(){
        List<Pair<String, Integer>> result = new ArrayList<Pair<String, Integer>>(2);
        
        result.add(new Pair<String, Integer>("ZoneAutomaticElem", 2));
        result.add(new Pair<String, Integer>("ZoneManualElem", 1));
        
        return result;
    }
    
    private boolean isZoneToMerge(ConfigElement zoneToTest) {
	for (Pair<String, Integer> pair : SPECIAL_ZONES) {
	    if (zoneToTest.getElementType().getTypeName()
		    .equals(pair.getLeft())
		    && zoneToTest.getTemplateId() == pair.getRight().intValue()) {
		return true;
	    }
	}
	return false;
    }

    private List<ConfigElement> getMatchingZones(Pair<String, Integer> definition, List<ConfigElement> zoneList){
	List<ConfigElement> selectedZones = new ArrayList<ConfigElement>();
	for (ConfigElement zone : zoneList) {
	    if(zone.getElementType().getTypeName().equals(definition.getLeft()) && zone.getTemplateId() == definition.getRight().intValue()){
		selectedZones.add(zone);
	    }
	}
	return selectedZones;
    }
    
    /**
     * The first pass removes non-special zones from allZones through the iterator, so the second
     * pass sees only special zones, and empty pools are skipped. Example: A(ZoneAutomaticElem,2),
     * B(ZoneManualElem,1), C(ZoneAutomaticElem,5), D(ZoneAutomaticElem,2) give [C], [A,D], [B].
     */
    private Set<List<ConfigElement>> getZoneSets(ConfigElement section) {
	Set<List<ConfigElement>> setOfZones = new LinkedHashSet<List<ConfigElement>>();
	List<ConfigElement> allZones = section.getElementsOfElementType(section
		.getConfigMetadata().getElementType("ZoneElem"));
	Iterator<ConfigElement> itr = allZones.iterator();

	// each zone not to be merged gets its own set
	while (itr.hasNext()) {
	    ConfigElement zone = itr.next();
	    if (!isZoneToMerge(zone)) {
		setOfZones.add(Arrays.asList(zone));
		itr.remove();
	    }
	}

	for (Pair<String, Integer> definition : SPECIAL_ZONES) {
	    List<ConfigElement> zonesToMerge = getMatchingZones(definition, allZones);
	    if(!zonesToMerge.isEmpty()){
		setOfZones.add(zonesToMerge);
	    }
	}

	return setOfZones;
    }

    /**
     * Every group is non-empty, so get(0) is safe. SectionRepresentation does not override equals,
     * so each group yields its own entry in the set.
     */
    public Set<SectionRepresentation> getSetOfSections(
	    ConfigElement sectionToAnalyze) {
	String sectionCustomer = (String) sectionToAnalyze.get("customerText");
	Set<SectionRepresentation> setOfSectionsToCreate = new LinkedHashSet<SectionRepresentation>();
	Set<List<ConfigElement>> setOfListOfZones = getZoneSets(sectionToAnalyze);
	for (List<ConfigElement> listOfZones : setOfListOfZones) {
	    ConfigElement firstZone = listOfZones.get(0);
	    SectionRepresentation sectionToCreate = new SectionRepresentation(
		    firstZone.getElementType().getTypeName(),
		    firstZone.getTemplateId(), sectionCustomer);
	    sectionToCreate.addZone(listOfZones);
	    setOfSectionsToCreate.add(sectionToCreate);
	}

	return setOfSectionsToCreate;
    }

}
