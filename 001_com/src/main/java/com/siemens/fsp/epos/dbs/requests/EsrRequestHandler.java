package com.siemens.fsp.epos.dbs.requests;

import com.siemens.fsp.epos.dbs.tasks.TaskRequestHandler;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.rs.CompletionState;
import com.siemens.fsp.epos.rs.ElementSearchRequest;
import com.siemens.fsp.epos.rs.RequestServer;
import com.siemens.fsp.epos.rs.RequestServicePort;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.AddressLabel;
import com.siemens.fsp.epos.tl.CommandGroup;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementAddressType;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Visibility;
import com.siemens.fsp.f20.mdgen.EposElement;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;

/**
 * This class is the request handler for ElementSearchRequest in the Database Service.
 * 
 * In Focus is the processing of the ElementSearchRequest in the database service.
 * The findings are stored in the ElementSearchRequest and returned via 'respond'.
 *
 */
public class EsrRequestHandler extends DbsRequestHandler {
  private RequestServicePort esrServicePort;
  ElementSearchRequest esrRequest;

public void init() {
    // Memo here the destination and the task!
    TaskRequestHandler taskESR = new TaskRequestHandler(dbsScope, this);
    Class[] esrClasses = new Class[] {ElementSearchRequest.class};
    esrServicePort = RequestServer.createRequestServicePort(taskESR, "ESRPort", esrClasses, null);
  }


  public void notificate() {
    esrRequest = (ElementSearchRequest)esrServicePort.getIndicatedRequest();
    // processRequest always returns true here, so the NEGATIVE branch is reached only if that
    // changes.
    boolean ok = processRequest();
    if (ok) {
      esrServicePort.respond(esrRequest, CompletionState.COMPLETED, null);
    }
    else {
      esrServicePort.respond(esrRequest, CompletionState.NEGATIVE, null);
    }
  }
  

  /**
   * This method processes an ElementSearchRequest and looks for elements
   * which match the given criteria. The list of possible matching elements
   * will be refined step-by-step to the result filtering so that finally only
   * elements remain which fulfill ALL criteria given in the ElementSearchRequest.
   * 
   * The algorithm in detail:
   * 1.   get property filter
   * 2.   get command group
   * 3.   get max. access level
   * 4.   get Visibility
   * 5.   transform read list to EposElement list
   * 6.   filter result according to displayability of ElementCategory
   * 7.   filter by attributes and values (ElementCategory, Discipline, ElementAddressType, Address, Plan-Number)
   * 8.   filter by command group, access level and visibility
   * 9.   improve result by setting customer text and plan number of parent element if desired
   * 10.  return filtered element info list
   * 
   */
  protected boolean processRequest() { 
  
    /** 1. **/
    // get property filter as EposElementInfo
    EposElementInfo propFilter = esrRequest.getPropertyFilter();
    
    /** 2. **/
    // get command group
    CommandGroup commandGroup = esrRequest.getCommandGroup();
    
    /** 3. **/
    // get access level
    AccessLevel panelAccessLevel = esrRequest.getMaxAccessLevel();
    
    /** 4. **/
    // get Visibility
    Visibility visibility = esrRequest.getVisibility();
    
    DsElement[] dsElements = null;
    EposElement[] eposElements = null;
    EposElementInfo[] elementInfos = null;
    
    // when searching for a specific element
    if (propFilter != null && propFilter.getElementId() != null && propFilter.getElementId().getHostId() != 0 && propFilter.getElementId().getSequenceNbr() != 0 ) {
    	// An unknown id leaves dsElements null, which the transform step turns into an empty
    	// result.
    	if (dsAccess.lookupElementById(propFilter.getElementId()) != null) {
    		dsElements = new DsElement[1];
    		dsElements[0] = dsAccess.lookupElementById(propFilter.getElementId());
    	}
    }
    // when searching for a specific element type
    else if (propFilter != null && propFilter.getElementType() != null && !propFilter.getElementType().equals("")) {
		dsElements = dsAccess.lookupElementsByType(propFilter.getElementType());
    }
    // when searching for abstract element types
    else {
		dsElements = dsAccess.lookupAllElements();
    }
 
    /** 5. **/
	// transform dsElements into eposElements (ONLY Eposelements can be in the ElementSearchRequest)
    eposElements = transformToEposElementArray(dsElements);
    
    /** 6. **/
	// filter result according to displayability of ElementCategory
	eposElements = filterElementsByElementCategoriesDisplayability(eposElements, esrRequest);
    
    /** 7. **/
    // now look for matching attribute values (ElementCategory, Discipline, ElementAddressType, Address, Plan-Number)
    eposElements = filterElementsByAttributes(eposElements, propFilter);
    
    /** 8. **/
	// filter by command group
    eposElements = filterElementsByVisibilityAndCommandGroup(eposElements,  commandGroup, panelAccessLevel, visibility);
    
    /** 9. **/
	// now improve result by setting customer text and plan number of parent element if desired
    
    // determine size of info array to transfer back to esrRequest
    int elementCount = 0;
    // At most limit infos are returned, but the element count reports the full match count so the
    // caller can see truncation.
    int limit = RequestServer.getConfigurator().getLimitEposElementInfos();
	elementCount = eposElements.length;
	// Example: 250 matches with limit 100 gives 100 infos, element count 250 and truncated set.
	int infoSize = (elementCount <= limit) ? elementCount : limit;
	
	// define infos field
	elementInfos = new EposElementInfo[infoSize];
	
	// fill elementInfos field and respect inheritance if necessary
	for (int i=0; i<infoSize; i++) {
		// Inheritance only fills the returned info; the element itself is not changed.
		elementInfos[i] = eposElements[i].createEposElementInfo();
    	if (esrRequest.isInheritCustomerText()) {
			elementInfos[i].setCustomerText(Util.inheritCustomerText(eposElements[i]));
		}
    	if (esrRequest.isInheritPlanNumberSZS()) {
			elementInfos[i].setPlanNumber(Util.inheritPlanNumberSZS(eposElements[i]));
		}
	}
	
	// transfer results to esrRequest
	esrRequest.setFoundElements(elementInfos);
	esrRequest.setElementCount(elementCount);
	if (elementCount > limit)
		esrRequest.setTruncated(true);
	
    /** 10. **/
	// return filtered element info list
    return true;
  }
  
