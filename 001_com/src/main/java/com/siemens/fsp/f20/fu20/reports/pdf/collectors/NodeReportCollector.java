/*
 * Builds a two-column node report in which each written element gets a row with its name and
 * image, followed by label/value rows for its details. preprocess opens the writer and writes the
 * header. It then writes each selected element, or the current site element when there is no
 * selection, and may walk children through the inherited processChildElements. The constructor
 * fixes the state later calls read: full-attribute versus property-subset mode, the subtree flag,
 * and an optional list of stop types derived from the displayed bottom levels and the chosen stop
 * element. An element matching the first stop type is written but not descended into, while one
 * matching any later stop type is neither written nor descended into.
 */
package com.siemens.fsp.f20.fu20.reports.pdf.collectors;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.reports.pdf.abstracts.CommonReportCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.NodeReportParameters;
import com.siemens.fsp.f20.fu20.reports.utils.ReportsUtils;

import java.util.List;
import java.util.Map;

public class NodeReportCollector extends CommonReportCollector {
	private static final String COLLECTOR_REPORTCOLLECTOR_REPORTS_HYPERLINKS = "collector.reportcollector.reports.hyperlinks";

	private static final String COLLECTOR_NODEREPORT_DETAILSCOLUMN = "collectorNodereportDetailscolumn";
	private static final String GROUPSEPARATOR = " - ";

	private boolean fullAttributeSet = false;
	private boolean isWithSubTree = false;
	private List<EOIType> stopElementList = null;
	private String stopElement = null;
	private List<String> propertySubset = null;
	private List<Object> selectedElementList = null;

	/**
	 * Constructs a NodeReportCollector
	 * 
	 * @param reportParameters
	 *            Not null
	 */
	public NodeReportCollector(NodeReportParameters reportParameters) {
		super(reportParameters);
		propertySubset = reportParameters.getReportSDataInterface()
				.getPropertySubSet();
		fullAttributeSet = reportParameters.isFullSet();
		isWithSubTree = reportParameters.isWithSubTree();
		// Stop filtering is set up only when both values exist; otherwise stopElementList stays
		// null and isElementNotFirstStopElement returns false for every element.
		if ((reportParameters.getReportSDataInterface().getDisplayedBottomLevels() != null) && (reportParameters.getStopElement() != null)) {
			stopElement = reportParameters.getStopElement();
			stopElementList = getModelHolder().createEOITypeList(getSubList(
					reportParameters.getReportSDataInterface()
					.getDisplayedBottomLevels(), stopElement));
		}
		selectedElementList = reportParameters.getSelectedElementList();
	}

	public void preprocess (ConfigElement site) throws CoreReportException {

		// All top-level rows written here use indentation 0.
		int localIndentation = 0;
		// open() runs before the header and any row are written.
		open();
		//Set the header of the document, i.e name of each column
		setTableHeader();

		if (selectedElementList != null) {
			for (Object selectedElement : selectedElementList) {
				traceElement(selectedElement);
				if (canElementBeAddedToDocument(selectedElement)) {
					createTableRow(selectedElement, localIndentation);
				}

				// A site element's children are never walked here, even when it is selected;
				// canProcessPanelsAndGlobal reports that case to the caller instead.
				if (!isElementSiteElem(selectedElement) && canProcessElementsChildren(selectedElement)) {
					processChildElements(selectedElement,localIndentation);
				}
			}
		} else { // No selection: report on the current site element.
			// Without a selection, only the site element's own row is written and no children are
			// walked.
			if (canElementBeAddedToDocument(getModelHolder().getCurrentSiteElem())) {
				createTableRow(getModelHolder().getCurrentSiteElem(), localIndentation);
			}
		}
	}

	private boolean isElementSiteElem(Object element) {
		boolean isElementSiteElem = false;
		if (element instanceof ConfigElement && ((ConfigElement) element).isInstanceOf("SiteElem")) {
			isElementSiteElem = true;
		}
		return isElementSiteElem;
	}

