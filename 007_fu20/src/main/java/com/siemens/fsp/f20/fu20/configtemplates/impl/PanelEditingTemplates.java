package com.siemens.fsp.f20.fu20.configtemplates.impl;

import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Editing templates which replace the metadata templates with the user element templates found below the templates root, and
 * which fill the cached templates with their mandatory children.
 * 
 * Element templates are cached and synchronized only once, when the template cache is built for the first time.
 * 
 */
public class PanelEditingTemplates extends ElementEditingTemplates {

	/**
	 * Logs through this class's own logger rather than the plugin-bound one used by the parent
	 * class.
	 */
	private static final Log LOGGER = LogFactory.getLog(PanelEditingTemplates.class);

	/**
	 * Flag set to <code>true</code> after the template cache of <code>this</code> instance has been built.
	 */
	private boolean _templateCacheBuilt = false;

	/**
	 * Constructor with arguments setup.
	 * 
	 * @param elementTemplatesRoot
	 *            the root node of metamodel tree.
	 * @param constraints
	 *            contains additional data definition constraints.
	 */
	public PanelEditingTemplates(ConfigElement elementTemplatesRoot, Constraints constraints) {
		super(elementTemplatesRoot, constraints);
		// The cache here is built once, the first time ensureTemplateCacheIsBuilt is called.
		_templateCacheBuilt = false;
	}

	/**
	 * Fills FC20 and legacy elements with mandatory children found in the cache and metaModel.
	 * 
	 * @param elements
	 *            ConfigElement in tree structure.
	 * @param normalizedUserTemplates
	 *            the user element templates grouped by element type.
	 */
	private void addMandatoryChildren(Collection<ConfigElement> elements, Map<ElementType, Set<ConfigElement>> normalizedUserTemplates) {

		for (ConfigElement baseElement : elements) {

			// Only FC20Element and LegacyElement roots get filled; the children are filled
			// recursively whatever their type.
			if (!(baseElement.isInstanceOf("FC20Element") || baseElement.isInstanceOf("LegacyElement"))) {
				continue;
			}

			Collection<ConfigElement> addedTemplateNodes = new HashSet<ConfigElement>();

			addMandatoryChildren(baseElement, normalizedUserTemplates, addedTemplateNodes);

			if (!(addedTemplateNodes.isEmpty())) {
				// Numbers only the nodes added here, after the existing ones, so IDs the template
				// already had are left unchanged.
				initializeTemplateNodeAttributes(baseElement, addedTemplateNodes);
			}
		}

	}

	/**
	 * Adds mandatory children to ConfigElement element.
	 * 
	 * @param element
	 *            parent ConfigElement.
	 * @param normalizedUserTemplates
	 *            the user element templates grouped by element type.
	 * @param addedTemplateNodes
	 *            a collection of newly added template nodes to collect all mandatory children templates.
	 */
	private void addMandatoryChildren(ConfigElement element, Map<ElementType, Set<ConfigElement>> normalizedUserTemplates,
			Collection<ConfigElement> addedTemplateNodes) {

		for (ChildGroup childGroup : element.getElementType().getAllChildGroups()) {

			int lowerBound = childGroup.getLowerBound();

			Object referenceContents = element.get(childGroup.getName());

			int actualSize = getSizeOfElementsInReference(childGroup, referenceContents);

			// Adds as many children as it takes to reach the lower bound; the lookup and selection
			// run again for each missing child.
			for (int i = actualSize; i < lowerBound; i++) {

				List<ConfigElement> childTemplates = new ArrayList<ConfigElement>(getCacheByReference().get(childGroup));

				EOIType referenceType = childGroup.getType();

				// Uses the user template of the child group's own type when there is one;
				// otherwise narrows the cached templates to the first match for an allowed type.
				if (normalizedUserTemplates.containsKey(referenceType)) {
					childTemplates = findChildGroupElementTemplates(normalizedUserTemplates, referenceType);
				} else {
					Collection<EOIType> childgroupAllowedEOITypes = getConstraints().getConstraintsValueProvider()
							.getChildgroupAllowedEOITypes(childGroup);

					// The order of the allowed types and of the cached templates decides which
					// template is picked; if none matches, the full cached list stays.
					templ: for (EOIType allowedEOIType : childgroupAllowedEOITypes) {
						for (ConfigElement templateCandidate : childTemplates) {
							if (allowedEOIType.isAssignableFrom(templateCandidate.getElementType())) {
								childTemplates = new ArrayList<ConfigElement>(Collections.singleton(templateCandidate));
								break templ;
							}
						}
					}
				}

				if (!(childTemplates.isEmpty())) {
					ConfigElement child = null;

					if (normalizedUserTemplates.containsKey(referenceType)) {
						child = instantiateTemplate(childTemplates.get(0));
					} else {
						childTemplates = new ArrayList<ConfigElement>(childTemplates);
						// Sorts supertypes first and then instantiates the first one without its
						// children; its own mandatory children come from the recursion below.
						Collections.sort(childTemplates, TEMPLATE_COMPARATOR);
						child = instantiateTemplateWithoutChildren(childTemplates.get(0));
					}

					element.addToFeature(childGroup, child);

					// The child and all of its contents are recorded so that they all get fresh
					// element IDs and cleared customer text afterwards.
					addedTemplateNodes.add(child);
					Iterator<ConfigElement> childIterator = child.getAllContents();
					while (childIterator.hasNext()) {
						ConfigElement childNode = childIterator.next();
						addedTemplateNodes.add(childNode);
					}
				} else {
					LOGGER.error(".addMandatoryChildren: missing templates, reference=" + childGroup);
				}
			}

		}

		// Recursion covers both the children that existed and those just added, so mandatory
		// children are filled at every depth.
		for (ConfigElement child : element.getChildren()) {
			addMandatoryChildren(child, normalizedUserTemplates, addedTemplateNodes);
		}
	}

