package com.siemens.fsp.f20.fu20.ui.perspectives.searchandreplace;

import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListenerAdapter2;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.IWorkbenchPage;

/**
 * Keeps the SearchAndReplace instances, one per perspective.
 * 
 */
public class SearchAndReplaceServiceManager extends ModelListenerAdapter2
{
	/***************************************************************************
	 * Instance fields
	 **************************************************************************/
	/** Instance for singleton */
	private static final class InstanceHolder
	{
		/**
		 * The holder class gives lazy, thread-safe creation on the first getInstance call, and the
		 * instance is registered as a model listener exactly once.
		 */
		private static final SearchAndReplaceServiceManager  INSTANCE = initInstance();

		private static SearchAndReplaceServiceManager initInstance()
		{
			SearchAndReplaceServiceManager instance = new SearchAndReplaceServiceManager();
			ModelHolder.getInstance().addModelListener(instance);
			return instance;
		}
	}

	/** the SearchAndReplace instances by perspective ID */
    private Map<String, SearchAndReplace>    _servicesList = new HashMap<String, SearchAndReplace>();

	/***************************************************************************
	 * Module interface
	 **************************************************************************/
	/**
	 * Retrieve the instance of the class
	 * 
	 * @return the singleton instance
	 */
	public static SearchAndReplaceServiceManager getInstance()
	{
	    return InstanceHolder.INSTANCE;
	}

	/***************************************************************************
	 * Instance interface
	 **************************************************************************/
    /**
    * searches for the SearchAndReplace instance corresponding to the passed
    * parameters and returns it if it already exists, otherwise creates it and
    * returns it
    * 
    * @param aPage the workbench page
    * @return the SearchAndReplace instance to the perspective of the passed page
    */
    public SearchAndReplace getSearchAndReplaceService(IWorkbenchPage aPage)
    {
        SearchAndReplace result = null;

        // Services are keyed by perspective ID, so pages that show the same perspective share one
        // instance.
        String perspectiveId = aPage.getPerspective().getId();

        // The map is not synchronized, so this check and the put below assume calls come from the
        // UI thread only.
        if (!_servicesList.containsKey(perspectiveId))
        {
            result = new SearchAndReplace(aPage);
            _servicesList.put(perspectiveId, result);
        }
        else
        {
            result = _servicesList.get(perspectiveId);
        }

        return result;
    }

	/**
	 * Discard all open search services.
	 *
	 */
	public void clearCaches()
	{
		// Services are dropped and not disposed; the next request per perspective creates a new
		// one.
		_servicesList.clear();
	}
}
