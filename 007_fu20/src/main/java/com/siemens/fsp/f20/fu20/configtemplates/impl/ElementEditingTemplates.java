package com.siemens.fsp.f20.fu20.configtemplates.impl;

import com.siemens.fsp.f20.fu20.configtemplates.plugin.ConfigTemplatesPlugin;
import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * An instance of ElementEditingTemplates provides a mapping between metadata ConfigElement container nodes and a list of
 * their metadata template nodes used to create new child reference elements. Given a metadata template tree, an instance of
 * this class builds a data cache listing all possible children elements of each container element in the tree with associated
 * metadata templates instances.
 * 
 */
public class ElementEditingTemplates extends EditingTemplates {

	/**
	 * Orders templates so that a template whose type is assignable from the other's sorts first;
	 * unrelated types compare equal, so this is not a total order and sorting only moves related
	 * types relative to each other.
	 */
	private static class TemplateComparator implements Comparator<ConfigElement>, Serializable {

		private static final long serialVersionUID = 7554421818648148613L;

		@Override
		public int compare(ConfigElement e1, ConfigElement e2) {
			boolean e1TypeExtendsE2Type = e1.getElementType().isAssignableFrom(e2.getElementType());
			boolean e2TypeExtendsE1Type = e2.getElementType().isAssignableFrom(e1.getElementType());
			// When both types are assignable from each other (the same type), the first test wins
			// and -1 is returned, even though the order is then not symmetric.
			return e1TypeExtendsE2Type ? -1 : e2TypeExtendsE1Type ? 1 : 0;
		}

	}

	private static final Log LOGGER = LogFactory.getLog(ConfigTemplatesPlugin.getDefault(), ElementEditingTemplates.class);
	private static final Integer DEFAULT_TEMPLATE_ID = 1;
	private static final String ELEMENTEDITINGTEMPLATES_CUSTOMERTEXT_STANDARD = "impl.elementeditingtemplates.customertext.standard";

	/**
	 * A comparator for metadata template element nodes. Returns a negative, a positive, or zero value depending on whether the
	 * first node's type represents a supertype of the second node's type, a subtype of the second node's type, or are of
	 * unrelated types.
	 */
	protected static final TemplateComparator TEMPLATE_COMPARATOR = new TemplateComparator();

	/**
	 * The additional data definition constraints.
	 */
	private final Constraints _constraints;
	/**
	 * Whether panels should be included.
	 */
	private boolean _includePanels = true;
	/**
	 * Cache listing possibles children of all model nodes with reference to their metadata template elements.
	 */
	private Map<ChildGroup, List<ConfigElement>> _cacheByReference;
	/**
	 * Next sequence number used to generate unique element IDs for the metadata templates.
	 */
	private int _nextCacheId = 1;

	/**
	 * Constructor with arguments setup.
	 * 
	 * @param elementTemplatesRoot
	 *            the root node of metadata node tree built using metaModel.
	 * @param constraints
	 *            contains additional data definition constraints, which are checked while creating target instances.
	 */
	public ElementEditingTemplates(ConfigElement elementTemplatesRoot, Constraints constraints) {
		// Panels are included by default.
		this(elementTemplatesRoot, constraints, true);
	}

	/**
	 * Constructor with arguments setup.
	 * 
	 * @param elementTemplatesRoot
	 *            the root node of metadata node tree built using metaModel.
	 * @param constraints
	 *            contains additional data definition constraints, which are checked while creating target instances.
	 * @param includePanels
	 *            flag defining visibility level of the panels.
	 */
	public ElementEditingTemplates(ConfigElement elementTemplatesRoot, Constraints constraints, boolean includePanels) {
		super(elementTemplatesRoot);
		// Constraints are required because building the child group templates queries them for
		// allowed types.
		Assert.isNotNull(constraints);
		_constraints = constraints;
		setIncludePanels(includePanels);
	}

	/**
	 * Retrieves the metadata template node for the input ConfigElement node provided by its client.
	 * 
	 * @param element
	 *            the element of an instance metadata tree to return the metadata template for.
	 * @return metadata template having a type suitable to create an instance of type specified in the parameter or null if not
	 *         found.
	 */
	@Override
	public ConfigElement getOwnElementTemplate(ConfigElement element) {
		Assert.isNotNull(element);

		// Builds both caches lazily on first use, so a lookup never sees an unbuilt cache.
		ensureTemplateCacheIsBuilt();

		ConfigElement elementTemplateNode = null;
		// An element outside any child group, such as a root, has no template and null is
		// returned.
		if (null != element.getContainingChildGroup()) {
			if (getCacheByReference().containsKey(element.getContainingChildGroup())) {
				List<ConfigElement> templates = getCacheByReference().get(element.getContainingChildGroup());
				elementTemplateNode = findTemplate(element, templates);

				if (null == elementTemplateNode && LOGGER.isTraceEnabled()) {
					LOGGER.trace(new StringBuilder(".getElementTemplate: Cannot find template for feature: >>")
							.append(element.getContainingChildGroup()).append("<< with type: >>").append(element.getElementType())
							.append("<<").toString());
				}
			} else {

				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace(new StringBuilder(".getElementTemplate: Cannot find feature: >>")
							.append(element.getContainingChildGroup()).append("<< in the map of references.").toString());
				}
			}
		}

