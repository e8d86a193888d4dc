package com.siemens.fsp.f20.fu20.ui.perspectives.searchandreplace;

/**
 * Refinements to features related to a paraTextFeature instance of a configElementST or FBelement
 *
 */
public class ParameterSetFeatureComparator extends FeatureComparator {

	/**
	 * The constructor only forwards the feature name; the subclass changes only how the searched
	 * string is read.
	 */
	public ParameterSetFeatureComparator(String aSearchedFeatureName) {
		super(aSearchedFeatureName);
	}

	@Override
	protected String getSingleConvertedSearchedValue() {
		// The stored search string is cut at its first dot before each comparison, e.g. "Set1.a.b"
		// is compared as "Set1".
		return translateValue(super.getSingleConvertedSearchedValue());
	}

	/**
	 * translate the value for a parameter set (keeps the part before the first dot)
	 * @param value the value to translate
	 * @return the translated value
	 */
	private String translateValue(String value)
	{
		String translatedValue = null;

		if (value != null)
		{
			// split drops trailing empty strings, so a value of only dots such as "." gives an
			// empty array.
			final String[] values = value.split("\\."); //$NON-NLS-1$
			// An empty value gives null rather than an empty string.
			if (!value.isEmpty())
			{
				translatedValue = values.length > 0 ? values[0] : ""; //$NON-NLS-1$
			}
		}
		return translatedValue;
	}

    /**
     * @see com.siemens.fsp.f20.fu20.ui.perspectives.searchandreplace.ISearchComparator#translateValue(java.lang.Object)
     */
    @Override
    public Object translateValue(Object value)
    {
        Object translatedValue = value;
        if (value instanceof String)
        {
            translatedValue = translateValue((String) value);
        }
        return translatedValue;
    }

}
