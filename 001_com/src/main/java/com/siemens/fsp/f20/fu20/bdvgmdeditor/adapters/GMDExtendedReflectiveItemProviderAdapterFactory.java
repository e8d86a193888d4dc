package com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

/**
 * Extension of the reflective item provider adapter factory.
 */
public class GMDExtendedReflectiveItemProviderAdapterFactory extends ReflectiveItemProviderAdapterFactory implements IEditingDomainProvider {
	
	private EditingDomain _domain = null;
	
	private GMDExtendedReflectiveItemProvider _myReflectiveItemProviderAdapter = null;
	
	private GmdRoot _gmdRoot = null;
	
	/** 
	 * Create a new adapter factory that will create an extended reflective item provider. 
	 * 
	 * @param root the root of GMD model 
	 */
	public GMDExtendedReflectiveItemProviderAdapterFactory(GmdRoot root){
		super();
		
		// The editing domain is built on this factory with its own command stack, so every domain
		// provider from this factory shares one undo history.
		_domain = new AdapterFactoryEditingDomain(this, new BasicCommandStack());
		
		// Registering IItemColorProvider lets this factory adapt to color queries as well as the
		// reflective defaults.
		supportedTypes.add(IItemColorProvider.class);
		
		_gmdRoot = root;	
		
		// Created last because the provider receives this factory, whose root and domain are
		// assigned above.
		_myReflectiveItemProviderAdapter = new GMDExtendedReflectiveItemProvider(this);
		
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		
		// Every notifier gets the same single provider instance, so the provider must not keep
		// state for one target.
		return _myReflectiveItemProviderAdapter;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public EditingDomain getEditingDomain() {
		
		return _domain;
	}
	
	/**
	 * Get root of GMD model. 
	 * 
	 * @return GMD Root 
	 */
	public GmdRoot getRoot() {
		
		return _gmdRoot;
	}
}
