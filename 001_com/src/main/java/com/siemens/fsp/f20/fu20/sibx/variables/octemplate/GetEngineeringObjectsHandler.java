package com.siemens.fsp.f20.fu20.sibx.variables.octemplate;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.sibx.context.SibxGlobalContext;
import com.siemens.fsp.f20.fu20.sibx.plugin.BACnetModelVersion;
import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * GetEngineeringObjectsHandler is a handler for velocity VTL variable: engineering-objects.
 */
public class GetEngineeringObjectsHandler extends FS20TemplateVariableHandler {

	// * FIELDS ****************************************************************

	/** Assumed number of sub elements */
	private static final int ASSUMED_NO_SUB_ELEMENTS = 30;

	/** Elements which should be exported splitted */
	private static final Map<String, String> SPLIT_ELEMENTS = new HashMap<String, String>();
	static {
		// Each key is a parent element type and each value the child type exported as a separate
		// object under it; getSubElements uses the first key the element is an instance of, so
		// overlapping types depend on HashMap iteration order.
		SPLIT_ELEMENTS.put("AreaElem", "SubAreaElem");
		SPLIT_ELEMENTS.put("ControlHvacElem", "SubControlHVACElem");
		SPLIT_ELEMENTS.put("ChannelLogOutputHvacElem", "SubChannelLogOutputHvacCommandElem");
		SPLIT_ELEMENTS.put("ControlExtinguishingSectorElem", "SubControlExtinguishingElem");
	}

	// * METHODS ***************************************************************

	/** Overrides {@link FS20TemplateVariableHandler#validate()}. */
	@Override protected void validate() throws XMLExporterException {
		// Both checks run before resolve, which relies on a non-null element and a sibx context.
		checkElement();
		checkContext();
	}

	/** Overrides {@link FS20TemplateVariableHandler#resolve()}. Returns {@code null}. */
	@Override protected String resolve() throws XMLExporterException {
		if (getSibxContext().getBACnetModelVersion().equals(BACnetModelVersion.V1)) {
			resolveV1();
		} else {
			resolveV2();
		}
		// The output is produced as a side effect of processTemplate, so the variable itself
		// expands to null.
		return null;
	}

	private void resolveV2() throws XMLExporterException {
		final ConfigElement element = getElement();
		if (element.isInstanceOf("PanelElem")) {
			final ConfigElement panelElement = element;

			// export panel object
			processTemplate(getSibxProperties().getEOBACnetObject(), panelElement, getFeature(),
					getCurrentListValue());

			// Only panel elements reach this loop; a global config takes the branch below instead.
			final ArrayList<ConfigElement> children = getSibxContext().getEOList(getElement());

			// the list of already processed sub elements avoids that a sub element of a split
			// element gets exported a second time
			final List<ConfigElement> alreadyProcessedSubElements = new ArrayList<ConfigElement>(
					ASSUMED_NO_SUB_ELEMENTS);

			// export all other objects
			for (ConfigElement elem : children) {

				// Split detection uses isInstanceOf, so subtypes of the mapped types are split as
				// well.
				boolean elementIsSplit = false;
				for (String splitElementType : SPLIT_ELEMENTS.keySet()) {
					if (elem.isInstanceOf(splitElementType)) {
						elementIsSplit = true;
						break;
					}
				}

				if (elementIsSplit) {
					final List<ConfigElement> processedSubElements = exportSplitElement(elem);
					// Recorded so that a sub element appearing later in the children list is not
					// exported a second time; only sub elements of split elements are recorded.
					alreadyProcessedSubElements.addAll(processedSubElements);
				} else if (elem.isInstanceOf("AreaOtherElem")) {
					// The returned sub areas are not added to the processed list, so a sub area
					// that also appears in children is exported again as a normal element.
					exportSplitAreaOther(elem);
				} else {

					final String elemType = elem.getElementType().getTypeName();

					// we filter out the line summary objects when the summary shall not be
					// exported
					if ((!((SibxGlobalContext) getContext()).shouldExportLineSummary())
							&& ("BACnetLineFaultSummaryElem".equals(elemType)
									|| "BACnetLineInfoSummaryElem".equals(elemType))) {
						// Line summaries are dropped only when line summary export is off,
						// whatever the section summary setting.
						continue;
					} else if (!((SibxGlobalContext) getContext()).shouldExportSectionSummary()) {
						if ("BACnetSectionSummaryElem".equals(elemType)) {
							continue;
						}
					}

					// if this element is already processed then do nothing
					if (alreadyProcessedSubElements.contains(elem)) {
						// Because this check follows the position of the element in children, a
						// sub element listed before its split parent is exported before it gets
						// recorded.
						continue;
					}

					// normal element export
					exportElement(elem);
					exportHierarchy(elem);
				}
			}

			// export BACnet structured view elements
			ConfigElement rootElement = getSibxContext().getPanelRootElement(panelElement,
					"Hardware");
			// Structured views for the panel root areas are written after all objects, in the
			// fixed order Hardware, Detection, Control, Operation, Network, BACnet.
			exportHierarchy(rootElement);

			rootElement = getSibxContext().getPanelRootElement(panelElement, "Detection");
			exportHierarchy(rootElement);

			rootElement = getSibxContext().getPanelRootElement(panelElement, "Control");
			exportHierarchy(rootElement);

			rootElement = getSibxContext().getPanelRootElement(panelElement, "Operation");
			exportHierarchy(rootElement);

			rootElement = getSibxContext().getPanelRootElement(panelElement, "Network");
			exportHierarchy(rootElement);

			rootElement = getSibxContext().getPanelRootElement(panelElement, "BACnet");
			exportHierarchy(rootElement);
		}
		// we have a site level global
		else if (element.isInstanceOf("GlobalConfigElem")) {
			final ArrayList<ConfigElement> children = getSibxContext().getEOList(getElement());
			// The global config itself is exported first, ahead of its descendants; the list
			// returned by getEOList is changed in place.
			children.add(0, getElement());

			// export the sub elements
			for (ConfigElement elem : children) {
				exportElement(elem);
				exportHierarchy(elem);
			}
		}
	}

