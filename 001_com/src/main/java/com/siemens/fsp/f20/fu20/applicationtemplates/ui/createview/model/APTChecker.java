/*
 * Decides whether a configuration element may be accepted by walking it and its presentation-model
 * descendants depth first. checkElement returns true only when no TBranchElement appears anywhere
 * in that tree.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.ui.createview.model;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationModelTraversar;
import com.siemens.fsp.f20.fu20.services.presentation.model.TBranchElement;

import java.util.List;

public abstract class APTChecker
{
    public static boolean checkElement(ConfigElement element)
    {
        return !isTBranchPresent(element);
    }


    private static boolean isTBranchPresent(final Object element)
    {
        boolean tBranchFound = false;
        if(element instanceof TBranchElement)
        {
            tBranchFound = true;
        }
        else
        {
            // Children come from the shared PresentationModelTraversar singleton, and the loop
            // stops at the first subtree that holds a match.
            final List<Object> children = PresentationModelTraversar.getInstance().getChildren(element);
            for (Object object : children)
            {
                if(isTBranchPresent(object))
                {
                    tBranchFound = true;
                    break;
                }
            }
        }
        return tBranchFound;
    }
}
