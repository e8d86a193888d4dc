package com.siemens.fsp.epos.rs_impl;

import com.siemens.fsp.epos.rs.ElementSearchRequest;
import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.epos.rs.RequestServer;
import com.siemens.fsp.epos.rs.RequestType;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandGroup;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Represents a request for searching elements in hostSystems with a certain
 * property.
 */
public class ElementSearchRequestImpl extends SystemRequestImpl implements ElementSearchRequest {
    /**
     * The logger is named after RequestServer, so it shares that logger's level. That level also
     * decides whether toString prints details.
     */
    static Class requestServerClass;
    private static Logger log = Logging.getLogger((requestServerClass == null
                                                  ? (requestServerClass =
                                                     loadClass("com.siemens.fsp.epos.rs.RequestServer")) :
                                                  requestServerClass).getName());
    private EposElementInfo propertyFilter;
    private CommandGroup commandGroup;
    private boolean dynamicCommandListAvailable;
    private EposElementInfo[] foundElements;

    /**
     * LEVEL1 is the default. setMaxAccessLevel replaces null with LEVEL1, so the field is never
     * null for encode or toString.
     */
    private AccessLevel maxAccessLevel = AccessLevel.LEVEL1;

    private int elementCount;
    private boolean inheritCustomerText;
    private boolean inheritPlanNumberSZS;
    private boolean filterElementCategoryForDisplay;

    private static final int TAG_CHOICE = 0;
    private static final int TAG_BASE_SYSTEM_REQUEST = 1;
    private static final int TAG_PROPERTYFILTER = 2;
    private static final int TAG_CMDGROUP = 3;
    private static final int TAG_DYNCMDLSTAVAIL = 4;
    private static final int TAG_FOUNDELEMENTS = 5;
    private static final int TAG_MAXACCESSLEVEL = 6;
    private static final int TAG_INHERIT_CUSTOMER_TEXT = 7;
    private static final int TAG_INHERIT_PLAN_NUMBER = 8;
    private static final int TAG_ELEMENT_COUNT = 9;
    private static final int TAG_FILTERELEMENTCATEGORY_FOR_DISPLAY = 10;
    // max number of elements in one foundElements array
    private final int MAX_NUM_ELEM_ONE_HOST = RequestServer.getConfigurator().getLimitEposElementInfos();
    // max number of all elements in one Search request
    private final int MAX_NUM_ELEM_ALL_HOSTS = RequestServer.getConfigurator().getLimitEposElementInfosAllHosts();
    /**
     * These limits and the cache switch are read from the configurator each time an instance is
     * created.
     */
    private final boolean IS_CACHABLE = RequestServer.getConfigurator().getIsCachableElementSearchRequest();


    /**
     * Constructor for ElementSearchRequest with parameters
     */
    public ElementSearchRequestImpl(EposObjectId requestId, int creatingHostId) {
        super(requestId, creatingHostId);
    }

    /**
     * Constructor for ElementSearchRequest without parameters
     */
    public ElementSearchRequestImpl() {
        super();
    }

    //--------------------------------------------------------------------------
    //                  ## CASHING methods ##
    //--------------------------------------------------------------------------

    /**
     * The result of this method informs the caller if the request-object is
     * cashable or not.
     * <p>
     * If a ElementSearchRequest is used for cashing <b>all attributes</b> of
     * the propertyFilter: EposElementInfo are <b>undefined</b> or <b>ignored</b>,
     * except the ElementCategory.
     * </p>
     *
     * @return true if the ElementSearchRequester (or other parameters)of this request are cashable.
     */
    @Override
    public boolean isCashable() {
        
        //is the cache ENABLED to use? (from config file)
        if (!IS_CACHABLE || propertyFilter == null) {
            return false;
        } else {
            //  -> all attributes of EposElementInfo property filter are
            //     undefined or ignored except the ElementCategory
            return (propertyFilter.getElementCategory() != ElementCategory.UNDEFINED &&
                    propertyFilter.getAddress() == 0 &&
                    propertyFilter.getAddressLabel().isEmpty() &&
                    propertyFilter.getPlanNumber() == 0 
                );
        }
    }

