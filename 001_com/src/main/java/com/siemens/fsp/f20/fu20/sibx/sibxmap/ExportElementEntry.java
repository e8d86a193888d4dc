package com.siemens.fsp.f20.fu20.sibx.sibxmap;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents one full export entry in the ExportRules Section of the SIBx map.
 * <ul>
 * <li>name of the entry</li>
 * <li>ElementType of the entry</li>
 * <li>{@link EOIType} the optional type attribute of the Export Element</li>
 * <li>
 * <ul>
 * <li>a list of names of include features</li> that is attached to the
 * ExportElement entry.
 * <li>a list of names of exclude features</li> that is attached to the
 * ExportElement Entry.
 * </ul>
 * </ul>
 *
 */
public class ExportElementEntry {

    public static final String EXPORT_ELEMENT = "ExportElement";
    public static final String TYPE_NAME = "typeName";
    public static final String INCLUDE_FEATURE = "IncludeFeature";
    public static final String EXCLUDE_FEATURE = "ExcludeFeature";
    public static final String INCLUDE_FEATURES = "IncludeFeatures";
    public static final String EXCLUDE_FEATURES = "ExcludeFeatures";
    public static final String NAME = "name";
    public static final String SVO = "svo";

    /**
     * Used to store property features
     */
    private static final class FeatureEntry {
        /**
         * Equality and hash code use only the feature name; the svo flag is ignored, so two
         * entries that differ only in svo are equal.
         */
        private String _featureName;
        private boolean _svo;

        private FeatureEntry(String featureName, boolean svo) {
            _featureName = featureName;
            _svo = svo;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result =
                    prime * result
                            + ((_featureName == null) ? 0 : _featureName
                                    .hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            FeatureEntry other = (FeatureEntry) obj;
            if (_featureName == null) {
                if (other._featureName != null) {
                    return false;
                }
            }
            else if (!_featureName.equals(other._featureName)) {
                return false;
            }
            return true;
        }

    }

    private final String _elementTypeName;
    /**
     * Both maps are keyed by feature name, and each value holds the same name again. Adding a name
     * that is already present replaces its svo flag.
     */
    private final Map<String, FeatureEntry> _includeFeatures =
            new HashMap<String, FeatureEntry>(5);
    private final Map<String, FeatureEntry> _excludeFeatures =
            new HashMap<String, FeatureEntry>(3);

    /**
     * Stays null until setType is called, because the type attribute of an export element is
     * optional.
     */
    private EOIType _eoiType = null;
    private boolean _optimized = false;

    public ExportElementEntry(String elementTypeName) {
        _elementTypeName = elementTypeName;
    }

    /**
     * @return type name of this entry
     */
    public String getTypeName() {
        return _elementTypeName;
    }

    public boolean containsIncludeFeature(final String name) {
        return _includeFeatures.containsKey(name);
    }

    public boolean containsExcludeFeature(final String name) {
        return _excludeFeatures.containsKey(name);
    }

    /**
     * True only when the feature is included and was added with svo set; an unknown name gives
     * false rather than an error.
     */
    public boolean includeFeatureForSVO(final String name) {
        if (containsIncludeFeature(name) &&
                _includeFeatures.get(name)._svo) {
            return true;
        }
        return false;
    }

    /**
     * Same rule as includeFeatureForSVO, applied to the exclude features.
     */
    public boolean excludeFeatureForSVO(final String name) {
        if (containsExcludeFeature(name) &&
                _excludeFeatures.get(name)._svo) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites any earlier entry of the same name, so the last call decides the svo flag.
     */
    public void addIncludeFeature(String name, boolean svo) {
        _includeFeatures.put(name, new FeatureEntry(name, svo));
    }

    public void addExcludeFeature(String name, boolean svo) {
        _excludeFeatures.put(name, new FeatureEntry(name, svo));
    }

    public boolean isIncludeFeaturesEmpty() {
        return _includeFeatures.isEmpty();
    }

    public boolean isExcludeFeaturesEmpty() {
        return _excludeFeatures.isEmpty();
    }

    /**
     * @return the type
     */
    public EOIType getType() {
        return _eoiType;
    }

    /**
     * @param type the type to set
     */
    public void setType(EOIType type) {
        _eoiType = type;
    }
    
    /**
     * Used for alias resolving
     * @param element the element after whose alias resolving we are interested in features
     */
    public void addFeaturesFrom(ExportElementEntry element){
        // include features
        _includeFeatures.putAll(element._includeFeatures);
        // exclude features
        _excludeFeatures.putAll(element._excludeFeatures);
    }

    /**
     * @return <code>true</code> if export rules for this entry are already optimized, or
     * <code>false</code> if it is not yet done.
     */
    public boolean isOptimized() {
        return _optimized;
    }

    /**
     * @param optimized
     *            <code>true</code> if export rules for this entry are
     *            already optimized.
     */
    public void setOptimized(boolean optimized) {
        // Only stored here; nothing in this class reads it apart from isOptimized.
        _optimized = optimized;
    }
}
