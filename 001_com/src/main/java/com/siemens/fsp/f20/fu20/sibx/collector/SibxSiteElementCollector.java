package com.siemens.fsp.f20.fu20.sibx.collector;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.xmlexporter.collector.ElementCollector;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;

/**
 * Template implementation for SIBX EO collector <p>
 *
 */
public abstract class SibxSiteElementCollector extends ElementCollector<ConfigElement>
{
	/**
	 * EO type to EO instances map. Is not thread safe !
	 */
	private Map<String, ConfigElement> eoTypeMap = null;
	
	/**
	 * Constructor
	 * @param site the Site EO
	 */
	public SibxSiteElementCollector(ConfigElement site) {
		super(site);
		eoTypeMap = new HashMap<String, ConfigElement>();
	}

	/**
	 * Recursive implementation of the multi-level check algorithm for the allowed EO classes.
	 * Allows to export element instances
	 * the must be consistent (aggregated and optionally contained in the folder owning this instance).
	 *
	 * @param parent the parent element for the algorithm
	 * @return list of all the allowed descendant EO of the parent (the parent itself is not included)
	 *
	 * @throws XMLExporterException in all errors
	 */
	public ArrayList<ConfigElement> getEOList(ConfigElement parent) throws XMLExporterException
	{
		try
		{
			// A null parent fails the assertion here instead of in shouldExport.
			Assert.isNotNull(parent, "parent == null");
			ArrayList<ConfigElement> eoList = new ArrayList<ConfigElement>();
			
			// A parent that is not exported yields an empty list and its subtree is not visited.
			if (shouldExport(parent)) {
				// Add EO type
				if (! eoTypeMap.containsKey(parent.getElementType().getTypeName())) {
					// Only the first element seen for each type name is kept as that type's
					// sample.
					eoTypeMap.put(parent.getElementType().getTypeName(), parent);
				}
				
				// temp list of EO for post-process aggregation
				ArrayList<ConfigElement> children = new ArrayList<ConfigElement>();
				
				// collect children elements
				processChildren(eoList, parent, children);
				
				// add children
				eoList.addAll(children);
			}
			
			return eoList;
		}
		catch (XMLExporterException e)
		{
			// Errors from shouldExport are wrapped once more before leaving this method.
			throw new XMLExporterException(e);
		}
	}

	
	/*
	 * @see ElementCollector.getPanelRootElement
	 */
	public ConfigElement getPanelRootElement(ConfigElement panelElement, String hierarchyType)
	{
		ConfigElement rootElement = null;
		String childGroupName = null;

		Assert.isNotNull(panelElement, "panelElement == null");
		Assert.isNotNull(hierarchyType, "hierarchyType == null");
		// check hierarchyType for hardware hierarchy
		if (hierarchyType.equals("Hardware"))
		{
			// The hardware hierarchy is rooted at the panel itself.
			return panelElement;
		}
		else if (hierarchyType.equals("Detection"))
		{
			childGroupName = "rootDetection";
		}
		else if (hierarchyType.equals("Control"))
		{
			childGroupName = "rootControl";
		}
		else if (hierarchyType.equals("Operation"))
		{
			childGroupName = "rootOperation";
		}
		else if (hierarchyType.equals("Network"))
		{
			childGroupName = "rootNetwork";
		}
		else if (hierarchyType.equals("BACnet"))
		{
			childGroupName = "rootBACnet";
		}
		else
		{
			// Unknown hierarchy types give no root and record nothing.
			return null;
		}

		// static feature of the panel holding the root group (fixed name per hierarchy)
		rootElement = (ConfigElement) panelElement.get(childGroupName);
		if (rootElement != null)
		{
			// Add root EO type
			if (! eoTypeMap.containsKey(rootElement.getElementType().getTypeName())) {
				// The root group's type is recorded in the same first-seen map as collected
				// elements.
				eoTypeMap.put(rootElement.getElementType().getTypeName(), rootElement);
			}
		}
		return rootElement;
	}
	
	/*
	 * @see ElementCollector.getSubAreaElements
	 */
	public List<ConfigElement> getSubAreaElements(ConfigElement area)
	{
		Assert.isNotNull(area, "area == null");
		List<ConfigElement> result = new ArrayList<ConfigElement>();
		List<ConfigElement> children = area.getChildren();
		
		for (ConfigElement child:children) {
			// Matches by type, so subtypes of SubAreaElem are included; only direct children are
			// checked.
			if (child.isInstanceOf("SubAreaElem")) {
				result.add(child);
			}
		}
		
		return result;
	}
	
	
	/**
	 * Gets the collected EO types
	 * @return map with EO Types
	 */
	public Map<String, ConfigElement> getEOTypeMap() {
		// Returns the live map, which further collection calls keep filling.
		return eoTypeMap;
	}
	
	
	/**
	 * recursive collection implementation
	 * @param eoList EO EList to collect
	 * @param parent the parent EO
	 * @param children list of all the child EO for aggregation
	 * @throws XMLExporterException
	 */
	private void processChildren(ArrayList<ConfigElement> eoList, ConfigElement parent, ArrayList<ConfigElement> children) throws XMLExporterException
	{
		// Depth-first pre-order: each exported element is added before its descendants, and an
		// element that is not exported hides its whole subtree.
		for (EObject obj : parent.eContents())
		{
			// Assumes every contained object is a ConfigElement; anything else fails with a
			// ClassCastException.
			ConfigElement element = (ConfigElement) obj;
			
			if (shouldExport(element)) {
				// Add EO type
				if (! eoTypeMap.containsKey(element.getElementType().getTypeName())) {
					eoTypeMap.put(element.getElementType().getTypeName(), element);
				}
				
				children.add(element);
				processChildren(eoList, element, children);
			}
		}
	}
}
