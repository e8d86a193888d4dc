package com.siemens.fsp.f20.fu20.services.tmd.presentation.properties;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature;
import com.siemens.fsp.f20.fu20.services.tmd.bl.TmdBlService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl.SIFeatureImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;

/**
 * Tells how the properties of the tool metadata are shown. A property the tool metadata lacks is shown the
 * default way.
 */
public class TmdPresentationPropertiesService
{
    private final TmdBlService _blService;

    /**
     * @param blService the business services
     */
    public TmdPresentationPropertiesService(final TmdBlService blService)
    {
        _blService = blService;
    }

    /**
     * @param name the name of the property
     * @param type the element type, <code>null</code> for a global property
     * @return the editor of the property in the details view
     */
    public EditorTypeID getEditorWidget(final String name, final EOIType type)
    {
        final TmdFeature feature = getFeature(name, type);
        // The model's editor value is converted to EditorTypeID by TmdBlService.convert. The table
        // editor below uses the same fallback.
        return feature == null ? EditorTypeID.DATA_TYPE_DEFAULT_EDITOR
            : TmdBlService.convert(EditorTypeID.class, feature.getEditorWidget());
    }

    /**
     * @param name the name of the property
     * @param type the element type, <code>null</code> for a global property
     * @return the editor of the property in tables
     */
    public EditorTypeID getTableWidget(final String name, final EOIType type)
    {
        final TmdFeature feature = getFeature(name, type);
        return feature == null ? EditorTypeID.DATA_TYPE_DEFAULT_EDITOR
            : TmdBlService.convert(EditorTypeID.class, feature.getTableWidget());
    }

    /**
     * @param name the name of the property
     * @param type the element type, <code>null</code> for a global property
     * @return the direction the texts of the property are written in
     */
    public WritingDirectionID getWritingDirection(final String name, final EOIType type)
    {
        final TmdFeature feature = getFeature(name, type);
        // Without a feature, texts are written left to right.
        return feature == null ? WritingDirectionID.LEFT_TO_RIGHT
            : TmdBlService.convert(WritingDirectionID.class, feature.getWritingDirection());
    }

    /**
     * Returns null when the tool metadata defines no such property; the three getters then return
     * their defaults. Every property returned here is taken to be an SIFeatureImpl, which carries
     * the TmdFeature.
     */
    private TmdFeature getFeature(final String name, final EOIType type)
    {
        final SIProperty property = _blService.getTmdBlPropertiesService().getProperty(type, name);
        return property == null ? null : ((SIFeatureImpl) property).getTmdFeature();
    }
}
