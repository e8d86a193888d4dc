/*
 * Keeps an APTHolder tied to one host element and reacts to presentation-model notifications about
 * it. The constructor registers a listener with the shared ModelHolder, and dispose removes that
 * same listener, so the two must be paired. Detail notifications are sorted into three levels of
 * reaction: invalidate, refresh or updating listeners. A cache-clear notification always
 * invalidates.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.ui.createview.model;

import com.siemens.fsp.f20.fu20.applicationtemplates.holder.APTHolder;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.plugin.ApplicationTemplatesUIPlugin;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListenerAdapter2;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

public class APTPresentationHolder extends APTHolder
{
    private static final Log LOGGER = LogFactory.getLog(ApplicationTemplatesUIPlugin.getDefault(), APTPresentationHolder.class);

    /**
     * The element whose status, parent and container membership decide invalidation; every check
     * dereferences it, so it must not be null.
     */
    private ConfigElement _host = null;

    /**
     * The listener registered at construction, kept so that it can be removed again on dispose.
     */
    private ModelListener _modelListener;


    public APTPresentationHolder(ModelManager modelManager, ConfigElement host)
    {
        super(modelManager);
        _host = host;
        // The listener comes from an overridable factory method, so a subclass can supply its own.
        _modelListener = getModelListener();
        ModelHolder.getInstance().addModelListener(_modelListener);
    }


    protected ModelListener getModelListener()
    {
        return new ModelListenerAdapter2()
        {
            public void modelDetailChanged(ConfigurationChangedNotification[] msgs)
            {
                APTPresentationHolder.this.handleModelDetailChanged(msgs);
            }


            public void clearCaches()
            {
                APTPresentationHolder.this.invalidate();
            }
        };
    }


    protected void handleModelChanged()
    {
        clear();
    }


    protected void handleModelDetailChanged(ConfigurationChangedNotification[] msgs)
    {
        // An empty array causes no reaction at all, even when the host is already invalid, because
        // this return comes before the host check.
        if(msgs.length == 0)
        {
            return;
        }

        // A host that is INVALID or has no parent forces invalidation; in that case the loop guard
        // already fails and no message is inspected.
        boolean updateCaches = isDirectHostChange();
        boolean bStatusChange = false;
        boolean bFeatureChange = false;
        // The loop stops as soon as a host-related change sets updateCaches, so later messages are
        // not examined.
        for(int i = 0; i < msgs.length && !updateCaches; i++)
        {
            switch(msgs[i].getEventType())
            {
                // Event types 1, 3 and 5 only flag a presentation update.
                case 1:
                case 3:
                case 5:
                {
                    bStatusChange = true;
                    break;
                }
                // Event types 2, 4 and 6 flag a structural change and also test whether it touches
                // the host.
                case 2:
                case 4:
                case 6:
                {
                    bFeatureChange = true;
                    updateCaches = isHostRelatedChange(msgs[i]);
                    break;
                }

                default:
                {
                    break;
                }
            }
        }
        // Invalidate takes precedence over refresh, which takes precedence over updateListeners.
        // For example, messages of types 1 and 2 with no host match set both flags and lead only
        // to refresh.
        if(updateCaches)
        {
            if(LOGGER.isTraceEnabled())
            {
                LOGGER.trace(".handleModelDetailChanged: Host related change found");
            }
            invalidate();
        }
        else if(bFeatureChange)
        {
            if(LOGGER.isTraceEnabled())
            {
                LOGGER.trace(".handleModelDetailChanged: Structural change found");
            }
            refresh();
        }
        else if(bStatusChange)
        {
            if(LOGGER.isTraceEnabled())
            {
                LOGGER.trace(".handleModelDetailChanged: Presentation related change found");
            }
            updateListeners();
        }
    }


    public void dispose()
    {
        ModelHolder.getInstance().removeModelListener(_modelListener);
    }


    protected boolean isDirectHostChange()
    {
        return ConfigElement.Status.INVALID.equals(_host.getStatus()) || (_host.getParent() == null);
    }


    protected boolean isHostRelatedChange(ConfigurationChangedNotification change)
    {
        // True only when the applicationTemplateContainers feature changed and its old value
        // equals the host.
        return "applicationTemplateContainers".equals(change.getFeature()) && _host.equals(change.getOldValue());
    }

}
