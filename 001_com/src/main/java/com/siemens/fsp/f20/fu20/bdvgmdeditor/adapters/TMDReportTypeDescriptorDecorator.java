/*
 * Offers report-type choices for a TmdReport. Each string in the holder's report cache is turned
 * into a ReportType, strings that resolve to null are dropped, duplicates are kept out, and the
 * list is sorted. Any other object gets an empty list.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ReportType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator;

/**
 * This dynamic decorator offers the sorted, distinct report types as choices.
 */
public class TMDReportTypeDescriptorDecorator
    extends ItemPropertyDescriptorDecorator {

    /**
     * Constructor.
     *
     * @param object The object on which this IItemPropertyDescriptor is associated
     * @param itemPropertyDesc IItemPropertyDescriptor which is being decorated
     */
    public TMDReportTypeDescriptorDecorator(final Object object,
            final IItemPropertyDescriptor itemPropertyDesc) {
        super(object, itemPropertyDesc);
    }

    @Override
    public Collection<?> getChoiceOfValues(final Object thisObject) {
        List<ReportType> choices = new ArrayList<ReportType>();
        // The check uses the decorated object given to the constructor, not the thisObject
        // argument.
        if (object instanceof TmdReport) {
            for (String reportTypeString : GMDModelHolder.getInstance().getReportCache()) {
                ReportType reportType = ReportType.get(reportTypeString);
                // Two cache strings that resolve to the same literal give a single entry.
                if (reportType != null && !choices.contains(reportType)) {
                    choices.add(reportType);
                }
            }
        }
        // Enum sorting follows declaration order, not label text.
        Collections.sort(choices);
        return choices;
    }
}
