/*
 * Orders sibling nodes in the converter tree. When both nodes share one of nine model types, it
 * compares one string attribute of each, such as name, instance path, property or renamed-to
 * value. Otherwise it falls back to the inherited ViewerSorter ordering. isSorterProperty tells
 * the viewer which changed features call for a re-sort; they are the same four feature paths from
 * ConverterFeatureName that the comparisons read.
 */
package com.siemens.fsp.f20.fu20.convertereditor.perspectives;

import com.siemens.fsp.f20.fu20.convertereditor.model.ConverterFeatureName;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeData;
import com.siemens.fsp.f20.fu20.models.converter.FeatureConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.FeatureRule;
import com.siemens.fsp.f20.fu20.models.converter.Move;
import com.siemens.fsp.f20.fu20.models.converter.Parameter;
import com.siemens.fsp.f20.fu20.models.converter.PropertyData;
import com.siemens.fsp.f20.fu20.models.converter.PropertyOrPathValue;
import com.siemens.fsp.f20.fu20.models.converter.ValueConverter;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 *  <pre>
 * ConverterTreeViewerSorter
 * 
 * Sorts the converter tree elements by their name, property, instance path or renamed-to value.
 * </pre>
 */ 
public class ConverterTreeViewerSorter extends ViewerSorter {
	
	/**
	 * Nulls sort first. A null first string yields -1 before the second string is even checked.
	 */
	private int compare(final String str1, final String str2) {
		if (str1==null) {
			return -1;
		}
		// Reached only when the first string is non-null, so a null second string places the first
		// one after it.
		if (str2==null) {
			return 1;
		}
		// compareTo orders by UTF-16 code unit, so the sort is case sensitive: "Zeta" sorts before
		// "alpha" because 'Z' (90) is less than 'a' (97).
		return str1.compareTo(str2);
	}
	
	// @see org.eclipse.jface.viewers.ViewerComparator#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	/** 
	 * @param viewer
	 * @param e1
	 * @param e2
	 * @return 
	 */
	public int compare(final Viewer viewer, final Object e1, final Object e2) {
		// The type checks run in order and the first pair that matches decides the key. An object
		// implementing two of these types would be sorted by the earlier branch.
		if (e1 instanceof FeatureConverterProperties && e2 instanceof FeatureConverterProperties) {
			final FeatureConverterProperties feature1 = (FeatureConverterProperties) e1;
			final FeatureConverterProperties feature2 = (FeatureConverterProperties) e2;
			return compare(feature1.getName(),feature2.getName());

		}
		// Move nodes are compared by instance path rather than by name.
		if (e1 instanceof Move && e2 instanceof Move) {
			final Move move1 = (Move) e1;
			final Move move2 = (Move) e2;
			return compare(move1.getInstancePath(),move2.getInstancePath());

		}
		if (e1 instanceof ElementTypeConverterProperties && e2 instanceof ElementTypeConverterProperties) {
			final ElementTypeConverterProperties elementType1 = (ElementTypeConverterProperties) e1;
			final ElementTypeConverterProperties elementType2 = (ElementTypeConverterProperties) e2;
			return compare(elementType1.getName(),elementType2.getName());

		}
		// PropertyOrPathValue nodes sort by their property string.
		if (e1 instanceof PropertyOrPathValue && e2 instanceof PropertyOrPathValue) {
			final PropertyOrPathValue property1 = (PropertyOrPathValue) e1;
			final PropertyOrPathValue property2 = (PropertyOrPathValue) e2;
			return compare(property1.getProperty(),property2.getProperty());

		}
		if (e1 instanceof ElementTypeData && e2 instanceof ElementTypeData) {
			final ElementTypeData data1 = (ElementTypeData) e1;
			final ElementTypeData data2 = (ElementTypeData) e2;
			return compare(data1.getName(),data2.getName());

		}
		if (e1 instanceof PropertyData && e2 instanceof PropertyData) {
			final PropertyData data1 = (PropertyData) e1;
			final PropertyData data2 = (PropertyData) e2;
			return compare(data1.getName(),data2.getName());

		}
		if (e1 instanceof ValueConverter && e2 instanceof ValueConverter) {
			final ValueConverter data1 = (ValueConverter) e1;
			final ValueConverter data2 = (ValueConverter) e2;
			return compare(data1.getName(),data2.getName());

		}
		if (e1 instanceof Parameter && e2 instanceof Parameter) {
			final Parameter data1 = (Parameter) e1;
			final Parameter data2 = (Parameter) e2;
			return compare(data1.getName(),data2.getName());

		}
		// FeatureRule nodes sort by the value they are renamed to, not by any name.
		if (e1 instanceof FeatureRule && e2 instanceof FeatureRule) {
			final FeatureRule data1 = (FeatureRule) e1;
			final FeatureRule data2 = (FeatureRule) e2;
			return compare(data1.getRenamedTo(),data2.getRenamedTo());

		}
		// Reached when the two nodes differ in type or are not of a listed type. The inherited
		// comparison then orders them by category and then by label text.
		return super.compare(viewer, e1, e2);
	}

	// @see org.eclipse.jface.viewers.ViewerSorter#isSorterProperty(java.lang.Object, java.lang.String)
	/** 
	 * @param element
	 * @param property
	 * @return 
	 */
	public boolean isSorterProperty(final Object element, final String property) {
		// The viewer asks this when an element is updated with a list of changed properties. Only
		// these four feature paths trigger a re-sort; a change such as attributeType or dirty
		// leaves the order as it is.
		if (ConverterFeatureName.NAME.equals(property)
				|| ConverterFeatureName.PROPERTY.equals(property)
				|| ConverterFeatureName.INSTANCE_PATH.equals(property)
				|| ConverterFeatureName.RENAMED_TO.equals(property)) {
			return true;
		}
		else {
			return false;
		}
	}
//End of class
}
