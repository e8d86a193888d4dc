package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.FilterOperand;
import com.siemens.fsp.epos.is.FilterOperator;
import com.siemens.fsp.epos.is.Incident;
import com.siemens.fsp.epos.is.OperationCompound;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.SecondaryVisibility;
import com.siemens.fsp.epos.tl.Visibility;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.BitMask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Filter condition consisting of one or more filter operations linked with
 * boolean and.
 */
public final class OperationCompoundImpl implements OperationCompound, Encodable {
	/**
	 * Owner filter.
	 */
	private IncidentFilterImpl filter = null;

	/**
	 * List of filter operations.
	 */
	private ArrayList filterOperations = new ArrayList();

	/**
	 * Detail data key of the filter operation count in encoded form of the
	 * request message body.
	 * 
	 * <p>
	 * Used during request encoding and decoding.
	 */
	private static final int TAG_COMPOUND_COUNT = 0;

	/**
	 * Detail data key of the first filter operation in encoded form of the
	 * request message body.
	 * 
	 * <p>
	 * Used during request encoding and decoding.
	 */
	private static final int START_TAG_OF_FILTER_OPERATIONS = 1;
	
	/**
	 * Indicates, if this compound contains a VisibilityFilterOperation
	 * or not. This FilterOperator does not support any other FilterOperators
	 * in the same FilterCompound (boolean AND)
	 */
	private boolean containsVisibilityFilterOperation = false;
	
	/**
	 * filterElements of the compound
	 */
	
	BitMask eventCategoryFilter; //null if no filterOperation on EventCategory was added

	/**
	 * Entries are compared by plain equality against the incident's host id; an empty array makes
	 * every incident fail this check.
	 */
	int[] hostIdFilter; // null if no filterOperation on HostId was added

	int[] panelIdFilter; // null if no filterOperation on PanelId was added

	/**
	 * Each mask is a separate condition: the incident must intersect every one, so several
	 * IRIndication operations narrow the result.
	 */
	BitMask[] irIndicationFilter; // null if no filterOperation on IRIndication was added
	
	BitMask elementCategoryFilter; //null if no filterOperation on ElementCategory was added
		
	BitMask processingStateFilter; //null if no filterOperation on ProcessingState was added
	
	BitMask eventHierarchyFilter; //null if no filterOperation on EventHierarchy was added
	
	BitMask buzzerRequestFilter; //null if no filterOperation on BuzzerRequest was added
	
	BitMask reasonStateFilter; // null if no filterOperation on ReasonState was added
	
	String[] elementTypeFilter; //null if no filterOperation on ElementType was added
	
	BitMask disciplineFilter; // null if no filterOperation on Discipline was added
	
	EposObjectId[] elementIdFilter; //null if no filterOperation on ElementId was added
	
	EposObjectId[] subtreeFilter; //null if no filterOperation on Subtree was added
	
	Visibility[] visibilityFilter; //null if no filterOperation on Visibility was added
	
	/**
	 * is set true, if at least one of the following rarely used filter operations was added.
	 * BuzzerRequest, ReasonState, ElementType, ElementId, Discipline, Subtree and Visibility.
	 */
	boolean rarelyUsedFilterActive = false;
	
	/**
	 * Constructs an incident compound inside the owner filter.
	 */
	public OperationCompoundImpl(IncidentFilterImpl filter) {
		// The owner is consulted on every addFilterOperation; a compound built without one throws
		// NullPointerException there.
		this.filter = filter;
	}

	/**
	 * Copy constructor. Does not copy the owner filter but the filter operations.
	 * 
	 * @param origin compound to copy the filter operations from
	 */
	OperationCompoundImpl(OperationCompoundImpl origin) {
		// The list shares the same operation objects as the origin, and handoverValues rebuilds
		// this compound's cached filter fields from them.
		filterOperations.addAll(origin.filterOperations);
		
		for (int i = 0; i < filterOperations.size(); i++) {
			((FilterOperationImpl) filterOperations.get(i)).handoverValues(this);
		}
	}
	
