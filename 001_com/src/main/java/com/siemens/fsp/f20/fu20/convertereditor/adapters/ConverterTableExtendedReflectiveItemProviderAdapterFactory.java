/*
 * Adapter factory that gives every notifier the same converter item provider. It also owns an
 * editing domain built over itself with an EditorCommandStack. By implementing
 * IEditingDomainProvider it lets that domain be found from the factory. createAdapter only returns
 * the stored provider, so the constructor must set it before any adaptation takes place.
 */
package com.siemens.fsp.f20.fu20.convertereditor.adapters;

import com.siemens.fsp.f20.fu20.core.editors.adapters.EditorCommandStack;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

/**
 * <p>
 * Provides custom classes to override and enhance the default behaviour of the EObject
 * ReflectiveItemProviders.
 * </p>
 */
public class ConverterTableExtendedReflectiveItemProviderAdapterFactory extends
        ReflectiveItemProviderAdapterFactory implements IEditingDomainProvider {

    /** the editing domain */
    private EditingDomain _domain = null;

    /** the reflective item provider */
    private ConverterTableExtendedReflectiveItemProvider _reflectiveItemProvider = null;
    
    /**
     * create the factory
     */
    public ConverterTableExtendedReflectiveItemProviderAdapterFactory() {
        super();
        // The domain is built on this factory, so it resolves item providers through the same
        // single provider.
        _domain = new AdapterFactoryEditingDomain(this, new EditorCommandStack());
        // One provider instance serves all adapted objects; dispose releases it.
        setReflectiveItemProvider(new ConverterTableExtendedReflectiveItemProvider(this));
    }

    /** {@inheritDoc} */
    @Override
    public Adapter createAdapter(Notifier target) {
        // The target is ignored; because all objects share this provider, per-object state cannot
        // be kept in it.
        return getReflectiveItemProvider();
    }

    /** {@inheritDoc} */
    @Override
    public EditingDomain getEditingDomain() {
        return _domain;
    }

    /** {@inheritDoc} */
    @Override
    public void dispose() {
        super.dispose();
        if (getReflectiveItemProvider() != null) {
            // After base disposal the shared provider is disposed too; the null check covers a
            // provider set to null.
            getReflectiveItemProvider().dispose();
        }
    }

    protected ConverterTableExtendedReflectiveItemProvider getReflectiveItemProvider() {
        return _reflectiveItemProvider;
    }

    protected void setReflectiveItemProvider(
            ConverterTableExtendedReflectiveItemProvider reflectiveItemProvider) {
        _reflectiveItemProvider = reflectiveItemProvider;
    }

}