	/**
	 * Returns current size of reference.
	 * 
	 * @param childGroup
	 *            ChildGroup whose actual size should be determined.
	 * @param referenceContents
	 *            referenceContents for ChildGroup.
	 * @return the number of elements in <code>referenceContents</code>.
	 */
	private int getSizeOfElementsInReference(ChildGroup childGroup, Object referenceContents) {
		if (childGroup.isMany()) {
			// Many-valued child groups are read as lists; the value is assumed never to be null.
			return ((List<?>) referenceContents).size();
		} else {
			if (referenceContents != null) {
				return 1;
			}
		}
		return 0;
	}

	/**
	 * Returns templates for childGroup reference from the provided map.
	 * 
	 * <u>Implementation details:</u> investigates the user templates of the reference type and returns the first template
	 * having the smallest TemplateId.
	 * 
	 * @param normalizedUserTemplates
	 *            the user element templates grouped by element type.
	 * @param referenceType
	 *            the type of the child group to find a template for.
	 * @return a list containing the selected user template.
	 */
	protected List<ConfigElement> findChildGroupElementTemplates(Map<ElementType, Set<ConfigElement>> normalizedUserTemplates,
			EOIType referenceType) {

		Set<ConfigElement> resourceElementTemplates = normalizedUserTemplates.get(referenceType);

		ConfigElement templateToAdd = null;
		for (ConfigElement resourceElemTemplate : resourceElementTemplates) {
			if (null == templateToAdd) {
				templateToAdd = resourceElemTemplate;
				continue;
			}
			// Smallest template ID wins, and a tie keeps the first one met in the set, which has
			// no fixed order.
			if (resourceElemTemplate.getTemplateId() < templateToAdd.getTemplateId()) {
				templateToAdd = resourceElemTemplate;
			}
		}
		List<ConfigElement> childTemplates = new ArrayList<ConfigElement>(Collections.singleton(templateToAdd));
		return childTemplates;
	}

	/**
	 * For each list of cached templates, replaces the metadata templates whose element type has user templates with instances
	 * of those user templates, and updates the cache by ID accordingly.
	 * 
	 * @param normalizedUserTemplates
	 *            the user element templates grouped by element type.
	 */
	private void createTemplates(Map<ElementType, Set<ConfigElement>> normalizedUserTemplates) {

		// Replaces in each list the metadata templates that have user templates; the lists are
		// changed in place, so the cache by reference updates as well.
		for (List<ConfigElement> templates : getCacheByReference().values()) {
			Collection<ConfigElement> templatesToAdd = new ArrayList<ConfigElement>();
			Collection<ConfigElement> templatesToRemove = new ArrayList<ConfigElement>();

			setTemplatesToAddAndRemove(templatesToAdd, templatesToRemove, templates, normalizedUserTemplates);

			// Adding before removing is safe because removeAll compares with equals and the new
			// instances are separate objects from the removed ones.
			templates.addAll(templatesToAdd);
			templates.removeAll(templatesToRemove);

			removeMetadataTemplatesByID(templatesToRemove);
		}
	}