	/**
	 * Constructs an incident compound outside the incident filter.
	 */
	OperationCompoundImpl(){
		
	}

	/**
	 * Adds the filter operations of the other compound for the given host.
	 * 
	 * @return false, if a filter operation could not be handed over
	 */
	boolean addCompactCompound(OperationCompoundImpl other, int hostId) {
		// Stops at the first operation that cannot be handed over; the operations added before
		// that stay in this compound.
		boolean addedAllFOs = true;
		for (int i = 0; i < other.filterOperations.size(); i++) {
			if (!((FilterOperationImpl) other.filterOperations.get(i)).handoverValues(this, hostId)){
				addedAllFOs = false;
				break;
			}
			// The copy is appended only after handoverValues succeeded, so the operation list and
			// the cached filter fields stay in step.
			filterOperations.add(new FilterOperationImpl((FilterOperationImpl) other.filterOperations.get(i), hostId));
		}
		return addedAllFOs;
	}

	public void addFilterOperation(FilterOperand operand, FilterOperator operator, Object value) {
		if (filter.isUsed()) {
			throw new IllegalStateException("Incident Filter is already used!");
		} else if (containsVisibilityFilterOperation) {
			throw new IllegalStateException("FilterOperation with operator VISIBLEBY exists, no other filter-operation is allowed!");
		} else if (operator.equals(FilterOperator.VISIBLEBY)) {
			// The flag is set before the size check, so a rejected VISIBLEBY call still blocks
			// every later addition to this compound.
			containsVisibilityFilterOperation = true;
			if (filterOperations.size() > 0){
				throw new IllegalStateException("FilterOperation with operator VISIBLEBY cannot be added, another filter-operation already exist!");
			}
		} 
		
		// IRINDICATION may repeat because each one adds another mask to irIndicationFilter; any
		// other operand may appear once.
		if (!operand.equals(FilterOperand.IRINDICATION)) {  //multiple IRIndications are allowed, otherwise it's not allowed to use the same operand twice
			for (int i = 0; i < filterOperations.size(); i++) { 
				if ((((FilterOperationImpl) filterOperations.get(i)).getOperand()).equals(operand)) {
					throw new IllegalStateException("Incident Filter operation is used twice!");
				}
			}
		}

		FilterOperationImpl filterOperation = new FilterOperationImpl(operand, operator, value);
		filterOperations.add(filterOperation);
		
		// Called after the add, so the operation list already holds the new entry when the filter
		// fields change.
		filterOperation.handoverValues(this);
	}
	
