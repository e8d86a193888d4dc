package com.siemens.fsp.f20.fu20.itemcomparator.ui.providers;

import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.DifferenceProcessor;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.DifferenceType;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationModelTraversar;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * DifferenceProcessorImpl implements DifferenceProcessor interface. Provides handling of sorting of differences by
 * ConfigElement owner.
 */
public class DifferenceProcessorImpl implements DifferenceProcessor
{

    /**
     * Searches 'non difference' object for 'Difference' object provided as an input parameter of this call. Also for
     * compound difference on difference (or even more external) wrapping, the 'non difference' parameter ('father
     * difference' object stored as the result) will be returned.
     * 
     * @param difference_p difference for further search
     * @return external 'non difference' object of the difference
     */
    public static Object getNotDifferenceLinkedObject(Difference difference_p)
    {
        Difference linkedElem = difference_p;
        // Follows a chain of differences nested on differences until it reaches the first linked
        // object that is not a Difference.
        while (linkedElem.getLinkedObject() instanceof Difference)
        {
            linkedElem = (Difference) linkedElem.getLinkedObject();
        }
        return linkedElem.getLinkedObject();
    }

    /**
     * Collects all differences for a given hierarchy structure.
     * 
     * @param map_p map with trivial linked elements (ConfigElement or non difference linked object) logical mapping
     * @param parent_p entry point
     * @param deletedList_p list with ConfigElement only with removed Difference objects
     * @return list of differences in proper order
     */
    private static List<Difference> collectSorteredDifferences(final HashMap<Object, List<Difference>> map_p,
            final Object parent_p, List<Difference> deletedList_p)
    {

        List<Difference> listOfSortedDifferences = new ArrayList<Difference>();
        for (Object child : PresentationModelTraversar.getInstance().getChildren(parent_p))
        {
            // Only ConfigElement keys are emitted here; each entry is removed after use, so its
            // differences are added once even if the element is reached again.
            if (map_p.containsKey(child))
            {
                if (child instanceof ConfigElement)
                {
                    listOfSortedDifferences.addAll(map_p.get(child));
                    map_p.remove(child);
                }
            }
            // Depth-first: an element's own differences come before those of its descendants, in
            // the traversal's child order.
            listOfSortedDifferences.addAll(collectSorteredDifferences(map_p, child, deletedList_p));
        }

        // Deleted differences go after the whole subtree of their parent, and iter_l.remove()
        // stops them from being added again further up.
        for (Iterator<Difference> iter_l = deletedList_p.iterator(); iter_l.hasNext();)
        {
            Difference diff_l = iter_l.next();
            // A deleted difference whose parent never appears in the traversal is never placed in
            // the result.
            if (hasPropperParent(parent_p, diff_l))
            {
                // add deleted difference into list
                listOfSortedDifferences.add(diff_l);
                // then remove that from helper list
                iter_l.remove();
            }
        }
        return listOfSortedDifferences;
    }

    /**
     * Wrapper method for checking the right parent to each deleted difference. It checks two cases:
     * <ul>
     * <li>1) treats forechild parent element as difference</li>
     * <li>2) treats forechild parent element as not difference object</li>
     * </ul>
     * 
     * @param parent_p potential parent
     * @param forechild_p forechild element
     * @return true if parent of forechild object is parent object
     */
    private static boolean hasPropperParent(final Object parent_p, Difference forechild_p)
    {
        // && binds tighter than ||, so this reads as (nested Difference whose outermost
        // non-Difference object equals the parent) or (ConfigElement equal to the parent).
        if ((forechild_p.getLinkedObject() instanceof Difference)
                && (getNotDifferenceLinkedObject((Difference) forechild_p.getLinkedObject()).equals(parent_p))
                || (forechild_p.getLinkedObject() instanceof ConfigElement)
                && ((ConfigElement) forechild_p.getLinkedObject()).equals(parent_p))
            return true;

        return false;
    }

    /**
     * Extracts and returns deleted differences from list.
     * 
     * @param list_p list of differences
     * @return list with deleted differences
     */
    private static List<Difference> getDeletedDifferences(final List<Difference> list_p)
    {
        List<Difference> resultList = new ArrayList<Difference>();
        for (Difference difference : list_p)
        {
            if (DifferenceType.DELETED.equals(difference.getDifferenceType()))
            {
                resultList.add(difference);
            }
        }
        return resultList;
    }

    /**
     * returns sorted list of differences.
     * 
     * @param differences_p List of not categorized Diff
     * @return list of differences in proper order
     */
    private static List<Difference> sortDifferences(final List<Difference> differences_p)
    {

        List<Difference> sortedDifferencesList = new ArrayList<Difference>();

        if (differences_p != null && !differences_p.isEmpty())
        {
            List<Difference> diffList;
            diffList = null;

            HashMap<Object, List<Difference>> map_l = new HashMap<Object, List<Difference>>();
            // group the non deleted differences by their linked object;
            // deleted differences are placed during sorting
            for (Difference diff : differences_p)
            {
                // Non-deleted differences are grouped by linked object, so grouping depends on
                // that object's equals and hashCode.
                if (!diff.getDifferenceType().equals(DifferenceType.DELETED))
                {
                    diffList = map_l.get(diff.getLinkedObject());
                    if (diffList == null)
                    {
                        diffList = new ArrayList<Difference>();
                        map_l.put(diff.getLinkedObject(), diffList);
                    }
                    diffList.add(diff);
                }
            }

            // If every difference is DELETED the map is empty, deleted differences are not placed,
            // and the result is an empty list.
            if (!map_l.isEmpty())
            {
                List<Difference> deletedList = getDeletedDifferences(differences_p);

                // Sorting starts from the model root, so only differences whose linked objects can
                // be reached from it appear in the result.
                sortedDifferencesList = collectSorteredDifferences(map_l, ModelHolder.getInstance().getModel(),
                        deletedList);
            }
        }

        return sortedDifferencesList;

    }

    /**
     * method implement reordering of differences by corresponding context of owner ConfigElement object.
     * 
     * @param rootElement_p root element of differences
     * @param differences_p unordered list of Difference objects
     */
    @Override
    public void process(Object rootElement_p, List<Difference> differences_p)
    {
        List<Difference> sorted_l = DifferenceProcessorImpl.sortDifferences(differences_p);
        if (differences_p != null)
        {
            // differences the sort cannot place (e.g. all deleted ones) are kept after the sorted ones
            differences_p.removeAll(new HashSet<Difference>(sorted_l));
            sorted_l.addAll(differences_p);
            differences_p.clear();
            differences_p.addAll(sorted_l);
        }
    }
}
