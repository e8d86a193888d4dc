package com.siemens.fsp.f20.fu20.bdvgmdeditor.commands;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This is a command for replacing a reference to an object with another reference. For {@link TmdElement} references
 * the id of the replaced reference is carried over.
 */
public class ReplaceReferenceCommand implements Command
{
    /**
     * The Feature that contains the reference to be replaced and where the new reference is to be added.
     */
    private EStructuralFeature _feature = null;

    /**
     * Reference to be replaced.
     */
    private EObject _reference = null;

    /**
     * New reference to be added.
     */
    private EObject _existingReference = null;

    /**
     * The parent to which the new references to be added.
     */
    private EObject _parentElement = null;

    /**
     * Constructor for {@link ReplaceReferenceCommand}.
     *
     * @param feature
     *            The Feature that contains the reference to be replaced
     * @param reference
     *            Current Reference to be replaced
     * @param existingReference
     *            Reference that already exists for the element
     * @param parentElement
     *            The parent to which the new references to be added
     */
    public ReplaceReferenceCommand(final EStructuralFeature feature, final EObject reference, final EObject existingReference, final EObject parentElement)
    {
        _feature = feature;
        _reference = reference;
        _existingReference = existingReference;
        _parentElement = parentElement;
    }

    /**
     * {@inheritDoc}
     *
     */
    public boolean canExecute()
    {
        return true;
    }

    /**
     * {@inheritDoc}
     *
     */
    public boolean canUndo()
    {
        return false;
    }

    /**
     * {@inheritDoc}
     *
     */
    public Command chain(final Command command)
    {
        return null;
    }

    /**
     * {@inheritDoc}
     *
     */
    public void dispose()
    {
    }

    /**
     * Command for replacing a reference in the list or property of GmdElement..
     */
    @SuppressWarnings( "unchecked" )
    public void execute()
    {
        // The feature may be many-valued, in which case eGet returns a live list that is edited in
        // place, or single-valued and set directly.
        Object value = _parentElement.eGet( _feature );
        if( value instanceof List )
        {
            final List<Object> referenceList = (List<Object>) value;
            // The position is read before removing so the new reference takes the same slot and
            // list order stays stable; if the old reference is missing, indexOf gives -1 and add
            // then throws IndexOutOfBoundsException.
            final int propertyIndex = referenceList.indexOf( _reference );
            referenceList.remove( _reference );
            referenceList.add( propertyIndex, _existingReference );
        }
        else
        {
            // A single-valued attribute is not changed; only references are replaced.
            if( _feature instanceof EReference )
            {
                _parentElement.eSet( _feature, _existingReference );
            }
        }
        /*
         * In case we are dealing with TmdElement, make a mapping to new reference
         */
        if( _existingReference instanceof TmdElement )
        {
            // The new TMD element takes over the id of the one it replaces, so anything that
            // looked up the old id still resolves; this only happens when both are TMD elements.
            if( _reference instanceof TmdElement )
            {
                TmdElement ref = (TmdElement) _reference;
                TmdElement existingRef = (TmdElement) _existingReference;
                existingRef.setId( ref.getId() );
            }
        }

    }

    /**
     * {@inheritDoc}
     *
     */
    public Collection<?> getAffectedObjects()
    {
        return null;
    }

    /**
     * {@inheritDoc}
     *
     */
    public String getDescription()
    {
        return null;
    }

    /**
     * {@inheritDoc}
     *
     */
    public String getLabel()
    {
        return null;
    }

    /**
     * {@inheritDoc}
     *
     */
    public Collection<?> getResult()
    {
        return null;
    }

    /**
     * {@inheritDoc}
     *
     */
    public void redo()
    {
    }

    /**
     * {@inheritDoc}
     *
     */
    public void undo()
    {
    }
}