	/**
	 * Checks, whether the incident is matched by the filter condition. 
	 * 
	 * @param incident incident to check
	 *                       
	 * @return true, if this incident matches this filter condition, false otherwise
	 **/
	public boolean includesIncident(Incident incident) {
		// Each check returns false as soon as one condition fails, because all operations are
		// joined with boolean and.
		if (eventCategoryFilter != null) {
			EventCategory evcat = incident.getEventCategory();
			if(!eventCategoryFilter.get(evcat.getOrdinalNumber())) {
				return false;
			}
		}
		
		EposElementInfo elementInfo = incident.getElementInfo();
		if (hostIdFilter != null){
			int hostid = elementInfo.getElementId().getHostId();
			boolean match = false;
			for (int i = 0; i < hostIdFilter.length; i++) {
				if (hostid == hostIdFilter[i]) {
					match = true;
					break;
				}
			}
			if (!match) {
				return false;
			}
		}
		
		if (eventHierarchyFilter != null && !eventHierarchyFilter.get(incident.getEventHierarchy().getOrdinalNumber())) {
			return false;
		}
		
		if (panelIdFilter != null) {
			int panelid = elementInfo.getElementId().getPanelId();
			boolean match = false;
			for (int i = 0; i < panelIdFilter.length; i++) {
				if (panelid == panelIdFilter[i]) {
					match = true;
					break;
				}
			}
			if(!match) {
				return false;
			}
		}
		
		if (irIndicationFilter != null) {
			// Assumes the incident's list is an IRIndicationListImpl; any other implementation
			// throws ClassCastException.
			BitMask incidentIndications = ((IRIndicationListImpl) incident.getIRIndicationList()).getBitmask();
			for (int i = 0; i < irIndicationFilter.length; i++) {				
				if (!irIndicationFilter[i].intersects(incidentIndications)) {
					return false;
				}
			}
		}
		
		if (elementCategoryFilter != null) {
			ElementCategory elcat = elementInfo.getElementCategory();
			if(!elementCategoryFilter.get(elcat.getOrdinalNumber())) {
				return false;
			}
		}
		
		if (processingStateFilter != null && !processingStateFilter.get(incident.getProcessingState().getOrdinalNumber())) {
			return false;
		}
		
		// Shortcut past the rarely used checks; every setter of those fields must set
		// rarelyUsedFilterActive or its filter is ignored.
		if (!rarelyUsedFilterActive) {
			return true;
		}
		
		//<<<<< Rarely used filter operation start >>>>>
		if (buzzerRequestFilter != null && ! buzzerRequestFilter.get(incident.getBuzzerRequest().getOrdinalNumber())) {
			return false;
		}
		
		if (reasonStateFilter != null && ! reasonStateFilter.get(incident.getReasonState().getOrdinalNumber())) {
			return false;
		}
		
		if (elementTypeFilter != null){
			String elementType = elementInfo.getElementType();
			boolean match = false;
			for (int i = 0; i < elementTypeFilter.length; i++) {
				if (elementType.equals(elementTypeFilter[i])) {
					match = true;
					break;
				}
			}
			if(!match) {
				return false;
			}
		}
		
		if (disciplineFilter != null && ! disciplineFilter.get(elementInfo.getDiscipline().getOrdinalNumber())) {
			return false;
		}

		if (elementIdFilter != null){
			EposObjectId elementid = elementInfo.getElementId();
			boolean match = false;
			for (int i = 0; i < elementIdFilter.length; i++) {
				if (elementid.equals(elementIdFilter[i])) {
					match = true;
					break;
				}
			}
			if(!match) {
				return false;
			}
		}
				
		if (subtreeFilter != null){
			EposObjectId elementId = elementInfo.getElementId();
			// An element matches if it is a subtree root itself or has a root anywhere in its
			// parent path.
			EposObjectId[] parents = incident.getElementInfo().getParentPath();
			boolean match = false;
			for (int i = 0; i < subtreeFilter.length; i++) {
				if (elementId.equals(subtreeFilter[i])) { //element the filter is checked against is the filterelement itself
					match = true;
					break;
				}else { //within parents is the filterelement
					for (int j = 0; j < parents.length; j++) {
						if (parents[j].equals(subtreeFilter[i])) {
							match = true;
							break;
						}
					}
					if(match) {
						break;
					}
				}
			}
			if(!match) {
				return false;
			}
		}
		
		// The incident passes when at least one visibility matches; an empty array rejects every
		// incident.
		if (visibilityFilter != null) {
			boolean compareResult = false;
			for (int i = 0; i < visibilityFilter.length; i++) {
				compareResult = incident.matches(visibilityFilter[i]);
				if(compareResult) {
					break;
				}
			}
			if (!compareResult) {
				return false;
			}
			return true;
		}
		
		return true;
	}
	
	/**
	 * Set the event category filter.
	 * @param mask event category filter mask
	 */
	void setEventCategoryFilter(BitMask mask) {
		eventCategoryFilter = mask;
	}

	/**
	 * Set the component host ID filter.
	 * @param ids list of component host ids
	 */
	void setHostIdFilter(int[] ids) {
		hostIdFilter = ids;
	}

	/**
	 * Set the panel ID filter.
	 * @param ids list of panel ids
	 */
	void setPanelIdFilter(int[] ids) {
		panelIdFilter = ids;
	}
	
