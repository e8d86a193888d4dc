/*
 * Models one element type: its name and class index, a parent link, and lists of properties,
 * references, child groups and feature descriptions that calling code fills through the add
 * methods. setEntryValue appends entries to whichever property or reference was added last, so
 * each entry must come after its feature. getPropertyValue, getReferenceValue and the feature
 * lookups search their lists linearly and throw IllegalArgumentException when nothing matches.
 * equals and hashCode use only the class index and the name, while equalsInAllValues compares
 * features and child groups recursively.
 */
package com.siemens.fsp.epos.cft.configfile;

import com.siemens.fsp.epos.cft.FeatureDescr;
import com.siemens.fsp.epos.tl.FeatureType;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class represents an element configured in a CMD file.
 *
 *
 */
public class ElementTypeConfig {

	private String name;
	private int classIndex = -1; //Init to invalid number
	private ElementTypeConfig parent;
	private boolean shareable;
	/**
	 * Unlike the other lists, this one starts as null and is only created by the first addChild
	 * call, so getChildren returns null until then.
	 */
	private ArrayList childElements;
	/**
	 * Filled only by addChildGroup(ChildGroupTypeConfig) and returned by getChildGroups;
	 * hasFeature, getChildrenOfChildGroup and equalsInAllValues look in childGroupList instead.
	 */
	private ArrayList childGroups = new ArrayList();
	private ArrayList propertyList = new ArrayList();
	private ArrayList referenceList = new ArrayList();
	/**
	 * Filled by addChildGroup(String, ElementTypeConfig), which keeps the group names unique; both
	 * getChildGroupList and getChildGroupListComplete return this list.
	 */
	private ArrayList childGroupList = new ArrayList();
	/**
	 * Drives equalsInAllValues and the lookups by name and by tag number; setFeatureDescr replaces
	 * it with the caller's list.
	 */
	private ArrayList featureDescrList = new ArrayList();



	/**
	 * Constructor
	 * @param name Name of the ElementType
	 * @param classIndex Classindex
	 */
	public ElementTypeConfig(String name, int classIndex) {
		this.name = name;
		this.classIndex = classIndex;
		this.parent = null;
	}
	
	/**
	 * Leaves name null, classIndex -1, parent null and shareable false; the lists that have
	 * initialisers are still created.
	 */
	public ElementTypeConfig() {
		
	}

	/**
	 * add a Reference to the ReferenceList
	 * @param reference to add
	 */
	public final void addReference(ReferenceTypeConfig reference) {
		if (this.referenceList == null) this.referenceList = new ArrayList();
		this.referenceList.add(reference);
	}
	
	public final void addChildGroup(ChildGroupTypeConfig childGroup) {
		if (this.childGroups == null) this.childGroups = new ArrayList();
		this.childGroups.add(childGroup);
	}
	
	/**
	 * add Property to the PropertyList
	 * @param propertyType to add
	 */
	public final void addPropertyType (PropertyTypeConfig propertyType) {
		if (this.propertyList == null) this.propertyList = new ArrayList();
		this.propertyList.add(propertyType);
	}
	
	/**
	 * add a child ElementType
	 * @param child to add
	 */
	public final void addChild(ElementTypeConfig child) {
		if (childElements == null) this.childElements = new ArrayList();
		this.childElements.add(child);
	}
	
	/**
	 * assign an element as parent-element
	 * --> n:1 relation
	 * @param parent of this object
	 */
	public final void setParent(ElementTypeConfig parent) {
		this.parent = parent;
	}
	
	public final ElementTypeConfig getParent() {
		return parent;
	}


	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Adds an entry to the last added Property or Reference
	 * @param value entry to add
	 * @param featureType kind of feature the entry belongs to
	 */
	public final void setEntryValue(String value, FeatureType featureType) {
		// Removing the last item and adding it back keeps the order, so the net effect is one more
		// entry on the most recently added feature: with properties [a, b], value x goes to b. The
		// matching list must not be empty, or remove(-1) throws IndexOutOfBoundsException; any
		// other feature type is ignored.
		if (featureType == FeatureType.PROPERTY) {
			PropertyTypeConfig prop = (PropertyTypeConfig) propertyList.remove(propertyList.size()-1); 
			prop.addEntry(value);
			propertyList.add(prop);
		} else if (featureType == FeatureType.REFERENCE) {
			ReferenceTypeConfig ref = (ReferenceTypeConfig) referenceList.remove(referenceList.size()-1);
			ref.addEntry(value);
			referenceList.add(ref);
		}
	}


	public final int getClassIndex() {
		return classIndex;
	}

	public final void setClassIndex(int index) {
		classIndex = index;
	}
	
