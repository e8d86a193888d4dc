/*
 * Wraps an EMF property descriptor so that EOI type names are offered as choices and shown through
 * their localized entries. When asked to, the constructor copies the keys of the model holder's
 * sorted element and interface types into a choice list. In every case it installs the nested
 * label provider. getChoiceOfValues and getLabelProvider hand back these two fields and ignore
 * their argument. To label a type name, the provider scans that same sorted list and, if it finds
 * no match, builds an entry through the resource manager, so names missing from the list still get
 * a label.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.adapters;

import com.siemens.fsp.f20.fu20.core.presentation.adapters.LocalizedEntry;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.LocalizedEntryFactory;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;
import com.siemens.fsp.f20.fu20.tmdeditor.plugin.TMDEditorPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator;

public class LocalizedEOITypesDescriptorDecorator extends ItemPropertyDescriptorDecorator {

    /**
     * Label provider that shows EOI type names, single or in a list, by their localized entries;
     * getImage returns null, so no icon is shown.
     */
    protected static class LocalizedEOITypeLabelProvider implements IItemLabelProvider {

        @Override
        public Object getImage(final Object aObject) {
            return null;
        }

        /**
         * A List yields a bracketed, comma-separated text and any other value yields the single
         * entry's text. For example, ["A","B"] with both resolved gives "[" + entryA + ", " +
         * entryB + "]".
         */
        @Override
        public String getText(final Object aObject) {
            final StringBuilder buffer = new StringBuilder();
            if (aObject instanceof List<?>) {
                buffer.append("[");
                final Iterator<?> iterator = ((List<?>) aObject).iterator();
                while (iterator.hasNext()) {
                    final Object value = iterator.next();
                    final LocalizedEntry localizedEntry = getLocalizedEntry(value);
                    if (localizedEntry != null) {
                        buffer.append(localizedEntry.toString());
                        if (iterator.hasNext()) {
                            buffer.append(", ");
                        }
                    } else {
                        // A value with no entry is logged and left out of the bracketed text.
                        LOGGER.error(".LocalizedEOITypeLabelProvider.getText: cannot find LocalizedEntry for EOI type: "
                                + value);
                    }
                }
                buffer.append("]");
            } else {
                final LocalizedEntry localizedEntry = getLocalizedEntry(aObject);
                if (localizedEntry != null) {
                    buffer.append(localizedEntry);
                } else {
                    // With no entry the label is the empty string, and the failure is logged.
                    LOGGER.error(".LocalizedEOITypeLabelProvider.getText: cannot find LocalizedEntry for EOI type: "
                            + aObject);
                }
            }

            return buffer.toString();
        }

        /**
         * Only String values resolve; any other value returns null, which getText logs. The first
         * entry whose non-null key equals the name wins, which is a linear scan on each call.
         */
        private LocalizedEntry getLocalizedEntry(final Object aObject) {
            LocalizedEntry result = null;
            if (aObject instanceof String) {
                final String typeName = (String) aObject;
                final List<LocalizedEntry> localizedElementTypes =
                        TMDModelHolder.getInstance().getSortedElementAndInterfaceTypes();
                for (LocalizedEntry entry : localizedElementTypes) {
                    if (entry.getKey() != null && entry.getKey().equals(typeName)) {
                        result = entry;
                        break;
                    }
                }
                // Fallback for names absent from the sorted list: an entry is built from the name
                // and the resource manager instead of returning null.
                if (result == null) {
                    result =
                            LocalizedEntryFactory.createEOITypeLocalizedEntry(typeName, TMDModelHolder.getInstance()
                                    .getResourceManager());
                }
            }
            return result;
        }

    }

    private static final Log LOGGER =
            LogFactory.getLog(TMDEditorPlugin.getDefault(), LocalizedEOITypesDescriptorDecorator.class);

    /**
     * Stays null when the constructor is not asked for a choice list, and getChoiceOfValues then
     * returns null.
     */
    private List<String> _choices = null;

    private IItemLabelProvider _labelProvider;

    public LocalizedEOITypesDescriptorDecorator(final Object object, final IItemPropertyDescriptor itemPropertyDesc,
            final boolean supportListOfChoices) {
        super(object, itemPropertyDesc);

        if (supportListOfChoices) {
            // The capacity is the list size, but null entries are skipped, so the choices can end
            // up shorter than the holder's list.
            _choices = new ArrayList<String>(TMDModelHolder.getInstance().getSortedElementAndInterfaceTypes().size());

            final List<LocalizedEntry> localizedSystemTypes =
                    TMDModelHolder.getInstance().getSortedElementAndInterfaceTypes();
            for (LocalizedEntry type : localizedSystemTypes) {
                if (type != null) {
                    _choices.add(type.getKey());
                }
            }
        }
        _labelProvider = new LocalizedEOITypeLabelProvider();
    }

    @Override
    public Collection<?> getChoiceOfValues(final Object object) {
        return _choices;
    }

    @Override
    public IItemLabelProvider getLabelProvider(final Object object) {
        return _labelProvider;
    }

}
