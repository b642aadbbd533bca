/*
 * Carries up to two ints, a string and a boolean between components. Each constructor sets only a
 * subset, and the remaining fields keep Java defaults (0, null, false). A receiver must know which
 * constructor the sender used to tell an unset 0 or false from a real value.
 */
package com.telbelio.biaozhunban.utils;

public class MessageEvent {
    /**
     * Set by every int-taking constructor; message_int2 is set only by the constructors that take
     * two ints.
     */
    private int message_int;
    private int message_int2;
    private String message;
    private boolean message_boolean;

    public boolean isMessage_boolean() {
        return message_boolean;
    }

    public void setMessage_boolean(boolean message_boolean) {
        this.message_boolean = message_boolean;
    }

    public MessageEvent(boolean message_boolean) {
        this.message_boolean = message_boolean;
    }

    public int getMessage_int2() {
        return message_int2;
    }

    public void setMessage_int2(int message_int2) {
        this.message_int2 = message_int2;
    }

    /**
     * new MessageEvent(5) gives message_int 5, message_int2 0, message null and message_boolean
     * false.
     */
    public MessageEvent(int message_int) {
        this.message_int = message_int;
    }

    public MessageEvent(int message_int, boolean message_boolean) {
        this.message_int = message_int;
        this.message_boolean = message_boolean;
    }

    /**
     * Leaves message_boolean false, matching the four-argument form called with false.
     */
    public MessageEvent(String message, int message_int, int message_int2) {
        this.message = message;
        this.message_int = message_int;
        this.message_int2 = message_int2;
    }

    public MessageEvent(String message, int message_int, int message_int2,boolean message_boolean) {
        this.message = message;
        this.message_int = message_int;
        this.message_int2 = message_int2;
        this.message_boolean = message_boolean;
    }

    public MessageEvent(int message_int, int message_int2,boolean message_boolean) {
        this.message_int = message_int;
        this.message_int2 = message_int2;
        this.message_boolean = message_boolean;
    }

    /**
     * Only the string is set; both ints read 0 and the boolean reads false.
     */
    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMessage_int() {
        return message_int;
    }

    public void setMessage_int(int message_int) {
        this.message_int = message_int;
    }
}
