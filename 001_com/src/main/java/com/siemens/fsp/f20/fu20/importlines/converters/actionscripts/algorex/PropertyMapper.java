package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex;

import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Abstract class that can be used to map a source property to a target property by using a lookup
 * table. The source feature is identified by the member {@link #_sourcePropertyName}. The property
 * value is masked by {@linkplain #_mask}. Each possible value in {@linkplain #_mask} can be matched
 * to another value from the lookup table {@linkplain #_valueMap}.<br>
 * To initialize all internal members use {@linkplain #setPropertyName(String)},
 * {@link #setPropertyToBeSet(Property)},
 * {@link #setMask(int)} and {@link #addMapValue(Integer, String)}.
 * 
 *  
 */
public abstract class PropertyMapper
{
	/**
	 * Defines the value for default mappings
	 */
	public static final int DEFAULT = -1;

	/**
	 * Lookup table used for the property mapping
	 */
	private Map<Integer, String> _valueMap = new HashMap<Integer, String>();

	/**
	 * Mask that is used to get the relevant property value bits.
	 * Default value is 0x30 so that the most common 2 bit mask (like 0x00, 0x10, 0x20, 0x30)
	 * are the same values.
	 */
	private int _mask = 0x30;

	/**
	 * Property to be set from value mapping
	 */
	private Property _propertyToBeSet = null;

	/**
	 * Stays empty until setPropertyName is called; setProperty asserts that it is not empty.
	 */
	private String _sourcePropertyName = "";

	/**
	 * Map the given property to a new value according to the lookup table {@link #_valueMap}.<br>
	 * The property is masked by mask{@link #_mask}.<br>
	 * If there is no mapping defined for the property value, a default mapping is applied.
	 * 
	 * @param value
	 *            that has to be mapped.
	 * @return the value to be set to the property.
	 */
	public String mapProperty(final Integer value)
	{
		// Only the masked bits are used for the lookup; for example, with the default mask 0x30,
		// the input 0x35 becomes key 0x30.
		Integer mapped = value & _mask;

		// When no entry exists for the masked value, the DEFAULT (-1) entry is returned, or null
		// if none was added. A null value here throws on unboxing.
		return _valueMap.get(mapped) == null ? _valueMap.get(DEFAULT) : _valueMap.get(mapped);
	}

	/**
	 * Set the propertyName
	 * 
	 * @param name
	 *            source property name
	 */
	protected void setPropertyName(final String name)
	{
		_sourcePropertyName = name;
	}

	/**
	 * Set the property that has to be set with the mapped value.<br>
	 * Should be set inside constructors of derived classes.
	 * 
	 * @param property
	 *            target property
	 */
	protected void setPropertyToBeSet(final Property property)
	{
	  // Fails at construction when the element type lacks the expected property, instead of
	  // failing later during mapping.
	  Assert.isNotNull(property, "Expected property not found in element");
		_propertyToBeSet = property;
	}

	/**
	 * Set mask for getting the correct value bits.<br>
	 * Should be set inside constructors of derived classes.
	 * 
	 * @param mask for getting the correct value bits.
	 */
	protected void setMask(final int mask)
	{
		_mask = mask;
	}

	/**
	 * Add a value to the internal look-up table.
	 * 
	 * @param inValue
	 *            the input value (i.e. the enum value from Algorex)
	 * @param mappedValue
	 *            the string that is used to set the value
	 */
	protected void addMapValue(final Integer inValue, final String mappedValue)
	{
		_valueMap.put(inValue, mappedValue);
	}

	/**
	 * Set the target element property with the value that is given depending on the property in the
	 * source Element. If the mapping is not successful then a problem is logged in the
	 * action context. The assumption is that the {@link #_propertyToBeSet} will contain a valid entry
	 * after the constructor of the derived class was called.
	 * 
	 * @param source
	 *            the element where the {@link #_sourcePropertyName} is located.
	 * @param dest
	 *            the element where the mapped value will be set to {@link #_propertyToBeSet}
	 * @param context
	 *            the action context.
	 */
	public void setProperty(final ConfigElement source, final ConfigElement dest, final ActionContext context)
	{
		// Check to have a _sourcePropertyName
		Assert.isTrue(!_sourcePropertyName.isEmpty());

		// the source element must provide the _sourcePropertyName feature
		Assert.isNotNull(source.getElementType().getFeature(_sourcePropertyName),
						 new StringBuilder("Feature: ").append(_sourcePropertyName)
													   .append(" is expected!")
													   .toString());
		// The source feature must hold an Integer; any other type throws ClassCastException. If
		// the feature is unset, mapProperty fails on unboxing.
		Integer featureValue = (Integer)source.get(_sourcePropertyName);

		// A null mapping result, meaning there is no match and no DEFAULT entry, is passed on and
		// then reported by setPropertyOrLogError as a conversion problem.
		String valueToBeSet = mapProperty(featureValue);
		ActionScriptsUtil.setPropertyOrLogError(source,
												dest,
												_propertyToBeSet,
												valueToBeSet,
												_sourcePropertyName,
												context);
	}
}
