/*
 * Pairs base elements with source elements that carry the same elementId value. match indexes
 * every source candidate and all of its contents by the elementId string. It then walks each base
 * candidate and its children recursively, recording base-to-source pairs in visit order. Elements
 * whose type has no elementId property are skipped on both sides.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.comparators.move;

import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.MovedElementsMatcher;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Matches moved elements by their elementIDs.
 */
public class ElementIDMovedElementsMatcher implements MovedElementsMatcher {

	@Override
	public Map<ConfigElement, ConfigElement> match(Set<ConfigElement> baseConfigurationCandidates, Set<ConfigElement> sourceConfigurationCandidates) {

		// Insertion-ordered, so callers see the pairs in the order the base elements are visited.
		Map<ConfigElement, ConfigElement> matchedElements = new LinkedHashMap<ConfigElement, ConfigElement>();
		// If either side is empty, no pair can exist, so the empty but modifiable map is returned
		// without building an index.
		if (baseConfigurationCandidates.isEmpty() || (sourceConfigurationCandidates.isEmpty())) {
			return matchedElements;
		}

		// Built once per call, so each base lookup is a hash lookup rather than a walk of the
		// source trees.
		Map<String, ConfigElement> sourceElementIDMapping = createElementIDMapping(sourceConfigurationCandidates);
		for (ConfigElement baseCandidate : baseConfigurationCandidates) {
			addMatch(baseCandidate, matchedElements, sourceElementIDMapping);
			matchChildren(baseCandidate, matchedElements, sourceElementIDMapping);
		}
		return matchedElements;
	}

	/**
	 * The key is the toString of the elementId value; if two source elements share an id, the one
	 * indexed last replaces the earlier one.
	 */
	private void addMapping(ConfigElement element, Map<String, ConfigElement> elementIDMapping) {

		if (element.getElementType().getProperty("elementId") != null) {
			elementIDMapping.put(element.get("elementId").toString(), element);
		}
	}

	/**
	 * A base element with no source counterpart is left out; a base element reached twice keeps a
	 * single entry.
	 */
	private void addMatch(ConfigElement element, Map<ConfigElement, ConfigElement> matchedElements, Map<String, ConfigElement> sourceElementIDMapping) {

		if (element.getElementType().getProperty("elementId") != null) {
			String key = element.get("elementId").toString();
			if (sourceElementIDMapping.containsKey(key)) {
				matchedElements.put(element, sourceElementIDMapping.get(key));
			}
		}
	}

	private Map<String, ConfigElement> createElementIDMapping(Set<ConfigElement> elements) {

		Map<String, ConfigElement> elementIDMapping = new HashMap<String, ConfigElement>();
		for (ConfigElement node : elements) {
			addMapping(node, elementIDMapping);
			// getAllContents supplies the descendants, so a source element nested anywhere under a
			// candidate can be matched, not just the candidates themselves.
			Iterator<ConfigElement> contentIterator = node.getAllContents();
			while (contentIterator.hasNext()) {
				ConfigElement content = contentIterator.next();
				addMapping(content, elementIDMapping);
			}
		}
		return elementIDMapping;
	}

	/**
	 * Mirrors the source indexing on the base side, descending through getChildren down to the
	 * leaves; call depth grows with tree depth.
	 */
	private void matchChildren(ConfigElement baseElement, Map<ConfigElement, ConfigElement> matchedElements, Map<String, ConfigElement> sourceElementIDMapping) {

		for (ConfigElement baseChild : baseElement.getChildren()) {
			addMatch(baseChild, matchedElements, sourceElementIDMapping);
			matchChildren(baseChild, matchedElements, sourceElementIDMapping);
		}
	}
}