		return elementTemplateNode;
	}

	/**
	 * Creates a ConfigElement template node based on the metadata model. Method sets a new element ID, the
	 * &quot;customerText&quot; attribute to the value provided as second method parameter and the default template ID using
	 * {@link #initializeTemplateAttributes(ConfigElement, boolean, String, Integer, boolean)
	 * initializeTemplateAttributes(ConfigElement,boolean,String,Integer,boolean)} with both boolean parameters set to true.
	 * 
	 * @param elementType
	 *            the type of the node to create.
	 * @param customerText
	 *            the customer text to set, may be null.
	 * @return a ConfigElement of the type. The node also includes all children configuration data elements of the type.
	 */
	protected final ConfigElement createTemplate(ElementType elementType, String customerText) {
		// The template is a fresh metadata instance, so it carries only the defaults and children
		// the metadata itself creates.
		ConfigElement template = (ConfigElement) elementType.getConfigMetadata().createInstance(elementType);
		initializeTemplateAttributes(template, true, customerText, DEFAULT_TEMPLATE_ID, true);
		return template;
	}

	/**
	 * Recursive method to traverse metadata model tree and to create metadata templates for the tree nodes. Method creates
	 * templates for all child reference of the ConfigElement node of the ElementType type provided as method parameter.
	 * 
	 * @param elementType
	 *            root of the model tree to create templates for.
	 */
	protected final void createTemplates(ElementType elementType) {
		for (ChildGroup childGroup : elementType.getAllChildGroups()) {
			// A child group already present in the cache is skipped; this stops the recursion on
			// recursive type graphs and keeps each group's templates built only once.
			if (!getCacheByReference().containsKey(childGroup)) {
				createTemplates(childGroup);
			}
		}
	}

	/**
	 * Recursive method building list instances of metadata templates for metadata model childGroup. The templates built for the
	 * childGroup are added to the cache by reference, and templates having an element ID to the cache by ID; then the
	 * templates of their own child groups are built.
	 * 
	 * @param childGroup
	 *            childGroup to build templates list for.
	 */
	protected final void createTemplates(ChildGroup childGroup) {

		List<ConfigElement> templates = new ArrayList<ConfigElement>();
		// The list goes into the cache before it is filled, so a recursive visit of the same child
		// group further down sees the key and does not descend again.
		getCacheByReference().put(childGroup, templates);
		Set<ElementType> types = new HashSet<ElementType>();

		EOIType childEOIType = childGroup.getType();
		Collection<EOIType> childgroupAllowedEOITypes = getConstraints().getConstraintsValueProvider().getChildgroupAllowedEOITypes(
				childGroup);
		// With no allowed types from the constraints, every concrete subtype of the child group
		// type gets a template; otherwise only allowed types that lie within the group's type are
		// used.
		if (!(childgroupAllowedEOITypes.isEmpty())) {
			for (EOIType allowedEOIType : childgroupAllowedEOITypes) {
				if (childEOIType.isAssignableFrom(allowedEOIType)) {
					types.addAll(allowedEOIType.getAllAssignableElementTypes());
				}
			}
		} else {
			types.addAll(childEOIType.getAllAssignableElementTypes());
		}

		for (ElementType templateElementType : types) {

			// Abstract types cannot be instantiated, so they get no template.
			if (templateElementType.isAbstract()) {
				continue;
			}

			String standardCustomerText = ConfigTemplatesPlugin.getDefault().getResourceString(
					ELEMENTEDITINGTEMPLATES_CUSTOMERTEXT_STANDARD);
			ConfigElement element = createTemplate(templateElementType, standardCustomerText);
			templates.add(element);
			// Only templates whose type has an element ID can be found by ID.
			if (element.getElementType().getProperty("elementId") != null) {
				getCacheById().put((ElementId) element.get("elementId"), element);
			}

			// Recurses into the new template's own child groups, so the whole reachable type tree
			// is cached.
			createTemplates(element.getElementType());
		}
	}

	@Override
	protected void ensureTemplateCacheIsBuilt() {
		super.ensureTemplateCacheIsBuilt();

		// The by-reference cache being non-null marks it as built; it is never rebuilt afterwards.
		if (null != getCacheByReference()) {
			return;
		}

		// The empty map is set before createTemplates runs, because createTemplates reads and
		// fills it through getCacheByReference.
		setCacheByReference(new HashMap<ChildGroup, List<ConfigElement>>());
		createTemplates(getElementTemplatesRoot().getElementType());
	}

	protected final Constraints getConstraints() {
		return _constraints;
	}

	@Override
	protected List<ConfigElement> getElementTemplatesByChildGroup(ChildGroup childGroup) {
		return getCacheByReference().get(childGroup);
	}

	/**
	 * Sets ConfigElement node attributes of a new template: the element ID, the customer text and the template ID where the
	 * type has these properties, then assigns element IDs to all nodes contained in the template.
	 * 
	 * @param template
	 *            ConfigElement the template attributes of which to be set.
	 * @param createElementId
	 *            the flag defining whether method to set ElementId; for metadata templates it should be set to true.
	 * @param customerText
	 *            the customer text to set, ignored if null.
	 * @param templateId
	 *            the template ID to set, ignored if null.
	 * @param initializeMultiValuedProperties
	 *            whether {@link ConfigElement#initializeMultiValuedProperties() initializeMultiValuedProperties()} is called
	 *            upon the template.
	 */
	protected final void initializeTemplateAttributes(ConfigElement template, boolean createElementId, String customerText,
			Integer templateId, boolean initializeMultiValuedProperties) {

		if (initializeMultiValuedProperties) {
			template.initializeMultiValuedProperties();
		}

		// Each template gets the next number in this instance's sequence, starting at 1, so
		// template IDs are unique within this instance, e.g. (0,1), (0,2).
		if (template.getElementType().getProperty("elementId") != null && createElementId) {
			template.set("elementId", new ElementId(0, _nextCacheId++));
		}

		if (template.getElementType().getProperty("customerText") != null && customerText != null) {
			template.set("customerText", customerText);
		}

		if (template.getElementType().getProperty("templateId") != null && templateId != null) {
			template.set("templateId", templateId);
		}

		// Numbers the nodes inside the template from 1 up and skips the template's own number;
		// these numbers repeat across templates and are only unique within one template.
		initializeTemplateNodeAttributes(template, null);
	}

	/**
	 * Assigns element IDs to nodes of a template, skipping the sequence number of the template itself. When nodes are given,
	 * only those nodes are processed and their 'customerText' properties are cleared.
	 * 
	 * @param template
	 *            the root container node of instance to process.
	 * @param nodesToInitialize
	 *            the nodes to process, or null to process all contents of the template.
	 */
	protected final void initializeTemplateNodeAttributes(ConfigElement template, Collection<ConfigElement> nodesToInitialize) {

		int templateSequence = 0;
		if (template.getElementType().getProperty("elementId") != null) {
			ElementId templateElementId = (ElementId) template.get("elementId");
			templateSequence = templateElementId.getSequenceNbr();
		}

		int nodesSequence = setNodesSequence(template, nodesToInitialize);

		Iterator<ConfigElement> nodesIterator = null != nodesToInitialize ? nodesToInitialize.iterator() : template.getAllContents();
		while (nodesIterator.hasNext()) {

			ConfigElement child = nodesIterator.next();

			if (child.getElementType().getProperty("elementId") != null) {
				// Skips the template's own sequence number, e.g. for template (0,3) the nodes
				// become 1,2,4,5.
				if (nodesSequence == templateSequence) {
					nodesSequence++;
				}
				child.set("elementId", new ElementId(0, nodesSequence++));
			}
			if (child.getElementType().getProperty("customerText") != null && nodesToInitialize != null) {
				// Only nodes newly added to an existing template lose their customer text; a full
				// initialisation leaves it as it is.
				child.set("customerText", "");
			}
		}
	}

	/**
	 * Returns the first number to hand out: 1 for a full pass, or otherwise one above the highest
	 * number in use among the nodes not being processed.
	 */
	private int setNodesSequence(ConfigElement template, Collection<ConfigElement> nodesToInitialize) {
		int nodesSequence = 1;
		if (nodesToInitialize != null) {
			Collection<Integer> existingSequenceNumbers = new HashSet<Integer>();
			Iterator<ConfigElement> templateIterator = template.getAllContents();
			while (templateIterator.hasNext()) {
				ConfigElement templateNode = templateIterator.next();
				if (!nodesToInitialize.contains(templateNode) && templateNode.getElementType().getProperty("elementId") != null) {
					ElementId elementID = (ElementId) templateNode.get("elementId");
					existingSequenceNumbers.add(elementID.getSequenceNbr());
				}
			}
			if (!existingSequenceNumbers.isEmpty()) {
				// Starts one above the existing maximum, so new nodes do not reuse a number
				// already held by another node.
				nodesSequence = Collections.max(existingSequenceNumbers) + 1;
			}
			return nodesSequence;
		}
		return nodesSequence;
	}

	protected boolean isIncludePanels() {
		return _includePanels;
	}

	protected void setIncludePanels(boolean includePanels) {
		this._includePanels = includePanels;
	}

	protected Map<ChildGroup, List<ConfigElement>> getCacheByReference() {
		return _cacheByReference;
	}

	protected void setCacheByReference(Map<ChildGroup, List<ConfigElement>> cacheByReference) {
		_cacheByReference = cacheByReference;
	}
}
