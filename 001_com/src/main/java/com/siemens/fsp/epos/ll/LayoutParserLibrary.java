package com.siemens.fsp.epos.ll;

import com.siemens.fsp.epos.ll.layoutparser.LayoutParser;
import com.siemens.fsp.epos.ll.xmlparser.XmlParser;
import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;

/**
 * The LayoutParserLibrary provides the functions to parse layout and xml-Data. This is done via a factory pattern.
 * 
 *
 */
public abstract class LayoutParserLibrary implements Quicklet {
	
	/**
	 * Default implementation
	 */
	private static final LayoutParserLibrary DEFAULT_IMPL = new NoLayoutParserLibraryImpl();

	/**
	 * ID of the common element.
	 */
	public static final String COMMON_LAYOUT_ID = "common";
	
	/**
	 * Single instance of the LayoutParserLibrary.
	 */
	public static LayoutParserLibrary layoutParserLibraryImpl = DEFAULT_IMPL;
	
    /**
     * Returns the type of this Quicklet.
     * 
     * @return The type.
     */
    public Class getSpecification() {
        // The class is resolved by name on first call and cached in a static field; concurrent
        // first calls may each load it, which yields the same Class object.
        return (layoutParserLibraryClass == null) ? (layoutParserLibraryClass = loadClass("com.siemens.fsp.epos.ll.LayoutParserLibrary"))
                : (layoutParserLibraryClass);
    }
    
    /**
     * Package-visible cache for getSpecification; null until the first lookup.
     */
    static Class layoutParserLibraryClass;

	/**
	 * Internal method to set the factory for the LayoutParserLibrary.
	 * 
	 * @param layoutParserLibrary the factory.
	 */
    protected static void setFactory(LayoutParserLibrary layoutParserLibrary) {
        // The static factory is replaced without synchronization, so every later create call goes
        // to this implementation.
        layoutParserLibraryImpl = layoutParserLibrary;
    }

    /**
     * Clears the factory for the LayoutParserLibrary. The new factory will be the default factory.
     */
    protected static void clearFactory() {
        // Restores the placeholder, after which create calls throw IllegalStateException again.
        layoutParserLibraryImpl = DEFAULT_IMPL;
    }

    /**
     * Creates a new LayoutParser.
     * 
     * @return the layoutParser
     */
    public static LayoutParser createLayoutParser() {
        // Delegates to the currently installed factory; with the default placeholder this throws
        // IllegalStateException.
        return layoutParserLibraryImpl.doCreateLayoutParser();
    }
    
    /**
     * Creates a new XmlParser.
     * 
     * @return the xmlParser
     */
    public static XmlParser createXmlParser() {
        return layoutParserLibraryImpl.doCreateXmlParser();
    }


    /**
     * Tells whether the layout parsing runs in an Eclipse environment instead of PMI, as decided by the current
     * implementation.
     * 
     * @return true on Eclipse, false else.
     */
    public static final boolean isEnvironmentEclipse(){
    	// Unlike the create methods, this never throws with the default placeholder, which returns
    	// false.
    	return layoutParserLibraryImpl.doIsEnvironmentEclipse();
    }
    
	/**
	 * Internal method to create the layoutParser.
	 * 
	 * @return the layoutParser
	 */
	protected abstract LayoutParser doCreateLayoutParser();

	/**
	 * Internal method to create the xmlParser.
	 * 
	 * @return the xmlParser
	 */
	protected abstract XmlParser doCreateXmlParser();

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.ll.LayoutParserLibrary#isEnvironmentEclipse()
	 */
	protected abstract boolean doIsEnvironmentEclipse();

    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     */
    static Class loadClass(String name) {
        try {
            // Class.forName also initializes the class, so its static initializers run on first
            // lookup.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Only the message is carried over, so the original exception is not attached as the
            // cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
