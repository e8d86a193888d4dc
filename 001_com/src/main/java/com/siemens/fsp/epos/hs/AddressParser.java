package com.siemens.fsp.epos.hs;

import com.siemens.fsp.epos.tl.AddressLabel;
import com.siemens.fsp.epos.tl.EposElementInfo;

/**
 * Interface to parse the different address formats occurring in the hierarchy information.
 */

public interface AddressParser {
	
    /** no Integer for the address has been set. */
    int ADDRESS_NOT_SET = -1;

    /** no number for the planNumber has been set. */
    int PLAN_NUMBER_NOT_SET = 0;

    /**
     * Callers read the three getters only after parse has filled them from the element info.
     */
    public void parse(EposElementInfo eposElementInfo);

    public AddressLabel getAddress1();

    /**
     * Returns ADDRESS_NOT_SET, that is -1, when no numeric address was found.
     */
    public int getAddress2();

    public int getPlanNumber();

}