	public final ArrayList getReferenceList(){
		return referenceList;
	}
	
	public final ArrayList getChildGroupList() {
		return childGroupList;
	}
	
	public final ArrayList getChildGroups() {
		return childGroups;
	}
	
	public final ArrayList getPropertyList() {
		return propertyList;
	}
	
	public final ArrayList getChildren() {
		return childElements;
	}

	public final void setFeatureDescr(ArrayList featureDescrList) {
		this.featureDescrList = featureDescrList;
	}

	public final ArrayList getFeatureDescrList() {
		return featureDescrList;
	}


	public final FeatureDescr getFeatureDescr(String name) {
		Iterator iter = featureDescrList.iterator();
		while(iter.hasNext()){
			FeatureDescr feature = (FeatureDescr)iter.next();
			if (feature.getFeatureName().equals(name)){
				return feature;
			}
		}
		throw new IllegalArgumentException("No feature description for feature '" + name + "' in ElementType '" + this.getName() + "' found!");
	}
	/**
	 * get Values from Property
	 * @param name of the Property
	 * @return Values
	 */
	public final ArrayList getPropertyValue(String name) {
	    Iterator iter = propertyList.iterator();
	    while(iter.hasNext()){
	      PropertyTypeConfig property = (PropertyTypeConfig)iter.next();
	      if (property.getName().equals(name)){
	        // Returns the property's own value list, not a copy, so changes made by the caller
	        // reach the property; if several properties share the name, the first one wins.
	        return property.getValue();
	      }
	    }
	    throw new IllegalArgumentException("No value found for Property " + name);

	}
		
	/**
	 * Answers only PROPERTY, REFERENCE and CHILDGROUP, and looks up child groups in
	 * childGroupList, not childGroups; any other type throws.
	 */
	public final boolean hasFeature(String name, FeatureType featureType){
		if (featureType.equals(FeatureType.PROPERTY)){
			Iterator iter = propertyList.iterator();
			while(iter.hasNext()){
				PropertyTypeConfig property = (PropertyTypeConfig)iter.next();
				if (property.getName().equals(name)){
					return true;
				}
			}
			return false;
		} else if (featureType.equals(FeatureType.REFERENCE)){
			Iterator iter = referenceList.iterator();
			while(iter.hasNext()){
				ReferenceTypeConfig ref = (ReferenceTypeConfig)iter.next();
				if (ref.getName().equals(name)){
					return true;
				}
			}
			return false;
		} else if (featureType.equals(FeatureType.CHILDGROUP)){
			Iterator iter = childGroupList.iterator();
			while(iter.hasNext()){
				ChildGroupTypeConfig childGroup = (ChildGroupTypeConfig)iter.next();
				if (childGroup.getName().equals(name)){
					return true;
				}
			}
			return false;
		} else {
			throw new IllegalArgumentException("Unknown FeatureType '" + featureType.toString() + "' in ElementTypehasFeature()");
		}
	}
	
	public final ArrayList getChildrenOfChildGroup(String childGroupName) {
		Iterator iter = childGroupList.iterator();
		while(iter.hasNext()){
			ChildGroupTypeConfig childGroup = (ChildGroupTypeConfig)iter.next();
			if (childGroup.getName().equals(childGroupName)){
				return childGroup.getChildren();
			}
		}
		// Returns null rather than throwing, which lets equalsInAllValues treat a missing group on
		// one side as a mismatch.
		return null;
	}

	/**
	 * Value of Reference : all Elements referred with this Reference
	 * @param name of Reference
	 * @return ArrayList with all referenced Elements
	 */
	public final ArrayList getReferenceValue(String name) {
		Iterator iter = referenceList.iterator(); 
		while(iter.hasNext()){
			ReferenceTypeConfig ref = (ReferenceTypeConfig)iter.next();
			if (ref.getName().equals(name)){
				// Copies the values into a new list, so the caller can change the result without
				// touching the reference, unlike getPropertyValue.
				ArrayList al = new ArrayList();
				Iterator iterator = ref.getValue().iterator();
				while (iterator.hasNext()) {
					al.add(iterator.next());
				}
				return al;
			}
		}
		throw new IllegalArgumentException("No value found for Reference " + name);
	}


