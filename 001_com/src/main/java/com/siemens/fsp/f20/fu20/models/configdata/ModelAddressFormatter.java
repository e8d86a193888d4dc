package com.siemens.fsp.f20.fu20.models.configdata;

import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.resources.bdv.properties.ModelTextProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base class of several formatters for {@link ModelAddress}.
 */
public abstract class ModelAddressFormatter {

    /**
     * The default separator between an address identifiable {@link ElementCategory}
     * and the address of a {@link ConfigElement}, i.e. " ", e.g. 'DET &lt;address&gt;'.
     */
    public static final String DEFAULT_ELEMENT_CATEGORY_ADDRESS_SEPARATOR = " ";
    
    /**
     * The default separator between to hierarchically sorted parts of an address, i.e. "/", e.g. '&lt;level address&gt;/&lt;...&gt;/&lt;bus loop address&gt;/&lt;bus station address&gt;'.
     */
    public static final String DEFAULT_ADDRESS_SEPARATOR = "/";
    
    /**
     * Literal {@link #ZERO}.
     */
    protected static final String ZERO = "0";
    
    /**
     * Literal {@link #EMPTY}.
     */
    protected static final String EMPTY = "";
    
    
    /**
     * Fixed at construction; subclasses read it only through getElement().
     */
    private final ConfigElement _element;
    
    /**
     * Starts equal to DEFAULT_ELEMENT_CATEGORY_ADDRESS_SEPARATOR; the setter keeps it non-null by
     * falling back to that default.
     */
    private String _elementCategoryAddressSeparator = " ";
    
    /**
     * Starts equal to DEFAULT_ADDRESS_SEPARATOR; the setter keeps it non-null by falling back to
     * that default.
     */
    private String _addressSeparator = "/";
    
    /**
     * Optional; while null, getElementCategoryText returns the raw category name instead of the
     * I18N text.
     */
    private BDVResourceManager _bdvResourceManager;
    
    
    /**
     * Constructor.
     * 
     * @param element
     */
    protected ModelAddressFormatter( final ConfigElement element )
    {
        _element = element;
    }
    
    
    /**
     * Sets the separator between 2 hierarchically sorted parts of an address, e.g. a {@link ElementCategory} and the bus station address of an detector.
     * If {@code separator} is {@code null}, then the {@link #DEFAULT_ELEMENT_CATEGORY_ADDRESS_SEPARATOR} will be used.
     * 
     * @param separator
     */
    public final void setElementCategoryAddressSeparator( final String separator )
    {
        // A null argument restores the default, so getElementCategoryAddressSeparator never
        // returns null.
        _elementCategoryAddressSeparator = separator != null ? separator : DEFAULT_ELEMENT_CATEGORY_ADDRESS_SEPARATOR;
    }
    
    /**
     * Sets the address separator between 2 hierarchically sorted parts of an address, e.g. the bus loop address and the bus station address of an detector.
     * If {@code separator} is {@code null}, then the {@link #DEFAULT_ADDRESS_SEPARATOR} will be used.
     * 
     * @param separator
     */
    public final void setAddressSeparator( final String separator )
    {
        // A null argument restores the default, so getAddressSeparator never returns null.
        _addressSeparator = separator != null ? separator : DEFAULT_ADDRESS_SEPARATOR;
    }
    
    /**
     * Sets the resource manager for I18N information.
     * 
     * @param bdvResourceManager
     */
    public final void setBDVResourceManager( final BDVResourceManager bdvResourceManager )
    {
        // Null is accepted and switches category texts back to plain category names.
        _bdvResourceManager = bdvResourceManager;
    }
    
    
    /**
     * Gets the I18N element category short text of {@code elementCategory} if available. Returns the element category name else.
     * 
     * @param elementCategory
     * @return
     */
    protected final String getElementCategoryText( final ElementCategory elementCategory )
    {
        // Only the COMMON key type is looked up; elementCategory must be non-null on both branches
        // because its name is read either way.
        return _bdvResourceManager != null
             ? _bdvResourceManager.getElementCategoryText( elementCategory.getName(), ModelTextProperty.ElementCategoryKeyType.COMMON )
             : elementCategory.getName();
    }
    
