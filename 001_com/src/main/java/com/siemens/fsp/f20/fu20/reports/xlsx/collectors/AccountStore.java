package com.siemens.fsp.f20.fu20.reports.xlsx.collectors;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;

import java.util.Collections;
import java.util.List;

/**
 * Container Class to store collected information of an AccountNumber which will
 * be used for further Report generating
 *
 */
public class AccountStore {

	// The collected Zones referenced by the Account
	private List<ConfigElementID> _referencedElements = Collections.emptyList();

	// The zone filter
	private DGRZoneFilter _zoneFilter = null;

	// Customer's text -> ZoneIDField
	private String _customerText = null;

	// Phone number of the account
	private String _phoneNumber = null;

	// Account number String
	private String _accountNumberString = null;

	/**
	 * Both arguments are stored as given; a null list replaces the empty default and can break
	 * callers that iterate it.
	 */
	public AccountStore(List<ConfigElementID> referencedElements,
			DGRZoneFilter zoneFilter) {
		_referencedElements = referencedElements;
		_zoneFilter = zoneFilter;
	}

	/**
	 * Getter for the referencedElements
	 * 
	 * @return the referencedElements
	 */
	public List<ConfigElementID> getReferencedElements() {
		return _referencedElements;
	}

	/**
	 * Setter for the referencedElements
	 * 
	 * @param referencedElements
	 *            the referencedElements to set
	 */
	public void setReferencedElements(
			List<ConfigElementID> referencedElements) {
		_referencedElements = referencedElements;
	}

	/**
	 * Getter for the zoneFilter
	 * 
	 * @return the zoneFilter
	 */
	public DGRZoneFilter getZoneFilter() {
		return _zoneFilter;
	}

	/**
	 * Setter for the zoneFilter
	 * 
	 * @param zoneFilter
	 *            the zoneFilter to set
	 */
	public void setZoneFilter(DGRZoneFilter zoneFilter) {
		_zoneFilter = zoneFilter;
	}

	/**
	 * Getter for the customerText
	 * 
	 * @return the customerText
	 */
	public String getCustomerText() {
		return _customerText;
	}

	/**
	 * Setter for the customerText
	 * 
	 * @param customerText
	 *            the customerText to set
	 */
	public void setCustomerText(String customerText) {
		_customerText = customerText;
	}

	/**
	 * Getter for the phoneNumber
	 * 
	 * @return the phoneNumber
	 */
	public String getPhoneNumber() {
		return _phoneNumber;
	}

	/**
	 * Setter for the phoneNumber
	 * 
	 * @param phoneNumber
	 *            the phoneNumber to set
	 */
	public void setPhoneNumber(String phoneNumber) {
		_phoneNumber = phoneNumber;
	}

	/**
	 * Getter for the accountNumberString
	 * 
	 * @return the accountNumberString
	 */
	public String getAccountNumberString() {
		return _accountNumberString;
	}

	/**
	 * Setter for the accountNumberString
	 * 
	 * @param accountNumberString
	 *            the accountNumberString to set
	 */
	public void setAccountNumberString(String accountNumberString) {
		_accountNumberString = accountNumberString;
	}
}
