/*
 * Element request in which boolean flags choose the parts of an element's content to return, and
 * matching setters hold those parts. The parts are element info, property infos, reference infos,
 * child group infos and a child id list. Further inputs are a feature category, two inherit flags
 * and an element-category filter for the child list. The interface itself enforces no link between
 * a flag and its data field, so implementations must keep them consistent.
 */
package com.siemens.fsp.epos.rs;

import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementChildGroupInfo;
import com.siemens.fsp.epos.tl.ElementPropertyInfo;
import com.siemens.fsp.epos.tl.ElementReferenceInfo;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;

/**
 * Representation of EPOS semantics in request interface : C_BDVT_Client::GetElementContentById return parameter list
 */

public interface ElementContentRequest extends ElementRequest {
	public void setElementInfoRequired(boolean elementInfoRequired);

	public boolean isElementInfoRequired();

	public void setPropertyInfoListRequired(boolean propertyInfoListRequired);

	public boolean isPropertyInfoListRequired();

	public void setReferenceInfoListRequired(boolean referenceInfoListRequired);

	public boolean isReferenceInfoListRequired();

	public void setChildGroupInfoListRequired(boolean childGroupInfoListRequired);

	public boolean isChildGroupInfoListRequired();

	public void setFeatureCategory(FeatureCategory featureCategory);

	public FeatureCategory getFeatureCategory();

	public void setInheritCustomerText(boolean inheritCustomerText);

	public boolean isInheritCustomerText();

	public void setInheritPlanNumberSZS(boolean inheritPlanNumberSZS);

	public boolean isInheritPlanNumberSZS();

	public void setChildListRequired(boolean childListRequired);

	public boolean isChildListRequired();

	/**
	 * Array of element categories paired with the child list setting. An empty or null array is
	 * not given any meaning by this interface.
	 */
	public void setChildListElcatFilter(ElementCategory[] childListElcatFilter);

	public ElementCategory[] getChildListElcatFilter();

	public void setElementInfo(EposElementInfo elementInfo);

	public EposElementInfo getElementInfo();

	public void setPropertyInfoList(ElementPropertyInfo[] propertyInfoList);

	public ElementPropertyInfo[] getPropertyInfoList();

	public void setReferenceInfoList(ElementReferenceInfo[] referenceInfoList);

	public ElementReferenceInfo[] getReferenceInfoList();

	public void setChildGroupInfoList(ElementChildGroupInfo[] childGroupInfoList);

	public ElementChildGroupInfo[] getChildGroupInfoList();

	/**
	 * Children are held as object ids only, unlike the other lists, which hold info records.
	 */
	public void setChildList(EposObjectId[] childList);

	public EposObjectId[] getChildList();
}
