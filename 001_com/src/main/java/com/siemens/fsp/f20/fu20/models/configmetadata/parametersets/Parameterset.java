/*
 * Declares a parameter-set entry: an int id, an int register and a change-allowed flag.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.parametersets;

import org.eclipse.emf.ecore.EObject;

public interface Parameterset extends EObject {
    int getPsId();

    void setPsId(int pValue);

    int getPsRegister();

    void setPsRegister(int pValue);

    boolean isPsChangeAllowed();

    void setPsChangeAllowed(boolean pValue);
}
