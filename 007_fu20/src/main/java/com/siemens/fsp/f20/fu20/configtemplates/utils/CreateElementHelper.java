package com.siemens.fsp.f20.fu20.configtemplates.utils;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementSet;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * Helper class for creating elements using the same processes.
 */
public abstract class CreateElementHelper {
	private static final Log LOGGER = LogFactory
			.getLog(CreateElementHelper.class);

	/**
	 * Copy node and all sub-nodes from the given template.
	 * 
	 * @param template
	 *            template element to copy
	 * @return the ConfigData structure
	 */
	public static ConfigElement cloneElement(final ConfigElement template) {
		return createElement(template, false, null, null, null, null);
	}

	/**
	 * Copy node and all sub-nodes from the given template.
	 * 
	 * @param template
	 *            template element to copy
	 * @param template2element
	 *            optional map to relate template nodes to created element nodes
	 * @param element2MissingReferencesToTemplateNodes
	 *            optional map where missing references to template node for
	 *            newly created element node outside of the instantiated
	 *            template is provided back
	 * @param modelManager
	 *            model manager for creation of thread savety config set, may be
	 *            null.
	 * @return the ConfigData structure
	 */
	public static ConfigElement cloneElement(final ConfigElement template,
			final Map<ConfigElement, ConfigElement> template2element,
			final Map<ConfigElement, Map<Reference, Set<ConfigElement>>> element2MissingReferencesToTemplateNodes,
			final ModelManager modelManager) {
		return createElement(template, false, template2element,
				element2MissingReferencesToTemplateNodes, modelManager, null);
	}

	/**
	 * Create a deep copy of the complete structure of the given ConfigElement.
	 * 
	 * @param template
	 *            element to copy
	 * @return ConfigElement created from template
	 */
	public static ConfigElement createElement(final ConfigElement template) {
		return createElement(template, true, null, null, null, null);
	}

	/**
	 * Create a deep copy of the complete structure of the given ConfigElement.
	 * 
	 * @param template
	 *            element to copy
	 * @param template2element
	 *            {@link Map} mapping each copied element to a
	 *            {@link ConfigElement} of the given template element; optional,
	 *            may be null
	 * @return ConfigElement created from template
	 */
	public static ConfigElement createElement(final ConfigElement template,
			final Map<ConfigElement, ConfigElement> template2element) {
		return createElement(template, true, template2element, null, null, null);
	}

	/**
	 * Create a deep copy of the complete structure of the given ConfigElement.
	 * 
	 * @param template
	 *            element to copy
	 * @param template2element
	 *            {@link Map} relating each copied node to its template.
	 * @param referenceFilter
	 *            reference values will be taken from the given
	 *            {@link ConfigElement} if the filter is null, otherwise only
	 *            references previously filtered will be taken. The node of the
	 *            filtered reference is either taken from the
	 *            {@link ConfigElement} or from the previously filletered node.
	 * @return ConfigElement created from template
	 */
	public static ConfigElement createElement(final ConfigElement template,
			final Map<ConfigElement, ConfigElement> template2element,
			final BaseUtils.ReferenceFilter referenceFilter) {
		return createElement(template, true, template2element, null, null,
				referenceFilter);
	}

	/**
	 * Create a deep copy of the complete structure of the given ConfigElement.
	 * If the optional parameters template2element and
	 * element2MissingReferencesToTemplateNodes are set.
	 * 
	 * @param template
	 *            element to copy
	 * @param template2element
	 *            optional map to relate template nodes to created element nodes
	 * @param element2MissingReferencesToTemplateNodes
	 *            optional map where missing references to template node for
	 *            newly created element node outside of the instantiated
	 *            template is provided back
	 * @param modelManager
	 *            model manager for creation of thread savety config set, may be
	 *            null.
	 * @return ConfigElement created from template
	 */
	public static ConfigElement createElement(final ConfigElement template,
			final Map<ConfigElement, ConfigElement> template2element,
			final Map<ConfigElement, Map<Reference, Set<ConfigElement>>> element2MissingReferencesToTemplateNodes,
			final ModelManager modelManager) {
		return createElement(template, true, template2element,
				element2MissingReferencesToTemplateNodes, modelManager, null);
	}