	/**
	 * Generates the export information for the provided element.
	 *
	 * @param element
	 *            the element to export
	 * @throws XMLExporterException
	 */
	private void exportElement(final ConfigElement element) throws XMLExporterException {

		String template = getBACnetHelper().getEOTemplate(element, getSibxProperties());
		// An empty template is replaced only for incident causes; other elements without a
		// template fall through to the private object template.
		if ("".equals(template) && element.isInstanceOf("CauseIncidentElem")) {
			// incident causes are exported with the BACnet object template
			template = getSibxProperties().getEOBACnetObject();
		}

		// export an object with the proper template, or, if no template is set, an object in
		// the private range
		if (!template.isEmpty()) {
			processTemplate(template, element, getFeature(), getCurrentListValue());
		} else {
			processTemplate(getSibxProperties().getEOPrivateObject(), element, getFeature(),
					getCurrentListValue());
		}
	}

	/**
	 * Generates the export information of the hierarchy of the element. If the element can
	 * have a hierarchy, a BACnet structured view is created.
	 *
	 * @param element
	 *            the element for which the hierarchy is exported
	 * @throws XMLExporterException
	 */
	private void exportHierarchy(final ConfigElement element) throws XMLExporterException {
		// Elements without the structured view interface get no view and produce no output here.
		if (getSibxContext().getBACnetHelper().implementsBACnetStructuredViewInterface(element)) {
			processTemplate(getSibxProperties().getSVOObject(), element, getFeature(),
					getCurrentListValue());
		}
	}

	/**
	 * Generates the export information for an area other element and its sub area elements.
	 *
	 * @param areaOtherElement
	 *            the area other element
	 * @return List of exported elements
	 * @throws XMLExporterException
	 */
	private List<ConfigElement> exportSplitAreaOther(final ConfigElement areaOtherElement)
			throws XMLExporterException {

		// export the area other element itself
		exportElement(areaOtherElement);

		final List<ConfigElement> subAreaElements = getAreaOtherSubElements(areaOtherElement);

		// actually it is the sub areas which shall be exported as BACnet objects, not the area
		// other itself
		getSibxContext().setSplitSubElements(subAreaElements);
		// The split status must be set before processTemplate and reset afterwards, because the
		// templates read it from the shared context; an exception thrown in between leaves the
		// status at EXPORT_SPLIT_OBJECT.
		getSibxContext().setSplitExportStatus(SibxGlobalContext.SplitExportStatus.EXPORT_SPLIT_OBJECT);

		// for export of the BACnet structured view
		processTemplate(getSibxProperties().getSVOObject(), areaOtherElement, getFeature(),
				getCurrentListValue());

		getSibxContext().setSplitExportStatus(SibxGlobalContext.SplitExportStatus.NONE);

		// The callers ignore this return value.
		return subAreaElements;
	}

