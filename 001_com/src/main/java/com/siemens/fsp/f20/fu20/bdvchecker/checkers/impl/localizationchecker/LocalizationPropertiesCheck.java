package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.localizationchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.bdvchecker.utils.BDVCheckUtils;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumLikeBaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SEEditorMode;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIElementType;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.TmdBlPropertiesService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

/**
 * Class for checking correct localization of properties.
 * 
 *
 */
public class LocalizationPropertiesCheck {

	/**
	 * Placed between the EOI type name and the property name in log messages, giving
	 * "<Type>::<property>".
	 */
	private static final String LOG_MSG_OPEN_CLOSE_SIGNS = ">::<"; //$NON-NLS-1$   
	/**
	 * Passed as the fallback to the resource manager lookups; getting this same string back means
	 * no localized text was found.
	 */
	private static final String DEFAULT_VALUE = "defaultValue"; //$NON-NLS-1$
	
	private final ConfigMetadata _cmd;
	private Severity _maxSeverity;
	private final BDV _bdv;
	private final BDVCheckLogger _logger;
	private final TmdBlPropertiesService _blPropertiesService;
	/**
	 * Names of element types hidden in the tree, filled once per construction from the element
	 * types service.
	 */
	private Set <String> _tmdHiddenElementTypes = null;
	/**
	 * Built lazily on the first extended lookup; null means not built yet.
	 */
	private Set <String> _tmdHiddenElementTypesExtended = null;
	
	/**
	 * Constructor.
	 * 
	 * @param logger
	 *            the {@link BDVCheckLogger} instance
	 * @param maxSeverity
	 *            the {@Severity} of so far already detected errors (if there were any)
	 * @param bdv
	 *            the {@link BDV} to be checked
	 * @param cmd
	 *            the {@link ConfigMetadata} to be checked
	 * @param services
	 *            the {@link TmdServices} instance.
	 */
	public LocalizationPropertiesCheck(BDVCheckLogger logger, Severity maxSeverity, BDV bdv, ConfigMetadata cmd, TmdServices services) {
		_cmd = cmd;
		_maxSeverity = maxSeverity;
		_bdv = bdv;
		_blPropertiesService = services.getTmdBlService().getTmdBlPropertiesService();
		_logger = logger;
		initializeCaches(services);
	}
	
	
	private void initializeCaches(TmdServices services) {
		// Reuses the set if present so the cache can be refilled; the extended set is dropped
		// because it is derived from this one.
		if (_tmdHiddenElementTypes == null) {
			_tmdHiddenElementTypes = new HashSet<>();
		} else {
			_tmdHiddenElementTypes.clear();
		}
	
		// Forcing a rebuild keeps the extended set consistent with the freshly loaded hidden
		// types.
		if (_tmdHiddenElementTypesExtended != null) {
			_tmdHiddenElementTypesExtended = null;
		}
		
		//Hidden element types can be filtered by element types service:
		for (SIElementType elementType: services.getTmdBlService().getTmdBlElementTypesService().getElementTypes()) {
			if (elementType.isHiddenInTree()) {
				_tmdHiddenElementTypes.add(elementType.getName());
			}
		} 
	}

