package com.siemens.fsp.epos.dbs.requests;

import com.siemens.fsp.epos.dbs.tasks.TaskLeaveConfigMode;
import com.siemens.fsp.epos.dbs.tasks.TaskRequestHandler;
import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.rs.CompletionState;
import com.siemens.fsp.epos.rs.ElementCategoryRequest;
import com.siemens.fsp.epos.rs.RequestServer;
import com.siemens.fsp.epos.rs.RequestServicePort;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandGroup;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.ElementAddressType;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementCategoryInfo;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Visibility;
import com.siemens.fsp.f20.mdgen.EposElement;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Class ECatRequestHandler creates ServicePort for ECat Requests
 * (creation of ServicePort is done in init())
 * processRequest() is called by notificate() on receipt of a request
 * and calculates the answers to the request assigned to the ServicePort
 */
public class ECatRequestHandler extends DbsRequestHandler {

	/** Service Port for Requests ElementCategoryRequest */
	private RequestServicePort eCatRServicePort;

	/** Request ElementCategoryRequest received by Service Port */
	private ElementCategoryRequest ecar;

	/** List of Element Categories */
	private ElemCatList elemCatList = new ElemCatList();

	static Class elementCategoryRequestClass;

	/** Create a request service port and load the data  */
	public void init() {

		// The task runs in the shared dbs scope and calls back into this handler when a request
		// arrives.
		TaskRequestHandler taskECatR = new TaskRequestHandler(dbsScope, this);

		//Create a Service Port for ElementCategoryRequest
		Class[] reqClasses = new Class[] { 
			elementCategoryRequestClass != null ? elementCategoryRequestClass 
				: (elementCategoryRequestClass
			   		= loadClass("com.siemens.fsp.epos.rs.ElementCategoryRequest"))
		};

		// The port accepts only ElementCategoryRequest; notificate() casts the indicated request
		// to that type.
		eCatRServicePort = RequestServer.createRequestServicePort(taskECatR,
				"ECatRPort", reqClasses, null);

		// The category list is filled after the port exists; a request handled before loadData()
		// finishes would see a partial list.
		loadData();

		/** Create Task for Watch on Leave Configuration Mode */
		TaskLeaveConfigMode taskLeaveConfigMode = new TaskLeaveConfigMode(dbsScope, this);
		// A later leave of configuration mode can trigger a reload through this watch.
		DataStore.getConfigurationManager().registerLeaveConfigurationModeWatch(taskLeaveConfigMode);		
		
	}

	/**
     * Handles the notification on receipt of a message on one
     * of its receiving service ports.
     */
	public void notificate() {

		// Kept in a field because processRequest() reads it and fills its answer; this handler is
		// not reentrant.
		ecar = (ElementCategoryRequest) eCatRServicePort.getIndicatedRequest();


		boolean ok = processRequest();

		// processRequest() as shown always returns true, so NEGATIVE is reached only if that
		// changes.
		if (ok)
			eCatRServicePort.respond(ecar, CompletionState.COMPLETED, null);
		else
		  eCatRServicePort.respond(ecar, CompletionState.NEGATIVE, null);		
	}

