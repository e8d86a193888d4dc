/*
 * EMF model object grouping three list objects: element templates, station templates and modified
 * template properties. Each is a single-valued property with a paired getter and setter, and the
 * interface declares no other members.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import org.eclipse.emf.ecore.EObject;

public interface GmdTemplatesModificationRules extends EObject{
	
	public GmdElementTemplateList getGmdElementTemplateList();

	public void setGmdElementTemplateList(GmdElementTemplateList gmdElementTemplateList);
	
	public GmdStationTemplateList getGmdStationTemplateList();

	public void setGmdStationTemplateList(GmdStationTemplateList gmdStationTemplateList);
	
	public GmdModifiedTemplatePropertyList getGmdModifiedTemplatePropertyList();

	public void setGmdModifiedTemplatePropertyList(GmdModifiedTemplatePropertyList gmdModifiedTemplatePropertyList);
	
}
