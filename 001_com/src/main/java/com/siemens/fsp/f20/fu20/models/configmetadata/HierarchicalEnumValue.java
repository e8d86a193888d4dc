/*
 * EnumValue arranged in a tree through a parent link and a children list, with queries for all
 * descendants and for descent from a given value, and ElementCategory and EventCategory build on
 * it.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

import org.eclipse.emf.common.util.EList;

public interface HierarchicalEnumValue extends EnumValue {
	
   HierarchicalEnumValue getParent();

   void setParent(HierarchicalEnumValue parent1);

   EList<HierarchicalEnumValue> getChildren();

   EList<HierarchicalEnumValue> getAllDescendants();

   boolean isDescendantOf(HierarchicalEnumValue hierarchicalEnumValue);
}