    /**
     * Determines whether {@code element}'s {@link ElementCategory} is member of the category subtree that is addressed by {@code parentElementCategoryName}.
     * 
     * @param element
     * @param parentElementCategoryName
     * @return
     */
    protected boolean isDescendantOf( ConfigElement element, String parentElementCategoryName )
    {
        // The parent category is resolved by name from the element's own metadata, so the name
        // must exist in that metadata.
        ElementCategory elementCategory = element.getConfigMetadata().getElementCategory( parentElementCategoryName );
        // Tests the element type's category, not its address relevant category, against the
        // resolved parent.
        return element.getElementType().getCategory().isDescendantOf( elementCategory );
    }
    
    /**
     * Collects those {@link ConfigElement} within the ancestor path up to and including the first {@link ConfigElement} that compounds the {@link ElementCategory} address.<br>
     * The collected {@link ConfigElement} will be ordered from top to bottom (the representative of the {@link ElementCategory} address at index 0).<br>
     * <br>
     * It is not guaranteed that the resulting {@link List} will contain a {@link ConfigElement} having the same {@link ElementCategory} address independent of whether<br>
     * {@link #collectAddressRelevantElementsFromElcatUniqueElementTo(ConfigElement)} is invoked with {@code element} or {@code element.getParent()}.
     * 
     * @param element
     * @return
     */
    protected final List<ConfigElement> collectAddressRelevantElementsFromElcatUniqueElementTo( ConfigElement element )
    {
        // collect all ConfigElements up to (and including) the ConfigElement that corresponds to the ElementCategory unique part of the given configElement
        final List<ConfigElement> addressRelevantElements = new ArrayList<ConfigElement>( 4 );
        // The walk starts with element itself, so element can be the only entry in the result.
        ConfigElement parent = element;
        // Ends at the root when no elcat unique element is found; the list then holds only the
        // partial address parts, and is empty if none of them is addressable.
        while( parent != null ) {
            // The address relevant category, not the plain category, decides whether this element
            // contributes to the address.
            final ElementCategory elcat = parent.getElementType().getAddressRelevantCategory();
            // Elements whose address type is none are skipped but the walk continues past them to
            // their parents.
            if( !elcat.getAddressType().equals( parent.getConfigMetadata().getElementAddressTypeNone() ) ) {
                // collect all ConfigElements with an address that compounds (possibly with others) the address of the ElementCategory unique part of the given configElement
                addressRelevantElements.add( parent );
                
                // The first elcat unique element found closes the address; ancestors above it are
                // never collected.
                if( elcat.getAddressType().equals( parent.getConfigMetadata().getElementAddressTypeElcatUnique() ) ) {
                    // break, since the current configElement is the ElementCategory unique part, if it is an addressable ElementCategory
                    break;
                }
            }
            
            // Moves one level up; the list is built bottom to top, e.g. station, loop, unique
            // element, and reversed below.
            parent = parent.getParent();
        }
        // order the ConfigElements from top to bottom; so that the ElementCategory unique part is represented
        // by the ConfigElement at index 0, if it is present
        Collections.reverse( addressRelevantElements );
        
        // A new mutable list on each call, with the elcat unique element at index 0 only when one
        // was found.
        return addressRelevantElements;
    }
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public abstract String toString();
    
    
    /**
     * Never null, see setElementCategoryAddressSeparator.
     */
    protected String getElementCategoryAddressSeparator()
    {
        return _elementCategoryAddressSeparator;
    }
    
    protected ConfigElement getElement()
    {
        return _element;
    }
    
    /**
     * Never null, see setAddressSeparator.
     */
    protected String getAddressSeparator()
    {
        return _addressSeparator;
    }
    
}
