/*
 * Orders the nodes of the GMD tree. Pairs of TMD elements, and pairs not of the same listed kind,
 * are left to the TMD sorter. Pairs of the same GMD kind are ordered by one string key each, such
 * as the type name for templates, the category for task cards and the report type literal for
 * reports. A TMD element paired with a node that is not a TMD element is placed after it. Keys are
 * compared with String.compareTo, which is case sensitive.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.perspectives;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableElementType;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableFeature;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAbstractProperty;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAbstractTemplate;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogMainSelector;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogPredefinedSelector;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdCreateAndAssignDialogMainSelector;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementType;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReport;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTaskcard;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ReportType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.tmdeditor.ui.perspectives.TMDTreeViewerSorter;

import org.eclipse.jface.viewers.Viewer;

public class GMDTreeViewerSorter extends TMDTreeViewerSorter {

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		int result = 0;

		// elements of the same gmd kind are compared by their name; a null value sorts first
		if (e1 instanceof TmdElement && e2 instanceof TmdElement) {
			// Checked first, so a pair of TMD elements never reaches the GMD branches below,
			// whatever other types they have.
			result = super.compare(viewer, e1, e2);
		} else {
			String value1 = null;
			String value2 = null;
			boolean provideCompare = true;
			// The kind checks run in order, and the first one both objects satisfy picks the key,
			// so an object matching two kinds is compared by the earlier one.
			if (e1 instanceof GmdAbstractTemplate && e2 instanceof GmdAbstractTemplate) {
				value1 = ((GmdAbstractTemplate) e1).getTypeName();
				value2 = ((GmdAbstractTemplate) e2).getTypeName();
			} else if (e1 instanceof GmdAbstractProperty && e2 instanceof GmdAbstractProperty) {
				value1 = ((GmdAbstractProperty) e1).getName();
				value2 = ((GmdAbstractProperty) e2).getName();
			} else if (e1 instanceof GmdTaskcard && e2 instanceof GmdTaskcard) {
				value1 = ((GmdTaskcard) e1).getCategory();
				value2 = ((GmdTaskcard) e2).getCategory();
			} else if (e1 instanceof GmdAssignDialogMainSelector && e2 instanceof GmdAssignDialogMainSelector) {
				value1 = ((GmdAssignDialogMainSelector) e1).getName();
				value2 = ((GmdAssignDialogMainSelector) e2).getName();
			} else if (e1 instanceof GmdAssignDialogPredefinedSelector && e2 instanceof GmdAssignDialogPredefinedSelector) {
				value1 = ((GmdAssignDialogPredefinedSelector) e1).getName();
				value2 = ((GmdAssignDialogPredefinedSelector) e2).getName();
			} else if (e1 instanceof GmdCreateAndAssignDialogMainSelector && e2 instanceof GmdCreateAndAssignDialogMainSelector) {
				value1 = ((GmdCreateAndAssignDialogMainSelector) e1).getName();
				value2 = ((GmdCreateAndAssignDialogMainSelector) e2).getName();
			} else if (e1 instanceof GMDConverterTableFeature && e2 instanceof GMDConverterTableFeature) {
				value1 = ((GMDConverterTableFeature) e1).getName();
				value2 = ((GMDConverterTableFeature) e2).getName();
			} else if (e1 instanceof GMDConverterTableElementType && e2 instanceof GMDConverterTableElementType) {
				value1 = ((GMDConverterTableElementType) e1).getName();
				value2 = ((GMDConverterTableElementType) e2).getName();
			} else if (e1 instanceof GmdReport && e2 instanceof GmdReport) {
				// A report without a type gets a null key and so sorts before a report that has
				// one.
				ReportType type1 = ((GmdReport) e1).getReportType();
				ReportType type2 = ((GmdReport) e2).getReportType();
				value1 = type1 == null ? null : type1.getLiteral();
				value2 = type2 == null ? null : type2.getLiteral();
			} else if (e1 instanceof GmdElementType && e2 instanceof GmdElementType) {
				value1 = ((GmdElementType) e1).getName();
				value2 = ((GmdElementType) e2).getName();
			} else if (e1 instanceof TmdElement) {
				// a tmd element is placed after a non-tmd element
				value1 = INDICATION_OF_TMD_ELEMENT_FOR_SORTING;
			} else if (e2 instanceof TmdElement) {
				// a tmd element is placed after a non-tmd element
				value2 = INDICATION_OF_TMD_ELEMENT_FOR_SORTING;
			} else {
				// Objects of different GMD kinds, or of kinds not listed, share no key and are
				// left to the TMD sorter.
				provideCompare = false;
				result = super.compare(viewer, e1, e2);
			}
			if (provideCompare) {
				// value1 is tested first, so a null key on the left yields -1 before value2 is
				// looked at. For a TMD element against a template, value1 is the marker and value2
				// is null, which yields 1 and places the TMD element second.
				if (value1 == null) {
					result = -1;
				} else if (value2 == null) {
					result = 1;
				} else {
					result = value1.compareTo(value2);
				}
			}
		}

		return result;
	}

	/**
	 * Only its being non-null matters here: it lets the null checks above put a TMD element after
	 * the other node, whose key stays null.
	 */
	private static final String INDICATION_OF_TMD_ELEMENT_FOR_SORTING = ""; //$NON-NLS-1$
}
