package com.siemens.fsp.epos.rs;

import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandGroup;
import com.siemens.fsp.epos.tl.EposElementInfo;

/**
 * Representation of EPOS semantics in request interface: <br>
 * C_BDVT_Client::GetElementsByCategory <br>
 * calling parameter list <br>
 * <br>
 * C_BDVT_Client::FindElementsByProperty <br>
 * calling parameter list plus <br>
 * <p>
 * C_BDVT_Host::GetElementsByCategory <br>
 * calling parameter list <br>
 * <br>
 * C_BDVT_Host::FindElementsByProperty <br>
 * calling parameter list plus <br>
 * C_BDVT_ClientResult::GetElementsByCategory <br>
 * <br>
 * C_BDVT_ClientResult::FindElementsByProperty return parameter list <br>
 */

public interface ElementSearchRequest extends SystemRequest {

	/**
	 * Element whose properties serve as the search filter.
	 */
	public EposElementInfo getPropertyFilter();

	public void setPropertyFilter(EposElementInfo propertyFilter);

	public CommandGroup getCommandGroup();

	public void setCommandGroup(CommandGroup commandGroup);

	/**
	 * Result flag telling whether the found elements offer a dynamic command list.
	 */
	public boolean isDynamicCommandListAvailable();

	public void setDynamicCommandListAvailable(boolean dynamicCommandListAvailable);

	/**
	 * Elements found by the search, filled in by the service provider.
	 */
	public EposElementInfo[] getFoundElements();

	public void setFoundElements(EposElementInfo[] foundElements);

	public AccessLevel getMaxAccessLevel();

	public void setMaxAccessLevel(AccessLevel maxAccessLevel);

	/**
	 * Whether customer text is inherited from parent elements in the results.
	 */
	public void setInheritCustomerText(boolean inheritCustomerText);

	public boolean isInheritCustomerText();

	public void setInheritPlanNumberSZS(boolean inheritPlanNumberSZS);

	public boolean isInheritPlanNumberSZS();

	/**
	 * Number of elements found.
	 */
	public int getElementCount();

	public void setElementCount(int elementCount);

	/**
	 * Whether results are filtered by element category for display.
	 */
	public boolean isFilterElementCategoryForDisplay();

	public void setFilterElementCategoryForDisplay(boolean filterElementCategoryForDisplay);
}