	/**
	 * transforms a given array of DsElements into an array of EposElements
	 */
	private EposElement[] transformToEposElementArray(DsElement[] dsElements) {
		// create a helper array list for transporting the found elements to an array of EposElements
	    ArrayList<EposElement> eposElements = new ArrayList<EposElement>();
	    
	    // A null input yields an empty array, so later filters never see null.
	    if (dsElements != null) { 
	    	for (int i = 0; i < dsElements.length; i++) {
	    		// only DsElements which are EposElements can be handled in this request
		    	if (dsElements[i] instanceof EposElement) {
		    		eposElements.add((EposElement)dsElements[i]);
		    	}
		    }
	    }
		return eposElements.toArray(new EposElement[eposElements.size()]);
	}
    
    /** 6. **/
	/**
	 * filters a result set according to ElementCategory displayability
	 */
	private EposElement[] filterElementsByElementCategoriesDisplayability(EposElement[] eposElements, ElementSearchRequest esr) {
		// if requested, keep only elements whose ElementCategory is to be displayed
	    if (esr.isFilterElementCategoryForDisplay()) {
		    ArrayList<EposElement> tmpElements = new ArrayList<EposElement>();
			for (int i=0; i< eposElements.length; i++) { 
				if (eposElements[i].getElementTypeDescription().getElementCategory().toBeDisplayed())
					tmpElements.add(eposElements[i]);
			}
			return tmpElements.toArray(new EposElement[tmpElements.size()]);
	    }
		return eposElements;
	}
  
    /** 7. **/
    // now look for matching attribute values (ElementCategory, Discipline, ElementAddressType, Address, Plan-Number)
	private EposElement[] filterElementsByAttributes(EposElement[] eposElements, EposElementInfo propFilter) {
		ArrayList<EposElement> tempElements = new ArrayList<EposElement>();
	    for (int i = 0; i < eposElements.length; i++) {
		    if (testUnderFilter(eposElements[i], propFilter))
		    	tempElements.add(eposElements[i]);
		}  
	    return tempElements.toArray(new EposElement[tempElements.size()]);
	}

