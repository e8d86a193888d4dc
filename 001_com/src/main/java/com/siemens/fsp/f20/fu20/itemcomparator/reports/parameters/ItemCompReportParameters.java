/*
 * Typed access to the report parameters inherited from CoreReportParameters, where each setter
 * puts one value into the shared parameter map and the matching getter reads it back with a cast.
 * The map keys are the descriptive strings held by the private enum, not the enum constants
 * themselves. Getters rely on the matching setter having stored a value of the expected type.
 * Filtered attributes are copied on store and normalized to an empty map on read.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.reports.parameters;

import com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.out.providers.CoreReportFontProvider;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.SimpleReportSDataInterface;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.providers.ItemCompReportLabelProvider;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.providers.ItemCompReportModelHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This class defines public getter and setter methods which allow to access parameters of the
 * report during the generation phase.
 *
 */
public class ItemCompReportParameters extends CoreReportParameters {

    /**
     * Each constant carries the text actually used as the map key; the constant name only selects
     * that text, so renaming a constant is harmless but changing its string changes the key.
     */
    private static enum ParameterKeys {

        COMPARETOBASEITEM("BaseItem to compare"), //$NON-NLS-1$
        COMPARETOBASEITEMPATH("path of the BaseItem to compare"), //$NON-NLS-1$
        CURRENTBASEITEM("currently loaded BaseItem"), //$NON-NLS-1$
        FILTERED_ATTRIBUTES("ignored attributes"), //$NON-NLS-1$
        FONTPROVIDER("font provider"), //$NON-NLS-1$
        ITEMMODE("mode of the item"), //$NON-NLS-1$
        LABELPROVIDER("label provider"), //$NON-NLS-1$
        MODELHOLDER("model holder"), //$NON-NLS-1$
        REPORTFULLTREE("report the full tree"); //$NON-NLS-1$

        private String _key;

        private ParameterKeys(String key) {
            _key = key;
        }
    }

    public BaseItem getCompareToBaseItem() {
        return (BaseItem) getParameters().get(ParameterKeys.COMPARETOBASEITEM._key);
    }

    public String getCompareToBaseItemPath() {
        return (String) getParameters().get(ParameterKeys.COMPARETOBASEITEMPATH._key);
    }

    public BaseItem getCurrentBaseItem() {
        return (BaseItem) getParameters().get(ParameterKeys.CURRENTBASEITEM._key);
    }

    public ItemMode getCurrentItemMode() {
        return (ItemMode) getParameters().get(ParameterKeys.ITEMMODE._key);
    }

    /**
     * When the key was never set, the empty map is returned without consulting convertAttributes.
     */
    public Map<String, String> getFilteredAttributes() {

        Map<String, String> attributes = Collections.emptyMap();

        if (getParameters().containsKey(ParameterKeys.FILTERED_ATTRIBUTES._key)) {

            attributes = convertAttributes(getParameters().get(ParameterKeys.FILTERED_ATTRIBUTES._key));
        }

        return attributes;
    }

    /**
     * Accepts the raw stored object unchecked: a non-Map or an empty Map yields
     * Collections.emptyMap(), which is immutable, so callers must not modify the result. A
     * non-empty map is returned as the stored instance itself, so changes a caller makes to it
     * alter the stored parameter.
     */
    @SuppressWarnings("unchecked")
    private Map<String, String> convertAttributes(Object attObj) {

        Map<String, String> attributes = Collections.emptyMap();

        if (attObj instanceof Map && !((Map<String, String>) attObj).isEmpty()) {

            attributes = (Map<String, String>) attObj;
        }

        return attributes;
    }

    public CoreReportFontProvider getFontProvider() {
        return (CoreReportFontProvider) getParameters().get(ParameterKeys.FONTPROVIDER._key);
    }

    public ItemCompReportLabelProvider getLabelProvider() {
        return (ItemCompReportLabelProvider) getParameters().get(ParameterKeys.LABELPROVIDER._key);
    }

    public ItemCompReportModelHolder getModelHolder() {
        return (ItemCompReportModelHolder) getParameters().get(ParameterKeys.MODELHOLDER._key);
    }

    /**
     * The stored value is cast to Boolean and unboxed to the primitive return type;
     * setReportFullTree autoboxes its argument, so the two match.
     */
    public boolean getReportFullTree() {
        return (Boolean) getParameters().get(ParameterKeys.REPORTFULLTREE._key);
    }

    /**
     * @see CoreReportParameters#getReportSDataInterface()
     */
    @Override
    public SimpleReportSDataInterface getReportSDataInterface() {
        // Narrows the inherited return type by casting, so the superclass must hold a
        // SimpleReportSDataInterface here or a ClassCastException follows.
        return (SimpleReportSDataInterface) super.getReportSDataInterface();
    }

    public void setCompareToBaseItem(BaseItem compareToBaseItem) {
        getParameters().put(ParameterKeys.COMPARETOBASEITEM._key, compareToBaseItem);
    }

    public void setCompareToBaseItemPath(String compareToBaseItemPath) {
        getParameters().put(ParameterKeys.COMPARETOBASEITEMPATH._key, compareToBaseItemPath);
    }

    public void setCurrentBaseItem(BaseItem currentBaseItem) {
        getParameters().put(ParameterKeys.CURRENTBASEITEM._key, currentBaseItem);
    }

    public void setCurrentItemMode(ItemMode itemMode) {
        getParameters().put(ParameterKeys.ITEMMODE._key, itemMode);
    }

    /**
     * Stores a fresh HashMap copy, so later changes to the caller's map do not reach the report; a
     * null argument makes the HashMap constructor throw NullPointerException.
     */
    public void setFilteredAttributes(Map<String, String> attributes) {
        getParameters().put(ParameterKeys.FILTERED_ATTRIBUTES._key, new HashMap<>(attributes));
    }

    public void setFontProvider(CoreReportFontProvider fontProvider) {
        getParameters().put(ParameterKeys.FONTPROVIDER._key, fontProvider);
    }

    public void setLabelProvider(ItemCompReportLabelProvider labelProvider) {
        getParameters().put(ParameterKeys.LABELPROVIDER._key, labelProvider);
    }

    public void setModelHolder(ItemCompReportModelHolder modelHolder) {
        getParameters().put(ParameterKeys.MODELHOLDER._key, modelHolder);
    }

    public void setReportFullTree(boolean reportFullTree) {
        getParameters().put(ParameterKeys.REPORTFULLTREE._key, reportFullTree);
    }
}
