package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * Binary value element whose present value is a BinaryValueEnum.
 */
public interface BACnetBinaryValueInterface extends BaseInterface {

    /***************************************************************************
     * The present value property of all elements of the BACnetBinaryValues
     * category indicates the actual value of the element. This is the value
     * that applications read or write when accessing the element.
     **************************************************************************/
    public BinaryValueEnum getPresentValueBinary();

    /**
     * The result reports whether the write was accepted.
     */
    public boolean setPresentValueBinary(BinaryValueEnum value);

    public interface Commands extends DsElement.Commands {

    }
}
