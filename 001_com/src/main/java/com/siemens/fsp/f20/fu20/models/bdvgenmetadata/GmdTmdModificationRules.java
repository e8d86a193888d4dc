/*
 * EMF model object bundling seven list or rule objects (element types, reports, taskcards,
 * create-and-assign dialog main selectors, a GmdTmdReplaceList, assign-dialog modification rules
 * and properties) plus an integer lifecycle behavior version. Each is a single-valued property
 * reached through a getter and setter pair, so a caller replaces a list as a whole. The interface
 * itself imposes no order on these calls.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import org.eclipse.emf.ecore.EObject;

public interface GmdTmdModificationRules extends EObject{

	
	public GmdElementTypeList getGmdElementTypeList();

	public void setGmdElementTypeList(GmdElementTypeList gmdElementTypeList);
	
	public GmdReportList getGmdReportList();

	public void setGmdReportList(GmdReportList gmdReportList);
	
	public GmdTaskcardList getGmdTaskcardList();

	public void setGmdTaskcardList(GmdTaskcardList gmdTaskcardList);
	
	public GmdCreateAndAssignDialogMainSelectorList getGmdCreateAndAssignDialogMainSelectorList();

	public void setGmdCreateAndAssignDialogMainSelectorList(GmdCreateAndAssignDialogMainSelectorList gmdCreateAndAssignDialogMainSelectorList);
	
	public GmdTmdReplaceList getGmdTmdReplaceList();

	public void setGmdTmdReplaceList(GmdTmdReplaceList gmdTmdReplaceList);
	
	public GmdAssignDialogModificationRules getGmdAssignDialogModificationRules();

	public void setGmdAssignDialogModificationRules(GmdAssignDialogModificationRules gmdAssignDialogModificationRules);
	
	public GmdPropertyList getGmdPropertyList();

	public void setGmdPropertyList(GmdPropertyList gmdTmdNonReferencedPropertyList);
	
	/**
	 * This is a primitive int, so unlike the object-typed properties above it has no null state.
	 */
	public int getLifecycleBehaviorVersion();

	public void setLifecycleBehaviorVersion(int lifecycleBehaviorVersion);
	
}
