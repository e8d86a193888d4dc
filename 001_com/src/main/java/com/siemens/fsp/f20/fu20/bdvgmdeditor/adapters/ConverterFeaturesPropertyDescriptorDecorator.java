package com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableFeature;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableFeatureList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * Item property descriptor that provides the support of choosing drop-down list 
 * when editing ConverterTableFeatures field.
 */
public class ConverterFeaturesPropertyDescriptorDecorator extends AbstractPropertyDescriptorDecorator {

	private List<String> _choices;
	
	/**
	 * Constructor. 
	 * 
	 * @param obj the EMF object for which we have to implement a LabelProvider 
	 * @param itemPropertyDesc item property descriptor used for retrieving any other information from EMF object.
	 */
	public ConverterFeaturesPropertyDescriptorDecorator(Object obj, IItemPropertyDescriptor itemPropertyDesc) {
		super(obj, itemPropertyDesc);
		
		initialize(obj);
	}
	
	/**
	 * Initialize the list of converter features that are currently available in a model of Editor.
	 * 
	 * @param element the EMF object for which we have to implement a LabelProvider
	 */
	private void initialize(Object element) {
		// The check is on the field set by super() while the cast below is on the parameter; both
		// are the same object passed through the constructor.
		Assert.isTrue(this.object instanceof GMDConverterTableFeature,  "Object has to be the GMDConverterTableFeature instance.");
		
		GMDConverterTableFeature currentFeature = (GMDConverterTableFeature) element;
		String currentFeatureName = currentFeature.getName();
		
		// The container must be a GMDConverterTableFeatureList; the cast fails for a feature
		// without one.
		List<GMDConverterTableFeature> existingGmdFeatures = 
				((GMDConverterTableFeatureList)currentFeature.eContainer()).getGmdconvertertablefeature();
		Collection<String> existingValues = new ArrayList<String>();
		for (GMDConverterTableFeature featureName : existingGmdFeatures) {
			if (featureName.getName()!= null) {
				existingValues.add(featureName.getName());				
			}
		}
		
		Collection<String> allFeatures = GMDModelHolder.getInstance().getConverterFeaturesCache();
		// Copied from the unordered set into a list and sorted once, so getChoiceOfValues returns
		// a stable alphabetical order.
		this._choices = new ArrayList<String>(computeListOfChoices(currentFeatureName, existingValues, allFeatures));
		
		Collections.sort(_choices);
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @return the collection of possible values.
	 */
	@Override
	public Collection<?> getChoiceOfValues(Object obj) {
		return _choices;
	}
}
