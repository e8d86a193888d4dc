package com.siemens.fsp.quickstep.designbycontract;

/**
 * Enum-type for the possible assertion types. The definitions for the enum type
 * are:
 * <ul>
 * <li>class invariant<br>
 * Statement regarding class properties that is valid <i>before</i> and
 * <i>after</i> any method call i.e. for state check etc.
 * <li>loop invariant<br>
 * Declaration of the validity of a statement within methods, for loops etc..
 * <li>precondition<br>
 * A firm specification of what inputs can be expected by a method or function.
 * Preconditions are related with specific semantics of input variables, e.g.
 * <tt>input var referenceSpeed is in m/s</tt>.
 * <li>postcondition<br>
 * Similar to preconditions, the postconditions describe the semantics of output
 * parameters along with all assertions in the method after the last modifying
 * statement.
 * <li>internal<br>
 * Internal assertions.
 * </ul>
 * 
 *  
 */
public final class DesignByContractAssertionType extends
        com.siemens.fsp.quickstep.types.Enum {
    /**
     * DBC assertion type <b>class invarant</b>.
     */
    private static final int _DBC_CLASSINVARIANT = 1;

    /**
     * DBC assertion type <b>loop invariant</b>.
     */
    private static final int _DBC_LOOPINVARIANT = 2;

    /**
     * DBC assertion type <b>precondition</b>.
     */
    private static final int _DBC_PRECONDITION = 3;

    /**
     * DBC assertion type <b>postcondition</b>.
     */
    private static final int _DBC_POSTCONDITION = 4;

    /**
     * DBC assertion type <b>internal</b>, declaring an internal assertion.
     */
    private static final int _DBC_INTERNAL = 5;
    
    /**
     * DBC assertion type <b>class invarant</b>. Statement regarding class
     * properties that is valid <i>before</i> and <i>after</i> any method call
     * i.e. for state check etc.
     */
    public static final DesignByContractAssertionType DBC_CLASSINVARIANT = new DesignByContractAssertionType(
            "class invariant", _DBC_CLASSINVARIANT );
    
    /**
     * DBC assertion type <b>loop invariant</b>. Declaration of the validity of a
     * statement within methods, for loops etc..
     */
    public static final DesignByContractAssertionType DBC_LOOPINVARIANT = new DesignByContractAssertionType(
            "loop invariant", _DBC_LOOPINVARIANT );
    
    /**
     * DBC assertion type <b>precondition</b>. A firm specification of what
     * inputs can be expected by a method or function. Preconditions are related
     * with specific semantics of input variables, e.g.
     * <tt>input var referenceSpeed is in m/s</tt>.
     */
    public static final DesignByContractAssertionType DBC_PRECONDITION = new DesignByContractAssertionType(
            "precondition", _DBC_PRECONDITION );

    /**
     * DBC assertion type <b>postcondition</b>. Similar to preconditions, the
     * postconditions describe the semantics of output parameters along with all
     * assertions in the method after the last modifying statement.
     */
    public static final DesignByContractAssertionType DBC_POSTCONDITION = new DesignByContractAssertionType(
            "postcondition", _DBC_POSTCONDITION );

    /**
     * DBC assertion type <b>internal</b>, declaring an internal assertion.
     */
    public static final DesignByContractAssertionType DBC_INTERNAL = new DesignByContractAssertionType(
            "internal", _DBC_INTERNAL );

    /**
     * Constructs an Enum member.
     * 
     * @param stringValue
     *            value as String
     * @param intValue
     *            value as int
     */
    private DesignByContractAssertionType( final String stringValue,
            final int intValue ) {
        // The int value distinguishes members; the string is used for the exception message.
        super( stringValue, intValue );
    }
}
