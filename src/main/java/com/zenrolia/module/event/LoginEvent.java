/*
 * Event bundling an enabled flag with a name and a value, all set in the constructor and
 * changeable through setters.
 */
package com.zenrolia.module.event;

public class LoginEvent {
    public LoginEvent(boolean enabled,String name,String value){
        this.enabled = enabled;
        this.name = name;
        this.value = value;
    }
    /**
     * The false initializer is always overwritten, since the only constructor assigns enabled.
     */
    boolean enabled = false;
    String name;
    String value;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