	public boolean canProcessPanelsAndGlobal() {
		// Returns false only when the first selected element is not a site element, or is one
		// whose children may not be processed. Later entries are ignored. For example, the
		// selection [SiteElem] with isWithSubTree false gives false.
		if ((selectedElementList != null) && (!selectedElementList.isEmpty()) && ((!isElementSiteElem(selectedElementList.get(0)) // we process only the first element
				|| !canProcessElementsChildren(selectedElementList.get(0))))) {
			return false;
		}
		return true;
	}

	/**
	 * Sets the table header for the node report
	 * 
	 */
	private void setTableHeader() throws CoreReportException
	{
		// The first header names the tree for the task card's perspective, and the second is the
		// details column label.
		String[] columnHeader = {getLabelProvider().
				getTmdText(getLabelProvider().getTreeNameFromUIPerspective(getTaskCard())), getLabelProvider().getTmdText(COLLECTOR_NODEREPORT_DETAILSCOLUMN)};
		getFileWriter().setTableHeader(columnHeader);
	}

	/**
	 * Returns <code>false</code> if the nodeObj is visible in the perspective and if the element type is not skipped</BR>
	 * else <code>true</code> is returned.
	 * 
	 * @param parentElement
	 * @param nodeObj
	 * @return true/false.
	 * 
	 */
	@Override
	protected boolean isElementSkipped (Object parentElement, Object nodeObj) {
		// The element is kept only when this call returns true and, for a ConfigElement, the
		// inherited single-argument isElementSkipped returns false; any other object is judged by
		// this call alone.
		boolean visible = getModelHolder().isElementFilteredInPerspective(parentElement, nodeObj, getTaskCard());
		boolean skipElement = false;
		if (visible && nodeObj instanceof ConfigElement) {
			skipElement = isElementSkipped((ConfigElement)nodeObj);
		}
		if (visible && (!skipElement)) {
			return false;
		}
		return true;
	}

	/**
	 * For nodeElement, return whether the entry can be added to the entry list of the report or not.
	 * 
	 */	
	@Override
	protected boolean canElementBeAddedToDocument(Object nodeObj) {
		// ConfigElements are added unless they match a stop type after the first, UI elements are
		// always added, and any other object is never added.
		boolean canElementBeAdded = false;
		if (nodeObj instanceof ConfigElement) {
			ConfigElement nodeElement = (ConfigElement) nodeObj;
			if (!isElementNotFirstStopElement(nodeElement)) {
				canElementBeAdded = true;
			}
		} else if (getContentProvider().isInstanceofUIElement(nodeObj)) {
			canElementBeAdded = true;
		}
		return canElementBeAdded;
	}

