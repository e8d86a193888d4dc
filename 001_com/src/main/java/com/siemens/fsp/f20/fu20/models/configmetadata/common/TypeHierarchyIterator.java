package com.siemens.fsp.f20.fu20.models.configmetadata.common;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

import org.eclipse.core.runtime.Assert;

/**
 * Iterates over a type and its super types in the order determined by a {@link LookupStrategy}.
 */
public class TypeHierarchyIterator implements Iterator<EOIType> {
    
    /**
     * The constructor is private, so only the nested strategies below can extend this class. The
     * iterator injects the shared candidate deque before the first next(EOIType) call.
     */
    public static abstract class LookupStrategy {
        
        private LookupStrategy() {
            // this is a behavioral class, it needs no further initialization
        }

        /**
         * Find next type candidates. 
         * <p>Will be called by the {@link TypeHierarchyIterator}.</p>
         * 
         * @param type the type for which the next candidates should be determined
         */
        public abstract void next(EOIType type);

        /**
         * The EOIType for which all parents should be returned
         */
        protected EOIType _type = null;
        
        /**
         * The type candidates found up to now but not visited yet. 
         * <p>Used by the {@link TypeHierarchyIterator}.</p>
         */
        protected Deque<EOIType> _typeCandidates = null;
        
    }
    
    /**
     * A strategy that visits both element types and interface types: for every visited type its super types are
     * queued, followed by the implemented interface types if it is an {@link ElementType}.
     */
    public static final class ElementTypesAndInterfaceTypesStrategy extends LookupStrategy {

        @Override
        public void next(EOIType type) {
            // add super types
            _typeCandidates.addAll(type.getExtendsList());
            // Super types are queued before interfaces, giving breadth-first order; with diamond
            // hierarchies a type can be queued, and visited, more than once.
            if (type instanceof ElementType) {
                // add implemented interface types
                _typeCandidates.addAll(((ElementType) type).getImplements());
            } // else: interface types are handled as element types
        }
        
    }
    
    /**
     * A strategy that only follows the super types of {@link ElementType}s; implemented interface types are not
     * visited.
     */
    public final static class ElementTypesOnlyStrategy extends LookupStrategy { 

        @Override
        public void next(EOIType type) {
            // For an InterfaceType nothing is queued, so iteration ends after the interfaces
            // already in the queue.
            if (type instanceof ElementType) {
                // add super types, interface types are not needed here
                _typeCandidates.addAll(type.getExtendsList());
            }
        }
        
    }
    
    /**
     * A strategy that visits the interface types implemented by the provided type first. The implemented interface
     * types of the super element types and the super interfaces of visited interface types are queued once the last
     * interface type of the current level (the sentinel) has been visited.
     */
    public final static class InterfaceTypesOnlyStrategy extends LookupStrategy {
        
        /**
         * These are element super types waiting until the current level's interfaces have been
         * visited.
         */
        private Deque<EOIType> _superTypes = new ArrayDeque<>(2);
        
        private Deque<EOIType> _tempTypeCandidates = new ArrayDeque<>(2);
        
        /**
         * The Interface type which is considered being last and therefore the quota for the upcoming next type candidates.
         */
        private EOIType _sentinelType = null;

        @Override
        public void next(EOIType type) {
            // because the behavior does differ for element and interface types, 
            // we can't handle all types the same way
            if (type instanceof ElementType) {
                // add implemented interface types
                _typeCandidates.addAll(((ElementType) type).getImplements());
                // update quota and store reference for later fulfillment of quota
                _sentinelType = _typeCandidates.peekLast();
                // now store super types for later behavior when quota fulfilled
                _superTypes.addAll(type.getExtendsList());
            } else if(type instanceof InterfaceType) {
              // Only after the last interface of a level has been seen is the next level queued.
              // This keeps interfaces of nearer super types ahead of farther ones.
              // store super interfaces temporarily until quota is fulfilled
              _tempTypeCandidates.addAll(type.getExtendsList());
              if (type.equals(_sentinelType)) {
                  // quota fulfilled, add super types' implemented interface types
                  queueNextSuperTypeLevel();
                  // lift temporary type candidates to type candidates
                  _typeCandidates.addAll(_tempTypeCandidates);
                  // Super interfaces collected during this level are queued only after the super
                  // types' implemented interfaces.
                  _tempTypeCandidates.clear();
                  // finally set next quota
                  _sentinelType = _typeCandidates.peekLast();
              }
            }
            // no other type option
            // while no interface type is queued, take the implemented interface types of the next super type level
            while (_typeCandidates.isEmpty() && !_superTypes.isEmpty()) {
                queueNextSuperTypeLevel();
                _sentinelType = _typeCandidates.peekLast();
            }
        }

