/*
 * Supplies the table with every license the LicenseManagerFactory singleton returns under
 * ReturnAllFilter; the viewer input is ignored and nothing is cached, so each refresh queries the
 * manager again.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;
import com.siemens.fsp.turia.security.licensemanagement.filters.ReturnAllFilter;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This is a table content provider that provides license objects to a table viewer.
 * 
 *
 */
public class LicenseContentProvider implements IStructuredContentProvider
{

	@Override
	public Object[] getElements(Object inputElement)
	{
		// The returned collection is copied into a new array on every call; an empty result gives
		// an empty table.
		return LicenseManagerFactory.getInstance().getLicenses(
				ReturnAllFilter.INSTANCE).toArray();
	}

	/**
	 * Nothing to release or track, since this provider holds no state.
	 */
	@Override
	public void dispose()
	{
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}
}
