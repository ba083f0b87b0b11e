package com.valrarel.nwallcoat.events;

/**
 * Result of the to-dos fetch; the list is in WebController.todos.
 */
public class TodosEvent {
    private boolean isSuccess;
    private String message;

    public TodosEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
