/*
 * Builds the mapping area of a mapping dialog as a two-column grid with no margins or spacing. It
 * adds an optional combo for template files and an optional tree selector, depending on which view
 * components are enabled, then adds the source and target trees. The combo is wrapped in a
 * selector that callers reach through getApplicationTemplateSelector.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.ui.dialog;

import com.siemens.fsp.f20.fu20.applicationtemplates.ui.adapters.FileContentProvider;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.adapters.FileLabelProvider;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.ViewerSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;
import com.siemens.fsp.f20.fu20.migration.ui.dialogs.MappingDialog;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.MappingDialogViewComponents;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class ApplicationTemplatesMappingDialog extends MappingDialog {

    public ApplicationTemplatesMappingDialog(Shell parentShell, ILabelProvider mainActionLabelProvider) {
        super(parentShell, mainActionLabelProvider);
    }

    /**
     * setViewer is called only from createApplicationTemplateSection, so when APT_SELECTOR is not
     * among the components, this selector never receives a viewer.
     */
    private ViewerSelector _applicationTemplatesSelector = new ViewerSelector();

    @Override
    protected void createMappingArea(final Composite parent) {
        final Composite mappingAreaComposite = new Composite(parent, SWT.NONE);
        if (MappingDialog.DEBUG_GRAPHICS) {
            mappingAreaComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_GREEN));
        }
        // Zero spacing and margins let the child sections sit flush against each other inside the
        // parent.
        GridLayoutFactory.swtDefaults().numColumns(2).spacing(0, 0).margins(0, 0).applyTo(mappingAreaComposite);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(mappingAreaComposite);

        // Creation order decides grid positions: any selector rows come first, and the two trees
        // are created after them.
        if (getComponents().contains(MappingDialogViewComponents.APT_SELECTOR)) {
            createApplicationTemplateSection(mappingAreaComposite);
        }

        if (getComponents().contains(MappingDialogViewComponents.TREE_SELECTOR)) {
            createTreeSelector(mappingAreaComposite);
        }

        createSourceTree(mappingAreaComposite);
        createTargetTree(mappingAreaComposite);
    }

    protected void createApplicationTemplateSection(Composite areaComposite) {
        final ComboViewer treeSelector = new ComboViewer(areaComposite);
        // Spanning both columns without grabbing space gives the combo a left-aligned row of its
        // own above the trees.
        GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.FILL).grab(false, false).span(2, 1)
                .applyTo(treeSelector.getControl());
        treeSelector.setContentProvider(new FileContentProvider());
        treeSelector.setLabelProvider(new FileLabelProvider());
        _applicationTemplatesSelector.setViewer(treeSelector);
    }

    public Selector getApplicationTemplateSelector() {
        return _applicationTemplatesSelector;
    }
}
