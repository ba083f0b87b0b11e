package com.valrarel.nwallcoat.model;

/**
 * The "status" of a submit answer: code "200" is success, any other code comes with a message.
 */
public class Status {
    String code;
    String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
