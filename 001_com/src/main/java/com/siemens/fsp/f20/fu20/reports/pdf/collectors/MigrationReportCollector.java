package com.siemens.fsp.f20.fu20.reports.pdf.collectors;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.MigrationReportParameters;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.graphics.Image;

/**
 * The MigrationReportCollector class is used to construct the data structure which will be passed
 * to the report file writer.
 */
public class MigrationReportCollector extends TreeReportCollector {
	
	/**
	 * The {@link MigrationReportParameters} for collecting data.
	 */
	private final MigrationReportParameters		_reportParameters;
	
	/**
	 * The IDs of the panels which should be part of the report
	 * (only valid if the report is not for the whole site).
	 */
	private List<Integer>  _selectedPanelIDs;
	
	/**
	 * Instantiates a new migration report collector.
	 *
	 * @param reportParameters the {@link MigrationReportParameters}
	 */
	public MigrationReportCollector(MigrationReportParameters reportParameters) {
		super(reportParameters);
		
		_reportParameters = reportParameters;
		
		// Panel IDs are collected only for a partial report; for a whole-site report
		// _selectedPanelIDs stays null and must not be read.
		if (_reportParameters.getReportWholeSite() == false) {
			// if the user has selected any panels then we need their panel IDs
			List<Object> selectedPanels = reportParameters.getSelectedElementList();
			_selectedPanelIDs = new ArrayList<Integer>(selectedPanels.size());
			
			for (Object selectedObject : selectedPanels) {
				// The selection must hold only ConfigElements of a PanelElem type; otherwise the
				// assertion fails.
				Assert.isTrue(selectedObject instanceof ConfigElement, "Selection not instance of ConfigElement");
				ConfigElement panel = (ConfigElement) selectedObject;
				
				ConfigMetadata cmd = ((ConfigDataEPackage) panel.eClass().getEPackage()).getConfigMetadata();
				EOIType deviceElemType = cmd.getEOIType("PanelElem");
				Assert.isTrue(deviceElemType.isAssignableFrom(panel.getElementType()), "Selected element is not a panel");
				
				ElementId eid = (ElementId) panel.get("elementId");
				_selectedPanelIDs.add(Integer.valueOf(eid.getPanelId()));
			}
		}
	}

	@Override
    protected boolean isElementSkipped(ConfigElement nodeElement) {
	    // An element is kept only if the base rule keeps it and it, or some descendant, is visible
	    // and has legacyInfo children.
	    if (super.isElementSkipped(nodeElement) == false && hasVisibleLegacyDescendants(nodeElement)) {
			return false;
		}
		else {
			return true;
		}
    }

	/**
	 * Checks if element has visible Elements of type "LegacyElem".
	 *
	 * @param nodeElement the node element
	 * @return true, if element or its descendants (recursively) have a "LegacyInfo" which is visible
	 */
	private boolean hasVisibleLegacyDescendants(ConfigElement nodeElement) {
		// Recurses over the full subtree on every call, so cost grows with subtree size for each
		// checked node.
		boolean	visible = getModelHolder().isElementFilteredInPerspective(nodeElement, nodeElement, getTaskCard());
				boolean hasVisibleLegacyDescendants = visible && (nodeElement.getChildren("legacyInfo").isEmpty() == false);
		
		if (hasVisibleLegacyDescendants == false) {
			for (ConfigElement childElement : nodeElement.getChildren()) {
				if (hasVisibleLegacyDescendants(childElement)) {
					hasVisibleLegacyDescendants = true;
					break;
				}
			}
		}
		
		return hasVisibleLegacyDescendants;
	}

	/**
	 * Creates the row for the given node.
	 *
	 * @param nodeElement
	 *            The current configElement.
	 * @param indentation
	 *            The indentation of the row.
	 * @throws CoreReportException
	 *             the core report exception
	 */
	@Override
	protected void createTableRow(Object nodeElement, int indentation) throws CoreReportException {
	    if (nodeElement instanceof ConfigElement) {
			// Only the logicalTree column is indented and carries an icon; the property columns
			// are flush and have no image.
			int currentIndentation = 0;
			
			for (String keyValue : getColumnKeyValueList()) {
				Image image = null;
				String nodeDescription = null;
				
				if ("logicalTree".equals(keyValue)) {
					currentIndentation = indentation;
					
					image = getLabelProvider().getImage(nodeElement);
					nodeDescription = getLabelProvider().getText(nodeElement);
				}
				else {
					currentIndentation = 0;
					
					nodeDescription = getLabelProvider().getLocalPropertyValue(nodeElement, keyValue);
				}
				
				getFileWriter().addCell(currentIndentation, nodeDescription, image);
			}
		}
	}

	/**
	 * Delegates the check whether an element should be added to the document.
	 *
	 * @param nodeObj
	 *            current element
	 * @return true, if successful or if panel has to be included
	 */
	@Override
	protected boolean canElementBeAddedToDocument(Object nodeObj) {
		boolean canBeAdded = super.canElementBeAddedToDocument(nodeObj);
		
		if (canBeAdded && nodeObj instanceof ConfigElement) {
			ConfigElement elem = (ConfigElement) nodeObj;
			
			ConfigMetadata cmd = ((ConfigDataEPackage) elem.eClass().getEPackage()).getConfigMetadata();
			EOIType deviceElemType = cmd.getEOIType("SiteElem");
			
			// Site elements are never added. For partial reports, only elements whose panel ID was
			// selected are added.
			canBeAdded = deviceElemType.isAssignableFrom(elem.getElementType()) == false; 
			if (canBeAdded && _reportParameters.reportWholeSite() == false) {
				ElementId	eid = (ElementId) elem.get("elementId");
				
				// An int panel ID is boxed for contains, so it matches the Integer values stored
				// in the constructor.
				canBeAdded = (_selectedPanelIDs.contains(eid.getPanelId()));
			}
		}
		
		return canBeAdded;
	}
	
	
	/**
	 * Checks whether an element of type global or panel layer should be added if table of selected
	 * panel only is generated.
	 *
	 * @param panelOrGlobal
	 *            the element to check.
	 * @return true if the report data for this elements child groups and elements should be included.
	 */
	public boolean canProcessPanelOrGlobal(ConfigElement panelOrGlobal) {
	    if (_reportParameters.reportWholeSite()) {
			return true;
		}
	    
	    // In a partial report, only selected panels pass; global and any other non-panel elements
	    // are excluded.
	    if (panelOrGlobal.isInstanceOf("PanelElem")) {
	        ElementId	eid = (ElementId) panelOrGlobal.get("elementId");
	        
	        return _selectedPanelIDs.contains(eid.getPanelId());
	    }
	    
	    return false;
	}

    @Override
    protected void setTableHeader() throws CoreReportException {
        // Get local name of table header columns.
        List<String> localColumnHeaderName = new ArrayList<String>(getColumnHeaderNameList().size());
        for (String columnHeaderName : this.getColumnHeaderNameList()) {
            // Compares against lowercase "logicaltree", while createTableRow tests "logicalTree";
            // the two lists use their own spellings.
            if ("logicaltree".equals(columnHeaderName)) {
               localColumnHeaderName.add(getLabelProvider().getTmdText(
                        getLabelProvider().getTreeNameFromUIPerspective(getTaskCard())));
            }
            else {
                localColumnHeaderName.add(getLabelProvider().getLocalPropertyName(columnHeaderName));
            }
        }
        
        getFileWriter().setTableHeader(localColumnHeaderName.toArray(new String[localColumnHeaderName.size()]),
                                       getColumnWidthList().toArray(new Integer[getColumnWidthList().size()]));
    }
}
