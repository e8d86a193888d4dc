package com.siemens.fsp.turia.common.utils;

/**
 * Support for commonly used providers for object path processor. Providers
 * can be added with
 * {@link ObjectPathProcessor#addFallbackHandler(ObjectPathValueProvider)} or
 * {@link ObjectPathProcessor#addKeyWordHandler(String, ObjectPathValueProvider)}.
 * 
 * @see ObjectPathProcessor
 * @see ObjectPathValueProvider
 */
public final class ObjectPathValueProviderFactory {

    private static final int RADIX_16 = 16;
    private static final int RADIX_10 = 10;
    private static final String HEX_NUMBER_PREFIX = "0x"; //$NON-NLS-1$

    private static ObjectPathValueProviderFactory _instance = null;

    /**
     * Provides singleton reference to ObjectPathValueProviderFactory.
     * 
     * @return singleton of object path processor factory
     */
    public static ObjectPathValueProviderFactory getInstance() {
        // Lazy creation is not synchronized, so concurrent first calls may create separate
        // instances; the factory holds no state, so this only costs an allocation.
        if (_instance == null) {
            _instance = new ObjectPathValueProviderFactory();
        }
        return _instance;
    }

    private ObjectPathValueProviderFactory() {
    }

    /**
     * Provides value of the object that is stored in the value provider. This
     * very simple provider is useful to easily put hardcoded value into
     * processing pipeline.
     * 
     * @param object
     *            object to be returned from the provider
     * @return this very simple provider, when used, just returns the
     *         encapsulated <code>object</code>
     */
    public ObjectPathValueProvider getObjectValueProvider(final Object object) {
        // The element and current object are ignored; the same object is returned on every call,
        // which as a keyword handler replaces whatever the path held there.
        return new ObjectPathValueProvider() {
            @Override
            public Object provideValue(String pathComponent, Object currentObject) {
                return object;
            }
        };
    }

    /**
     * Provider for parsing the string value of the currently handled object
     * into an <code>Integer</code> object. String values of integers can be
     * also provided in hexadecimal format with the <code>0x</code> prefix.
     * 
     * @return object value provider that parses current object to Integer value
     */
    public ObjectPathValueProvider getIntegerValueOfValueProvider() {
        return new ObjectPathValueProvider() {
            @Override
            public Object provideValue(String pathComponent, Object currentObject) {
                // String.valueOf turns a null object into "null", which then fails to parse.
                String numberString = String.valueOf(currentObject);
                int radix = RADIX_10;
                // Only a lowercase "0x" prefix switches to hexadecimal, e.g. "0x1F" gives 31; a
                // sign before the prefix is not recognised.
                if (numberString.startsWith(HEX_NUMBER_PREFIX)) {
                    radix = RADIX_16;
                    numberString = numberString.substring(HEX_NUMBER_PREFIX.length());
                }
                // Unparseable text throws NumberFormatException out of the provider rather than
                // returning null.
                return Integer.valueOf(numberString, radix);
            }
        };
    }
}
