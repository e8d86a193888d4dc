package com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.InteractiveSerialNumber;
import com.siemens.fsp.f20.fu20.models.common.util.ElementIdMapper;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Specialized CfgElement patcher base on content type CFF.
 */
public class EomCffPatcher {

	/** TURIA log system access */
	private static final Log logger = LogFactory.getLog(EomCffPatcher.class);

	private final ElementIdMapper _elementIdMapper;

	/**
	 * Creates a patcher that maps element ids via the given mapper.
	 */
	EomCffPatcher(final ElementIdMapper elementIdMapper) {
		super();
		// The mapper is required up front so that patchHostIDforLegacy never has to check it per
		// value.
		Assert.isNotNull(elementIdMapper, "elementIdMapper must not be null");
		this._elementIdMapper = elementIdMapper;
	}

	/**
	 * Try to patch CFF objects.
	 * Currently only for ElementId.
	 *
	 * @param eDataType
	 *            the data type of individual <code>objvalue</code>
	 * @param objvalue
	 *            for EAttribute attribute as one clear value.
	 * @return element for EAttribute again but hopefully in right format.
	 */
	Object patchHostIDforLegacy(final EDataType eDataType, Object objvalue)
	{
		// CFF type elementids need redirection via ElementIdMapper
		if ("ElementId".equals(eDataType.getName()))
		{
			// A value whose data type is named ElementId must already be parsed into an ElementId;
			// any other object type fails this assertion instead of being passed through unmapped.
			Assert.isTrue(objvalue instanceof ElementId);
			objvalue = this._elementIdMapper
					.getMappedElementId((ElementId) objvalue);
		}

		// Values of every other data type are returned unchanged.
		return objvalue;
	}

	/**
	 * Try to patch CFF legacy objects.
	 * Currently only the legacy DE-Export attribute deviceIdPartIdNumber can
	 * can contain InteractiveSerialNumber and needs special handling.
	 *
	 * @param parentElement
	 *            parent EObject from Feature
	 * @param propName
	 *            name of the Feature
	 * @param objvalue
	 *            legacy value which needs handling
	 * @param processedProperties
	 *            List of properties allready handled from parent
	 */
	@SuppressWarnings("nls")
	void patchInteractiveSerialNumber(final EObject parentElement, final String propName, final Object objvalue,
			final Map<EObject, Set<EStructuralFeature>> processedProperties)
	{
		/*
		 * An InteractiveSerialNumber value is stored as its 9 character serial number
		 * in the deviceIdPartIdNumber property of the parent element.
		 */
		if (!(objvalue instanceof InteractiveSerialNumber)) return;

		// Only InteractiveSerialNumber values reach this point; all others were ignored above and
		// leave the parent and processedProperties untouched.
		final InteractiveSerialNumber isn = (InteractiveSerialNumber) objvalue;
		final EStructuralFeature feature = parentElement.eClass()
				.getEStructuralFeature("deviceIdPartIdNumber");
		if (feature instanceof EAttribute)
		{
			parentElement.eSet(feature, isn.get9CharSerialNumber());
			// Records the feature as handled so it is not set again. The parent must already have
			// an entry in processedProperties, otherwise this line throws a NullPointerException.
			processedProperties.get(parentElement).add(feature);
		}
		else if (logger.isWarnEnabled())
		{
			// With no matching attribute, the value is dropped and only a warning is logged; the
			// import continues.
			final String errMsg = new StringBuilder(".startProperty: Cannot generate property <") //$NON-NLS-1$
					.append(parentElement.eClass()
							.getName())
					.append(".")
					.append("deviceIdPartIdNumber") //$NON-NLS-1$
					.append(">! element: ") //$NON-NLS-1$
					.append(parentElement)
					.toString();
			logger.warn(errMsg);
		}
	}

}
