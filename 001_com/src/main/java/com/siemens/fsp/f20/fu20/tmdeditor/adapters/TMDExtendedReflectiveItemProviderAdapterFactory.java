/*
 * Gives every model object one shared TMDExtendedReflectiveItemProvider and an editing domain
 * backed by an EditorCommandStack, both created in the constructor. createAdapter returns that
 * single provider for any target, so all objects share its behaviour. dispose releases it after
 * the factory's own cleanup.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.adapters;

import com.siemens.fsp.f20.fu20.core.editors.adapters.EditorCommandStack;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

public class TMDExtendedReflectiveItemProviderAdapterFactory extends ReflectiveItemProviderAdapterFactory implements
        IEditingDomainProvider {
    
    /**
     * Built on this factory, so the domain's commands look up item providers through it.
     */
    private EditingDomain domain = null;

    private TMDExtendedReflectiveItemProvider myReflectiveItemProviderAdapter;

    public TMDExtendedReflectiveItemProviderAdapterFactory() {
        myReflectiveItemProviderAdapter = new TMDExtendedReflectiveItemProvider(this);
        this.domain = new AdapterFactoryEditingDomain(this, new EditorCommandStack());
    }
    
    @Override
    public Adapter createAdapter(final Notifier target) {
        // The target is ignored; the same provider instance serves every notifier.
        return myReflectiveItemProviderAdapter;
    }

    @Override
    public EditingDomain getEditingDomain() {
        return domain;
    }

    @Override
    public void dispose() {
        super.dispose();
        if (myReflectiveItemProviderAdapter != null) {
            myReflectiveItemProviderAdapter.dispose();
        }
    }    
}
