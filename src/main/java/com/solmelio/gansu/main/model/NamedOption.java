/*
 * Mutable holder that pairs a display name with a value and an enabled flag. The no-argument
 * constructor leaves both strings null and enabled false. The two-argument constructor sets name
 * and value, but enabled stays false.
 */
package com.solmelio.gansu.main.model;

public class NamedOption {
    private String  name;
    private String  value;
    private boolean enabled;

    public NamedOption(){}

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public NamedOption(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
