/*
 * Orders the containment child groups of a ConfigElement when it is streamed. Under a "SiteElem"
 * parent the group named globalConfig sorts first, and under a "GlobalConfigElem" parent the group
 * named localisation sorts first. shouldRun accepts only those two parent types and saves the
 * parent in nextElement. compare then reads the type from that saved parent, so shouldRun must be
 * called with the parent before compare.
 */
package com.siemens.fsp.f20.fu20.models.streaming.comparator;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.emf.ecore.EReference;

public class GlobalConfigChildGroupsComparator implements StreamingComparator<EReference> {

    /**
     * Holds the parent from the most recent shouldRun call that returned true. It stays null until
     * then, and compare returns 0 for every pair while it is null.
     */
    private ConfigElement nextElement = null;

    @Override
    public boolean shouldRun(ConfigElement parent) {
        String elementTypeName = parent.getElementType().getTypeName();
        boolean shouldRun = "SiteElem".equals(elementTypeName) || "GlobalConfigElem".equals(elementTypeName);
        if (shouldRun) {
            // Stored only when the parent matches. A later call with a non-matching parent leaves
            // the previous parent in place.
            nextElement = parent;
        }
        return shouldRun;
    }

    /**
     * Comparator method that sorts the containment child groups inside a {@link ConfigElement}:
     * "SiteElem": globalConfig comes first
     * "GlobalConfigElem": localisation comes first
     *
     */
    @Override
    public int compare(EReference feature1, EReference feature2) {
        // Non-containment features, such as plain references, always compare as 0 and keep their
        // relative order.
        if (nextElement != null && feature1.isContainment() && feature2.isContainment()) {
            String elementTypeName = nextElement.getElementType().getTypeName();
            if ("SiteElem".equals(elementTypeName)) {
                if ("globalConfig".equals(feature1.getName())) {
                    // Example under a SiteElem parent: comparing (globalConfig, x) gives -1 and
                    // (x, globalConfig) gives 1, so globalConfig moves to the front.
                    return -1;
                }
                else if ("globalConfig".equals(feature2.getName())) {
                    return 1;
                }
            }
            else if ("GlobalConfigElem".equals(elementTypeName)) {
                if ("localisation".equals(feature1.getName())) {
                    return -1;
                }
                else if ("localisation".equals(feature2.getName())) {
                    return 1;
                }
            }
        }
        return 0;
    }
}
