package com.siemens.fsp.f20.fu20.converter.interpreters.library.iterators;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A class to provide a uniform iteration over the model type hierarchy.
 * <br>
 * Model entities might be derived from element, interface or library types. This class provides an iterator that first
 * iterates over the classes/interfaces/library-types itself and then iterates over its base- and
 * super-types (i.e. over all base classes that are extended or interfaces that are implemented). This allows to provide
 * a uniform method to traverse certain parts of the model-element-type tree (e.g. get all available properties), not
 * yet known to each model-entity-part of the model hierarchy (element, interface, library-type) on its own.
 */
public class ModelHierarchyIterator implements Iterator<EOIType>
{
    /**
     * A reference to the actual element-hierarchy-type to switch from the iteration over an element type
     * and its base types to the iteration over the base types and interfaces of a model-element-type coming from
     * an base-type-definition. This value and the _entityIterator are used in pairs and, if the _entityIterator has
     * no more entries to be iterate over, the _entityIterator will be set to the entityIterator over the base-elements
     * and interfaces of the referenced element (according to its data model).
     */
    private ElementType _actualElementType = null;

    /**
     * The iterator that is iterated in each hasNext() and which iteration is returned by next().
     * To switch from this iterator to another iterator (i.e. from one element-type-iterator to another e.g. at
     * hierarchies), set this iterator to the next element-type-iterator.
     */
    private Iterator<EOIType> _entityIterator = null;

    /**
     * Instantiates an iterator without a starting element; initializeIterator must be called before it is used.
     */
    public ModelHierarchyIterator()
    {
    }

    /**
     * Instantiates a new iterator and initializes it.
     * @param startingElement the model-entity whose stored properties should be iterated (i.e. members of product-
     * data-model elements, interface etc, libraries, customer-elements, -interfaces, -libraries, etc)
     */
    public ModelHierarchyIterator(EOIType startingElement)
    {
        // Without a starting element, _entityIterator stays null and the first hasNext() or next()
        // fails with a NullPointerException.
        initializeIterator(startingElement);
    }

    /* (non-Javadoc)
     * @see java.util.Iterator#hasNext()
     */
    @Override
    public boolean hasNext()
    {
        // Only an exhausted list of an element type falls through to its 'extends' base; an
        // interface start has no base to follow, so iteration ends once its own list is empty.
        boolean hasNextEntity = _entityIterator.hasNext();
        if ((!hasNextEntity) && (_actualElementType != null) && (_actualElementType.getExtends() != null))
        {
            // Re-initializing replaces both _entityIterator and _actualElementType, so each call
            // climbs exactly one level of the extends chain.
            initializeIterator(_actualElementType.getExtends());
            // Checked again because the new list always holds at least the base element itself,
            // which turns a false answer into true.
            hasNextEntity = _entityIterator.hasNext();
        }
        return hasNextEntity;
    }

    /**
     * Method to initialize the iterator over a certain hierarchy element.
     * If the element itself has further base-elements or interfaces these will be determined and be added to the
     * entities to be iterated over.
     * For interfaces only the interface itself and its super-types will be iterated.
     * @param startingElement a given hierarchy element, used to set up the members of the iterator.
     */
    public void initializeIterator(EOIType startingElement)
    {
        List<EOIType> iterationEntities = new LinkedList<EOIType>();

        // The starting element always comes first, ahead of its interfaces and their super-types.
        iterationEntities.add(startingElement);
        if (startingElement instanceof ElementType)
        {
            // get and prepare parent model-entity-properties (such are ConfigElement, Interface or LibraryType)
            _actualElementType = (ElementType)startingElement;
            // For each implemented interface, the interface is added and then its super-types, so
            // a super-type shared by two interfaces is returned twice; callers must tolerate
            // duplicates.
            for (InterfaceType interfaceType : _actualElementType.getImplements())
            {
                iterationEntities.add(interfaceType);
                iterationEntities.addAll(interfaceType.getAllSuperTypes());
            }
        }
        else if (startingElement instanceof InterfaceType)
        {
            // For an interface start, _actualElementType keeps its earlier value, so a reused
            // iterator could still climb that old element's extends chain from hasNext().
            iterationEntities.addAll(startingElement.getAllSuperTypes());
        }
        // The list is built eagerly here; later changes to the model are not seen by this pass.
        _entityIterator = iterationEntities.iterator();
    }

    /* (non-Javadoc)
     * @see java.util.Iterator#next()
     */
    @Override
    public EOIType next()
    {
        return _entityIterator.next();
    }

    /* (non-Javadoc)
     * @see java.util.Iterator#remove()
     */
    @Override
    public void remove()
    {
        // Removal is rejected because the iterated lists are private snapshots, not the model's
        // own collections.
        throw new UnsupportedOperationException();
    }
}