	/**
	 * Checks correct localization of properties.
	 * 
	 * @return current maximum severity
	 */
	public Severity checkProperties() {
		// Returns the severity passed into the constructor, raised to WARNING if any localization
		// is missing, but never lowered from ERROR.
		for (SIProperty tmdProperty : _blPropertiesService.getProperties()) {
			//Hidden properties must not be taken into account
			if (!SEEditorMode.HIDDEN.equals(tmdProperty.getMode())) {
				 // Null means the property has no metadata counterpart; non-Property features such
				 // as references are skipped as well.
				 Pair<Feature, Set<EOIType>> propertyTuple = BDVCheckUtils.getInstance().getPropertyForTmdProperty(tmdProperty, _cmd);
				 if (propertyTuple != null && propertyTuple.getLeft() instanceof Property ) {
					checkPropertyLocalization(propertyTuple);
					checkPropertyEnumerationsLocalization(propertyTuple);
				 }
			}		
		}
		
		return _maxSeverity;
	}

	
	private void checkPropertyLocalization(Pair<Feature, Set<EOIType>> propertyTuple) {
		Property property = (Property)propertyTuple.getLeft();
		
		for (EOIType eoiType : propertyTuple.getRight()) {
			// Extended check: a type counts as hidden when it or any of its supertypes is hidden.
			if ((eoiType instanceof ElementType) && isHiddenElement((ElementType)eoiType, true)) {
				//The reason for introducing hidden element types is that they are not visible in TMD and thus, their properties
				//shoud not be checked.
				continue;
			}
			
			// Process and config properties are looked up in different TMX files, so the category
			// picks the file.
			if (_cmd.getFeatureCategoryProcess().equals(property.getCategory())) {
				String localizedValue =  _bdv.getResourceManager().getPropertyProcessText(property.getName(), DEFAULT_VALUE, false);
				if (DEFAULT_VALUE.equals(localizedValue)) {
					_logger.log(Severity.WARNING.toString(), BDVCheckers.LOCALIZATION_CHECKER.getID(), "properties_process.tmx", //$NON-NLS-1$
							"The Property <" + eoiType.getTypeName() + LOG_MSG_OPEN_CLOSE_SIGNS + property.getName() //$NON-NLS-1$
							+ "> in the ConfigMetadata does not have a localized name in the properties_process.tmx file. " //$NON-NLS-1$ 
							+ "Please localize this property in the BDV's properties_process.tmx file."); //$NON-NLS-1$ 
					if (!Severity.ERROR.equals(_maxSeverity)) {
						_maxSeverity = Severity.WARNING;
					}
				}
				// The localized name does not depend on the EOI type, so after the first visible
				// type the check is done; logging it once per property is enough.
				break;	
			}
			
			// A category that is neither process nor config causes no check and no break, so the
			// loop goes on to the next EOI type without effect.
			if (_cmd.getFeatureCategoryConfig().equals(property.getCategory())) {
				String localizedValue =  _bdv.getResourceManager().getPropertyText(property.getName(), DEFAULT_VALUE, false);
				if (DEFAULT_VALUE.equals(localizedValue)) {
					_logger.log(Severity.WARNING.toString(), BDVCheckers.LOCALIZATION_CHECKER.getID(), "properties_config.tmx", //$NON-NLS-1$
							"The Property <" + eoiType.getTypeName() + LOG_MSG_OPEN_CLOSE_SIGNS + property.getName() //$NON-NLS-1$
							+ "> in the ConfigMetadata does not have a localized name in the properties_config.tmx file. " //$NON-NLS-1$ 
							+ "Please localize this property in the BDV's properties_config.tmx file."); //$NON-NLS-1$ 
					if (!Severity.ERROR.equals(_maxSeverity)) {
						_maxSeverity = Severity.WARNING;
					}
				}
				break;	
			}
		}
	}
	
	
	private void checkPropertyEnumerationsLocalization(Pair<Feature, Set<EOIType>> propertyTuple) {
		Property property = (Property)propertyTuple.getLeft();
		DataType propertyDataType = property.getDataType();

		// Check, if this property's data type is an enum type.
		if (!(propertyDataType instanceof EnumType || propertyDataType instanceof EnumLikeBaseType)) {
			return;
		}

		for (EOIType eoiType : propertyTuple.getRight()) {
			if ((eoiType instanceof ElementType) && isHiddenElement((ElementType)eoiType, true)) {
				//The reason for introducing hidden element types is that they are not visible in TMD and thus, their electionables 
				//shoud not be checked.
				continue;
			}
			
			EList<EnumValue> enumValues = null;
			if (propertyDataType instanceof EnumType) {
				enumValues = ((EnumType)propertyDataType).getEnumValues();
			} else if (propertyDataType instanceof EnumLikeBaseType) {
				enumValues = ((EnumLikeBaseType)propertyDataType).getEnumValues();
			}
			
			if (enumValues != null) {
				for (EnumValue enumValue : enumValues) {
	
					// Key is "<dataTypeName>.<enumValueName>" in the "enums" bundle, e.g.
					// "Color.RED".
					String localizedValue =  _bdv.getResourceManager().getBundleText("enums", propertyDataType.getTypeName()+"."+enumValue.getName() //$NON-NLS-1$ //$NON-NLS-2$ 
							, DEFAULT_VALUE, false);
					if (DEFAULT_VALUE.equals(localizedValue)) {
						_logger.log(Severity.WARNING.toString(), BDVCheckers.LOCALIZATION_CHECKER.getID(), "enums.tmx", //$NON-NLS-1$
								"The Enumeration <" + eoiType.getTypeName() + LOG_MSG_OPEN_CLOSE_SIGNS + property.getName() //$NON-NLS-1$
								+ "> in the ConfigMetadata does not have a localized name in the enums.tmx file. " //$NON-NLS-1$ 
								+ "Please localize this property in the BDV's enums.tmx file."); //$NON-NLS-1$ 
						if (!Severity.ERROR.equals(_maxSeverity)) {
							_maxSeverity = Severity.WARNING;
						}
						// Stops at the first missing enum value, so one property yields at most
						// one warning even if several values or EOI types are missing.
						return;
					}
				}
			}
		}
	}
	
	
	/**
	 * Determines if the provided element type hidden.
	 * 
	 * @param elementType
	 *            {@link ElementType} to be checked for being hidden.
	 * @param checkExtendedTypes
	 * 			  {@code true} If the whole type hierarchy must be checked for being hidden.
	 * @return true if the given element type is hidden
	 */
	public boolean isHiddenElement(final ElementType elementType, boolean checkExtendedTypes) {
		// The checkExtendedTypes flag chooses between the direct hidden set and the set that
		// includes subtypes of hidden types.
		boolean isHiddenElement = false;

		if (checkExtendedTypes) {
			// Built from the metadata of the first element type passed in; later calls reuse it
			// even if they belong to other metadata.
			if (_tmdHiddenElementTypesExtended == null) {
				_tmdHiddenElementTypesExtended = new HashSet<>();
				
				//Check all element types from meta data for being hidden
				for (ElementType et : elementType.getConfigMetadata().getElementTypes()) {
					List<EOIType> supertypes = new ArrayList<EOIType>(et.getAllSuperTypes());
					// The type itself is included, so a directly hidden type also lands in the
					// extended set.
					supertypes.add(et);
					for (EOIType supertype : supertypes) {
						//The element type must be put onto extended hidden element type collection if some super type is hidden.
						if (_tmdHiddenElementTypes.contains(supertype.getTypeName())) {
							_tmdHiddenElementTypesExtended.add(et.getTypeName());
							break;
						}
					}
				}
			}
			isHiddenElement = _tmdHiddenElementTypesExtended.contains(elementType.getTypeName());
			
		} else {
			isHiddenElement = _tmdHiddenElementTypes.contains(elementType.getTypeName());
		}	
		
		return isHiddenElement;
	}
}