    /**
     * ElementRequests need to know if the responsible host for the elemenType is
     * also the responsible host for the request (means that it is possible to
     * send the request to this system)
     *
     * @return True , if the elementType is localElemetType
     */
    public boolean hasElementTypeResponsibility() {
        // Search requests always report that they have no element type responsibility.
        return false;
    }

    /**
     * Get the EposElementInfo containing the properties of the element type to
     * search for elements of that type.
     *
     * @return An object containing the EposElementInfo that is the property
     *         filter of the request.
     *         <p> The return value is undefined in the result of the request.
     */
    public EposElementInfo getPropertyFilter() {
        return propertyFilter;
    }

    /**
     * Set the EposElementInfo containing the properties of the element type to
     * search for elements of that type.
     *
     * @param propertyFilter An object containing the EposElementInfo that is the property
     *                       filter of the request.
     */
    public void setPropertyFilter(EposElementInfo propertyFilter) {
        this.propertyFilter = propertyFilter;
    }

/**
     * Get the infos for the found elements.
     *
     * @return An object array containing the EposElementInfo on the system.
     */
    public EposElementInfo[] getFoundElements() {
        return foundElements;
    }

    /**
     * Set the infos for the found elements. The array is sorted.
     * <p>
     * If the foundElements array size reaches the allowed maximum size
     * then the foundElements array is truncated and the request will set
     * as truncated
     *
     * @param foundElements An object array containing the EposElementInfo on the system
     */
    public void setFoundElements(EposElementInfo[] foundElements) {
        this.foundElements = foundElements;
                // Arrays of fewer than two elements need no sort. The caller's array itself is
                // sorted in place and kept, not copied.
                if(foundElements != null && foundElements.length >= 2){
            Arrays.sort(this.foundElements);
        }
        
        // check the legal array size for one host
        limitRequestSize(MAX_NUM_ELEM_ONE_HOST);
    }

    /**
     * Get the CommandGroup that the list of EposElementInfos is filtered by.
     *
     * @return An object containing the CommandGroup of the request.
     * <p> The return value is undefined in the result of the request.
     */
    public CommandGroup getCommandGroup() {
        return commandGroup;
    }

    /**
     * Set the CommandGroup that the EposElementInfos list is filtered by.
     *
     * @param commandGroup An object containing the CommandGroup of the request.
     */
    public void setCommandGroup(CommandGroup commandGroup) {
        this.commandGroup = commandGroup;
    }

    /**
     * Get the ,,DynamicCommandListAvailable' property from the system.
     *
     * @return True if the system allows dynamic command list.
     */
    public boolean isDynamicCommandListAvailable() {
        return dynamicCommandListAvailable;
    }

    /**
     * Set the ,,DynamicCommandListAvailable' property of the system.
     *
     * @param isAvailable Sets the system property true if the system
     *                    allows dynamic command list.
     */
    public void setDynamicCommandListAvailable(boolean isAvailable) {
        dynamicCommandListAvailable = isAvailable;
    }

    /**
     * Get the highest access level that should be used when reading the
     * element properties.
     *
     * @return the highest access level
     */
    public AccessLevel getMaxAccessLevel() {
        return maxAccessLevel;
    }

    /**
     * Set the highest access level that should be used when reading the
     * element properties.
     *
     * @param accessLevel the highest access level; null sets LEVEL1
     */
    public void setMaxAccessLevel(AccessLevel accessLevel) {
        // Null is turned into LEVEL1 and logged as an error instead of being stored.
        if (accessLevel == null) {
            maxAccessLevel = AccessLevel.LEVEL1;
            log.logp(Level.ERROR, getClass().toString(), "setMaxAccessLevel",
                     "maxAccessLevel cannot be set to null! Setting default value LEVEL1");
        } else {
            maxAccessLevel = accessLevel;
        }
    }

    /**
     * Set the mode of operation to inherit the element properties from
     * hardware anchestors, when they are not available for the searched
     * element type.
     *
     * @param inheritCustomerText If true, the properties from the HWA will be
     *                            inherited.
     */
    public void setInheritCustomerText(boolean inheritCustomerText) {
        this.inheritCustomerText = inheritCustomerText;
    }

