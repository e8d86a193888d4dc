/*
 * Answers element content requests that arrive on a request service port. init creates the port,
 * bound to a TaskRequestHandler. notificate takes the indicated request into the field ecr, runs
 * processRequest and responds COMPLETED or NEGATIVE. processRequest clears every result field of
 * ecr, looks the element up by id, then calls only the fill methods whose parts the request asks
 * for. Each fill method reads its filter settings from ecr and writes its own result array back
 * into ecr, so all of them depend on notificate having set that field first.
 */
package com.siemens.fsp.epos.dbs.requests;

import com.siemens.fsp.epos.dbs.tasks.TaskRequestHandler;
import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.rs.CompletionState;
import com.siemens.fsp.epos.rs.ElementContentRequest;
import com.siemens.fsp.epos.rs.RequestServer;
import com.siemens.fsp.epos.rs.RequestServicePort;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementChildGroupInfo;
import com.siemens.fsp.epos.tl.ElementPropertyInfo;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.ElementReferenceInfo;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.f20.mdgen.EposElement;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;
import java.util.Collections;

public class EConRequestHandler extends DbsRequestHandler {

    /**
     * Holds the request being processed; it is a field rather than a parameter, so every fill
     * method reads its flags and filters from here and stores its results here.
     */
    private ElementContentRequest ecr;
    /**
     * Created by init and used by notificate, so init must run before any notificate call or this
     * is still null.
     */
    private RequestServicePort    eConRServicePort;

    public EConRequestHandler() {
        super();
    }

    /**
     * initializes the EConRequestService:
     *  - creates the TaskRequestHandler of DBS for this service
     *  - creates the service port for ElementContentRequests monitored by that TaskRequestHandler
     */
    public void init() {
        // dbsScope is inherited from DbsRequestHandler, and this handler is handed over as the
        // object the TaskRequestHandler works with.
        TaskRequestHandler taskEConR = new TaskRequestHandler(dbsScope,this);
        // The Class object is resolved by name on first use and cached in the static field, so
        // later calls skip the lookup; a missing class surfaces as NoClassDefFoundError from
        // classForName.
        Class[] econClasses = new Class[] { elementContentRequestClass == null ?
                                        (elementContentRequestClass = classForName(
                                                "com.siemens.fsp.epos.rs.ElementContentRequest"))
                                            :elementContentRequestClass };
        eConRServicePort = RequestServer.createRequestServicePort(taskEConR,
                                                                  "EConRPort",econClasses,null);
    }

    /**
     * processes the indicated request and responds with its completion state
     */

    public void notificate() {
        // The cast assumes the port only indicates ElementContentRequest instances; anything else
        // throws ClassCastException before a response is sent.
        ecr = (ElementContentRequest)eConRServicePort.getIndicatedRequest();
        // processRequest returns false only when the element id is not found, which becomes a
        // NEGATIVE response.
        boolean ok = processRequest();
        if (ok) {
            eConRServicePort.respond(ecr,CompletionState.COMPLETED,null);
        } else {
            eConRServicePort.respond(ecr,CompletionState.NEGATIVE,null);
        }
    }


