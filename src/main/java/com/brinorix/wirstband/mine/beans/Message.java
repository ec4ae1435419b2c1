package com.brinorix.wirstband.mine.beans;

import java.io.Serializable;

/**
 * One entry of the message list from /bandbiz/msg/find.do, such as a friend request. Filled by
 * Gson; the list page passes inviterId back to agree to a request, and id with msgType to delete
 * the entry.
 */
public class Message implements Serializable {

    private int id;
    private int msgType;
    /**
     * The user who sent the request; null for messages that are not requests.
     */
    private String inviterId;

    public int getId() {
        return id;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getInviterId() {
        return inviterId;
    }
}
