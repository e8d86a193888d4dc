package com.siemens.fsp.f20.fu20.reports.pdf.collectors;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.reports.pdf.abstracts.CommonReportCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.TreeReportParameters;
import com.siemens.fsp.f20.fu20.reports.utils.ReportsUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * this class defines the methods used to collect a tree report
 *
 */
public class TreeReportCollector extends CommonReportCollector {
	private List<EOIType> stopElementList = null;
	private String stopElement = null;
	private List<EOIType> startElementList = null;
	private String startElement = null;
	private List<String> _columnHeaderNameList = null;
	private List<Integer> _columnWidthList = null;
	private List<String> _columnKeyValueList = null;
	private static final String COLLECTOR_REPORTCOLLECTOR_REPORTS_TREEREPORT_TABLE_LABEL = "collector.reportcollector.reports.treereport.table.label."; //$NON-NLS-1$
	private static final String COLLECTOR_REPORTCOLLECTOR_REPORTS_HYPERLINKS = "collector.reportcollector.reports.hyperlinks"; //$NON-NLS-1$
	private static final String MULTIPLE_HYPERLINK_SEPARATOR = " | "; //$NON-NLS-1$

	/**
	 * Prepare the StopElementList, the StartElementList and the columns properties list
	 * 
	 * @param reportParameters Holder for all the parameters
	 */
	public TreeReportCollector(final TreeReportParameters reportParameters) {
		super(reportParameters);

		if (reportParameters.getReportSDataInterface().getDisplayedBottomLevels() != null
				&& reportParameters.getStopElement() != null) {
			this.stopElement = reportParameters.getStopElement();
			this.stopElementList = getModelHolder().createEOITypeList(
					getSubList(reportParameters.getReportSDataInterface().getDisplayedBottomLevels(),
							reportParameters.getStopElement()));
		}

		if (reportParameters.getReportSDataInterface().getDisplayedLevels() != null
				&& reportParameters.getStartElement() != null) {
			this.startElement = reportParameters.getStartElement();
			this.startElementList = getModelHolder().createEOITypeList(
					getSubList(reportParameters.getReportSDataInterface().getDisplayedLevels(),
							reportParameters.getStartElement()));

			// Types that appear after the first stop element must not also act as start elements,
			// so they are removed. The first stop element stays and can still start a row.
			if (this.stopElementList != null && this.stopElementList.size() > 1) {
				// subList is a view, but removeAll only reads it, so stopElementList is left
				// unchanged.
				this.startElementList.removeAll(this.stopElementList.subList(1, this.stopElementList.size()));
			}
		}

		// Initialize the column properties
		this.setColumnHeaderNameList(reportParameters.getReportSDataInterface().getColumnHeaderList());
		this.setColumnWidthList(reportParameters.getReportSDataInterface().getColumnWidthList());
		this.setColumnKeyValueList(reportParameters.getReportSDataInterface().getColumnPropertyExpressionList());

	}

	/**
	 * Check if the root element is not skipped or filtered then if data needs to be displayed prepare the table and
	 * fill it
	 * 
	 * @param site a config element representing the root element of the tree structure to be reported
	 * @throws CoreReportException
	 */
	public void preprocess(final ConfigElement site) throws CoreReportException {
		int localIndentation = 0;
		this.open();
		this.setTableHeader();

		// The root row is written only when the root is neither filtered nor skipped and passes
		// the same start and stop rules as any other node.
		if (!this.isElementSkipped(site)) {
			this.traceElement(site);
			if (this.canElementBeAddedToDocument(site)) {
				this.createTableRow(site, localIndentation);
			}
		}
	}

	/**
	 * Define the header of the document based on the defined list of columns
	 * 
	 * @throws CoreReportException
	 */
	protected void setTableHeader() throws CoreReportException {
		List<String> localColumnHeaderName = new ArrayList<>();

		for (String columnHeaderName : this.getColumnHeaderNameList()) {
			if ("logicaltree".equals(columnHeaderName)) { //$NON-NLS-1$
				localColumnHeaderName.add(this.getLabelProvider()
						.getTmdText(this.getLabelProvider().getTreeNameFromUIPerspective(this.getTaskCard())));
			} else if ("hyperlinks".equals(columnHeaderName)) { //$NON-NLS-1$
				localColumnHeaderName.add(this.getLabelProvider().getTmdText(COLLECTOR_REPORTCOLLECTOR_REPORTS_HYPERLINKS));
			} else {
				localColumnHeaderName.add(this.getLabelProvider()
						.getTmdText(COLLECTOR_REPORTCOLLECTOR_REPORTS_TREEREPORT_TABLE_LABEL + columnHeaderName));
			}
		}
		// The header count and the width count are expected to match the column lists. Nothing
		// here checks that.
		this.getFileWriter().setTableHeader(localColumnHeaderName.toArray(new String[0]),
				this.getColumnWidthList().toArray(new Integer[0]));
	}