    protected boolean processRequest() {

        // Clearing all five result parts first means parts that were not requested, or all parts
        // after a failed lookup, come back null instead of keeping values from earlier processing
        // of the same request object.
        ecr.setElementInfo(null);
        ecr.setPropertyInfoList(null);
        ecr.setReferenceInfoList(null);
        ecr.setChildGroupInfoList(null);
        ecr.setChildList(null);

        DsElement element = dsAccess.lookupElementById(ecr.getElementId());
        if (element == null) {
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, getClass().getName(),"processRequest", 
                         "ElementContentRequest: No element found in DataStore.Id = " +
                         ecr.getElementId());
            }
            return false;
        }

        // The flags are independent and each fill method writes only its own result field, so any
        // combination, including none, is valid.
        if (ecr.isElementInfoRequired()) {
            fillElementInfo(element);
        }

        if (ecr.isPropertyInfoListRequired()) {
            fillPropertyInfo(element);
        }

        if (ecr.isReferenceInfoListRequired()) {
            fillReferenceInfo(element);
        }

        if (ecr.isChildGroupInfoListRequired()) {
            fillChildGroupInfo(element);
        }

        if (ecr.isChildListRequired()) {
            fillChildList(element);
        }
        return true;
    }

	private void fillElementInfo(DsElement element) {
		// For a DsElement that is not an EposElement the element info stays null even though it
		// was requested.
		if (!(element instanceof EposElement))
			return;
		final EposElementInfo eInfo;
		eInfo = element.createEposElementInfo();
		// When requested, the customer text and plan number taken from the element are replaced by
		// values that Util.inheritCustomerText and Util.inheritPlanNumberSZS compute.
		if (ecr.isInheritCustomerText()) {
			eInfo.setCustomerText(Util.inheritCustomerText((EposElement) element));
		}
		if (ecr.isInheritPlanNumberSZS()) {
			eInfo.setPlanNumber(Util.inheritPlanNumberSZS((EposElement) element));
		}
		ecr.setElementInfo(eInfo);
	}

    private void fillPropertyInfo(DsElement element) {
        // NONE matches every property; any other value keeps only properties of exactly that
        // category.
        FeatureCategory filterFeatureCategory = ecr.getFeatureCategory();
        PropertyDescription[] propertyDescrList = element.getElementTypeDescription()
                                    .getPropertyList();
        ArrayList propertyInfoList = new ArrayList();
        for (int i=0; i<propertyDescrList.length; i++) {

            FeatureCategory currentFeatureCategory = propertyDescrList[i].getCategory();

            /* NONE is a set-all-property flag; only CONFIG and PROCESS properties are returned */
            if (filterFeatureCategory == FeatureCategory.NONE   ||
                filterFeatureCategory == propertyDescrList[i].getCategory()) {

                // Even when the filter names another category, only CONFIG and PROCESS properties
                // pass, so such a filter yields an empty array.
                if (currentFeatureCategory == FeatureCategory.CONFIG ||
                    currentFeatureCategory == FeatureCategory.PROCESS) {

                    ElementPropertyInfo propertyInfo =
                                      TypeLibrary.createElementPropertyInfo();

                    String name = propertyDescrList[i].getName();
                    propertyInfo.setName(name);

                    ElementPropertyType dataType =
                                        propertyDescrList[i].getDataType();
                    propertyInfo.setDataType(dataType);

                    // for Enum data type set the simple Enum class name
                    if (dataType == ElementPropertyType.ENUM) {
                        // Keeps only the part after the last dot, e.g. "a.b.Color" becomes
                        // "Color"; with no dot lastIndexOf gives -1 and the whole name is kept.
                        String enumName = propertyDescrList[i].getFeatureClass().getName();
                        propertyInfo.setEnum(
                            enumName.substring(enumName.lastIndexOf('.')+1));
                    }

                    propertyInfo.setFeatureCategory(propertyDescrList[i].getCategory());
                    propertyInfo.setRepeatable(propertyDescrList[i].isList());

                    propertyInfo.setValue(element.getPropertyAsArray(propertyDescrList[i]));

                    propertyInfoList.add(propertyInfo);
                }
            }
        }

        // The array is sized to the matches only, so it is empty, not null, when nothing passes
        // the filters.
        ElementPropertyInfo[] result = new ElementPropertyInfo[propertyInfoList.size()];
        propertyInfoList.toArray(result);
        ecr.setPropertyInfoList(result);
    }

    private void fillReferenceInfo(DsElement element) {
        FeatureCategory filterFeatureCategory = ecr.getFeatureCategory();

        ElementReferenceInfo[] referenceInfoList = null;
        ReferenceDescription[] referenceDescrList = element.getElementTypeDescription()
                                          .getReferenceList();
        int cntReferenceList = element.getElementTypeDescription()
                                          .getReferenceListCount();
        // Unlike the property list, this array has one slot per reference description, indexed by
        // position. Filtered-out references leave null slots, e.g. three references with the
        // middle one filtered out give [r0, null, r2]. The count comes from getReferenceListCount,
        // not from the array length.
        referenceInfoList = new ElementReferenceInfo[cntReferenceList];

        for (int i=0; i<cntReferenceList; i++) {
            FeatureCategory currentFeatureCategory = referenceDescrList[i].getCategory();

            /* NONE is a set-all-reference flag; only CONFIG and PROCESS references are returned */
            if (filterFeatureCategory == FeatureCategory.NONE    ||
                filterFeatureCategory == referenceDescrList[i].getCategory()) {

                if (currentFeatureCategory == FeatureCategory.CONFIG ||
                    currentFeatureCategory == FeatureCategory.PROCESS ) {

                    ElementReferenceInfo referenceInfo = TypeLibrary.createElementReferenceInfo();

                    String name = referenceDescrList[i].getName();
                    referenceInfo.setName(name);
                    String type = referenceDescrList[i].getType();
                    referenceInfo.setType(type);
                    FeatureCategory featCat = referenceDescrList[i].getCategory();
                    referenceInfo.setFeatureCategory(featCat);
                    boolean isRepeatable = referenceDescrList[i].isList();
                    referenceInfo.setRepeatable(isRepeatable);

                    referenceInfo.setValue(element.getReferenceAsArray(referenceDescrList[i]));

                    referenceInfoList[i] = referenceInfo;
                }
            }
        }
        ecr.setReferenceInfoList(referenceInfoList);
    }

    /**
     * Reports every child group with no category filter, one entry per group description in
     * description order, each holding the sorted ids of its EposElement children.
     */
    private void fillChildGroupInfo(DsElement element) {

        ElementChildGroupInfo[] elChildGroupInfoList = null;
        ChildGroupDescription[] childGroupDescrList = element.getElementTypeDescription()
                                            .getChildGroupList();
        int cntChildGroupList = element.getElementTypeDescription()
                                            .getChildGroupListCount();
        elChildGroupInfoList = new ElementChildGroupInfo[cntChildGroupList];

        for (int i=0; i<cntChildGroupList; i++) {

            ElementChildGroupInfo elChildGroupInfo =
                TypeLibrary.createElementChildGroupInfo();

            String name = childGroupDescrList[i].getName();
            elChildGroupInfo.setName(name);
            String type = childGroupDescrList[i].getType();
            elChildGroupInfo.setType(type);
            FeatureCategory featCat = childGroupDescrList[i].getCategory();
            elChildGroupInfo.setFeatureCategory(featCat);
            boolean isRepeatable=false;
            // A group counts as repeatable unless both bounds are exactly 1; e.g. an optional
            // group with bounds 0..1 is repeatable.
            if (childGroupDescrList[i].getUpperBound() != 1
                || childGroupDescrList[i].getLowerBound() != 1 ) {
                isRepeatable = true;
            }
            elChildGroupInfo.setRepeatable(isRepeatable);

            DsElement[] children = element.getChildGroup(childGroupDescrList[i]);

            ArrayList childList = new ArrayList();
            if (children != null) {
                for (int j=0; j<children.length; j++) {
                    // Children that are not EposElement are left out of the id list.
                    if (children[j] instanceof EposElement) {
                        childList.add(children[j].createEposElementInfo());
                    }
                }
            }
            // Sorting uses the natural ordering of EposElementInfo, so the ids follow that order
            // rather than storage order; the elements must be Comparable or sort throws
            // ClassCastException.
            Collections.sort(childList);

            EposObjectId[] idList = new EposObjectId[childList.size()];
            for (int j=0; j<idList.length; j++) {
                idList[j] = ((EposElementInfo)childList.get(j)).getElementId();
            }
            elChildGroupInfo.setValue(idList);

            elChildGroupInfoList[i] = elChildGroupInfo;
        }
        ecr.setChildGroupInfoList(elChildGroupInfoList);
    }

    /**
     * Collects children from all child groups into one flat id list, optionally restricted by
     * element category.
     */
    private void fillChildList(DsElement element) {

        // A null filter returns every EposElement child.
        ElementCategory[] elcatFilter = ecr.getChildListElcatFilter();
        ChildGroupDescription[] childGroupDescrList = element.getElementTypeDescription()
                                            .getChildGroupList();
        boolean toReturn = false;
        ArrayList childList = new ArrayList();

        for (int i=0; i<childGroupDescrList.length; i++) {

            DsElement[] children = element.getChildGroup(childGroupDescrList[i]);
            if (children != null) {
                for (int j=0; j<children.length; j++) {
                    if (children[j] instanceof EposElement) {
                        EposElement child = (EposElement)children[j];
                        ElementCategory elcat = child.getElementTypeDescription().
                                                getElementCategory();

                        // Reset for each child so a match for an earlier child does not carry
                        // over.
                        toReturn = false;
                        if (elcatFilter != null) {

                            for (int k=0; k<elcatFilter.length; k++) {
                                // A child is kept if its category is subordinated to any filter
                                // entry; a non-null but empty filter array keeps no child at all.
                                if (elcat.isSubordinatedTo(elcatFilter[k])) {
                                    toReturn = true;
                                    break;
                                }
                            }
                        } else {
                            toReturn = true;
                        }
                        if (toReturn) {
                            childList.add(child.createEposElementInfo());
                        }
                    }
                }
            }
        }
        // One sort over the merged list, so ids from different groups are interleaved by the
        // EposElementInfo order rather than kept per group.
        Collections.sort(childList);

        EposObjectId[] returnChildList = new EposObjectId[childList.size()];
        for (int i=0; i<returnChildList.length; i++) {
            returnChildList[i] = ((EposElementInfo)childList.get(i))
                                          .getElementId();
        }
        ecr.setChildList(returnChildList);
    }

    /**
     * Intentionally empty; nothing is printed for this handler.
     */
    public void display() {
    }

    //----------------------------------------------------------
    static Class elementContentRequestClass;
    //----------------------------------------------------------

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error so that callers such as init need no try
            // block; only the message is passed on, the original exception is not attached as the
            // cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