    /**
     * Get the mode of operation used to inherit the element properties from
     * hardware anchestors, when they are required for the searched element type.
     *
     */
    public boolean isInheritCustomerText() {
        return inheritCustomerText;
    }

    /**
     * Set the mode of operation to inherit the element properties from
     * hardware anchestors, when they are not available for the searched
     * element type.
     *
     * @param inheritPlanNumberSZS If true, the properties from the HWA will be
     *                            inherited.
     */
    public void setInheritPlanNumberSZS(boolean inheritPlanNumberSZS) {
        this.inheritPlanNumberSZS = inheritPlanNumberSZS;
    }

    /**
     * Get the mode of operation used to inherit the element properties from
     * hardware anchestors, when they are required for the searched element type.
     *
     */
    public boolean isInheritPlanNumberSZS() {
        return inheritPlanNumberSZS;
    }

    /**
     * Set the number of total found elements.
     *
     * @param elementCount total found objects
     */
    public void setElementCount(int elementCount) {
        this.elementCount = elementCount;
    }

    /**
     * Get the number of total found elements. The return_value
     * is undefined in the request-object.
     *
     * @return number of found elements
     */
    public int getElementCount() {
        return elementCount;
    }

    /** Joins the found elements of the received request into this one,
     * adds up the element counts and takes over the truncated state.
     *
     * @param other is the received request
     */
    public void adoptResult(Request other) {
        // Any other request type is logged and ignored, leaving this result untouched. A null
        // argument would fail here, because getClass is called on it.
        if (!(other instanceof ElementSearchRequestImpl)) {
            log.logp(Level.ERROR, getClass().toString(), "adoptResult",
                     "Parameter Request is not of expected type " +
                     "ElementSearchRequestImpl, but:" + other.getClass().toString());
            return;
        } else {
            ElementSearchRequestImpl o = (ElementSearchRequestImpl)other;
            super.adoptResult(o);

            // A partner with no found elements leaves the array, count and truncated flag
            // unchanged. Only the super-class result has been taken over by this point.
            if (o.foundElements == null) {
                return;
            }
            // An empty array stands in for this side so the join below works when only the partner
            // has results.
            if (this.foundElements == null) {
                this.foundElements = new EposElementInfo[0];
            }

            EposElementInfo[] joinArray =
                new EposElementInfo[this.foundElements.length + o.foundElements.length];
            System.arraycopy(this.foundElements, 0, joinArray, 0,
                             this.foundElements.length);
            System.arraycopy(o.foundElements, 0, joinArray, this.foundElements.length,
                             o.foundElements.length);

            // Re-sorting the joined array is needed because each side was sorted on its own.
            // Without it, the cut below would not keep the lowest entries across hosts.
            java.util.Arrays.sort(joinArray);
            this.foundElements = joinArray;

            // The element count is summed separately from the array, so after a cut it can exceed
            // foundElements.length.
            this.elementCount = this.elementCount + o.getElementCount();
            
            // Truncation only propagates upward. A truncated partial result marks the joined
            // result, and a later complete one never clears it.
            if (o.isTruncated()) {
                this.setTruncated(true);
            }
            
            // The all-hosts limit applies to the joined, sorted array. For example, with a limit
            // of 500, hosts returning 300 and 300 join to 600 and are cut to the lowest 500.
            // elementCount still adds up to the full total of 600.
            this.limitRequestSize(MAX_NUM_ELEM_ALL_HOSTS);
        }
        
    }


    /**
     * Copies all result fields to the request
     **/
    public void adoptResponse() {
        super.adoptResponse();
    }


    public boolean equalsCashObject(Object other) {
        if (other instanceof ElementSearchRequestImpl) {
            ElementSearchRequestImpl o = (ElementSearchRequestImpl)other;
        //cashing equals checks parameter of request (not result fields)
        return super.equalsCashObject(other) &&
        Util.compare(propertyFilter, o.propertyFilter) &&
        Util.compare(commandGroup, o.commandGroup) &&
        dynamicCommandListAvailable == o.dynamicCommandListAvailable &&
        maxAccessLevel == o.maxAccessLevel &&
        inheritCustomerText == o.inheritCustomerText &&
        inheritPlanNumberSZS == o.inheritPlanNumberSZS&&
        filterElementCategoryForDisplay == o.filterElementCategoryForDisplay;
    }
    return false;
    }
    
