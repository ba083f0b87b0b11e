/*
 * Event object pairing a success flag and a message with optional badge counts.
 */
package com.valrarel.nwallcoat.events;

import com.valrarel.nwallcoat.model.Notifications;

/**
 * Result of the badge counts fetch; the counts are present only on success.
 */
public class NotificationsEvent {
    private boolean isSuccess;
    private String message;
    private Notifications notifications;

    /**
     * This constructor leaves notifications null, so getNotifications returns null for events
     * built through it; the three-argument form supplies the counts.
     */
    public NotificationsEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public NotificationsEvent(boolean isSuccess, String message, Notifications notifications) {
        this.isSuccess = isSuccess;
        this.message = message;
        this.notifications = notifications;
    }

    public Notifications getNotifications() {
        return notifications;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
