package com.siemens.fsp.f20.fu20.ui.adapters;

import com.siemens.fsp.f20.fu20.constraints.interfaces.TextTypeProvider;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListenerAdapter2;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.TmdBlPropertiesService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;

import java.util.Collection;

/**
 * Provider for text type which is related to specified type and property. It is taken from TMD. If property is null or
 * there is no text type defined then the default text type will be returned.
 */
public class TMDBasedTextTypeProvider extends ModelListenerAdapter2 implements TextTypeProvider
{
	/** Default text type */
	public static final String COMMON_TYPE = "common_property";

	/**
	 * Returns text type which is related to specified element type and attribute name. It is taken from TMD. If property
	 * is null or there is no text type defined then the default text type will be returned.
	 * 
	 * @param type
	 *            typ of element to which specified attribute belongs to
	 * @param property
	 *            attribute to get special text type
	 * 
	 * @return text type for given element type and attribute
	 */
	@Override
	public String getTextType(final ElementType type, final Property property)
	{
		// COMMON_TYPE is returned when the property is null, when no open BDV shares the type's
		// metadata, or when TMD has no entry for the property.
		String textType = COMMON_TYPE;
		
		TmdBlPropertiesService tmdPropertiesService = null; 	
		final ConfigMetadata configMetadata = type.getConfigMetadata();	
		final Collection<BDV> openBDVs = BDVManager.getDefault().getOpenBDVs();
		// Only the first open BDV whose config metadata equals the type's is used; later matches
		// are ignored.
		for (BDV bdv : openBDVs)
		{
			if(bdv.getConfigMetadata().equals(configMetadata))
			{
				tmdPropertiesService = bdv.getToolMetadataServices().getTmdBlService().getTmdBlPropertiesService();
				break;
			}
		}
		SIProperty siProperty = null;
		if (property != null && tmdPropertiesService != null)
		{
			siProperty = tmdPropertiesService.getProperty(type, property.getName());
			// siProperty.getTextType() is returned unchanged, so a null text type from TMD comes
			// back as null, not as COMMON_TYPE.
			textType = (siProperty != null) ? siProperty.getTextType() : COMMON_TYPE;			
		}
		return textType;
	}

}