    /**
     * Compares request and result fields.
     * @param other
     * @return true or false
     */
    public boolean equals(Object other) {
        if (other instanceof ElementSearchRequestImpl) {
            ElementSearchRequestImpl o = (ElementSearchRequestImpl)other;
        return super.equals(other) &&
        Util.compare(propertyFilter, o.propertyFilter) &&
        Util.compare(commandGroup, o.commandGroup) &&
        dynamicCommandListAvailable == o.dynamicCommandListAvailable &&
        Util.compare(foundElements, o.foundElements) &&
        maxAccessLevel == o.maxAccessLevel &&
        inheritCustomerText == o.inheritCustomerText &&
        inheritPlanNumberSZS == o.inheritPlanNumberSZS &&
        elementCount == o.elementCount&&
        filterElementCategoryForDisplay == o.filterElementCategoryForDisplay;
    }
    return false;
    }




    public int hashCode() {
        int result = super.hashCode() + 23;
        result = HashCodeUtil.hash(result, propertyFilter);
        result = HashCodeUtil.hash(result, commandGroup);
        result = HashCodeUtil.hash(result, dynamicCommandListAvailable);
        result = HashCodeUtil.hash(result, foundElements);
        result = HashCodeUtil.hash(result, maxAccessLevel);
        result = HashCodeUtil.hash(result, inheritCustomerText);
        result = HashCodeUtil.hash(result, inheritPlanNumberSZS);
        result = HashCodeUtil.hash(result, elementCount);
        result = HashCodeUtil.hash(result, filterElementCategoryForDisplay);
        return result;
    }

    public void encode(EncodeData buffer) throws EncodeDataException, RequestServerException {
        
        // The request type goes first under TAG_CHOICE so a receiver can pick the concrete class.
        // decode does not read it, so it must already have been consumed before decode is called.
        buffer.encodeSigned(TAG_CHOICE, RequestType.ELEMENTSEARCHREQUEST.toInt());
        buffer.beginConstruct(TAG_BASE_SYSTEM_REQUEST);
        super.encode(buffer);
        buffer.endConstruct();

        if (propertyFilter != null) {
        buffer.beginConstruct(TAG_PROPERTYFILTER);
        propertyFilter.encode(buffer);
        buffer.endConstruct();
        }

        if (commandGroup != null) {
        buffer.encodeUnsigned(TAG_CMDGROUP, commandGroup.toInt());
        }

        // False booleans and a zero count are left off the wire. Decoding keeps the field defaults
        // false and 0, which gives the same values.
        if (dynamicCommandListAvailable) {
        buffer.encodeBoolean(TAG_DYNCMDLSTAVAIL, dynamicCommandListAvailable);
        }

        if (foundElements != null) {
        buffer.beginConstruct(TAG_FOUNDELEMENTS);
            for (int i = 0; i < foundElements.length; i++) {
            // Each element is wrapped in its own construct. The decode loop reads elements until
            // peekTag returns -1, meaning the enclosing construct has no more entries.
            buffer.beginConstruct(TAG_CHOICE);
            foundElements[i].encode(buffer);
            buffer.endConstruct();
            }
        buffer.endConstruct();
        }
        
        // LEVEL1 is the field's default and is never written. A decoder that sees no tag keeps
        // LEVEL1, so the value round-trips.
        if (maxAccessLevel != AccessLevel.LEVEL1) {
            buffer.encodeUnsigned(TAG_MAXACCESSLEVEL, maxAccessLevel.toInt());
        }

        if (inheritCustomerText) {
            buffer.encodeBoolean(TAG_INHERIT_CUSTOMER_TEXT, inheritCustomerText);
        }

        if (inheritPlanNumberSZS) {
            buffer.encodeBoolean(TAG_INHERIT_PLAN_NUMBER, inheritPlanNumberSZS);
        }
                
        if(elementCount != 0){
            buffer.encodeUnsigned(TAG_ELEMENT_COUNT, elementCount);
        }
        
        if (filterElementCategoryForDisplay) {
            buffer.encodeBoolean(TAG_FILTERELEMENTCATEGORY_FOR_DISPLAY, filterElementCategoryForDisplay);
        }
    }