	/**
	 * Returns a list with the sub areas of <code>areaElement</code>.
	 *
	 * @param areaElement
	 *            the area element
	 * @return list of the sub area elements
	 */
	protected List<ConfigElement> getAreaOtherSubElements(final ConfigElement areaElement) {

		// Fails fast on a null element instead of failing later at getChildren.
		Assert.isNotNull(areaElement, "areaElement == null");

		final List<ConfigElement> children = areaElement.getChildren();
		final List<ConfigElement> result = new ArrayList<ConfigElement>(children.size());

		for (ConfigElement child : children) {

			// Only direct children are checked; sub areas nested deeper are not collected.
			if (child.isInstanceOf("SubAreaElem")) {
				result.add(child);
			}
		}

		return result;
	}

	/**
	 * Generates the export information for a split element and its sub elements. The element
	 * is exported as BACnet object and as BACnet structured view, then each sub element is
	 * exported as BACnet object.
	 *
	 * @param element
	 *            the element
	 * @return List of exported elements
	 * @throws XMLExporterException
	 */
	private List<ConfigElement> exportSplitElement(final ConfigElement element)
			throws XMLExporterException {

		// get the sub elements
		final List<ConfigElement> subElements = getSubElements(element);

		// actually the sub elements shall be treated as objects and not the parent one
		getSibxContext().setSplitSubElements(subElements);
		// While this status is set, the parent template and the view template see the sub elements
		// instead of the parent; it is reset to NONE before the sub elements are exported on their
		// own.
		getSibxContext().setSplitExportStatus(SibxGlobalContext.SplitExportStatus.EXPORT_SPLIT_OBJECT);

		// for the parent element we need an object which shall host the BACnet structured
		// view as sub elements
		processTemplate(getSibxProperties().getEOBACnetObject(), element, getFeature(),
				getCurrentListValue());

		// for export of the BACnet structured view
		processTemplate(getSibxProperties().getSVOObject(), element, getFeature(),
				getCurrentListValue());

		getSibxContext().setSplitExportStatus(SibxGlobalContext.SplitExportStatus.NONE);

		// now the sub elements are treated as regular elements
		for (ConfigElement subElement : subElements) {

			// export the sub elements as objects
			processTemplate(getSibxProperties().getEOBACnetObject(), subElement, getFeature(),
					getCurrentListValue());
		}

		return subElements;
	}

	/**
	 * Returns a list with the sub elements of <code>element</code> whose type is mapped to the
	 * element's type in {@link #SPLIT_ELEMENTS}.
	 *
	 * @param element
	 *            the element, defines with which element type the sub elements shall be
	 *            searched in the configuration for
	 * @return list of the sub elements
	 */
	private List<ConfigElement> getSubElements(final ConfigElement element) {

		Assert.isNotNull(element, "element == null");

		final List<ConfigElement> children = element.getChildren();
		final List<ConfigElement> result = new ArrayList<ConfigElement>(children.size());

		// The first key the element matches decides the child type; an element matching no key
		// yields an empty list.
		for (Map.Entry<String, String> splitElement : SPLIT_ELEMENTS.entrySet()) {

			if (element.isInstanceOf(splitElement.getKey())) {

				for (ConfigElement child : children) {

					if (child.isInstanceOf(splitElement.getValue())) {
						result.add(child);
					}
				}

				return result;
			}
		}

		return result;
	}

	private void resolveV1() throws XMLExporterException {
		// V1 exports every object with one generic template, with no splitting, summary filtering
		// or structured views.
		final ArrayList<ConfigElement> eoList = getSibxContext().getEOList(getElement());
		// The context element is exported first; the list returned by getEOList is changed in
		// place.
		eoList.add(0, getElement());

		for (ConfigElement elem : eoList) {
			processTemplate(getSibxProperties().getEOObject(), elem, getFeature(),
					getCurrentListValue());
		}
	}
}
