/*
 * Parses a command-line argument array against options that must be declared first, each with a
 * type (boolean, string, long or string-with-choices), a default value and a comment. Declaring,
 * parsing and querying share two pieces of state: the option map and the positional-argument list.
 * parse matches each dash-prefixed argument to an option, stores the value through the option's
 * type check, and collects other words as positional arguments. The getters then read the results.
 * Each parse clears the positional list but never resets option values, so a second parse starts
 * from the values the first one left.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.checker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//CHECKSTYLE:OFF
public class OptionParser {
    /**
     * Holds one option's current value. The value starts as the declared default and is
     * overwritten only through setValue. The type token decides which inputs setValue converts.
     */
    private class Option {
        private Object value;
        private Class<?> type;
        private String[] choices;
        private String comment;
        
        protected Option(Class<?> type, Object defaultValue, String comment, String[] choices) {
            value = defaultValue;
            this.type = type;
            this.choices = choices;
            this.comment = comment;
        }
        
        protected Option(Class<?> type, Object defaultValue, String comment) {
            this(type, defaultValue, comment, null);
        }

        protected boolean isBoolean() {
            return Boolean.class.equals(type);
        }

        /**
         * Converts and stores a value according to the option's type. A Boolean is stored whatever
         * the type. For a String option with choices, the value must equal one entry, for example
         * "fast" against {"fast","slow"}. For a Long option the string is parsed, so "42" becomes
         * 42L and "4x" returns false. Any other combination, such as a string given to a boolean
         * option, leaves the value unchanged and returns true.
         */
        public boolean setValue(Object value) {
            boolean result = true;
            if(value instanceof Boolean) {
                this.value = (Boolean)value;
            } else if(value instanceof String) {
                if(String.class.equals(type)) {
                    if(choices != null) {
                        result = false;
                        for(int index = 0; index < choices.length; index++) {
                            if(value.equals(choices[index])) {
                                this.value = (String) value;
                                result = true;
                                break;
                            }
                        }
                    } else {
                        this.value = (String) value;
                    }
                } else if(Long.class.equals(type)) {
                    String longStr = (String)value;
                    try {
                        // Long.valueOf accepts a leading minus sign, but parse rejects any value
                        // starting with a dash, so negative numbers cannot arrive from the command
                        // line.
                        Long number = Long.valueOf(longStr);
                        this.value = number;
                    } catch(NumberFormatException exception) {
                        result = false;
                    }
                }
            }
            return result;
        }
        
        public Object getValue() {
            return value;
        }
        
        public String getComment() {
            return comment;
        }
    }

    private static final String DASH_STRING = "-";
    
    /**
     * Keys are matched against whole arguments, dash included. An option registered as "-v" is set
     * by "-v", while one registered without a dash can never be set by parse.
     */
    private Map<String, Option> options = new HashMap<String, Option>();
    private List<String> positionalArgs = new ArrayList<String>();
    
    public boolean defineBooleanOption(String name, String comment) {
        boolean result = false;
        if(!options.containsKey(name)) {
            options.put(name, new Option(Boolean.class, Boolean.FALSE, comment));
            result = true;
        }
        return result;
    }

    public boolean addStringOption(String name, String defaultValue, String comment) {
        boolean result = false;
        if(!options.containsKey(name)) {
            options.put(name, new Option(String.class, defaultValue, comment));
            result = true;
        }
        return result;
    }
    
    public boolean addLongOption(String name, Long defaultValue, String comment) {
        boolean result = false;
        if(!options.containsKey(name)) {
            options.put(name, new Option(Long.class, defaultValue, comment));
            result = true;
        }
        return result;
    }
    
    /**
     * The default goes through setValue before registration, so a default not among the choices
     * means nothing is stored and false is returned. A duplicate name also returns false and keeps
     * the earlier option.
     */
    public boolean addChoiceOption(String name, String defaultValue, String[] choices, String comment) {
        boolean result = false;
        if(!options.containsKey(name)) {
            Option choiceOption = new Option(String.class, defaultValue, comment, choices);
            if(choiceOption.setValue(defaultValue)) {
                options.put(name, choiceOption);
                result = true;
            }
        }
        return result;
    }
    
    /**
     * Returns false both for an unknown name and for a stored value that is not a Boolean, so
     * callers cannot tell "absent" from "off".
     */
    public boolean getBooleanOption(String name) {
        Object value = null;
        if(options.containsKey(name)) {
            value = options.get(name).getValue();
        }
        boolean result = false;
        if(value instanceof Boolean) {
            result = (Boolean) value;
        }
        return result;
    }
    
    public String getStringOption(String name) {
        Object value = null;
        if(options.containsKey(name)) {
            value = options.get(name).getValue();
        }
        String result = null;
        if(value instanceof String) {
            result = (String) value;
        }
        return result;
    }
    
    public Long getLongOption(String name) {
        Object value = null;
        if(options.containsKey(name)) {
            value = options.get(name).getValue();
        }
        Long result = null;
        if(value instanceof Long) {
            result = (Long) value;
        }
        return result;
    }
    
    /**
     * Example with "-v" boolean and "-mode" choice {fast,slow}: {"-v","in.txt","-mode","fast"}
     * sets -v to true, adds in.txt as positional, stores "fast", and returns true. On the first
     * failure the loop stops, and values and positionals gathered so far stay in place.
     */
    public boolean parse(String[] args) {
        boolean result = true;
        positionalArgs.clear();
        for(int index = 0; index < args.length; index++) {
            String arg = args[index];
            // Any argument starting with a dash must be a declared option, so a lone "-" or "-5"
            // given as a positional word fails the whole parse.
            if(arg.startsWith(DASH_STRING)) {
                if(options.containsKey(arg)) {
                    Option option = options.get(arg);
                    // A value option in last place has no value to take, so parsing fails; a
                    // boolean there is simply switched on.
                    if(index == (args.length - 1)) {
                        if(!option.isBoolean()) {
                            result = false;
                            break;
                        } else {
                            option.setValue(Boolean.TRUE);
                        }
                    } else {
                        String nextArgument = args[index + 1];
                        
                        // A boolean option never consumes the next argument. It is always set to
                        // true, and a word after it is collected as a positional argument on the
                        // next pass.
                        if(option.isBoolean()) {
                            option.setValue(Boolean.TRUE);
                        } else if(nextArgument.startsWith(DASH_STRING)) {
                            result = false;
                            break;
                        } else if(!option.setValue(nextArgument)){
                            result = false;
                            break;
                        } else {
                            // Skips the consumed value so the next pass does not also collect it
                            // as a positional argument.
                            index++;
                        }
                    }
                } else {
                    result = false;
                    break;
                }
            } else {
                positionalArgs.add(arg);
            }
        }
        return result;
    }
    
    public void print() {
        System.out.println("Option parser print log:");
        System.out.println("========================");
        System.out.println();
        System.out.println("Options:");
        // HashMap iteration order is unspecified, so options print in no fixed order.
        for(String key : options.keySet()) {
            System.out.println("Option: " + key + ", value: " + options.get(key).getValue() + ", comment: " + options.get(key).getComment());
        }
        System.out.println();
        System.out.println("Positional arguments:");
        System.out.println(getPositionalArgs());
    }

    /**
     * Returns the live list itself; the next parse clears it in place.
     */
    public List<String> getPositionalArgs() {
        return positionalArgs;
    }
}
//CHECKSTYLE:ON