    public void decode(DecodeData buffer) throws DecodeDataException{
        // Fields must be decoded in the same order they are encoded, because each optional field
        // is only recognised by peeking at the next tag. A missing base part is logged and the
        // remaining fields are still read.
        if(buffer.peekTag()==TAG_BASE_SYSTEM_REQUEST){
            buffer.beginConstruct();
            super.decode(buffer);
            buffer.endConstruct();
        } else {
            log.logp(Level.WARN, getClass().getName(), "decode", "expected TAG_BASE_SYSTEM_REQUEST is missing");
        }
        
        if(buffer.peekTag()==TAG_PROPERTYFILTER){
            buffer.beginConstruct();
            propertyFilter = TypeLibrary.createEposElementInfo(buffer);
            buffer.endConstruct();
        }
        
        if(buffer.peekTag()==TAG_CMDGROUP){
            commandGroup = CommandGroup.valueOf((int)buffer.decodeUnsigned());
        }

        if(buffer.peekTag()==TAG_DYNCMDLSTAVAIL){
            dynamicCommandListAvailable = buffer.decodeBoolean();
        }
        if (buffer.peekTag() == TAG_FOUNDELEMENTS) {
        buffer.beginConstruct();
        // The elements are decoded straight into foundElements, without the sort or limit that
        // setFoundElements applies.
        ArrayList  found = new ArrayList();
            while(buffer.peekTag() != -1){
        buffer.beginConstruct();
            found.add(TypeLibrary.createEposElementInfo(buffer));
        buffer.endConstruct();
            }
        foundElements =
        (EposElementInfo[]) found.toArray(new EposElementInfo[found.size()]);
        buffer.endConstruct();
        }
        
        if (buffer.peekTag() == TAG_MAXACCESSLEVEL) {
            // The AccessLevel class is loaded lazily on first use and cached in accessLevelClass.
            maxAccessLevel =
                (AccessLevel)com.siemens.fsp.quickstep.types.Enum.valueOf((accessLevelClass == null ?
                                                                           (accessLevelClass =
                                                                            loadClass("com.siemens.fsp.epos.tl.AccessLevel")) :
                                                                           accessLevelClass),
                                                                          (int)buffer.decodeUnsigned());
        }
        
        if (buffer.peekTag() == TAG_INHERIT_CUSTOMER_TEXT) {
            inheritCustomerText = buffer.decodeBoolean();
        }
        
        if (buffer.peekTag() == TAG_INHERIT_PLAN_NUMBER) {
            inheritPlanNumberSZS = buffer.decodeBoolean();
        }
        
        if (buffer.peekTag() == TAG_ELEMENT_COUNT) {
            elementCount = (int)buffer.decodeUnsigned();
        }
        
        if (buffer.peekTag() == TAG_FILTERELEMENTCATEGORY_FOR_DISPLAY) {
            filterElementCategoryForDisplay = buffer.decodeBoolean();
        }
    }
    
    
    static Class accessLevelClass;

    /**
     * Truncates foundElements to maxElemCount entries and marks the request
     * as truncated when the limit is reached.
     * @param maxElemCount
     */
    private void limitRequestSize(final int maxElemCount) {
        // check the legal array size
        if (foundElements != null) {
            // The check is ">=", so an array holding exactly maxElemCount entries is also marked
            // truncated, even though the copy keeps every entry. For example, with a limit of 100,
            // an array of 100 elements stays 100 long but truncated becomes true, and an array of
            // 150 is cut to its first 100.
            if (foundElements.length >= maxElemCount) {
                String mess =
                        "Number of EposElementInfos exceeds limit and will be truncated! " +
                        "EposElementInfos: " + foundElements.length + 
                        " Maximum allowed elements: "+ maxElemCount +
                        "Total Element count: "+ elementCount;
                if (log.isLoggable(Level.INFO)) {
                    log.logp(Level.INFO, getClass().getName(), "limitRequestSize", mess);
                }
                // Only the first maxElemCount entries survive. Because callers sort before
                // calling, these are the lowest entries in the sort order.
                EposElementInfo[] tmpArray = new EposElementInfo[maxElemCount];
                System.arraycopy(foundElements,
                                 0, tmpArray, 0, maxElemCount);
                this.setTruncated(true);
                foundElements = tmpArray;
            }
        }
    }
//--------------------------------------------------------------------------
//         ## ParameterVerificator methods ##
//--------------------------------------------------------------------------