        /**
         * Queues the implemented interface types of this level's super types (element types, see above) and
         * replaces the level by their super types; those appended here are handled at the next quota.
         */
        private void queueNextSuperTypeLevel() {
            for (int i = _superTypes.size(); i > 0; i--) {
                EOIType superType = _superTypes.pollFirst();
                _typeCandidates.addAll(((ElementType) superType).getImplements());
                _superTypes.addAll(superType.getExtendsList());
            }
        }
        
    }
    
    /**
     * A strategy that visits the interface types implemented by an {@link ElementType} and the super interfaces of
     * visited interface types, without following the super types of element types.
     */
    public final static class DirectInterfaceTypesOnlyStrategy extends LookupStrategy {

        @Override
        public void next(EOIType type) {
            if (type instanceof ElementType) {
                // add implemented interface types
                _typeCandidates.addAll(((ElementType) type).getImplements());
            } else if (type instanceof InterfaceType) {
                // add super interfaces
                _typeCandidates.addAll(type.getExtendsList());
            }
        }
        
    }
    
    /**
     * The deque is shared with the strategy, which appends to it directly. The iterator takes from
     * the front, so traversal is FIFO.
     */
    private final Deque<EOIType> _typeCandidates = new ArrayDeque<>();
    
    private final LookupStrategy _lookupStrategy;
    
    private EOIType _lastCandidate = null;

    /**
     * Create a new iterator for the provided {@code type}.
     * 
     * @param type the type for which the parent types should be returned; must not be <code>null</code>
     */
    public TypeHierarchyIterator(EOIType type) {
        this(type, new ElementTypesAndInterfaceTypesStrategy());
    }
    
    /**
     * Create a new iterator for the provided {@code type}.
     * 
     * @param type the type for which the parent types should be returned; must not be <code>null</code>
     * @param lookupStrategy the lookup strategy to use to determine the next logical types
     */
    public TypeHierarchyIterator(EOIType type, LookupStrategy lookupStrategy) {
        Assert.isNotNull(type, "type must not be null"); //$NON-NLS-1$
        Assert.isNotNull(lookupStrategy, "lookupStrategy must not be null"); //$NON-NLS-1$
        _lookupStrategy = lookupStrategy;
        // The strategy is bound to this iterator, so a strategy instance must not be reused across
        // iterators.
        _lookupStrategy._type = type;
        _lookupStrategy._typeCandidates = _typeCandidates;
        // The start type itself is the first element returned.
        _typeCandidates.addFirst(type);
    }

    @Override
    public boolean hasNext() {
        // Expansion is lazy: a type's parents are queued only when hasNext() runs after that type
        // was returned. Calling next() without hasNext() therefore skips the expansion and returns
        // null once the queue is empty.
        if (_lastCandidate != null) {
            _lookupStrategy.next(_lastCandidate);
            // expand each candidate only once, even if hasNext() is called repeatedly
            _lastCandidate = null;
        }
        return !_typeCandidates.isEmpty();
    }

    @Override
    public EOIType next() {
        _lastCandidate = _typeCandidates.pollFirst();
        return _lastCandidate;
    }

    @Override
    public void remove() {
        // remove not supported
        throw new UnsupportedOperationException();
    }
    
}