	/**
	 * Add the given ConfigElement to the given feature.
	 * 
	 * @param sourceElement
	 *            source element receiving the linked element
	 * @param elementToAdd
	 *            element to add to the reference
	 * @param referenceToAddName
	 *            name of the reference to add
	 */
	private static void addElementToReference(
			final ConfigElement sourceElement,
			final ConfigElement elementToAdd,
			final String referenceToAddName) {
		// The reference is looked up by name on the created node's own type, because the
		// template's Reference object may belong to another type.
		final Reference addReference = sourceElement.getElementType()
				.getReference(referenceToAddName);
		Assert.isNotNull(addReference);
		// Assert.isLegal throws if the element to add does not fit the reference's declared type.
		Assert.isLegal(addReference.getType().isAssignableFrom(elementToAdd
				.getElementType()));
		sourceElement.addToFeature(addReference, elementToAdd);
	}

	/**
	 * Create empty config set for holding affected config elements.
	 * 
	 * @param modelManager
	 *            optional parameter, if provided return thread savety version
	 * @return new set instance
	 */
	private static Set<ConfigElement> createConfigElementSet(
			final ModelManager modelManager) {
		// A plain HashSet is used when there is no model manager; otherwise a
		// LinkedConfigElementSet is built with the manager.
		return (modelManager == null) ? new HashSet<ConfigElement>()
				: new LinkedConfigElementSet(modelManager);
	}

	/**
	 * Create a deep copy of the complete structure of the given ConfigElement.
	 * If the optional parameters template2element and
	 * element2MissingReferencesToTemplateNodes are set.
	 * 
	 * @param createByCopy
	 *            if true, the element is created by {@code copy()}, otherwise
	 *            by {@link ConfigDataUtils#clone}
	 * @param template
	 *            element to copy
	 * @param template2element
	 *            optional map to relate template nodes to created element nodes
	 * @param element2MissingReferencesToTemplateNodes
	 *            optional map where missing references from an newly created
	 *            element node outside of the instantiated template to related
	 *            template node is provided back
	 * @param modelManager
	 *            model manager for creation of thread savety config set, may be
	 *            null.
	 * @param referenceFilter
	 *            if not {@code null} only references values related to this
	 *            filter will be taken from {@link ConfigElement}
	 * @return ConfigElement created from template
	 */
	private static ConfigElement createElement(final ConfigElement template,
			final boolean createByCopy,
			final Map<ConfigElement, ConfigElement> template2element,
			final Map<ConfigElement, Map<Reference, Set<ConfigElement>>> element2MissingReferencesToTemplateNodes,
			final ModelManager modelManager,
			final BaseUtils.ReferenceFilter referenceFilter) {

		Map<ConfigElement, ConfigElement> template2elementInternal = template2element;
		if (template2elementInternal == null) {
			template2elementInternal = new HashMap<ConfigElement, ConfigElement>();
		}

		// When true the element is built by copy(), otherwise by ConfigDataUtils.clone; the rest
		// of the method treats both results the same way.
		final ConfigElement element = (createByCopy) ? template.copy()
				: ConfigDataUtils.clone(template);
		// The root is mapped first because getAllContents below yields only the nodes under it,
		// and linkReferencesInside asserts that the root has an entry.
		template2elementInternal.put(template, element);

		// relate template nodes to newly created element nodes:
		final Iterator<ConfigElement> templateIterator = template
				.getAllContents();
		final Iterator<ConfigElement> elementIterator = element
				.getAllContents();
		// Both trees are walked in lockstep, which relies on the copy having the same content
		// order as the template. If one tree has more nodes, the extra nodes are left unmapped and
		// no error is raised.
		while (templateIterator.hasNext() && elementIterator.hasNext()) {
			final ConfigElement templateNode = templateIterator.next();
			final ConfigElement elementNode = elementIterator.next();
			// This is only a sanity check that the paired nodes have the same type name; two
			// different nodes of one type would still pass.
			Assert.isTrue(templateNode.getElementType().getTypeName()
					.equals(elementNode.getElementType().getTypeName()));
			// A caller-supplied map is filled in place, so after the call it holds every template
			// node mapped to its created node.
			template2elementInternal.put(templateNode, elementNode);
		}

		if (referenceFilter != null) {
			// The filter gets the complete template-to-copy map before removeReferences runs, so
			// it can resolve nodes against the new structure.
			referenceFilter.setElementMap(template2elementInternal);
		}
		// References are removed from the new element and its contents before any are rebuilt, so
		// no link keeps pointing at template nodes.
		BaseUtils.removeReferences(Collections.singleton(element),
				referenceFilter);

		// References are rebuilt only when no filter is given; with a filter, only the references
		// the filter kept are left.
		if (referenceFilter == null) {
			// and now recreate the references inside the field of the created
			// templates (and add them to element2MissingReferencesToTemplateNodes):
			linkReferencesInside(template, template2elementInternal,
					element2MissingReferencesToTemplateNodes, modelManager);
			// The root was linked just above, and this loop covers every node below it, so each
			// mapped template node is linked exactly once.
			final Iterator<ConfigElement> linkTemplateIterator = template
					.getAllContents();
			while (linkTemplateIterator.hasNext()) {
				final ConfigElement templateNode = linkTemplateIterator.next();
				linkReferencesInside(templateNode, template2elementInternal,
						element2MissingReferencesToTemplateNodes, modelManager);
			}
		}
		return element;
	}