	/**
	 *  testUnderFilter checks all supplied filter attributes against an eposElement
	 */
	private boolean testUnderFilter(EposElement eposElement, EposElementInfo propFilter)
	{
		// if no propFilter is there, any element is ok
		if (propFilter == null) return true;

	    // ElementCategory must be accepted
		if (propFilter.getElementCategory() != ElementCategory.UNDEFINED) {
			if (!eposElement.getElementTypeDescription().getElementCategory().isSubordinatedTo(propFilter.getElementCategory())) {
				if (log.isLoggable(Level.DEBUG)) {log.logp(Level.DEBUG, getClass().getName(), "testUnderFilter", "Element-Filter auf ElemCat => negativ");}
				return false;
			}
		}
		
	    // Discipline must be accepted
		if (propFilter.getDiscipline() != Discipline.NONE) {
			if (propFilter.getDiscipline() != eposElement.getElementTypeDescription().getDiscipline()) {
				if (log.isLoggable(Level.DEBUG)) {log.logp(Level.DEBUG, getClass().getName(), "testUnderFilter", "Element-Filter auf Discipline => negativ");}
				return false;
			}
		}

	    // Element must be of an accepted ElementAddressType
		if (propFilter.getElementAddressType() != ElementAddressType.NONE) {
			ElementCategory elementCategory = eposElement.getElementTypeDescription().getElementCategory();
			ElementAddressType elementAddressType = elementCategory.getEffectiveElementAddressType();
			if (propFilter.getElementAddressType() != elementAddressType) {
				if (log.isLoggable(Level.DEBUG)) {log.logp(Level.DEBUG, getClass().getName(), "testUnderFilter", "Element-Filter auf ElementAddressType => negativ");}
				return false;
			}
		}

	    // Element must be accepted according the address and parent addresses filter 
		if (propFilter.getAddress() != 0 || !propFilter.getAddressLabel().isEmpty()) {
	        
	        // check whether element can be addressed at all
			ElementCategory elemCat = eposElement.getElementTypeDescription().getElementCategory();
			if (elemCat.getEffectiveElementAddressType() == ElementAddressType.NONE)
				return false;
			
			// The address-relevant category must itself be displayable, otherwise the element is
			// rejected even if it has an address.
			elemCat = eposElement.getElementTypeDescription().getElementCategory().getAddressRelevantElementCategory();
			if (!elemCat.toBeDisplayed())
				return false;
			
	        // convert filter and element to arrays and compare arrays
			int[] filterAddresses = new int[10];
			int countFilterAddresses = 0;
			AddressLabel filterLabel = propFilter.getAddressLabel();
			
			int[] elementAddresses = new int[10];
			int countElementAddresses = 0;
			AddressLabel elementLabel = TypeLibrary.createAddressLabel("");
			
			// get filter addresses and parent addresses
			if (propFilter.getAddress() != 0)
				filterAddresses[countFilterAddresses++] = propFilter.getAddress();
			if (propFilter.getParentAddresses() != null)
				for (int i=0; i<propFilter.getParentAddresses().length && countFilterAddresses < filterAddresses.length; i++)
					filterAddresses[countFilterAddresses++] = propFilter.getParentAddresses()[i];
	
			// get element addresses and parent addresses, if elemCat is addressable
			DsElement parent = eposElement;
			while (parent != null && countElementAddresses < elementAddresses.length) {
				elemCat = parent.getElementTypeDescription().getElementCategory();
				ElementAddressType addrType = elemCat.getEffectiveElementAddressType();
				
				if (addrType != ElementAddressType.NONE && (parent instanceof EposElement) ) { 
					elementAddresses[countElementAddresses++] = ((EposElement)parent).getAddress();
					
					if (addrType == ElementAddressType.ELCAT_UNIQUE) {
						elementLabel = ((EposElement)parent).getAddressLabel();
						break;
					}
				}
				parent = parent.getParent();
			} 
			
			// element addresses and filter addresses are correct
			if (filterLabel.isEmpty()) {
				if (countFilterAddresses != countElementAddresses) {
					if (log.isLoggable(Level.DEBUG)) {log.logp(Level.DEBUG, getClass().getName(), "testUnderFilter", "Element-Filter auf ParentAddress => negativ");}
					return false;
				}
			    
				for (int i=0; i<countFilterAddresses; i++)
					if (filterAddresses[i] != elementAddresses[i]) {
						if (log.isLoggable(Level.DEBUG)) {log.logp(Level.DEBUG, getClass().getName(), "testUnderFilter", "Element-Filter auf ParentAddress => negativ");}
						return false;
					}
			}
			
			// element addresses and filter addresses are correct AND filter label is exactly the given label
			else {
				// If the element chain is empty this expects -1 filter addresses, which never
				// holds, so the element is rejected.
				if (countFilterAddresses != countElementAddresses-1) {
					if (log.isLoggable(Level.DEBUG)) {log.logp(Level.DEBUG, getClass().getName(), "testUnderFilter", "Element-Filter auf AddressLabel => negativ (1)");}
					return false;
				}
			    
				for (int i=0; i<countFilterAddresses; i++)
					if (filterAddresses[i] != elementAddresses[i]) {
						if (log.isLoggable(Level.DEBUG)) {log.logp(Level.DEBUG, getClass().getName(), "testUnderFilter", "Element-Filter auf AddressLabel => negativ (2)");}
						return false;
					}
				
				// label found for element 
				if (!elementLabel.isEmpty()) {
					if (!filterLabel.equals(elementLabel)) {
						if (log.isLoggable(Level.DEBUG)) {log.logp(Level.DEBUG, getClass().getName(), "testUnderFilter", "Element-Filter auf AddressLabel => negativ (3)");}
						return false;
					}
				}
				else {
					// check last element address
					if (!filterLabel.equals(elementAddresses[countElementAddresses-1])) {
						if (log.isLoggable(Level.DEBUG)) {log.logp(Level.DEBUG, getClass().getName(), "testUnderFilter", "Element-Filter auf AddressLabel => negativ (4)");}
						return false;
					}
				}
			}
		}

	    // Element under Plan number filter
		if (propFilter.getPlanNumber() != 0) {
			int elementPlanNumber = eposElement.getPlanNumber();
			
			// A filter plan number of -1 accepts any element whose own plan number is non-zero;
			// any other non-zero filter value requires equality.
			if ( (propFilter.getPlanNumber() != elementPlanNumber) &&
			     (propFilter.getPlanNumber() != -1 || elementPlanNumber == 0) ) {
				if (log.isLoggable(Level.DEBUG)) {log.logp(Level.DEBUG, getClass().getName(), "testUnderFilter", "Element-Filter for PlanNumber => negativ");}
				return false;
			}
		}

		return true;
	}

