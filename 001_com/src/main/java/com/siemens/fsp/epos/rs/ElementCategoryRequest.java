package com.siemens.fsp.epos.rs;

import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandGroup;
import com.siemens.fsp.epos.tl.ElementCategoryInfo;

/**
 * Representation of EPOS semantics in request interface: C_BDVT_Client::GetElementCategories
 * 
 * calling parameter list plus
 * 
 * C_BDVT_ClientResult::GetElementCategories
 */

public interface ElementCategoryRequest extends SystemRequest {

	/**
	 * If 'All' for commands is needed
	 */
	CommandGroup getCommandGroup();

	/**
	 * Selects the command group the category list is built for.
	 */
	void setCommandGroup(CommandGroup commandGroup);

	/**
	 * Setter to holds element category infos of the affected element category list.
	 * 
	 * @param categoryInfoList
	 */
	void setCategoryInfoList(ElementCategoryInfo[] categoryInfoList);

	/**
	 * Getter to holds element category infos
	 */
	ElementCategoryInfo[] getCategoryInfoList();

	/**
	 * meaningless for server, max access level of the affected element category list
	 */
	AccessLevel getMaxAccessLevel();

	/**
	 * Filled in with the result; has no meaning on the server side.
	 */
	void setMaxAccessLevel(AccessLevel maxAccessLevel);

}
