package com.siemens.fsp.epos.ds;

/**
 * a description of an element reference in the GDS.
 */
public interface ReferenceDescription extends FeatureDescription {

    /**
     * type which has to be respected here.
     * 
     * @return the defined type
     */
    String getType();

    /**
     * True if the reference is used as destination of commands,
     * otherwise false.
     * 
     * @return
     *         whether it is a command destination.
     */
    boolean isCommandDestination();

    /**
     * the scope of the reference specifies containment type of referenced
     * element(not used for now).
     * 
     * @return scope.
     */
    String getScope();

    /**
     * the bidirectionality of the reference.
     * 
     * @return name of opposite reference or null if it is not bidirectional.
     */
    String getOppositeName();

    /**
     * the primary flag of a bidirectional relation.
     * This flag is only important for n-m-reference,
     * where a logical reference has to result either in one or two
     * internal references.
     *
     * @return isPrimary.
     */
    boolean isPrimary();
    
    /**
     * the flag to denote whether it is generated reference or not. generated means this reference is generated
     * in the sense of children as well as every reference related to the children. 
     *
     * @return isGenerate.
     */
    boolean isGenerate();
    
}