	/**
	 * Recreate all references of the given template node inside the node
	 * created for it.
	 * 
	 * @param templateNode
	 *            node used as source for the linked-references
	 * @param template2element
	 *            {@link Map} containing the mapping between all template nodes
	 *            within {@code templateNode} to newly created nodes. If a
	 *            reference POINT to elements not included in this map, a
	 *            warning is written to the log.
	 * @param element2MissingReferencesToTemplateNodes
	 *            optional map where missing references to template node for
	 *            newly created element node outside of the instantiated
	 *            template is provided back
	 * @param modelManager
	 *            model manager for creation of thread savety config set, may be
	 *            null.
	 */
	private static void linkReferencesInside(final ConfigElement templateNode,
			final Map<ConfigElement, ConfigElement> template2element,
			final Map<ConfigElement, Map<Reference, Set<ConfigElement>>> element2MissingReferencesToTemplateNodes,
			final ModelManager modelManager) {
		// Callers must pass a node that was mapped during the lockstep walk; an unmapped node
		// fails here instead of later with a null source.
		Assert.isLegal(template2element.containsKey(templateNode));
		final ConfigElement sourceNode = template2element.get(templateNode);
		for (final Map.Entry<ConfigElement, Reference> entry : templateNode
				.getLinkedElementsMap().entrySet()) {
			final ConfigElement referencedTemplateNode = entry.getKey();
			final Reference directReference = entry.getValue();

			// A target missing from the map lies outside the copied subtree. No link is created
			// for it; at most it is recorded for the caller.
			if (!template2element.containsKey(referencedTemplateNode)) {
				// Reference points to element outside of template
				linkNotMappedReference(templateNode,
						element2MissingReferencesToTemplateNodes,
						modelManager, sourceNode, referencedTemplateNode,
						directReference);
			} else {
				// link newly created node in same manner.
				linkMappedReference(template2element, sourceNode,
						referencedTemplateNode, directReference);
			}
		}
	}

