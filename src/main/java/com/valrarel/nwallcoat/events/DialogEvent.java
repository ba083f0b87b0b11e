package com.valrarel.nwallcoat.events;

/**
 * A customer-type choice: option 1 is dealers, 2 retailers.
 */
public class DialogEvent {
    private int option;

    public int getOption() {
        return option;
    }
}
