package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.Incident;
import com.siemens.fsp.epos.is.IncidentFilter;
import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.epos.is.OperationCompound;
import com.siemens.fsp.epos.tl.SecondaryVisibility;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class IncidentFilterImpl implements IncidentFilter,
		Encodable {
	
	private static Logger log = null;
	private static int filterCount = 0;
	private String          name;
	private ArrayList compounds = new ArrayList();
	
	/* Once set, no further compounds may be added to this filter
	 */
	private boolean used = false;

	// Encoding tags
	private final static int TAG_COUNT = 0;
	
	// The first compound has the index 0 + START_TAG_OF_COMPOUNDS
	private final static int START_TAG_OF_COMPOUNDS = 1;
	
	private int filterSequentialNumber = 0;
	
	/**
	 * Create an empty IncidentFilterImpl instance
	 */
	public IncidentFilterImpl() {
		if (log == null) {
			log = Logging.getLogger(IncidentServer.class.getName());
		}
		// The shared counter numbers the instances; the third instance created is named "Filter-3"
		// and has sequential number 3.
		this.name = "Filter-" + (++IncidentFilterImpl.filterCount);
		// The sequential number keeps the counter value even if the name is changed later through
		// setName.
		this.filterSequentialNumber = IncidentFilterImpl.filterCount;
	}

	/**
	 * @return a newly instantiated <code>OperationCompound</code> instance
	 * @see com.siemens.fsp.epos.is.IncidentFilter#addOperationCompound()
	 */
	public OperationCompound addOperationCompound() {
		// Once the filter is marked used, new compounds are rejected and the list no longer
		// changes through this method.
		if (!isUsed()) {
			OperationCompound c = new OperationCompoundImpl(this);
			compounds.add(c);
			return c;
		}
		throw new IllegalStateException("Incident Filter is already used!");
	}
	
	/**
	 * Add an <code>OperationCompoundImpl</code> instance to this
	 * <code>IncidentFilter</code> instance
	 */
	void addOperationCompound(OperationCompoundImpl compound) {
        if (!isUsed()) {
            compounds.add(compound);
        } else {
            throw new IllegalStateException("Incident Filter is already used!");
        }
	}
	
	/**
	 * @return a union of set objects with <code>long</code> values(element) of host ID's.
	 * @see com.siemens.fsp.epos.is.IncidentFilter#getConcernedHostIdsSet()
	 */
	public Set getConcernedHostIdsSet() {
		
		Set hostIds = new HashSet();
		Set compoundHostIds = null;
		
		IncidentServerImpl.assertTransactionLightweighted();
		
		// A filter without compounds yields null, not an empty set.
		if (compounds.size() == 0){
			return null;
		}

		for (int i =0; i < compounds.size(); i++){
			
			compoundHostIds =  ((OperationCompoundImpl)compounds.get(i)).getConcernedHostIds();
			
			/*
			 * A compound without a host ID set is skipped; an empty
			 * host ID set of a compound is returned as is
			 */
			if (compoundHostIds == null){
				continue;
			}else if (compoundHostIds.size() == 0){
				// An empty set from any single compound ends the search and is returned directly;
				// host IDs gathered from earlier compounds are dropped.
				return compoundHostIds;
			}else{
				hostIds.addAll(compoundHostIds);
			}
		}
		
		// Null is also returned when every compound reported null, so null and an empty set carry
		// different meanings to callers.
		if (hostIds.size() == 0)
			return null;
		else
			return hostIds;
	}
	
	/**
	 * This method alters the name of the filter.
	 * @see com.siemens.fsp.epos.is.IncidentFilter#setName(java.lang.String)
	 */
	public void setName(String name){
		IncidentServerImpl.assertWriteTransaction();
		this.name = name;
	}

	/**
	 * This method return the current name of the filter.
	 * @see com.siemens.fsp.epos.is.IncidentFilter#getName()
	 */
	public String getName(){
		return this.name;
	}


	/**
	 * Does this <code>IncidentFilter</code> instance fulfill the selection input
	 * for this <code>Incident</code> instance?
	 *
	 * @param incident <code>Incident</code> instance the check is based on
	 * @return if one of the OperationCompounds is true, this method returns
	 *          true; otherwise false
	 * @see com.siemens.fsp.epos.is.IncidentFilter#includesIncident(com.siemens.fsp.epos.is.Incident)
	 */
	public boolean includesIncident(Incident incident) {
		// Compounds are joined by OR: the first compound that matches ends the scan, and an empty
		// filter matches no incident.
		for(int i=0;i<compounds.size();i++) {
			OperationCompoundImpl c = (OperationCompoundImpl)compounds.get(i);
			if(c.includesIncident(incident))
				return true;
		}
		return false;
	}
	
	/**
	 * If more then one compound is filled, the logical connection between is
	 * an alternative (OR), it searches if one of the compounds fulfilled
	 *
	 * @return an implementation specific class of <code>Iterator</code>, within
	 * the <code>OperationCompound</code> instances
	 */
	Iterator iterator() {
		// The iterator walks the live compound list in insertion order.
		return compounds.iterator();
	}

	/**
	 * @see com.siemens.fsp.quickstep.codec.Encodable#encode(com.siemens.fsp.quickstep.codec.EncodeData)
	 * @stereotype api
	 */
	public void encode(EncodeData b) throws EncodeDataException {
		
		IncidentServerImpl.assertTransactionLightweighted();
		
		try {
			// The count goes first so the decoder knows how many constructs follow.
			b.encodeUnsigned(TAG_COUNT, compounds.size());
			int i;
			for (i = 0; i < compounds.size(); i++) {
				// Each compound gets its own construct tag, offset by START_TAG_OF_COMPOUNDS so it
				// never clashes with TAG_COUNT; three compounds are written under tags 1, 2 and 3.
				b.beginConstruct(START_TAG_OF_COMPOUNDS + i);

				((OperationCompoundImpl)compounds.get(i)).encode(b);
	
				b.endConstruct();
			}
		} catch (EncodeDataException e) {
			if (IncidentFilterImpl.log.isLoggable(Level.DEBUG))
				IncidentFilterImpl.log.logp(Level.DEBUG, 
						  				    IncidentFilterImpl.class.getName(), 
						  				    "encode",
						  				    "EncodeDataException e = " + e.getMessage());			
			// The exception is only logged at DEBUG level and then rethrown, so callers still see
			// the failure.
			throw e;
		}
	}
	
	/**
	 * @see com.siemens.fsp.quickstep.codec.Decodable#decode(com.siemens.fsp.quickstep.codec.DecodeData)
	 * @stereotype api
	 */
	public void decode(DecodeData b) throws DecodeDataException {
		int compoundSize = 0;
		
		/* The compound size starts with zero, if there is a compound
		 * in this message the field has to be decoded
		 */
		if(b.peekTag() == TAG_COUNT){
			compoundSize = (int) b.decodeUnsigned();
		}
		
		for(int i = 0; i < compoundSize; i++){
			OperationCompound tmpOperationCompound = new OperationCompoundImpl(this);
			b.beginConstruct();
			((OperationCompoundImpl)tmpOperationCompound).decode(b);
			b.endConstruct();
			// Decoded compounds are appended after any compounds already present, in encoded
			// order, and the used flag is not checked here.
			compounds.add(tmpOperationCompound);
		}
	}
	
	/**
	 * This method returns whole filter in a string.
	 * @see com.siemens.fsp.epos.is.IncidentFilter#toString()
	 */ 
	
	public String toString() {
		StringBuffer buf = new StringBuffer();
		
		for (int i =0; i < compounds.size(); i++){
			OperationCompoundImpl compound = (OperationCompoundImpl)compounds.get(i);
			buf.append("(");
			buf.append(compound);
			buf.append(")");
			// The separator goes only between compounds, giving "(a) || (b)" and an empty string
			// when there are no compounds.
			if (i < compounds.size() -1) buf.append(" || ");
		}
		return buf.toString();
	}
	
	/**
	 * This method compares two IncidentFilters.
	 * @see com.siemens.fsp.epos.is.IncidentFilter#equals(java.lang.Object)
	 */ 
	public boolean equals(Object filter) {
		if(filter == this)
			return true;
		if(filter == null || 
		   !(filter instanceof IncidentFilterImpl))
			return false;
		ArrayList compoundsThisFilter = ((IncidentFilterImpl)filter).compounds;
		// Equality needs the same name and equal compounds in the same order, matching the fields
		// hashCode uses.
		if(!name.equals(((IncidentFilterImpl)filter).name)) 
			return false;
		if(!(compounds.size() == compoundsThisFilter.size())) {
			return false;
		}
		for(int i=0;i<compounds.size();++i) {
			Object c1 = compounds.get(i);
			Object c2 = compoundsThisFilter.get(i);
			if(!c1.equals(c2)){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * This method calculates the hashCode of the object.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((compounds == null) ? 0 : compounds.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}
	
	/**
	 * This method returns if filter is used by an OperationIncidentGroup
	 */    
	boolean isUsed(){
		return used;
	}
	
	/**
	 * This method marks If the Filter is used by an OperationIncidentGroup or not
	 */	
	void setUsed(boolean used){
		this.used = used;
	}
	
	/**
	 * This method returns the widest SecondaryVisibility of all
	 * contained OperationCompounds
	 */
	public SecondaryVisibility getSecondaryVisibility() {
		
		SecondaryVisibility widestFoundSecondaryVisibility = SecondaryVisibility.NONE;
		SecondaryVisibility secondaryVisibility = null;
		
		IncidentServerImpl.assertTransactionLightweighted();
		
		if (compounds.size() == 0){
			// A filter without compounds has no visibility beyond NONE.
			return SecondaryVisibility.NONE;
		}

		for (int i = 0; i < compounds.size(); i++){
			
			secondaryVisibility =  ((OperationCompoundImpl) compounds.get(i)).getSecondaryVisibility();
			
			// Only a strictly wider visibility replaces the current one, so with equal values the
			// first one found is kept.
			if (widestFoundSecondaryVisibility.compareOrder(secondaryVisibility) < 0) {
				widestFoundSecondaryVisibility = secondaryVisibility;
				
				// because the maximum is ALL, an early exit of the loop is possible
				if (widestFoundSecondaryVisibility.equals(SecondaryVisibility.ALL)) {
					// ALL is the widest value, so later compounds cannot widen the result.
					break;
				}
			}
		}
		return widestFoundSecondaryVisibility;
	}
	
	/**
	 * This method returns the sequence number of the filter
	 */
	public int getFilterSequentialNumber() {
		return this.filterSequentialNumber;
	}
}
