/*
 * EMF model object holding one GmdReferencedTmdElementList and six list objects from the
 * toolmetadata package: task cards, properties, element types, reports, assign-dialog main
 * selectors and create-and-assign-dialog main selectors. Each is a single-valued property with a
 * getter and a setter that takes the replacement value. The accessor names are all lower case
 * after the get or set prefix, as declared, so callers must use them exactly in that form.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelectorList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainSelectorList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypeList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdPropertyList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCardList;

import org.eclipse.emf.ecore.EObject;

public interface GmdTmdReplaceList extends EObject
{
	/**
	 * This is the only property typed from this package; the other six come from the toolmetadata
	 * package.
	 */
	public GmdReferencedTmdElementList getGmdreferencedtmdelementlist();

	public void setGmdreferencedtmdelementlist(GmdReferencedTmdElementList value);
	
	public TmdTaskCardList getTmdtaskcardlist();

	public void setTmdtaskcardlist(TmdTaskCardList value);
	
	public TmdPropertyList getTmdpropertylist();

	public void setTmdpropertylist(TmdPropertyList value);
	
	public TmdElementTypeList getTmdelementtypelist();

	public void setTmdelementtypelist(TmdElementTypeList value);
	
	public TmdReportList getTmdreportlist();

	public void setTmdreportlist(TmdReportList value);
	
	public TmdAssignDialogTypeMainSelectorList getTmdassigndialogtypemainselectorlist();

	public void setTmdassigndialogtypemainselectorlist(TmdAssignDialogTypeMainSelectorList value);
	
	public TmdCreateAndAssignDialogTypeMainSelectorList getTmdcreateandassigndialogtypemainselectorlist();

	public void setTmdcreateandassigndialogtypemainselectorlist(TmdCreateAndAssignDialogTypeMainSelectorList value);
}