	/**
	 * Adds an IRIndication filter.
	 * 
	 * @param mask IRIndication filter mask
	 */
	void addIrIndicationFilter(BitMask mask) {
		// The array grows by one per call, keeping every mask in the order the operations were
		// added.
		if (irIndicationFilter == null) {
			irIndicationFilter = new BitMask[1];
			irIndicationFilter[0] = mask;
		} else {
			BitMask[] newList = null;
			int oldLength = irIndicationFilter.length;
			newList = new BitMask[oldLength + 1];
			System.arraycopy(irIndicationFilter, 0, newList, 0, oldLength);
			newList[oldLength] = mask;
			irIndicationFilter = newList;
		}
	}

	/**
	 * Set the element category filter.
	 * 
	 * @param mask element category filter mask
	 */
	void setElementCategoryFilter(BitMask mask) {
		elementCategoryFilter = mask;
	}
	
	/**
	 * Set the processing state filter.
	 * 
	 * @param mask processing state filter mask
	 */
	void setProcessingStateFilter(BitMask mask) {
		processingStateFilter = mask;
	}
	
	/**
	 * Set the event hierarchy  filter.
	 * 
	 * @param mask event hierarchy filter mask
	 */
	void setEventHierarchyFilter(BitMask mask) {
		eventHierarchyFilter = mask;
	}

	/**
	 * Set the buzzer request filter.
	 * 
	 * @param mask Buzzer request filter mask
	 */
	void setBuzzerRequestFilter(BitMask mask) {
		buzzerRequestFilter = mask;
		rarelyUsedFilterActive = true;
	}
	
	/**
	 * Set the reason state filter.
	 * 
	 * @param mask reason state filter mask
	 */
	void setReasonStateFilter(BitMask mask) {
		reasonStateFilter = mask;
		rarelyUsedFilterActive = true;
	}
	
	/**
	 * Set the element type filter.
	 * 
	 * @param types element types
	 */
	void setElementTypeFilter(String[] types) {
		elementTypeFilter = types;
		rarelyUsedFilterActive = true;
	}
	
	/**
	 * Set the discipline filter.
	 * 
	 * @param mask discipline filter mask
	 */
	void setDisciplineFilter(BitMask mask) {
		disciplineFilter = mask;
		rarelyUsedFilterActive = true;
	}
	
	/**
	 * Set the element ID filter.
	 * @param ids list of element ids
	 * 
	 */
	void setElementIdFilter(EposObjectId[] ids) {
		elementIdFilter = ids;
		rarelyUsedFilterActive = true;
	}
	
	/**
	 * Set the Subtree element filter.
	 * @param ids list of SubTree element ids.
	 * 
	 */
	void setSubtreeFilter(EposObjectId[] ids){
		subtreeFilter = ids;
		rarelyUsedFilterActive = true;
	}
	
	/**
	 * Set the Visibility filter.
	 * @param visibilityFilter list of visibilities
	 * 
	 */
	void setIncidentsFilter(Visibility[] visibilityFilter){
		this.visibilityFilter = visibilityFilter;
		rarelyUsedFilterActive = true;
	}
	
	/**
	 * Returns a set of host ids in that the filters of this compound will give an 
	 * enlarged or filtered result of incidents.
	 * <p>
	 * Returns an empty set, if the filter has no restrictions about host ids, null, if
	 * the filter has unpredictable host ids.
	 *  
	 * @return a set of host ids reported at the request
	 */
	Set getConcernedHostIds() {
		Set hostIds = new HashSet();

		// No operations means no host restriction, reported as an empty set rather than null.
		if (filterOperations.size() == 0){
			return hostIds;
		}
		for (int i = 0; i < filterOperations.size(); i++) {
			FilterOperationImpl filterOperation = (FilterOperationImpl) filterOperations.get(i);
			Set filterOperationHostIds = filterOperation.getConcernedHostIds();
			//if at least one FilterOperation contains null, the CompoundOperation contains null too
			if(filterOperationHostIds == null){
				return null;
			}
			if (filterOperationHostIds.size() != 0){
				// Operations without host restriction are skipped; the rest are intersected, e.g.
				// {1,2} then {2,3} gives {2}.
				if (hostIds.size() == 0) {
					// The set returned by the first restricting operation is kept and later
					// changed in place by retainAll.
					hostIds = filterOperationHostIds;
				} else {
					hostIds.retainAll(filterOperationHostIds);
				}
			}
		}
		return hostIds;
	}

