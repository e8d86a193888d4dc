/*
 * Abstract base for configuration tree comparators that holds the base item and the source item of
 * one comparison. The constructor rejects null for either item. Subclasses read the items through
 * the final getters, which cannot be overridden. toString adds both items to the default object
 * text.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.comparators;

import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.ConfigurationTreeComparator;

import org.eclipse.core.runtime.Assert;

/**
 * Base comparator implementation which holds the base item and the source item of a comparison.
 * 
 * 
 */
public abstract class AbstractConfigurationTreeComparator implements ConfigurationTreeComparator
{
	private BaseItem _baseItem = null;
	private BaseItem _sourceItem = null;

	/**
	 * Constructor.
	 * 
	 */
	public AbstractConfigurationTreeComparator(BaseItem baseItem, BaseItem sourceItem)
	{
		super();
		// Assert.isNotNull throws at construction time, so both getters can rely on non-null items
		// afterwards.
		Assert.isNotNull(baseItem);
		Assert.isNotNull(sourceItem);
		_baseItem = baseItem;
		_sourceItem = sourceItem;
	}

	
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// The result is the default Object text followed by " (baseItem:...) (sourceItem:...)",
		// with each item shown by its own toString.
		StringBuilder stringResult = new StringBuilder(super.toString());
		stringResult.append(new StringBuilder(" (baseItem:").append(getBaseItem()).append(")"));  //$NON-NLS-1$//$NON-NLS-2$
		stringResult.append(new StringBuilder(" (sourceItem:").append(getSourceItem()).append(")"));  //$NON-NLS-1$//$NON-NLS-2$
		return stringResult.toString();
	}

	/**
	 * @return {@link #_baseItem}
	 */
	protected final BaseItem getBaseItem()
	{ 
		return _baseItem;
	}

	/**
	 * @return {@link #_sourceItem}
	 */
	protected final BaseItem getSourceItem()
	{ 
		return _sourceItem;
	}

}
