package com.siemens.fsp.f20.fu20.models.configdata;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.constants.EnumName;
import com.siemens.fsp.f20.fu20.models.configdata.impl.ElcatModelAddressToStringFormatter;
import com.siemens.fsp.f20.fu20.models.configdata.impl.ModelAddressToAddressStringFormatter;
import com.siemens.fsp.f20.fu20.models.configdata.impl.ModelAddressToStringFormatter;
import com.siemens.fsp.f20.fu20.models.configdata.impl.PMICompliantFormatter;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;

import org.eclipse.core.runtime.Assert;

/**
 * Singleton factory of {@link ModelAddressFormatter}s.
 */
public final class ModelAddressFormatterFactory {
	/**
	 * Metadata {@link Version} from which on the plan number behaviour is available
	 */
	private static final Version PLAN_NO_BEHAVIOUR_ENABLED_VERSION = new Version( 50, 21, 42 );


	/**
	 * Holder idiom: INSTANCE is created lazily and thread-safely when getInstance first loads this
	 * class.
	 */
	private final static class InstanceHolder {

		private static final ModelAddressFormatterFactory INSTANCE = new ModelAddressFormatterFactory();
	}


	/**
	 * @return the singleton instance of this factory
	 */
	public static ModelAddressFormatterFactory getInstance()
	{
		// Every caller shares this one stateless factory; each create method returns a new
		// formatter.
		return InstanceHolder.INSTANCE;
	}


	/**
	 * Creates a {@link ModelAddressToStringFormatter} for {@code modelAddress}.
	 *
	 * @param modelAddress must not be {@code null}
	 * @return a new formatter
	 */
	public ModelAddressFormatter createModelAddressToStringFormatter( final ModelAddress modelAddress )
	{
		// Only this method and createPMICompliantFormatter check their argument; the other create
		// methods pass null on unchecked.
		Assert.isNotNull( modelAddress, "modelAddress must not be null" );
		return new ModelAddressToStringFormatter( modelAddress );
	}

	/**
	 * Creates a {@link ModelAddressToAddressStringFormatter} for {@code element}. The formatter produces a "&lt;long&gt;"-address string.
	 *
	 * @param element
	 * @return
	 * @see ModelAddressToAddressStringFormatter
	 */
	public ModelAddressFormatter createModelAddressToAddressStringFormatter( final ConfigElement element )
	{
		// false selects the long representation.
		return createModelAddressToAddressStringFormatter( element, false );
	}

	/**
	 * Creates a {@link ModelAddressToAddressStringFormatter} for {@code element}. The formatter produces a "&lt;short|long&gt;"-address string.
	 *
	 * @param element
	 * @return
	 * @see ModelAddressToAddressStringFormatter
	 */
	public ModelAddressFormatter createModelAddressToAddressStringFormatter(
			final ConfigElement element,
			final boolean shortRepresentation )
	{
		return new ModelAddressToAddressStringFormatter( element, shortRepresentation );
	}

	/**
	 * Creates a {@link ElcatModelAddressToStringFormatter} for {@code element}.
	 *
	 * @param element
	 * @return
	 */
	public ModelAddressFormatter createElcatModelAddressToStringFormatter( final ConfigElement element )
	{
		// Defaults to using the elcat unique element category text.
		return createElcatModelAddressToStringFormatter( element, true );
	}

	/**
	 * Creates a {@link ElcatModelAddressToStringFormatter} for {@code element}.
	 *
	 * @param element
	 * @param useElcatUniqueElementCategoryText
	 * @return
	 */
	public ModelAddressFormatter createElcatModelAddressToStringFormatter( final ConfigElement element, final boolean useElcatUniqueElementCategoryText )
	{
		return new ElcatModelAddressToStringFormatter( element, useElcatUniqueElementCategoryText );
	}

	/**
	 * Creates a {@link PMICompliantFormatter} for {@code element}.
	 *
	 * @param element
	 * @return
	 */
	public ModelAddressFormatter createPMICompliantFormatter( final ConfigElement element )
	{
		// The global behaviour is read again on every call, so changes to it affect only
		// formatters created afterwards.
		Assert.isNotNull( element, "element must not be null" );
		// Get the global behaviour which is only one Element
		final ConfigElement site = ConfigDataUtils.getRootElement( element );
		final ConfigElement globalConfig = SiteElementUtils.getGlobalConfigElement( site );
		// Assumes the site has a global config with a globalBehaviour child; a missing one fails
		// here with a NullPointerException.
		final ConfigElement globalBehavior = (ConfigElement)globalConfig.get( "globalBehaviour" );
		// Check whether max 2-digit detector address are allowed.
		final Boolean useTwoDigitDetectorAddressObj = (Boolean)globalBehavior.get( "use2DigitDetectorAddress" );
		// An unset flag counts as false, so only an explicit true allows two digit detector
		// addresses.
		final boolean useTwoDigitDetectorAddress = (useTwoDigitDetectorAddressObj != null) ? useTwoDigitDetectorAddressObj.booleanValue() : false;

		// check whether we have a Metadata version capable of having the plan number enabled option
		boolean usePlanNumber = false;
		// Older metadata has no usePlanNumber attribute, so plan numbering stays off for it; the
		// version given is the first that has it.
		if( element.getConfigMetadata().getMetadataVersion().compareTo( PLAN_NO_BEHAVIOUR_ENABLED_VERSION ) >= 0 ) {
			// On capable metadata the attribute must be set; a null value throws a
			// NullPointerException in toString().
			String usePlanNoLiteral = globalBehavior.get( "usePlanNumber" ).toString();
			// Compares the enum literal text, so only the PLAN literal enables plan numbers.
			usePlanNumber = usePlanNoLiteral.equals( EnumName.PlanNumberUsageEnum.PLAN.toString() );
		}

		return new PMICompliantFormatter( element, useTwoDigitDetectorAddress, usePlanNumber );
	}
}
