/*
 * Supplies the tree for the item comparison report. Each node's children are its model children,
 * sorted, followed by the differences recorded for that node, sorted by feature name. Config and
 * UI elements take their children from UIItemProvider and the registry's element comparator. TMD
 * comparator elements supply their own children and use the current BDV's TMD element comparator.
 * getParent maps a difference to its linked object so the tree can be walked upward from a
 * difference.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.ui.providers;

import com.siemens.fsp.f20.fu20.common.ui.adapters.UIItemProvider;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportContentProvider;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.utils.ItemComparatorUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.UIElement;
import com.siemens.fsp.f20.fu20.services.presentation.registry.PresentationStrategyRegistry;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.itemcomparator.ItemComparatorTmdElement;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ItemCompUIReportContentProvider extends UIItemProvider implements CoreReportContentProvider {

    /**
     * Shared by all instances; it is created on the first getChildren call and reused afterwards.
     */
    private static Comparator<Object> _differencesComparator = null;

    private static void setDifferencesComparator(final Comparator<Object> differencesComparator) {
        _differencesComparator = differencesComparator;
    }

    /**
     * Tree children
     */
    @Override
    public Object[] getChildren(final Object parentElement) {
        final ArrayList<Object> children = new ArrayList<>();

        // For any other parent type no model children are added and the node shows only its
        // differences.
        if (parentElement instanceof ConfigElement || parentElement instanceof UIElement) {
            children.addAll(Arrays.asList(super.getChildren(parentElement)));

            // sort children with the registered element comparator
            Collections.sort(children, PresentationStrategyRegistry.getInstance().getElementComparator());

        } else if (parentElement instanceof ItemComparatorTmdElement) {
            children.addAll(((ItemComparatorTmdElement) parentElement).getChildren());
            BDV currentBDV = ModelHolder.getInstance().getCurrentBDV();
            // The comparator is looked up on every call through the current BDV, so it follows
            // whichever BDV ModelHolder holds at that moment.
            Collections.sort(children, currentBDV.getToolMetadataServices().getTmdPresentationServices()
                    .getTmdPresentationItemComparatorService(currentBDV.getResourceManager()).getTmdElementComparator());
        }

        // add differences
        final List<Difference> differencesForElem = ItemComparatorUtils.getInstance().getDiffListForElem(parentElement);

        // The list from getDiffListForElem is sorted in place, then appended, so differences
        // always follow the element children.
        Collections.sort(differencesForElem, getDifferencesComparator());
        children.addAll(differencesForElem);
        return !children.isEmpty() ? children.toArray() : new Object[0];
    }

    /**
     * Differences are ordered by feature name with a Collator for the default locale. Any pair
     * where either object is not a Difference compares as equal. Example: feature names "b" and
     * "a" compare as positive, so the difference for "a" is placed first.
     */
    private Comparator<? super Difference> getDifferencesComparator() {
        if (_differencesComparator == null) {
            setDifferencesComparator(new Comparator<Object>() {
                @Override
                public int compare(Object o1, Object o2) {
                    if (o1 instanceof Difference && o2 instanceof Difference) {
                        String featureName1 = ((Difference) o1).getFeatureName();
                        String featureName2 = ((Difference) o2).getFeatureName();
                        return Collator.getInstance().compare(featureName1, featureName2);
                    }
                    return 0;
                }
            });
        }
        return _differencesComparator;
    }

    /**
     * A difference's parent is its linked object, which can be another difference or an ID rather
     * than a model element; unknown types give null.
     */
    @Override
    public Object getParent(final Object element) {
        Object parent = null;
        if (element instanceof ConfigElement) {
            parent = ((ConfigElement) element).getParent();
        } else if (element instanceof UIElement) {
            parent = ((UIElement) element).getParent();
        } else if (element instanceof Difference) {
            parent = ((Difference) element).getLinkedObject();
        }
        return parent;
    }

    @Override
    public boolean isInstanceofUIElement(Object object) {
        return object instanceof UIElement;
    }

    /**
     * Always null; this provider supplies no UI element names.
     */
    @Override
    public String getUIElementName(Object uiElementObject) {
        return null;
    }

}
