/*
 * Root of the target tree with no config element. It is never assignable itself but always reports
 * assignable children. Asking it for children, its icon key or a change of assignability throws
 * UnsupportedOperationException.
 */
package com.siemens.fsp.f20.fu20.migration.ui.model;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

public class RootUITargetNode extends UITargetNode {

	public RootUITargetNode() {
		super(null);
	}

    @Override
	public boolean isAssignable() {
		return false;
	}

    @Override
	public boolean hasAssignableChildren() {
		return true;
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode#hasChildren()
	 */
    @Override
	public boolean hasChildren() {
		throw new UnsupportedOperationException();
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode#getIconKey()
	 */
    @Override
	public String getIconKey() {
		throw new UnsupportedOperationException();
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode#getText()
	 */
    @Override
	public String getText() {
		// Returns the runtime class's simple name, "RootUITargetNode" for this class.
		return getClass().getSimpleName();
	}

	public void setAssignable(boolean isAssignable) {
		throw new UnsupportedOperationException();
	}

    @Override
	public ConfigElement getElement() {
		return null;
	}

	/**
	 * Identity equality only; with hashCode fixed at 1 the contract still holds, since equal
	 * objects are the same instance and share that hash.
	 */
	public boolean equals(Object object) {
		boolean result = false;
		if (this == object) {
			result = true;
		}
		return result;
	}

	public int hashCode() {
		return 1;
	}
}
