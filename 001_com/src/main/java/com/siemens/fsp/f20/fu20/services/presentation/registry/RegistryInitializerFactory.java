package com.siemens.fsp.f20.fu20.services.presentation.registry;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;
import com.siemens.fsp.f20.fu20.models.configdata.utils.TemplateIdComparator;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.ToolMode;

import java.util.Comparator;

/**
 * Gives for each tool mode the initializer that sets the strategies of the {@link PresentationStrategyRegistry}:
 * sites show their elements by address, template sets by template id (then address); the engineering modes add the
 * technical feature names to the tool tips.
 */
public final class RegistryInitializerFactory
{
    private static final Comparator<ConfigElement> TEMPLATE_ORDER = new Comparator<ConfigElement>()
    {
        private final Comparator<ConfigElement> _templateIdOrder = new TemplateIdComparator();

        private final Comparator<ConfigElement> _addressOrder = new ModelAddress.AddressComparator();

        @Override
        public int compare(final ConfigElement o1, final ConfigElement o2)
        {
            final int result = _templateIdOrder.compare(o1, o2);
            // Template id decides first and the address only breaks ties. Two elements with the
            // same template id are therefore ordered by address.
            return result != 0 ? result : _addressOrder.compare(o1, o2);
        }
    };

    private RegistryInitializerFactory()
    {
        // static helpers only
    }

    /**
     * @param mode the new tool mode
     * @return the initializer of the registry for the mode, <code>null</code> for none
     */
    public static Runnable getInitializer(final ToolMode mode)
    {
        // Callers must handle a null initializer for a null mode.
        if (mode == null)
        {
            return null;
        }
        final Comparator<Object> comparator;
        // Only the two site modes use the address order; every other mode, including one added
        // later, gets the template order.
        switch (mode)
        {
            case SiteEditMode:
            case EngineeringSiteEditMode:
                comparator = PresentationStrategyRegistry.ADDRESS_ORDER;
                break;
            default:
                comparator = new PresentationStrategyRegistry.ElementComparator(TEMPLATE_ORDER);
                break;
        }
        // Worked out once here, so run() only writes values that are already known.
        final boolean engineering = mode == ToolMode.EngineeringSiteEditMode
            || mode == ToolMode.EngineeringElementTemplateEditMode || mode == ToolMode.EngineeringPanelTemplateEditMode;
        // Sets the comparator and the decoration only; the virtual element hierarchy behaviour
        // keeps whatever value it had.
        return new Runnable()
        {
            @Override
            public void run()
            {
                final PresentationStrategyRegistry registry = PresentationStrategyRegistry.getInstance();
                registry.setElementComparator(comparator);
                registry.setTextSuffixDecorationBehavior(engineering ? TextSuffixDecorationBehavior.FEATURE_NAME
                    : TextSuffixDecorationBehavior.NONE);
            }
        };
    }
}