	/**
	 * Prepares templates collection.
	 * 
	 * @param templatesToAdd
	 *            collection of templates to add.
	 * @param templatesToRemove
	 *            collection of templates to remove.
	 * @param templates
	 *            list of current templates.
	 * @param normalizedUserTemplates
	 *            the user element templates grouped by element type.
	 */
	private void setTemplatesToAddAndRemove(Collection<ConfigElement> templatesToAdd, Collection<ConfigElement> templatesToRemove,
			List<ConfigElement> templates, Map<ElementType, Set<ConfigElement>> normalizedUserTemplates) {

		Set<ElementType> addedElementTypes = new HashSet<ElementType>();
		for (ConfigElement metadataTemplate : templates) {
			ElementType elementType = metadataTemplate.getElementType();

			if (!normalizedUserTemplates.containsKey(elementType)) {
				continue;
			}

			templatesToRemove.add(metadataTemplate);

			// One list may hold several metadata templates of the same type; user templates are
			// added only once for each type, while every matching metadata template is removed.
			if (addedElementTypes.contains(elementType)) {
				continue;
			}

			addedElementTypes.add(elementType);

			Set<ConfigElement> resourceElementTemplates = normalizedUserTemplates.get(elementType);
			for (ConfigElement resourceTemplate : resourceElementTemplates) {
				ConfigElement createdTemplate = instantiateTemplate(resourceTemplate);

				templatesToAdd.add(createdTemplate);

				// Keeps the user template's customer text and template ID but gives it a fresh
				// element ID from this instance's sequence; multi-valued properties are not
				// initialised again.
				initializeTemplateAttributes(createdTemplate, true, BaseUtils.getCustomerText(resourceTemplate),
						resourceTemplate.getTemplateId(), false);

				if (createdTemplate.getElementType().getProperty("elementId") != null) {
					getCacheById().put((ElementId) createdTemplate.get("elementId"), createdTemplate);
				}
			}
		}
	}

	/**
	 * Removes elements specified in the templatesToRemove input list from the cacheById map.
	 * 
	 * @param templatesToRemove
	 *            collection of templates to remove.
	 */
	private void removeMetadataTemplatesByID(Collection<ConfigElement> templatesToRemove) {
		for (ConfigElement removedTemplate : templatesToRemove) {
			if (removedTemplate.getElementType().getProperty("elementId") != null) {
				getCacheById().remove(removedTemplate.get("elementId"));
			}
		}
	}

	/**
	 * Creates instance of the template without its children. Implementation of that method differs from the
	 * instantiateTemplate() method in that it clears the references and child groups of the created element.
	 * 
	 * @param template
	 *            the resource data model node to create a data element of.
	 * @return the copy of the <code>template</code> with its references and child groups emptied or set to
	 *         <code>null</code>.
	 */
	private ConfigElement instantiateTemplateWithoutChildren(ConfigElement template) {
		// create a new data-model element
		ConfigElement element = instantiateTemplate(template);

		// clear references and child groups
		for (Reference reference : element.getElementType().getAllReferences()) {

			if (reference.isMany()) {
				@SuppressWarnings("unchecked")
				List<ConfigElement> referenceContents = (List<ConfigElement>) element.get(reference.getName());
				referenceContents.clear();
			} else {
				element.set(reference.getName(), null);
			}
		}

		for (ChildGroup childGroup : element.getElementType().getAllChildGroups()) {

			if (childGroup.isMany()) {
				@SuppressWarnings("unchecked")
				List<ConfigElement> childGroupContents = (List<ConfigElement>) element.get(childGroup.getName());

				childGroupContents.clear();
			} else {
				element.set(childGroup.getName(), null);
			}
		}
		return element;
	}

	/**
	 * Prepares elementType2ElementTemplate map.
	 * 
	 * @param elementTemplates
	 *            list of element templates.
	 * @return elementType2ElementTemplate map of element types to their templates.
	 */
	private Map<ElementType, Set<ConfigElement>> prepareElementType2ElementTemplateMap(List<ConfigElement> elementTemplates) {

		Map<ElementType, Set<ConfigElement>> elementType2ElementTemplate = new HashMap<ElementType, Set<ConfigElement>>();

		Set<ConfigElement> elemTemplates;
		for (ConfigElement elementTemplateRoot : elementTemplates) {
			ElementType elementType = elementTemplateRoot.getElementType();

			if (elementType2ElementTemplate.containsKey(elementType)) {
				elemTemplates = elementType2ElementTemplate.get(elementType);
			} else {
				elemTemplates = new HashSet<ConfigElement>();
				elementType2ElementTemplate.put(elementType, elemTemplates);
			}

			elemTemplates.add(elementTemplateRoot);
		}
		return elementType2ElementTemplate;
	}

	@Override
	protected void ensureTemplateCacheIsBuilt() {
		super.ensureTemplateCacheIsBuilt();

		// The parent's cache may already be built; this flag separately guards the user template
		// merge, which must run only once because it replaces list entries.
		if (_templateCacheBuilt) {
			return;
		}

		List<ConfigElement> elementTemplates = SiteElementUtils.getToolElementTemplates(getElementTemplatesRoot());
		Map<ElementType, Set<ConfigElement>> normalizedUserTemplates = prepareElementType2ElementTemplateMap(elementTemplates);

		if (!(normalizedUserTemplates.isEmpty())) {
			// Merges user templates before filling mandatory children, so the filling sees the
			// final cached templates.
			createTemplates(normalizedUserTemplates);
		}

		// Create mandatory children for the templates in cacheById
		addMandatoryChildren(getCacheById().values(), normalizedUserTemplates);

		_templateCacheBuilt = true;
	}
}