	/**
	 * Link elements which are mapped by the template 2 element structure.
	 * 
	 * @param template2element
	 *            map linking template element to newly created instance nodes
	 * @param sourceNode
	 *            the current source node holding in behalf of the recreated
	 *            feature
	 * @param referencedTemplateNode
	 *            the template node which will be mapped to a newly created new
	 * @param directReference
	 *            the direct reference (not inverse reference)
	 */
	private static void linkMappedReference(
			final Map<ConfigElement, ConfigElement> template2element,
			final ConfigElement sourceNode,
			final ConfigElement referencedTemplateNode,
			final Reference directReference) {
		final ConfigElement newDestinationNode = template2element
				.get(referencedTemplateNode);

		// This avoids adding the same target twice, for example when the template node holds it in
		// more than one linked-elements entry.
		if (!sourceNode.getReferences().contains(newDestinationNode)) {
			addElementToReference(sourceNode, newDestinationNode, directReference
					.getName());
		}
	}

	/**
	 * Handle references pointing to elements outside of the instantiated
	 * template.
	 * 
	 * @param templateNode
	 *            the template node which will be mapped to a newly created new
	 * @param element2MissingReferencesToTemplateNodes
	 *            {@link Map} which is filled in behalf of informations about
	 *            missing link to reference in newly created structure.
	 * @param modelManager
	 *            the linked configuration set is created using this model
	 *            manager
	 * @param sourceNode
	 *            the current source node holding in behalf of the recreated
	 *            feature
	 * @param referencedTemplateNode
	 *            the template node which will be mapped to a newly created new
	 * @param directReference
	 *            the direct reference (not inverse reference)
	 */
	private static void linkNotMappedReference(
			final ConfigElement templateNode,
			final Map<ConfigElement, Map<Reference, Set<ConfigElement>>> element2MissingReferencesToTemplateNodes,
			final ModelManager modelManager, final ConfigElement sourceNode,
			final ConfigElement referencedTemplateNode,
			final Reference directReference) {
		// The warning is written even when the caller passes no map to receive the missing
		// reference.
		LOGGER.warn(new StringBuilder(
				".linkReferencesInside: Link from template node >>")
				.append(templateNode).append("<< goes outside of instantianted")
				.append(" template, reference is not created.")
				.append(" Referenced template node>>")
				.append(referencedTemplateNode).append("<< Reference >>")
				.append(directReference).append("<<").toString());

		if (element2MissingReferencesToTemplateNodes != null) {
			// The key is the reference of the created node's type, found by name, so callers can
			// use it directly on that node.
			final Reference missingReference = sourceNode.getElementType()
					.getReference(directReference.getName());

			Set<ConfigElement> templateNodesSet = null;
			// The map is two levels deep, created node to reference to set of template targets,
			// and each level is created only on first use.
			if (element2MissingReferencesToTemplateNodes
					.containsKey(sourceNode)) {
				// missing references for source node already exist
				Map<Reference, Set<ConfigElement>> referencesToTemplateNodes = element2MissingReferencesToTemplateNodes
						.get(sourceNode);
				if (referencesToTemplateNodes.containsKey(missingReference)) {
					// a missing reference for source node already exists
					templateNodesSet = referencesToTemplateNodes
							.get(missingReference);
				} else {
					// a missing reference for source node does not exists, so
					// create new entry,
					// but source node is already part of structure:
					templateNodesSet = createConfigElementSet(modelManager);
					referencesToTemplateNodes.put(missingReference,
							templateNodesSet);
				}
			} else {
				// a missing reference for source node does not exists, so
				// create new map for missing
				// referencesToTemplateNodes:
				Map<Reference, Set<ConfigElement>> referencesToTemplateNodes = new HashMap<Reference, Set<ConfigElement>>();
				element2MissingReferencesToTemplateNodes.put(sourceNode,
						referencesToTemplateNodes);
				// a missing reference for the destination node does not exists, so creating it:
				templateNodesSet = createConfigElementSet(modelManager);
				referencesToTemplateNodes.put(missingReference,
						templateNodesSet);
			}
			// The template node itself is stored, not a copy, because there is no copy of it;
			// repeated targets collapse in the set.
			templateNodesSet.add(referencedTemplateNode);
		}
	}
}
