package com.ibm.ive.bmg.incarnation;

import com.ibm.ive.bmg.BmgObject;
import com.ibm.ive.bmg.BmgSystem;

/**
 * Base of all incarnations: keeps the residence and registers the new incarnation with its
 * BmgObject, so the object's walkers reach it.
 */
public abstract class AbstractIncarnation extends BmgSystem implements Incarnation {

    private final Residence fResidence;

    protected AbstractIncarnation(BmgObject obj, Residence res) {
        fResidence = res;
        // Registration happens in the base constructor, so walkers can reach the incarnation
        // before a subclass constructor has finished.
        register(obj, this);
    }

    public Residence getResidence() {
        return fResidence;
    }

    /**
     * @return the residence of obj's incarnations that is nearest, e.g. to copy its data from
     */
    protected Residence getNearestResidence(BmgObject obj) {
        // This is the residence with the smallest getDistance among obj's incarnations.
        return _getNearestResidence(obj);
    }
}