	/**
	 * Processes the request for element categories
	 * returns true if the request was successfully processed
     * otherwise returns false 
	 */
	protected boolean processRequest() {

		CommandGroup cmdGrp = ecar.getCommandGroup();

		AccessLevel currentAccessLevel = ecar.getMaxAccessLevel();

		/** Element Categories entsprechend CmdGrp und AccLevel */
		HashSet candidates = elemCatList.getElemCats(cmdGrp, currentAccessLevel);

		/** Set of all Elements in Data Store */
		DsElement[] dsElements = null;

		Visibility visibility = ecar.getVisibility();

		HashSet result = new HashSet();

		if (log.isLoggable(Level.DEBUG))
			log.logp(Level.DEBUG, getClass().getName(),
				"processRequest",
				"Start under visibility: " + visibility);

		// Without visibility every category allowed by command group and access level is returned,
		// with no per-element check.
		if (visibility == null) result.addAll(candidates);
		else {
			// With visibility a category is reported only if at least one element of it passes the
			// element-level access check.
			dsElements = dsAccess.lookupAllElements();
			for (int i = 0; i < dsElements.length; i++) {
				ElementCategory ecat = dsElements[i]
					.getElementTypeDescription()
					.getElementCategory()
					.getAddressRelevantElementCategory();

				if (log.isLoggable(Level.DEBUG))
					log.logp(Level.DEBUG, getClass().getName(),
						"processRequest",
						"Under visibility element with elemCat value: " + ecat);

				// skip elements without a defined category
				if (ecat == ElementCategory.UNDEFINED) continue;				 
				if (candidates.contains(ecat)) {
					// Once a category is in the result, further elements of it are not checked.
					if (!result.contains(ecat)) {
						AccessLevel elementMaxAccessLevel
						  = visibility
						    .getElementMaxAccessLevel(
						    		dsElements[i].createEposElementInfo()
						    );

						// No element limit from visibility means the element is accepted.
						if (elementMaxAccessLevel == null) result.add(ecat);
						else if (elementMaxAccessLevel != AccessLevel.NO_ACCESS) {
							// With no command group there is no per-group required level, so any
							// access other than NO_ACCESS is enough.
							if (cmdGrp == null) {
								// no fine access control => ok
								result.add(ecat);
							} else {
								// access control
								// which access level is possible?
								AccessLevel elementCurrentAccessLevel
								  = AccessLevel
								    .getLowerAccessLevel(
								    		currentAccessLevel,
								    		elementMaxAccessLevel
								    );
								AccessLevel requiredAccessLevel
								  = elemCatList
								    .getAccLevel(ecat, cmdGrp
								    );
								// The element's usable level is the lower of the request's level
								// and the element's limit; it must reach the level the group
								// requires.
								if (
										requiredAccessLevel == AccessLevel.NO_ACCESS
										||	elementCurrentAccessLevel.compareOrder(requiredAccessLevel) < 0
							    ) continue;
								result.add(ecat);
							}
						}
					}
				}
			}
		}

		//calculate return list from internal data structure
		if (log.isLoggable(Level.DEBUG))
			log.logp(Level.DEBUG, getClass().getName(),
				"processRequest",
				"==> getElemCatInfos(cmdGrp=" + cmdGrp + ", accLevel="
				+ currentAccessLevel + ")");

		ArrayList returnList = new ArrayList();
		Iterator it = result.iterator();

		while (it.hasNext()) {
			ElementCategory elemCat = (ElementCategory) it.next();
			ElementCategoryInfo ci = TypeLibrary.createElementCategoryInfo();
			ci.setElementCategory(elemCat);
			// The address type comes from the category itself; the parent address length comes
			// from the loaded list.
			ci.setElementAddressType(elemCat.getElementAddressType());
			ci.setLengthParentAddress(elemCatList.getLengthParentAddress(elemCat));

			returnList.add(ci);

			if (log.isLoggable(Level.DEBUG)) {
				log.logp(Level.DEBUG,
					getClass().getName(),
					"processRequest",
					"  ==> ElemCatInfo: elemCat="
					+ elemCat.toString());
			}
		}

		/** return list assigned to answer of ecar */
		ecar.setCategoryInfoList((ElementCategoryInfo[]) returnList
				.toArray(new ElementCategoryInfo[returnList.size()]));

		// Always true; an empty result still completes with an empty array.
		return (true);
	}

	/** Display ElemCatList for debug */
	public void display() {
		elemCatList.display();
	}

	/** Copy DataStore content into ElemCatList */
	public void loadData() {
		// Clearing first lets a reload drop categories that no longer exist.
		elemCatList.clear();    // remove old content of internal data structure

		// Scan entire DataStore and search for new element types
		DsElement[] elements = dsAccess.lookupAllElements();

		// Only the first element of each type is kept, since categories and command lists are
		// taken from the type description.
		elements = stripEleTypes(elements);

		// fill up element category list
		for (int i = 0; i < elements.length; i++)
			fillElemCatList(elements[i]);
	}

	/** 
	 * strip element list in a way that every element type of the element list
	 * is represented by one element
	 */
	private DsElement[] stripEleTypes(DsElement[] elements) {
		// Types are tracked in a list, so the scan is quadratic in the number of elements.
		ArrayList eleList = new ArrayList();
		ArrayList typeList = new ArrayList();
		String eleType;

		for (int i = 0; i < elements.length; i++) {
			eleType = elements[i].getElementTypeDescription().getElementType();
			if (!typeList.contains(eleType)) {
				eleList.add(elements[i]);
				typeList.add(eleType);
			}
		}

	   return (DsElement[]) eleList.toArray(new DsElement[eleList.size()]);
	}