	/**
	 * Equality rests only on classIndex and name, the same two fields that hashCode mixes, so
	 * equal objects share a hash even when their features differ.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		ElementTypeConfig other = (ElementTypeConfig)obj;
		if (this.classIndex != other.classIndex) {
			return false;
		}
		if (this.name == null) {
			if (other.name != null) {
				return false;
			}
		}
		else if (!this.name.equals(other.name)){
			return false;
		}
		return true;
	}

	/**
	 * Deep comparison: the shareable flag, name and class index come first. Then every feature
	 * description of element must have an equal one here, and a feature set on either side must be
	 * set on both with equal values. This object's name must be non-null, or getName().equals
	 * throws NullPointerException.
	 */
	public final boolean equalsInAllValues(ElementTypeConfig element) {
		if (this.isShareable() != element.isShareable()){
			return false;
		}
		if (!this.getName().equals(element.getName())){
			return false;
		}
		if (this.getClassIndex() != element.getClassIndex()){
			return false;
		}

		ArrayList featuresThis = this.getFeatureDescrList();
		ArrayList featuresElement = element.getFeatureDescrList();

		if (featuresThis.size() != featuresElement.size()){
			return false;
		}

		int index = -1;
		for (int i = 0; i < featuresThis.size(); i++){
			// Looks up element's i-th description in this list by equals; if there is no match,
			// the comparison ends with false.
			index = featuresThis.indexOf(featuresElement.get(i));
			if (index != -1){
				FeatureDescr f = (FeatureDescr)featuresThis.get(index);
				String featureName = f.getFeatureName();

				// A feature set on neither side is skipped; a feature set on only one side fails
				// the comparison.
				if (this.hasFeature(featureName, f.getFeatureType()) || element.hasFeature(featureName, f.getFeatureType())){
					if (this.hasFeature(featureName, f.getFeatureType()) && !element.hasFeature(featureName, f.getFeatureType())){
						return false;
					} else if (!this.hasFeature(featureName, f.getFeatureType()) && element.hasFeature(featureName, f.getFeatureType())){
						return false;
					}

					if (f.getFeatureType().equals(FeatureType.PROPERTY)){
						// ArrayList.equals compares entries in order, so values [x, y] and [y, x]
						// are not equal.
						if (!this.getPropertyValue(featureName).equals(element.getPropertyValue(featureName))){
							return false;
						}
					} else if (f.getFeatureType().equals(FeatureType.REFERENCE)){
						if (!this.getReferenceValue(featureName).equals(element.getReferenceValue(featureName))){
							return false;
						}
					} else if (f.getFeatureType().equals(FeatureType.CHILDGROUP)){
						ArrayList childrenThis = this.getChildrenOfChildGroup(featureName);
						ArrayList childrenElement = element.getChildrenOfChildGroup(featureName);

						if (childrenThis != null && childrenElement != null){
							if (childrenThis.size() != childrenElement.size()){
								return false;
							}
							// Each child here needs some child of element that is equal in all
							// values. The search stops at the first match, and one child of
							// element may be the match for several children here.
							boolean found = false;
							for(int j = 0; j < childrenThis.size(); j++){
								found = false;
								int k = 0;
								for(; !found && k < childrenElement.size(); k++){
									if (((ElementTypeConfig)childrenThis.get(j)).equalsInAllValues((ElementTypeConfig)childrenElement.get(k))){
										found = true;
									}
								}
								if (!found){
									return false;
								}
							}
						}
						else if (childrenThis != null || childrenElement != null){
							return false;
						}
					}
				}
				else {
					continue;
				}
			}
			else {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Example: classIndex 2 and name null give 31 * (31 * 1 + 2) + 0 = 1023.
		final int prime = 31;
		int result = 1;
		result = prime * result + this.classIndex;
		return prime * result + ((this.name == null) ? 0 : this.name.hashCode());
	}

	/**
	 * Linear search like getFeatureDescr, but matching on tag number; the first match wins and a
	 * missing number throws.
	 */
	public final FeatureDescr getFeatureForTagNbr(int tagNbr){
		Iterator iter = featureDescrList.iterator();
		while(iter.hasNext()){
			FeatureDescr feature = (FeatureDescr)iter.next();
			if (feature.getTagNbr() == tagNbr){
				return feature;
			}
		}
		throw new IllegalArgumentException("No feature with tag number " + tagNbr + " found!");
	}
	/**
	 * Adds the child to an existing group with that name, or creates the group with the child as
	 * its first member, so names in childGroupList stay unique.
	 */
	public final void addChildGroup(String childGroupName, ElementTypeConfig childElement) {
		Iterator iter = childGroupList.iterator();
		while(iter.hasNext()){
			ChildGroupTypeConfig childGroup = (ChildGroupTypeConfig)iter.next();
			if (childGroup.getName().equals(childGroupName)){
				childGroup.addChild(childElement);
				return;
			}
		}
		childGroupList.add(new ChildGroupTypeConfig(childGroupName, childElement));
	}
	public final ArrayList getChildGroupListComplete() {
		return childGroupList;
	}
	
	public final boolean isShareable() {
		return shareable;
	}

	public final void setShareable(boolean isShareable) {
		this.shareable = isShareable;
	}
}
