package com.siemens.fsp.f20.fu20.services.tmd.presentation.itemcomparator;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.List;
import java.util.Objects;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

/**
 * Helpers over elements of the tool metadata.
 */
public final class TmdElementUtils
{
    private TmdElementUtils()
    {
    }

    /**
     * Tells whether two elements have the same contents: the same class, the same attribute values and, in the same
     * order, contained elements with the same contents. References to other elements are not compared.
     *
     * @param first an element, may be <code>null</code>
     * @param second an element, may be <code>null</code>
     * @param compareIds <code>false</code> to ignore the ids of the elements
     * @return <code>true</code> if the contents are the same
     */
    public static boolean tmdElementsEqual(final TmdElement first, final TmdElement second, final boolean compareIds)
    {
        return contentsEqual(first, second, compareIds);
    }

    /**
     * Recurses down the containment tree. For the same class, eContents lists children in the same
     * feature order, so children are paired by position.
     */
    private static boolean contentsEqual(final EObject first, final EObject second, final boolean compareIds)
    {
        if (first == null || second == null)
        {
            // Two nulls count as equal; exactly one null counts as different.
            return first == second;
        }
        if (first.eClass() != second.eClass())
        {
            return false;
        }
        for (final EAttribute attribute : first.eClass().getEAllAttributes())
        {
            // Derived and transient attributes are skipped because they are not stored state. The
            // id is skipped unless compareIds is set, so copies with other ids still compare
            // equal.
            if ((compareIds || attribute != ToolmetadataPackage.eINSTANCE.getTmdElement_Id())
                && !attribute.isDerived() && !attribute.isTransient()
                && !Objects.equals(first.eGet(attribute), second.eGet(attribute)))
            {
                return false;
            }
        }
        final List<EObject> firstContents = first.eContents();
        final List<EObject> secondContents = second.eContents();
        // The sizes are checked first so the positional loop below never indexes past the shorter
        // list.
        if (firstContents.size() != secondContents.size())
        {
            return false;
        }
        for (int index = 0; index < firstContents.size(); index++)
        {
            if (!contentsEqual(firstContents.get(index), secondContents.get(index), compareIds))
            {
                return false;
            }
        }
        return true;
    }
}
