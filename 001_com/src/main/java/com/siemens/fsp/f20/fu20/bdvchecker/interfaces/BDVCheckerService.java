package com.siemens.fsp.f20.fu20.bdvchecker.interfaces;

import java.util.Set;

/**
 * 
 * specifies methods implementing an access to methods at other FUs
 * 
 * */
public interface BDVCheckerService {

    /**
     * Get the element types using a default model image
     * 
     * @param allElementTypes all element types for the BDV, never null
     * @return the element types using a default model image
     */
    Set<String> getElementTypesWithDefaultModelImage(Set<String> allElementTypes);

}
