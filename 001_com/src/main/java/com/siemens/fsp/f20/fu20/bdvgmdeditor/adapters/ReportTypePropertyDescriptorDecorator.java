/*
 * Builds the dropdown choices for a GmdReport's report type. At construction it collects the type
 * strings used by the reports in the containing GmdReportList. It passes them, with the current
 * type and the holder's report cache, to computeListOfChoices and keeps the result.
 * getChoiceOfValues then maps each kept string back to a ReportType.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReport;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReportList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ReportType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * ReportTypePropertyDescriptorDecorator allows to use enum Dropbox.
 */
public class ReportTypePropertyDescriptorDecorator extends AbstractPropertyDescriptorDecorator {

    /**
     * Filled once in the constructor and never refreshed, so the choices reflect the list as it
     * stood when the decorator was built.
     */
    private final Collection<String> _reportTypes = new ArrayList<String>();

    public ReportTypePropertyDescriptorDecorator(final Object object,
            final IItemPropertyDescriptor itemPropertyDesc) {
        super(object, itemPropertyDesc);
        initialize(this.object);
    }

    private void initialize(final Object element) {
        // A report whose container is not a GmdReportList fails at the cast a few lines below.
        Assert.isTrue(element instanceof GmdReport, "Object has to be the GmdReport instance.");
        GmdReport currentReport = (GmdReport) element;
        // Needs the current report to have a report type already: a null type throws
        // NullPointerException here, while the loop below skips nulls.
        String currentCategory = currentReport.getReportType().toString();

        // collects the report types already used in the list
        List<GmdReport> gmdReportTypes = ((GmdReportList) currentReport.eContainer()).getGmdreport();
        Collection<String> existingValues = new ArrayList<String>();
        for (GmdReport gmdReport : gmdReportTypes) {
            if (gmdReport.getReportType() != null) {
                existingValues.add(gmdReport.getReportType().toString());
            }
        }
        // creates the report types

        _reportTypes.addAll(computeListOfChoices(currentCategory, existingValues, GMDModelHolder.getInstance()
                .getReportCache()));
    }

    @Override
    public Collection<?> getChoiceOfValues(final Object obj) {
        Collection<ReportType> values = new ArrayList<ReportType>();
        for (String reportType : _reportTypes) {
            values.add(ReportType.get(reportType));
        }
        return values;
    }
}