	@Override
	protected boolean canProcessElementsChildren(Object nodeObj) {
		boolean canProcessElementsChildren = false;
		if (nodeObj instanceof ConfigElement) {
			ConfigElement nodeElement = (ConfigElement) nodeObj;
			if (!isElementStopElement(nodeElement)) {
				canProcessElementsChildren = true;
			}
		} else if (getContentProvider().isInstanceofUIElement(nodeObj)) {
			canProcessElementsChildren = true;
		}
		// isWithSubTree gates everything, so with it false no children are walked whatever the
		// stop types are.
		if (canProcessElementsChildren && isWithSubTree) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * For the given object, sets the attributes of the entry
	 * 
	 * @param object
	 *            Not null
	 * @param indentation
	 *            Current indentation value
	 * @throws CoreReportException 
	 * 
	 */
	@Override
	protected void createTableRow (Object object, int indentation) throws CoreReportException {
		// UI elements get only a name row with an empty detail cell: no attributes and no
		// hyperlinks.
		if( getContentProvider().isInstanceofUIElement(object) ) {
				getFileWriter().addCell(indentation, getLabelProvider().getLocalChildGroupName(getContentProvider().getUIElementName(object)) , getLabelProvider().getImage(object));
				getFileWriter().addCell();
		} else if (object instanceof ConfigElement) {
			ConfigElement nodeElement =  (ConfigElement) object;
				getFileWriter().addCell(indentation, getLabelProvider().getText(nodeElement) , getLabelProvider().getImage(nodeElement));
				getFileWriter().addCell();
				// Full mode writes every feature plus the features of the special-tab elements;
				// otherwise only the properties in propertySubset are written.
				if (fullAttributeSet) {
					createRowCollection(nodeElement, indentation, "");
					addHiddenElementsFeatures(nodeElement, indentation);
				} else {
					setElementPropertySubset(nodeElement, indentation, propertySubset);
				}
				// Hyperlinks come after the attribute rows in both modes.
				writeElementHyperlinks(nodeElement, indentation);
		}
	}

	private void writeElementHyperlinks(ConfigElement element, int indentation) throws CoreReportException {
		String label = getLabelProvider().getTmdText(COLLECTOR_REPORTCOLLECTOR_REPORTS_HYPERLINKS);
		List<String> elementHyperLinkList = getLabelProvider().getElementHyperLinks(element, getTaskCard());
		// Each hyperlink becomes its own label/value pair under the same repeated label, one level
		// deeper; an empty list writes nothing.
		for (String hyperlink : elementHyperLinkList) {
			getFileWriter().addCell(increaseIndentation(indentation), label);
			getFileWriter().addCell(hyperlink);
		}
	}

	private void addHiddenElementsFeatures(ConfigElement element, int indentation) throws CoreReportException {
		Map<String,List<ConfigElement>> specialTabElementsMap = getModelHolder().getSpecialTabElements(element);
		// The map keys are not used; every special-tab element's features are written at the
		// parent's indentation, prefixed with that element's localized group name.
		for (Map.Entry<String, List<ConfigElement>> entry : specialTabElementsMap.entrySet()) {
			for (ConfigElement childElement : entry.getValue()) {
				createRowCollection(childElement, indentation, getLocalizedChildGroupName(childElement));
			}
		}
	}

	/**
	 * 
	 * @param element
	 *            Not null
	 * @param indentation
	 *            Current indentation value
	 * @throws CoreReportException 
	 */
	private void createRowCollection(ConfigElement element, int indentation, String groupName) throws CoreReportException {
		StringBuilder stringBuilder = null;
		String attributeName = null;
		String attributeValue = null;

		// A null or empty group name gives plain property names; otherwise group "Inputs" and
		// property "Delay" yield "Inputs - Delay".
		boolean isGroupNameDef = (groupName != null && !groupName.equals(""));
		for (String attribute  : getLabelProvider().getAllConfigElementsFeature(element)) {
			if (isGroupNameDef) {
				stringBuilder = new StringBuilder(groupName);
				stringBuilder.append(GROUPSEPARATOR).append(getLabelProvider().getLocalPropertyName(attribute));
				attributeName = stringBuilder.toString();
			}
			else {
				attributeName = getLabelProvider().getLocalPropertyName(attribute);
			}

			attributeValue = getLabelProvider().getLocalPropertyValue(element, attribute);
				//features without a value are not written
				if (attributeValue != null) {
					// Only null values are skipped, so an empty string value is still written as a
					// row.
					getFileWriter().addCell(increaseIndentation(indentation),attributeName);
					getFileWriter().addCell(attributeValue);
				}
		}
	}

	private boolean isElementStopElement(ConfigElement element) {
		return ReportsUtils.isAssignableFromOneOfTheList(element, stopElementList);
	}

	private boolean isElementNotFirstStopElement(ConfigElement element) {
		// The first list entry is excluded from this test. With [A, B, C], elements assignable to
		// B or C return true, and a list with fewer than two entries always returns false.
		if (stopElementList != null) {
			if (stopElementList.size() >= 2) {
				if (ReportsUtils.isAssignableFromOneOfTheList(element, stopElementList.subList(1, stopElementList.size()))) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected String createReportDescription(String localReportType) {
		// The description uses the first selected element, or the current site element when the
		// selection is null or empty; stopElement may be null here.
		Object element = ((selectedElementList != null) && (!selectedElementList.isEmpty())) ? 
						  selectedElementList.get(0) : getModelHolder().getCurrentSiteElem();
		return createReportDescription(localReportType, getLabelForElement(element), stopElement);
	}

	private String getLabelForElement(Object element) {
		// Objects that are neither ConfigElements nor UI elements give an empty label.
		String elementTypeName = "";
		if (element instanceof ConfigElement) {
			elementTypeName = ((ConfigElement)element).getElementType().getTypeName();
		} else if (getContentProvider().isInstanceofUIElement(element)) {
			elementTypeName = getContentProvider().getUIElementName(element);
		}
		return elementTypeName;
	}
}