	/**
	 * Returns the highest secondary visibility the filters of this compound want.
	 * <p>
	 * Returns SecondaryVisibility.NONE, if the compound has no filter operations.
	 * 
	 * @return a SecondaryVisibility reported at the request
	 */
	SecondaryVisibility getSecondaryVisibility() {
		SecondaryVisibility highestSecondaryVisibility = SecondaryVisibility.NONE;
				
		if (filterOperations.size() == 0){
			return highestSecondaryVisibility;
		}
		
		for (int i = 0; i < filterOperations.size(); i++) {
			FilterOperationImpl filterOperation = (FilterOperationImpl) filterOperations.get(i);
			SecondaryVisibility secondaryVisibility = filterOperation.getSecondaryVisibility();
			// Keeps the highest value by compareOrder; ALL cannot be exceeded, so the loop ends
			// early there.
			if (highestSecondaryVisibility.compareOrder(secondaryVisibility) < 0){
				highestSecondaryVisibility = secondaryVisibility;
			}else {
				continue;
			}
			if(highestSecondaryVisibility.equals(SecondaryVisibility.ALL)){
				return highestSecondaryVisibility; //can't get higher, so break
			}else{
				continue;
			}
		}
		return highestSecondaryVisibility;
	}

	/**
	 * @see Object#toString()
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < filterOperations.size(); i++) {
			FilterOperationImpl operation = (FilterOperationImpl) filterOperations.get(i);
			buf.append("(");
			buf.append(operation);
			buf.append(")");			
			if (i < filterOperations.size()-1) 
				buf.append(" && ");
		}
		return buf.toString();
	}

	/**
	 * @see Object#equals(Object)
	 */
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		
		if (!(obj instanceof OperationCompoundImpl))
			return false;
		
		ArrayList otherOperations = ((OperationCompoundImpl) obj).filterOperations;
		if (filterOperations.size() != otherOperations.size()) {
			return false;
		}
		for (int i = 0; i < filterOperations.size(); i++) {
			if (!filterOperations.get(i).equals(otherOperations.get(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @see Object#hashCode()
	 */
	public int hashCode() {
		// 17 and 37 fold the operations in list order, matching equals, which also compares by
		// position.
		int result = 17;
		for (int i = 0; i < filterOperations.size(); i++) {
			result = 37 * result + filterOperations.get(i).hashCode();
		}
		return result;
	}

	/**
	 * Encodes the incident compound into the encode buffer. Used while encoding
	 * the request data.
	 * 
	 * @param buffer
	 *            buffer this compound is encoded into
	 */
	public void encode(EncodeData buffer) throws EncodeDataException {
		int count = filterOperations.size();
		buffer.encodeUnsigned(TAG_COMPOUND_COUNT, count);
		
		for (int i = 0; i < count; i++) {
			// Operation i is written under tag 1+i; decode reads the constructs in sequence and
			// does not check these tags.
			buffer.beginConstruct(START_TAG_OF_FILTER_OPERATIONS + i);
			((FilterOperationImpl) filterOperations.get(i)).encode(buffer);
			buffer.endConstruct();
		}
	}

	/**
	 * Decodes a single incident compound from the buffer. Used while decoding a
	 * request data.
	 * 
	 * @param buffer
	 *            buffer this compound is decoded from
	 */
	public void decode(DecodeData buffer) throws DecodeDataException {
		int count = 0;
		// A missing count tag yields an empty compound rather than an error.
		if (buffer.peekTag() == TAG_COMPOUND_COUNT) {
			count = (int) buffer.decodeUnsigned();
		}
		
		for (int i = 0; i < count; i++) {
			FilterOperationImpl filterOperation = new FilterOperationImpl();
			buffer.beginConstruct();			
			filterOperation.decode(buffer);
			buffer.endConstruct();
			filterOperations.add(filterOperation);	
			// Decoded operations fill the filter fields directly, without the duplicate and
			// VISIBLEBY checks of addFilterOperation.
			filterOperation.handoverValues(this);
		}
	}
}
