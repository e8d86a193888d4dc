/*
 * Offers, as property choices, the template ids whose element type matches the TmdElementType that
 * contains the edited TmdElement. The constructor runs init once and fills a cache that maps the
 * template id string to its ConfigElement. The choices, the comparator and the label provider all
 * read that cache, so templates that change afterwards are not seen. Panel subtypes draw from the
 * panel templates, leaving out GlobalConfigElem; other types draw from the element templates'
 * "toolElementTemplates" list, but only when element templates are enabled.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.adapters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator;

public class PreferredTemplateIdsDescriptorDecorator extends ItemPropertyDescriptorDecorator {

    private static final String LIST_DELIMITER = ", ";
    private static final String LABEL_DELIMITER = " -- ";
    private static final String EMPTY_STRING    = "";

    /**
     * Keyed by String.valueOf(templateId); if two templates share an id, the later one overwrites
     * the earlier.
     */
    private final Map<String, ConfigElement> _templatesCache   = new HashMap<String, ConfigElement>();
    private Comparator<String>               _templateIdsComparator = null;
    private IItemLabelProvider               _labelProvider    = null;

    /**
     * When false, non-panel types collect no templates, so the cache stays empty and no choices
     * are offered.
     */
    private boolean _useElementTempletes = true;

    public PreferredTemplateIdsDescriptorDecorator(final Object object, final IItemPropertyDescriptor itemPropertyDesc) {
        this(object, itemPropertyDesc, true);
    }
    
    public PreferredTemplateIdsDescriptorDecorator(final Object object, final IItemPropertyDescriptor itemPropertyDesc, boolean useElementTemplates) {
        super(object, itemPropertyDesc);
        _useElementTempletes = useElementTemplates;
        init();
    }

    /**
     * Acts only when the edited object is a TmdElement whose container is a TmdElementType;
     * otherwise the cache is left empty.
     */
    private void init() {
        _templatesCache.clear();
        if (super.object instanceof TmdElement && ((TmdElement) super.object).eContainer() instanceof TmdElementType) {
            final TmdElementType tmdElementType = (TmdElementType) ((TmdElement) super.object).eContainer();
            final String typeName = tmdElementType.getName();
            List<ConfigElement> templates = null;
            // special cases for panel mounting
            final EOIType panelElemType =
                    TMDModelHolder.getInstance().getConfigMetadata().getEOIType("PanelElem");
            final EOIType elementType =
                    TMDModelHolder.getInstance().getConfigMetadata().getEOIType(typeName);
            // Panel mounting case: the owning type counts as a panel when its EOIType is in
            // PanelElem's getSubTypes list.
            if (panelElemType.getSubTypes().contains(elementType)) {
                templates = new ArrayList<ConfigElement>();
                // removing GlobalConfigElem
                for (ConfigElement configElement : TMDModelHolder.getInstance().getPanelTemplates().getChildren()) {
                    if (!"GlobalConfigElem".equals(configElement.getElementType().getTypeName())) {
                        templates.add(configElement);
                    }
                }
            } else {
                if(_useElementTempletes) {
                    final ConfigElement siteElem = TMDModelHolder.getInstance().getElementTemplates();
                    if (typeName != null && siteElem != null) {
                        final Object toolElementTemplatesObj = siteElem.get("toolElementTemplates");
                        if (toolElementTemplatesObj instanceof List<?>) {
                            // Unchecked cast: the list elements are used as ConfigElements without
                            // checking their types.
                            templates = (List<ConfigElement>) toolElementTemplatesObj;
                        }
                    }
                }
            }
            // Keeps only templates whose element type name equals the owning type's name,
            // whichever source they came from.
            if (typeName != null && templates != null && !templates.isEmpty()) {
                for (ConfigElement configElement : templates) {
                    if (typeName.equals(configElement.getElementType().getTypeName())) {
                        _templatesCache.put(String.valueOf(configElement.getTemplateId()), configElement);
                    }
                }
            }
        }
    }

    @Override
    public Collection<?> getChoiceOfValues(final Object object) {
        final List<String> choices = new ArrayList<String>(_templatesCache.keySet());
        // Sorted by numeric template id, not by text. For ids "10" and "9", string order would put
        // "10" first; the comparator compares 9 with 10 as Integers, so "9" comes first.
        Collections.sort(choices, getComparator());
        return choices;
    }

    private Comparator<String> getComparator(){
        if (_templateIdsComparator == null){
            _templateIdsComparator = new Comparator<String>() {
                
                @Override
                public int compare(String o1, String o2) {
                    // Falls back to plain string order when either key is not cached; choices
                    // built here always come from the cache, so only values passed in from
                    // elsewhere reach the fallback.
                    if (_templatesCache.containsKey(o1) && _templatesCache.containsKey(o2)){
                        Integer id1 = _templatesCache.get(o1).getTemplateId();
                        Integer id2 = _templatesCache.get(o2).getTemplateId();
                        return id1.compareTo(id2);
                    }
                    return o1.compareTo(o2);
                }
            };
        }
        return _templateIdsComparator;
    }

    @Override
    public IItemLabelProvider getLabelProvider(final Object object) {
        // Created on first request and then reused; it reads the cache live.
        if (_labelProvider == null) {
            _labelProvider = new IItemLabelProvider() {
                @Override
                public Object getImage(final Object aObject) {
                    return null;
                }

                @Override
                public String getText(final Object aObject) {
                    final StringBuilder text = new StringBuilder();
                    // A cached id is labelled "id -- customerText", for example "7 -- " followed
                    // by the template's customerText value.
                    if (_templatesCache.containsKey(aObject)) {
                        final ConfigElement template = _templatesCache.get(aObject);
                        text.append(template.getTemplateId());
                        text.append(LABEL_DELIMITER);
                        text.append(template.get("customerText"));
                    } else {
                        // List items are labelled by calling getText on each and are joined with
                        // ", ", so ["7","x"] gives "7 -- <text>, x".
                        if (aObject instanceof List<?>) {
                            final List<?> list = (List<?>) aObject;
                            for (Object loopObject : list) {
                                if(text.length() != 0){
                                    text.append(LIST_DELIMITER);
                                }
                                text.append(getText(loopObject));
                            }
                        }else{
                            // Any other value, uncached id strings included, is shown through its
                            // own string form.
                            text.append(aObject);
                        }
                    }
                    return text.toString();
                }
            };
        }
        return _labelProvider;
    }

}