    /** 8. **/
	// filter by command group and visibility
	private EposElement[] filterElementsByVisibilityAndCommandGroup(EposElement[] eposElements, CommandGroup commandGroup, AccessLevel currentAccessLevel, Visibility visibility) {
		// With neither visibility nor command group there is nothing to restrict, so the input
		// array is returned as is.
		if ((visibility == null) && (commandGroup == null)) {
			return eposElements;
		}
		else {
			ArrayList<EposElement> selectedElements = new ArrayList<EposElement>();
			for (int i = 0; i < eposElements.length; i++) {
				EposElement eposElement = eposElements[i];
	
				/**
				 * By visibility determine 
				 *  if the current element can be read at all and
				 *  the elements maximum access level
				 */
				AccessLevel accessLevelRestriction = currentAccessLevel;
				// Visibility can only lower the requested access level; NO_ACCESS drops the
				// element, and null from visibility keeps the panel level.
				if (visibility != null) {
					AccessLevel elementMaxAccessLevel =
						visibility.getElementMaxAccessLevel(
								eposElement.createEposElementInfo());
					if (elementMaxAccessLevel != null) {
						if (elementMaxAccessLevel == AccessLevel.NO_ACCESS) {
							continue;
						}
						AccessLevel elementCurrentAccessLevel =
							AccessLevel.getLowerAccessLevel(
									currentAccessLevel, elementMaxAccessLevel);
							accessLevelRestriction = elementCurrentAccessLevel;
					}
				}
				/**
				 * Now the access was granted and we have to check only each commandGroup
				 * which was specified via the request
				 */
				if (commandGroup == null 
						|| hasElementSufficientCommandGroupAccess(
								eposElement, commandGroup, accessLevelRestriction)) {
					/**
					 *  Element found and marked
					 */
					selectedElements.add(eposElements[i]);
				}
			}
			return selectedElements.toArray(new EposElement[selectedElements.size()]);
		}
	}

	/**
	 * This method will check if the given element has sufficient access to the given command group
	 * according to the elements current access level.
	 */
	private boolean hasElementSufficientCommandGroupAccess(
			EposElement eposElement, CommandGroup commandGroup,
			AccessLevel elementCurrentAccessLevel) {
		CommandInfo[] commandInfos =
			eposElement.getElementTypeDescription().getCommandList().getCommandInfo();
		for (int i = 0; i < commandInfos.length; i++) {
			CommandGroup commandInfoCommandGroup = commandInfos[i].getCommandGroup();
			if (commandInfoCommandGroup != null) {
				// Command groups are compared by identity.
				if (commandInfoCommandGroup == commandGroup) {
					// Matches when the required level orders at or below the element's current
					// level; the first sufficient command decides.
					if (commandInfos[i].getRequiredAccessLevel().compareOrder(elementCurrentAccessLevel) <= 0) {
						return true;
					}
				}
			}
		}
		// An element without a command of the requested group is rejected.
		return false;
	}

  

  
  public void display() {
  }
}