	/**
	 * evaluates the indentation of an child element depending on the type of its parent and some start elements startElementList: if start element has been defined, the tree report does not start from the root but 
	 * from the start element of the lowest level defined in the selected report template.
	 * @param nodeObj element to be indented
	 * @param parentIndentation indentation of its parent
	 * @return the indentation to be used for the given element
	 */
	@Override
	protected int evalChildCellIndent(final Object nodeObj, final int parentIndentation) {
		if (this.getContentProvider().isInstanceofUIElement(nodeObj)) {
			return increaseIndentation(parentIndentation);
		} else {
			// This only applies at the top level and when start elements exist. Nodes above the
			// start level are not indented down from the root, so the tree starts at the start
			// element.
			if (parentIndentation <= 0 && this.startElementList != null && !this.startElementList.isEmpty()) {
				if (!(nodeObj instanceof ConfigElement)
						|| !ReportsUtils.isAssignableFromOneOfTheList((ConfigElement) nodeObj, this.startElementList)) {
					// A node that is not itself a start element is indented to the list position
					// of the first start type among its children. For example, if a child matches
					// the start type at index 2, the indent is 2 × step.
					for (final Object nodeChild : getChildren(nodeObj)) {
						if (nodeChild instanceof ConfigElement) {
							for (int i = 0; i < startElementList.size(); i++) {
								if (this.startElementList.get(i).isAssignableFrom(((ConfigElement) nodeChild).getElementType())) {
									return i * this.getIndentationStep();
								}
							}
						}
					}
					if (getParent(nodeObj) instanceof ConfigElement) {
						if (ReportsUtils.isAssignableFromOneOfTheList((ConfigElement) getParent(nodeObj), this.startElementList)) {
							// A child of a start element is placed one step below its parent's
							// computed indent.
							return this.getIndentationStep() + this.evalChildCellIndent(getParent(nodeObj), 0);
						}
					}
					return 0; // no indentationStep
				}
			}
		}
		return increaseIndentation(parentIndentation);
	}

	/** {@inheritDoc} */
	@Override
	protected boolean isElementSkipped(final Object parentObj, final Object nodeObj) {
		boolean visible = this.getModelHolder().isElementFilteredInPerspective(parentObj, nodeObj, this.getTaskCard());
		boolean skipElement = false;
		// Skip rules are checked only for visible config elements, since non-config nodes have
		// only the perspective filter.
		if (visible && nodeObj instanceof ConfigElement) {
			skipElement = this.isElementSkipped((ConfigElement) nodeObj);
		}
		return !visible || skipElement;
	}

	/**
	 * check whether a the given element should be added to the document depending on its type
	 * 
	 * @param nodeObj the element to be tested
	 * @return return true if the element is either first stop element, or a start element, or if it is a child
	 *         of a start element, or if it is a UI element
	 */
	@Override
	protected boolean canElementBeAddedToDocument(final Object nodeObj) {
		boolean canElementBeAdded = false;
		if (nodeObj instanceof ConfigElement) {
			ConfigElement nodeElement = (ConfigElement) nodeObj;
			// A config element is written if it is the first stop type or a start type, or if it
			// sits below a start element with no stop element in between.
			if ((this.isElementFirstStopElement(nodeElement)) || (this.isElementStartElement(nodeElement))
					|| (this.isElementChildOfAStartElement(nodeElement))) {
				canElementBeAdded = true;
			}
		} else if (this.getContentProvider().isInstanceofUIElement(nodeObj)) {
			canElementBeAdded = true;
		}
		return canElementBeAdded;
	}

	/**
	 * Defines if the children for a given object should be processed
	 * 
	 * @param nodeObj : the considered object
	 * @return : true if the children should be processed and false otherwise
	 */
	@Override
	protected boolean canProcessElementsChildren(final Object nodeObj) {
		boolean canProcessElementsChildren = false;
		if (nodeObj instanceof ConfigElement) {
			// Descent stops at any stop type, so the children of stop elements are never visited.
			if (!this.isElementStopElement((ConfigElement) nodeObj)) {
				canProcessElementsChildren = true;
			}
		} else if (this.getContentProvider().isInstanceofUIElement(nodeObj)) {
			canProcessElementsChildren = true;
		}
		return canProcessElementsChildren;
	}

	/**
	 * Fill the row in the document based on the given object and the identation defined by the parameter
	 * 
	 * @param nodeElement
	 * @param indentation
	 * @throws CoreReportException
	 */
	@Override
	protected void createTableRow(final Object nodeElement, final int indentation) throws CoreReportException {
		String nodeDescription = null;
		Image image = null;
		int currentIndentation = 0;

		// Each key adds exactly one cell, so the number of cells per row equals the size of the
		// key list. Only the tree column carries indentation and an icon.
		for (String keyValue : this.getColumnKeyValueList()) {
			// This key is "logicalTree" with a capital T, while the header check uses
			// "logicaltree". The two are separate lists.
			if ("logicalTree".equals(keyValue)) { //$NON-NLS-1$
				currentIndentation = indentation;
				image = this.getLabelProvider().getImage(nodeElement);
				nodeDescription = this.getLabelProvider().getText(nodeElement);
			} else if ("hyperlinks".equals(keyValue)) { //$NON-NLS-1$
				image = null;
				currentIndentation = 0;
				nodeDescription = this.getHyperlinks(nodeElement);
			} else {
				image = null;
				currentIndentation = 0;
				nodeDescription = this.getLabelProvider().getLocalPropertyValue(nodeElement, keyValue);
			}
			this.getFileWriter().addCell(currentIndentation, nodeDescription, image);
		}
	}

