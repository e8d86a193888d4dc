/*
 * Mapping provider for the merge-lines use case. It passes every constructor argument straight to
 * MappingProviderImpl and changes only which explanatory text the dialog's info area shows. That
 * choice depends on the kind of element in the first mapping node: interactive line, interactive
 * device, analog-plus device, or anything else. Each case wraps the matching resource string in a
 * TextInfoProvider with the key "text".
 */
package com.siemens.fsp.f20.fu20.mergelines.ui.mapping.impl;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable;
import com.siemens.fsp.f20.fu20.mergelines.model.MergeLinesInstanceChecker;
import com.siemens.fsp.f20.fu20.mergelines.ui.plugin.MergeLinesUIResourceKeys;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.ui.adapters.TextInfoProvider;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.MappingDialogViewComponents;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.MappingView;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.impl.MappingProviderImpl;
import com.siemens.fsp.f20.fu20.migration.workflow.AbstractMigrationWorkflow;

import java.util.Collection;
import java.util.List;

/** Specific provider for Merge Lines use case. */
public class MergeLinesMappingProviderImpl extends MappingProviderImpl {

    /**
     * Instantiates a new merge lines mapping provider impl.
     *
     * @param workflow
     *            the workflow
     * @param mappingView
     *            the mapping view
     * @param mappingDialogComponents
     *            the mapping dialog components
     * @param useCaseName
     *            the use case name
     * @param finisher
     *            the finisher
     * @param logPresenter
     *            the log presenter
     */
    public MergeLinesMappingProviderImpl(AbstractMigrationWorkflow workflow, MappingView mappingView,
            Collection<MappingDialogViewComponents> mappingDialogComponents, String useCaseName, Runnable finisher,
            Runnable logPresenter) {
        // The arguments go through unchanged, so a null log presenter, as the start handler
        // passes, is left for the base class to handle.
        super(workflow, mappingView, mappingDialogComponents, useCaseName, finisher, logPresenter);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.siemens.fsp.f20.fu20.migration.ui.mapping.impl.MappingProviderImpl#
     * setPresentableInput
     * (com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable,
     * java.util.List)
     */
    @Override
    protected void setPresentableInput(Presentable presentable, List<? extends Node> mappingNodes) {
        // Only the first node's element decides the text. An empty node list would make
        // iterator().next() throw NoSuchElementException, so callers must pass at least one node.
        // The checks run in this order, so an element matching more than one checker gets the
        // earliest text.
        if (MergeLinesInstanceChecker.isElementInteractiveLine(mappingNodes.iterator().next().getElement())) {
            presentable.setInput(new TextInfoProvider(
                    "text",
                    MergeLinesUIResourceKeys.MERGE_LINE_DIALOG_INFO_TEXT_AREA_INTERACTIVE_LINE.getResourceString()));
        } else if (MergeLinesInstanceChecker.isElementInteractiveDevice(mappingNodes.iterator().next().getElement())) {
            // This branch is reached only when the element is not an interactive line.
            presentable.setInput(new TextInfoProvider(
                    "text",
                    MergeLinesUIResourceKeys.MERGE_LINE_DIALOG_INFO_TEXT_AREA_INTERACTIVE_DEVICE.getResourceString()));
        } else if (MergeLinesInstanceChecker.isElementAnalogPlusDevice(mappingNodes.iterator().next().getElement())) {
            // This branch is reached only when the element is neither an interactive line nor an
            // interactive device.
            presentable.setInput(new TextInfoProvider(
                    "text",
                    MergeLinesUIResourceKeys.MERGE_LINE_DIALOG_INFO_TEXT_AREA_ANALOG_PLUS_DEVICE.getResourceString()));
        } else {
            // This is the fallback text, shown for any element that none of the three checkers
            // accepts.
            presentable.setInput(new TextInfoProvider(
                    "text",
                    MergeLinesUIResourceKeys.MERGE_LINE_DIALOG_INFO_TEXT_AREA_OTHER.getResourceString()));
        }
    }

}
