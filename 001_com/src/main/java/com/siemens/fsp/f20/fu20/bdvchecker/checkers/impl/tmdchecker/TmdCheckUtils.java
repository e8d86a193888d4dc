package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.tmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.interfaces.BDVCheckerConstants;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIChildGroup;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIFeature;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIReference;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.properties.EditorTypeID;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.properties.TmdPresentationPropertiesService;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

/**
 * Static helpers for the tool metadata checks. The highest severity logged is kept in one static
 * field shared by all callers, so it must be reset between independent check runs.
 */
public final class TmdCheckUtils
{
    private TmdCheckUtils()
    {
    }

    /**
     * Null until something is logged. It is raised to WARNING only while it is not already ERROR,
     * so a warning never lowers an earlier error.
     */
    private static Severity _maxSeverity = null;

    /**
     * Maps the given tool metadata feature class to the matching config metadata feature class and searches the
     * element type and its super element types for a feature with the given name and that class. If no such feature
     * is found, the candidate features of that class are collected in availableFeatures.
     * 
     * @param siFeatureClass
     *            class of the tool metadata feature.
     * @param elementType
     *            element type to start the search from.
     * @param featureName
     *            name of the feature to find.
     * @param availableFeatures
     *            receives the descriptions of the candidate features; cleared when the feature is found.
     * @param logger
     *            logger for a bad feature class.
     * @return the found feature, or null if none matches.
     */
    protected static Feature findFeature(final Class<?> siFeatureClass, final ElementType elementType,
            final String featureName, List<StringBuffer> availableFeatures, final BDVCheckLogger logger)
    {
        Class<?> featureClass = siFeatureClass;

        // Tool metadata feature classes are mapped onto their config metadata counterparts, so
        // that isInstance below can test config features. Any other class passes through unchanged
        // and is rejected by the next check unless it is itself a Feature.
        if (SIProperty.class.isAssignableFrom(siFeatureClass)) {
            featureClass = Property.class;
        } else if (SIChildGroup.class.isAssignableFrom(siFeatureClass)) {
            featureClass = ChildGroup.class;
        } else if (SIReference.class.isAssignableFrom(siFeatureClass)) {
            featureClass = Reference.class;
        }

        if (!Feature.class.isAssignableFrom(featureClass)) {
            logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "", "Bad argument, featureClass = <"
                    + featureClass.getName() + '>');
            // An error always overrides, whatever was recorded before.
            _maxSeverity = Severity.ERROR;
            return null;
        }
        // search recursively in the current element type and all its super element types
        // for the feature with the given feature name
        ElementType extendedElementType = elementType;
        while (extendedElementType != null) {
            Feature feature = extendedElementType.getFeature(featureName);
            if (feature != null) {
                // A feature with the right name but of another kind does not count as a match. The
                // search then goes on in the super element types.
                if (featureClass.isInstance(feature)) {
                    // The candidates gathered from subtypes visited earlier are dropped once a
                    // match is found, so the list is only filled when the lookup fails.
                    availableFeatures.clear();
                    return feature;
                }
            }
            List<Feature> allFeatures = extendedElementType.getFeatures();
            for (Feature f : allFeatures) {
                if (featureClass.isInstance(f)) {
                    // Features inherited from a super type are skipped here because they are
                    // listed when the loop reaches that super type. This keeps duplicates out of
                    // the candidate list.
                    if (!f.isInheritedFromSuperEOIType()) {
                        StringBuffer text = new StringBuffer();
                        text.append(extendedElementType.getTypeName());
                        text.append(".").append(f.getName());
                        if (f instanceof Reference) {
                            Reference ref = (Reference) f;
                            // Example: a reference "owner" of type "A" pointing to "B" is listed
                            // as "A.owner(->B,primary)" when it is primary.
                            text.append("(->").append(ref.getType().getTypeName());
                            if (ref.isPrimary()) {
                                text.append(",primary");
                            }
                            text.append(")");
                        }
                        availableFeatures.add(text);
                    }
                }
            }
            // The loop ends when getExtends returns null at the root type. If the type chain were
            // cyclic, the loop would not end.
            extendedElementType = extendedElementType.getExtends();
        }
        return null;
    }

    /**
     * Checks that the given tool metadata feature has a matching feature in the configuration metadata and logs a
     * warning otherwise.
     * 
     * If no element type is given, the feature is treated as globally defined: only properties that are neither
     * virtual nor shown with the dummy editor are checked, and their name must occur anywhere in the configuration
     * metadata.
     * 
     * @param feature
     *            tool metadata feature to check.
     * @param elementType
     *            element type the feature belongs to, or null for globally defined features.
     * @param logger
     *            logger for the found problems.
     * @param bdv
     *            BDV providing the configuration metadata and the tool metadata services.
     */
    protected static void checkTmdFeature(final SIFeature feature, final ElementType elementType,
            final BDVCheckLogger logger, final BDV bdv)
    {
        ConfigMetadata cmd = bdv.getConfigMetadata();
        // check global properties
        if (elementType == null) {
            TmdPresentationPropertiesService presentationPropertyService = bdv.getToolMetadataServices()
                    .getTmdPresentationServices().getTmdPresentationPropertiesService();
            // Only properties are checked globally, and names starting with "virtual" are exempt.
            // Child groups and references without an element type are never reported.
            if (feature instanceof SIProperty && !feature.getName().startsWith("virtual")) {
                EditorTypeID editorWidget = presentationPropertyService.getEditorWidget(feature.getName(), null);
                if (!EditorTypeID.DUMMY_EDITOR.equals(editorWidget)) {
                    // The full set is rebuilt from the whole config metadata tree on each call, so
                    // the cost grows with the model size for every global property checked.
                    Set<String> allFeatures = createAllFeaturesSet(cmd);
                    if (!allFeatures.contains(feature.getName())) {
                        StringBuffer bdvItem = new StringBuffer();
                        bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR)
                                .append("meta_systemdata.xml");
                        logger.log(Severity.WARNING.toString(), BDVCheckers.TMD_CHECKER.getID(), bdvItem.toString(),
                                "Invalid name in globally defined <" + getClassName(feature) + ">, name = <"
                                        + feature.getName()
                                        + ">. "
                                        + "To correct this error you should check both the tool metadata and the configuration metadata "
                                        + "and find out where the error is, sorry it isn't possible "
                                        + "to log a more accurate solution.");

                        if (!Severity.ERROR.equals(_maxSeverity)) {
                            _maxSeverity = Severity.WARNING;
                        }
                    }
                }
            }
            // Globally defined features never go through findFeature, even when they are not
            // checked above.
            return;
        }

        List<StringBuffer> availableFeatures = new ArrayList<StringBuffer>();
        Feature feat = findFeature(feature.getClass(), elementType, feature.getName(), availableFeatures, logger);
        if (feat == null) {
            StringBuffer bdvItem = new StringBuffer();
            bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR)
                    .append("meta_systemdata.xml");
            logger.log(Severity.WARNING.toString(), BDVCheckers.TMD_CHECKER.getID(), bdvItem.toString(), "Invalid name in <"
                    + getClassName(feature) + ">, elementType = < " + elementType + ">, name = <" + feature.getName()
                    + ">, validFeatures = <" + availableFeatures.toString() + ">. "
                    + "To correct this error you should check both the tool metadata and the configuration metadata "
                    + "and find out where the error is, sorry it isn't possible "
                    + "to log a more accurate solution.");
            if (!Severity.ERROR.equals(_maxSeverity)) {
                _maxSeverity = Severity.WARNING;
            }
        }
    }

    /**
     * Create a set with the names of all features contained in the config metadata.
     * 
     * @param cmd
     *            config metadata.
     * @return the feature names, both plain and prefixed with the class name of their container.
     */
    private static Set<String> createAllFeaturesSet(ConfigMetadata cmd)
    {
        Set<String> allFeatures = new HashSet<String>();
        TreeIterator<EObject> itr = cmd.eAllContents();
        while (itr.hasNext()) {
            Object o = itr.next();
            if (o instanceof Feature) {
                Feature f = (Feature) o;
                allFeatures.add(f.getName());
                // Each name is stored both bare and qualified, for example "name" and
                // "Container.name". A name matches whether or not it carries the container's
                // EClass name.
                allFeatures.add(f.eContainer().eClass().getName() + "." + f.getName());
            }
        }
        return allFeatures;
    }

    /**
     * Short class name for messages. For example, "x.y.SIPropertyImpl" becomes "SIProperty".
     */
    private static String getClassName(final SIFeature feature)
    {
        String className = feature.getClass().getName();
        int idx = className.lastIndexOf('.');
        if (idx != -1) {
            className = className.substring(idx + 1);
        }
        if (className.endsWith("Impl")) {
            className = className.substring(0, className.length() - "Impl".length());
        }
        return className;
    }

    public static Severity getMaxSeverity()
    {
        return _maxSeverity;
    }

    public static void resetMaxSeverity()
    {
        _maxSeverity = null;
    }
}