	/** Analyzes element and adds all required information to elemCatList */
	private void fillElemCatList(DsElement element) {
		ElementCategory effectiveElemCat
		   = element
		     .getElementTypeDescription() // ElementTypeDescription
		     .getElementCategory()
		     .getAddressRelevantElementCategory();

		// Undefined and non-displayable categories are never added, so requests cannot return
		// them.
		if (effectiveElemCat == ElementCategory.UNDEFINED) return;
		if (!effectiveElemCat.toBeDisplayed())  return;

		// add category
		if (!elemCatList.isCatInList(effectiveElemCat))
			elemCatList.addElemCat(effectiveElemCat);

		// add command groups and their access levels
		CommandInfo[] ci = element
				.getElementTypeDescription()
				.getCommandList()
				.getCommandInfo();

		if (log.isLoggable(Level.DEBUG))
			log.logp(Level.DEBUG,
				getClass().getName(),
				"fillElemCatList",
				"Setup ElemCatList: Aufbau CmdGroupListe: ElemType="
				+ element.getElementTypeDescription().getElementType()
				+ " Size CmdList=" + ci.length);
		for (int i = 0; i < ci.length; i++) {
			CommandGroup cmdGrp = ci[i].getCommandGroup();
			AccessLevel reqAccLevel = ci[i].getRequiredAccessLevel();

			if (log.isLoggable(Level.DEBUG))
				log.logp(Level.DEBUG,
					getClass().getName(),
					"fillElemCatList",
					"  Cmd=" + ci[i].getCommand() + " Group="
					+ cmdGrp + " reqAccLev=" + reqAccLevel);

			// No CmdGroup?
			if (cmdGrp == null) continue;
			
				// Add all CmdGroups to internal list
			if (!elemCatList.isCmdGroupInList(effectiveElemCat, cmdGrp))
				elemCatList.addCmdGroup(effectiveElemCat, cmdGrp, reqAccLevel);

			// Lower cmdAccLevel if required
			else {
				AccessLevel accInList
				   = elemCatList.getAccLevel(
								effectiveElemCat,
								cmdGrp
							);
				// Keeps the lowest required level per group among all types in a category; for
				// example, a stored level stays when a new one is equal or higher.
				if (reqAccLevel.compareOrder(accInList) >= 0)
					continue;

				elemCatList.setAccLevel(
					effectiveElemCat,
					cmdGrp,
					reqAccLevel
				);
			}
		}

		// count the parent related addressed elements up the parent chain
		int lengthParentAddress = 0;
		// Walks from the element up to the root, counting the parent-related addressed levels
		// until the first other addressing type.
		for (DsElement tmpElement = element; tmpElement != null;
			tmpElement = tmpElement.getParent())
		{
			ElementCategory elemCat
			  = tmpElement
					.getElementTypeDescription()
					.getElementCategory();

			ElementAddressType addrType
			   = elemCat.getEffectiveElementAddressType();
			// Levels without addressing, and objects that are not EposElement, are skipped rather
			// than ending the count.
			if (addrType == ElementAddressType.NONE) continue;
			if (!(tmpElement instanceof EposElement)) continue;

			if (addrType != ElementAddressType.PARENT_RELATED) break;
			lengthParentAddress++;
		}

		if (log.isLoggable(Level.DEBUG))
			log.logp(Level.DEBUG,
				  getClass().getName(),
				  "fillElemCatList",
				  "ElemCatList: LengthParentAddress: ElemType="
				  + element.getElementTypeDescription().getElementType()
				  + " ElemCat="
				  + element.getElementTypeDescription().getElementCategory()
				  + " LengthParentAddress="
				  + lengthParentAddress
			);

		// Categories with no parent-related level keep whatever length is already stored.
		if (lengthParentAddress <= 0) return;

		// keep the largest lengthParentAddress
		if (lengthParentAddress <= elemCatList.getLengthParentAddress(effectiveElemCat))
			return;

		// The largest length over all types of the category is kept.
		elemCatList.setLengthParentAddress(effectiveElemCat, lengthParentAddress);
	}

   /**
    * Same lookup as in DataStoreBrowseService: a missing class becomes NoClassDefFoundError.
    */
   static Class loadClass(String className) {
    try {
     return Class.forName(className);
    } catch (ClassNotFoundException e) {
     throw new NoClassDefFoundError(e.getMessage());
    }
   }	
}
