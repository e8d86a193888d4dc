/*
 * Turns difference types into one-character report marks and derives difference-map keys, using
 * the ID for ConfigElement containers. A lazily created shared instance holds a map from those
 * keys to difference lists, installed by setDeletedChildrenMap, read by getDiffListForElem and
 * emptied by clearCaches. The installed map must be keyed by getKeyForDifferenceMap results, since
 * lookups convert the element first.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.reports.utils;

import com.siemens.fsp.f20.fu20.itemcomparator.difference.DifferenceType;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemComparatorUtils {

    private static Map<DifferenceType, String> _differenceAbbreviationMap = new HashMap<DifferenceType, String>();
    static {
        _differenceAbbreviationMap.put( DifferenceType.DELETED, "-" ); //$NON-NLS-1$
        _differenceAbbreviationMap.put( DifferenceType.MODIFIED, "*" ); //$NON-NLS-1$
        _differenceAbbreviationMap.put( DifferenceType.MOVED, ">" ); //$NON-NLS-1$
        _differenceAbbreviationMap.put( DifferenceType.NEW, "+" ); //$NON-NLS-1$
        _differenceAbbreviationMap.put( DifferenceType.NONE, "" ); //$NON-NLS-1$
        _differenceAbbreviationMap.put( DifferenceType.REPLACED, "/" ); //$NON-NLS-1$
    }

    public static String getDifferenceTypeAbbreviation(DifferenceType differenceType) {
        // Types without an entry give an empty string, as NONE does; for example MOVED gives ">"
        // and a null type gives "".
        return _differenceAbbreviationMap.containsKey( differenceType ) ? _differenceAbbreviationMap.get( differenceType ) : ""; //$NON-NLS-1$
    }

    private static ItemComparatorUtils instance = null;

    // Singleton getInstance()
    public static ItemComparatorUtils getInstance() {
        if (instance == null) {
            instance = new ItemComparatorUtils();

        }
        return instance;

    }

    public static Object getKeyForDifferenceMap(Object container) {
        Object key = container;
        if (container instanceof ConfigElement) {
            // Two distinct ConfigElement objects with equal IDs therefore share one key; any other
            // object, including null, is its own key.
            key = ((ConfigElement) container).getID();
        }
        return key;
    }

    // differenceLists - deleted and replaced parent hashmap
    private Map<Object, List<Difference>> _deletedChildrenMap = null;

    public void clearCaches() {
        if (_deletedChildrenMap != null) {
            // Each list is emptied in place before the map is dropped, so any other holder of the
            // same lists also sees them empty.
            for (List<Difference> diffList : _deletedChildrenMap.values()) {
                diffList.clear();
            }
            _deletedChildrenMap.clear();
            _deletedChildrenMap = null;
        }
    }

    public List<Difference> getDiffListForElem(Object element) {
        Object key = getKeyForDifferenceMap( element );
        // Returns the cached list itself, not a copy; with no map installed or no entry for the
        // key, an immutable empty list.
        return (_deletedChildrenMap != null && _deletedChildrenMap.get( key ) != null) ? _deletedChildrenMap.get( key ) : Collections.emptyList();
    }

    public void setDeletedChildrenMap(Map<Object, List<Difference>> differnceMap) {
        _deletedChildrenMap = differnceMap;

    }

    public static String getOSTempDir() {
        return System.getProperty( "java.io.tmpdir" ); //$NON-NLS-1$
    }
}
