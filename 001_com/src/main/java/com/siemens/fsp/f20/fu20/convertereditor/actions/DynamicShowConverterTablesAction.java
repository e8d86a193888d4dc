/*
 * Builds one menu entry for each converter table identifier the holder knows, each time the menu
 * is filled. Choosing an entry runs a ShowConverterTableAction for that identifier, and the entry
 * for the table already loaded is disabled.
 */
package com.siemens.fsp.f20.fu20.convertereditor.actions;

import com.siemens.fsp.f20.fu20.convertereditor.model.ConverterTableModelHolder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.actions.CompoundContributionItem;

/**
 * <p>
 * Generator for the converter table menu entries.
 * </p>
 */
public class DynamicShowConverterTablesAction extends CompoundContributionItem {

    /**
     * Creates the dynamic menu contribution.
     */
    public DynamicShowConverterTablesAction() {
        // A null id leaves the compound contribution item without an identifier of its own.
        super(null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected IContributionItem[] getContributionItems() {
        // Read once before the loop, so every entry is compared against the same current
        // identifier.
        String currentIdentifier = ConverterTableModelHolder.getInstance()
                .getConverterRootIdentifier();

        List<IContributionItem> items = new ArrayList<>();
        for (String identifier : ConverterTableModelHolder.getInstance().getConverterTableIdentifiers()) {
            // Null identifiers get no entry.
            if (identifier != null) {
                IAction action = new ShowConverterTableAction(identifier);
                // The label is the identifier passed through the holder's name formatting, not the
                // raw identifier.
                action.setText(ConverterTableModelHolder.prepareConverterRootName(identifier));
                // Disabling the loaded table keeps it from being reloaded; with tables A and B and
                // A loaded, A is greyed out and B is enabled.
                action.setEnabled(!identifier.equals(
                        currentIdentifier));
                items.add(new ActionContributionItem(action));
            }
        }

        // With no identifiers this is an empty array, so the menu shows no entries.
        return items.toArray(new IContributionItem[0]);
    }
}
