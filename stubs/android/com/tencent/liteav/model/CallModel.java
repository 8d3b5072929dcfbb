/*
 * Stand-in for TRTC calling's CallModel (com.tencent.liteav.model, not served): a call
 * invitation; Serializable so it travels in an Intent.
 */
package com.tencent.liteav.model;

import java.io.Serializable;
import java.util.List;

public class CallModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public String callId;
    public List<String> invitedList;
    public String groupId;
    public String sender;
    public String data;
}