    /** Checkkin-method.
     *
      * <br>
      * Formal check of incoming request, before the request is processed.
      * <p>
      * @return true if request is ok, otherwise false <br>
      */
    public boolean checkInputParams(){
        //formal checks are not implemented
        return true;
    }

    /** Checkin-method.
      * <br>
      * Formal check of outgoing request, before the request is sent to the requester.
      * <p>
      * @return true if request is ok, otherwise false <br>
      */
    public boolean checkOutputParams(){
        //formal checks are not implemented
        return true;
    }

//--------------------------------------------------------------------------
//                         ## STRING methods ##
//--------------------------------------------------------------------------

/**
 * Returns a String that contains the fields of the Request.
 * @return The String.
 */
    public String requestFieldsToString(boolean isDetailed, String separator) {
        StringBuffer sb = new StringBuffer();
        sb.append(separator);
        sb.append("PropertyFilter: " +
                  ((propertyFilter == null) ? "null" : propertyFilter.toString()));
        sb.append(separator);
        sb.append("CommandGroup: " +
                  ((commandGroup == null) ? "null" : commandGroup.toString()));
        sb.append(separator);
        sb.append("DynamicCommandListAvailable: " + dynamicCommandListAvailable);
        sb.append(separator);
        sb.append("MaxAccessLevel: " + maxAccessLevel.toString());
        sb.append(separator);
        sb.append("InheritCustomerText: " + inheritCustomerText);
        sb.append(separator);
        sb.append("InheritPlanNumberSZS: " + inheritPlanNumberSZS);
        sb.append(separator);
        sb.append("FilterElementCategoryForDisplay: " + filterElementCategoryForDisplay);

        return super.requestFieldsToString(isDetailed, separator) + sb.toString();
    }

/**
 * Returns a String that contains the results of the Request.
 * @return The String.
 */
    public String resultFieldsToString(boolean isDetailed, String separator) {
        StringBuffer sb = new StringBuffer();
        
        String foundElementsString = "";
        if (foundElements == null) {
            foundElementsString = "null";
        } else {
            foundElementsString = Util.arrayToString(foundElements, isDetailed);
        }
        
        sb.append(separator);
        sb.append("FoundElements: " + foundElementsString);
        sb.append(separator);
        sb.append("ElementCount: " + elementCount);
        
        return super.resultFieldsToString(isDetailed, separator) + sb.toString();
    }

    /**
     * Returns a String that contains ID, fields and result of the Request.
     * @return The String.
     */
    public String toString() {
        String printout ="";
        printout="RequestID: " + getRequestId();
        
        boolean isDetailed = false;
        if (log.isLoggable(Level.TRACE)){
            isDetailed=true;
        }
        printout = printout + requestFieldsToString(isDetailed, ",  ") +resultFieldsToString(isDetailed, ",  ") ;
        return printout;
    }

    /**
     * @return Returns the filterElementCategoryForDisplay.
     */
    public boolean isFilterElementCategoryForDisplay() {
        return filterElementCategoryForDisplay;
    }

    /**
     * @param filterElementCategoryForDisplay set filterElementCategoryForDisplay
     */
    public void setFilterElementCategoryForDisplay(boolean filterElementCategoryForDisplay) {
        this.filterElementCategoryForDisplay = filterElementCategoryForDisplay;
    }

    /**
     * A missing class surfaces as an error rather than a checked exception, because this runs in a
     * static initializer.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
