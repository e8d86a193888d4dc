package com.siemens.fsp.epos.rs;

import com.siemens.fsp.epos.tl.Visibility;

/**
 * Ancestor of requests: <br>
 *     - ElementCategoryRequest <br>
 *     - ElementSearchRequest <br>
 */

public interface SystemRequest extends Request {

	/**
	 * Hosts the request is addressed to.
	 */
	public int[] getHostIdList();

	public void setHostIdList(final int[] hostIdList);

	/**
	 * Caution <br>
	 * --------------------------- <br>
	 * Its not part of the EPOS interface. It can only used be the server local. EPOS defines
	 * that Point Domain Managers on the client side normally seen Elements only. If a client sends
	 * a Discovery Request with On-Demand Visibility, the Request server must change the visibility.
	 * Must be called with OV_LOW_LEVEL_INTERFACES, else the there is no Point Domain Manager with ACU
	 * Element category.
	 */
	public void setVisibility(final Visibility visibility);

	/**
	 * Visibility set by the server, see setVisibility.
	 */
	public Visibility getVisibility();
}