	/**
	 * Get the hyperlink for a given element
	 * 
	 * @param element
	 * @return return all hyperlinks of the element (separated by |)
	 */
	@SuppressWarnings("unchecked")
	private String getHyperlinks(final Object element) {
		if (element instanceof ConfigElement) {
			StringBuilder returnValues = new StringBuilder();

			for (String hyperLink : (List<String>) (List) this.getLabelProvider().getElementHyperLinks((ConfigElement) element, this.getTaskCard())) {
				// A separator goes before every link except the first. For example, links a, b and
				// c give "a | b | c".
				if (!"".equals(returnValues.toString())) { //$NON-NLS-1$
					returnValues.append(MULTIPLE_HYPERLINK_SEPARATOR);
				}
				returnValues.append(hyperLink);
			}
			return returnValues.toString();
		}
		// Non-config nodes such as UI elements yield a null cell value.
		return null;

	}

	/**
	 * Defines if the given element is a start element
	 * 
	 * @param element : element to be tested
	 * @return : true if the element is a start element and false otherwise
	 */
	private boolean isElementStartElement(final ConfigElement element) {
		// With no start list, every element counts as a start element.
		if ((this.startElementList != null) && (!this.startElementList.isEmpty())) {
			if (!ReportsUtils.isAssignableFromOneOfTheList(element, this.startElementList)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Defines if the given element is a stop element
	 * 
	 * @param element : element to be tested
	 * @return true if the element is a stop element and false otherwise
	 */
	private boolean isElementStopElement(final ConfigElement element) {
		// This relies on the utility to handle a null stop list, which occurs when no stop element
		// was configured.
		return ReportsUtils.isAssignableFromOneOfTheList(element, this.stopElementList);
	}

	/**
	 * Defines if the given element is the first stop element
	 * 
	 * @param element : element to be tested
	 * @return : true if the element is the first stop element and false otherwise
	 */
	private boolean isElementFirstStopElement(final ConfigElement element) {
		if (this.stopElementList != null) {
			if (!this.stopElementList.isEmpty()) {
				// Only index 0 counts as the first stop element, the top level among the stop
				// types.
				if (this.stopElementList.get(0).isAssignableFrom(element.getElementType())) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Defines if the element is a child of a Start Element
	 * 
	 * @param element : element to be tested
	 * @return : true if the element is a child of a StartElement
	 */
	private boolean isElementChildOfAStartElement(final ConfigElement element) {
		boolean returnValue = false;
		ConfigElement childElement = element;
		ConfigElement parentElement = null;

		if (!this.isElementStopElement(element)) {
			// The walk goes up through the ancestors until it finds a start element (true) or a
			// stop element (false). Because isElementStartElement returns true when no start list
			// is set, any element with a parent then qualifies.
			while (childElement != null) {
				parentElement = childElement.getParent();
				if (this.isElementStartElement(parentElement)) {
					returnValue = true;
					break;
				}
				if (this.isElementStopElement(parentElement)) {
					break;
				}
				childElement = parentElement;
			}
		}

		return returnValue;
	}

	@Override
	protected String createReportDescription(final String localReportType) {
		return this.createReportDescription(localReportType, this.startElement, this.stopElement);
	}

	/**
	 * @return the columnHeaderNameList
	 */
	protected List<String> getColumnHeaderNameList() {
		return this._columnHeaderNameList;
	}

	/**
	 * @param columnHeaderNameList the columnHeaderNameList to set
	 */
	protected void setColumnHeaderNameList(List<String> columnHeaderNameList) {
		this._columnHeaderNameList = columnHeaderNameList;
	}

	/**
	 * @return the columnWidthList
	 */
	protected List<Integer> getColumnWidthList() {
		return this._columnWidthList;
	}

	/**
	 * @param columnWidthList the columnWidthList to set
	 */
	protected void setColumnWidthList(List<Integer> columnWidthList) {
		this._columnWidthList = columnWidthList;
	}

	/**
	 * @return the columnKeyValueList
	 */
	protected List<String> getColumnKeyValueList() {
		return this._columnKeyValueList;
	}

	/**
	 * @param columnKeyValueList the columnKeyValueList to set
	 */
	protected void setColumnKeyValueList(List<String> columnKeyValueList) {
		this._columnKeyValueList = columnKeyValueList;
	}

}
