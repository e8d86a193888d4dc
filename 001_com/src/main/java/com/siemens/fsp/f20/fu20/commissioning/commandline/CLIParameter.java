package com.siemens.fsp.f20.fu20.commissioning.commandline;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The generic parameter annotation.<br>
 * The parameters required by the commands are described by this annotation on their parser methods.
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CLIParameter {
    /**
     * Returns the name of the parameter as used on the command line.
     *
     * @return the name of the parameter
     */
    public String name();

    /**
     * Gives the value of the parameter for the cases it is omitted. If the value is
     * empty (<code>""</code>), means parameter is mandatory.
     *
     * @return the parameter value if omitted.
     */
    public String ifOmitted() default "";
}
