package com.valrarel.nwallcoat.events;

/**
 * Result of the dealers' birthdays fetch; the list is in WebController.dealerBirthdaysModel.
 */
public class DealersBirthday {
    private boolean isSuccess;
    private String message;

    public DealersBirthday(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
