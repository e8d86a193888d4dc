/*
 * Supplies two static helpers that the search handler calls while building result infos. One walks
 * up the parent chain to find inherited customer text. The other derives a plan number from the
 * element, its parent or its grandparent by element category, and returns 0 when none applies.
 */
package com.siemens.fsp.epos.dbs.requests;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.f20.mdgen.EposElement;

public class Util {

	private Util() {};
	
	
	/**
	 * The walk starts at the element itself, so its own non-empty text wins. If no EposElement in
	 * the chain has text, the element's own text is returned.
	 */
	static MessageText inheritCustomerText(EposElement element) {
		EposElement eposElement = null;
		DsElement dsElement = element;
		// walk up the parent chain until a non-empty customer text is found
		while (dsElement != null) {
			if (dsElement instanceof EposElement) {
				eposElement = (EposElement)dsElement;
				if ( !eposElement.getCustomerText().getString().equals("") ) {
					return eposElement.getCustomerText();
				}
			}
			dsElement = dsElement.getParent();
		}
		return element.getCustomerText();
	}

	/**
	 * A nonzero own plan number is returned at once; otherwise only the parent and grandparent are
	 * examined.
	 */
	static int inheritPlanNumberSZS(EposElement element) {
		if (element.getPlanNumber() != 0)
			return element.getPlanNumber();
		
		DsElement thisElement = null;
		DsElement parElement = null;
		DsElement parparElement = null;

		ElementCategory thisElcat = ElementCategory.UNDEFINED;
		ElementCategory parElcat = ElementCategory.UNDEFINED;
		ElementCategory parparElcat = ElementCategory.UNDEFINED;
		
		int parPlanNumber = 0;
		int parparPlanNumber = 0;

		thisElement = element;
		
		thisElcat = thisElement.getElementTypeDescription().getElementCategory();
		
		// If a parent is missing or is not an EposElement, its category stays UNDEFINED and its
		// plan number stays 0.
		if ( (parElement = thisElement.getParent()) != null && parElement instanceof EposElement ) {
			parElcat = parElement.getElementTypeDescription().getElementCategory();
			parPlanNumber = ((EposElement)parElement).getPlanNumber();
				
			if ( (parparElement = parElement.getParent()) != null && parparElement instanceof EposElement) {
				parparElcat = parparElement.getElementTypeDescription().getElementCategory();
				parparPlanNumber = ((EposElement)parparElement).getPlanNumber();
			}
		}
		
		// Example: a sensor whose zone parent has plan number 5 yields 5. If that zone has 0, a
		// section grandparent's nonzero number is used. A zone takes its section parent's number.
		if (thisElcat.isSubordinatedTo(ElementCategory.SENSOR)) {
			if (parElcat.isSubordinatedTo(ElementCategory.ZONE)
			    && parPlanNumber != 0 )
				return parPlanNumber;
			else if (parparElcat.isSubordinatedTo(ElementCategory.SECTION)
					&& parparPlanNumber != 0 )
				return parparPlanNumber;
		}
		
		else if (thisElcat.isSubordinatedTo(ElementCategory.ZONE)
				&& parElcat.isSubordinatedTo(ElementCategory.SECTION) 
				&& parPlanNumber != 0)
			return parPlanNumber;
		
		return 0;
	}
}
