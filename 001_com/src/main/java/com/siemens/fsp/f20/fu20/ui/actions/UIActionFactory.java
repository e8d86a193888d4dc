/*
 * Provides named factory constants that create and set up workbench actions. The base class
 * defines four create overloads that each throw UnsupportedOperationException.
 * CONFIG_ELEMENTS_CREATE overrides the collection overload, NEW_PANEL the five-argument overload
 * and OPEN_CONFIG the file overload. Each override builds the concrete action, gives it the
 * factory id and calls initialize, which applies each resource key that is not the "No Key
 * definition" marker.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateStationUseCaseFactory;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.core.ui.actions.BaseAction;
import com.siemens.fsp.f20.fu20.core.ui.actions.BaseActionFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.actions.ActionFactory;

/**
 * An action factory can be used to create a certain collection of actions. Actions which support initialization can use
 * this factory.
 */
public abstract class UIActionFactory
    extends BaseActionFactory
{
    /**
     * A logger bound to UIPlugin and this class, reachable from subclasses because it is
     * protected.
     */
    protected final static Log logger = LogFactory.getLog(UIPlugin.getDefault(), UIActionFactory.class);

    /**
     * Initialize an action using the given values.
     * 
     * @param action
     *            the action to initialize.
     * @param actionIcon
     *            the icon of the action.
     * @param actionDescription
     *            the description of the action.
     * @param actionText
     *            the text of the action.
     * @param actionTooltipText
     *            the tooltip text of the action.
     * @param actionDefinitionId
     *            the action definition id.
     */
    public static void initialize(
        final IAction action,
        final String actionIcon,
        final String actionDescription,
        final String actionText,
        final String actionTooltipText,
        final String actionDefinitionId)
    {

        // "No Key definition" means "leave this property unchanged", and each of the five checks
        // is independent. The literal is the receiver of equals, so a null argument does not match
        // the marker and is passed on to the lookup.
        if (!"No Key definition".equals(actionIcon))
        {
            // The icon argument is a resource key that UIPlugin resolves to an image descriptor.
            action.setImageDescriptor(UIPlugin.getDefault().getResourceImageDescriptor(actionIcon));
        }

        if (!"No Key definition".equals(actionDescription))
        {
            // The description, text and tooltip arguments are resource keys resolved to strings by
            // UIPlugin.
            action.setDescription(UIPlugin.getDefault().getResourceString(actionDescription));
        }

        if (!"No Key definition".equals(actionText))
        {
            action.setText(UIPlugin.getDefault().getResourceString(actionText));
        }

        if (!"No Key definition".equals(actionTooltipText))
        {
            action.setToolTipText(UIPlugin.getDefault().getResourceString(actionTooltipText));
        }

        if (!"No Key definition".equals(actionDefinitionId))
        {
            // The definition id is used as given, not looked up, because it is a command id rather
            // than a resource key.
            action.setActionDefinitionId(actionDefinitionId);
        }
    }

    /**
     * Creates an UIActionFactory using the given id.
     * 
     * @param id
     *            the id of the factory.
     */
    protected UIActionFactory(final String id)
    {
        // getId returns this id, and every override copies it onto the action it creates.
        super(id);
    }

    /**
     * @return the CreateElementAction.
     */
    public ActionFactory.IWorkbenchAction create(
        final Collection<?> selectedElements,
        final ConfigElement template,
        final int amount,
        final String labelTextProvider)
    {
        // By default this overload is rejected; only CONFIG_ELEMENTS_CREATE overrides it, so
        // calling it on NEW_PANEL or OPEN_CONFIG throws.
        throw new UnsupportedOperationException();
    }

    /**
     * @return the OpenConfigAction.
     */
    public ActionFactory.IWorkbenchAction create(final String file)
    {
        // Only OPEN_CONFIG overrides this overload; calling it on the other constants throws.
        throw new UnsupportedOperationException();
    }

    /**
     * Creates an action for the given element and template.
     */
    public ActionFactory.IWorkbenchAction create(final ConfigElement selectedElement, final ConfigElement template)
    {
        // None of the three constants overrides this overload, so calling it on any of them
        // throws.
        throw new UnsupportedOperationException();
    }

    /**
     * Create action.
     * 
     * @return action NewPanelAction.
     */
    public ActionFactory.IWorkbenchAction create(final ConfigElement selectedElement, final ConfigElement template,
        final CreateStationUseCaseFactory.CreationMode creationMode, final int amount, final ConfigElement containerElement)
    {
        // Only NEW_PANEL overrides this overload; calling it on the other constants throws.
        throw new UnsupportedOperationException();
    }

    /**
     * Create action CreateElementAction.
     */
    public static final UIActionFactory CONFIG_ELEMENTS_CREATE = new UIActionFactory(
                                                                                     "createelementaction.id")
                                                               {
                                                                   @Override
                                                                   public ActionFactory.IWorkbenchAction create(
                                                                                                  final Collection<?> selectedElements,
                                                                                                  final ConfigElement template,
                                                                                                  final int amount,
                                                                                                  final String labelTextProvider)
                                                                   {
                                                                       // Preconditions: the selection must be non-null and
                                                                       // non-empty and the template non-null, otherwise
                                                                       // Assert throws. amount and labelTextProvider are
                                                                       // not checked.
                                                                       Assert.isNotNull(selectedElements);
                                                                       Assert.isTrue(!selectedElements.isEmpty());
                                                                       Assert.isNotNull(template);

                                                                       final CreateElementAction action =
                                                                           new CreateElementAction(selectedElements,
                                                                                                   template, amount,
                                                                                                   labelTextProvider);
                                                                       // The action gets the factory id,
                                                                       // "createelementaction.id".
                                                                       action.setId(getId());
                                                                       // Only the description and tooltip keys are applied;
                                                                       // the icon, text and definition id stay as
                                                                       // CreateElementAction sets them.
                                                                       initialize(
                                                                                  action,
                                                                                  "No Key definition",
                                                                                  UIResourceKeys.ACTIONS_DESCRIPTION_CREATEELEMENTACTION,
                                                                                  "No Key definition",
                                                                                  UIResourceKeys.ACTIONS_TOOLTIPTEXT_CREATEELEMENTACTION,
                                                                                  "No Key definition");
                                                                       return action;
                                                                   }
                                                               };

    /**
     * Create action NewPanelAction.
     */
    public static final UIActionFactory NEW_PANEL = new UIActionFactory(
                                                                        "newpanelaction.id")
                                                  {

                                                      @Override
                                                      public ActionFactory.IWorkbenchAction create(
                                                                                     final ConfigElement selectedElement,
                                                                                     final ConfigElement template,
                                                                                     final CreateStationUseCaseFactory.CreationMode creationMode,
                                                                                     final int amount,
                                                                                     final ConfigElement containerElement)
                                                      {
                                                          // Builds the panel action from the template, amount,
                                                          // creation mode and container element.
                                                          final NewPanelAction action = new NewPanelAction(
                                                                                                           template,
                                                                                                           amount,
                                                                                                           creationMode,
                                                                                                           containerElement);
                                                          // The action gets the factory id,
                                                          // "newpanelaction.id".
                                                          action.setId(getId());
                                                          // All five arguments are the marker, so initialize
                                                          // changes nothing and whatever NewPanelAction sets
                                                          // itself stays.
                                                          initialize(action, "No Key definition", "No Key definition",
                                                                     "No Key definition", "No Key definition",
                                                                     "No Key definition");
                                                          return action;
                                                      }
                                                  };

    /**
     * Create action OpenConfigAction.
     */
    public static final UIActionFactory OPEN_CONFIG = new UIActionFactory(
                                                                          "openconfigaction.id")
                                                    {

                                                        @Override
                                                        public ActionFactory.IWorkbenchAction create(final String file)
                                                        {
                                                            final BaseAction action = new OpenConfigAction(file);
                                                            // The end-of-editing effect is set as the action's
                                                            // pre-run effect.
                                                            action.setPreDoRun(new ForceEndOfEditingEffect());

                                                            // The action gets the factory id,
                                                            // "openconfigaction.id".
                                                            action.setId(getId());
                                                            // Only the tooltip key is applied.
                                                            initialize(
                                                                       action,
                                                                       "No Key definition",
                                                                       "No Key definition",
                                                                       "No Key definition",
                                                                       UIResourceKeys.ACTIONS_TOOLTIPTEXT_OPENCONFIG,
                                                                       "No Key definition");
                                                            return action;
                                                        }
                                                    };

}
