/*
 * Stand-in for the Tencent IM SDK's V2TIMSignalingInfo (com.tencent.imsdk.v2, not served): the
 * fields of a signalling invitation.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMSignalingInfo {

    private String inviteID;
    private List<String> inviteeList;
    private String groupID;
    private String inviter;
    private String data;

    public String getInviteID() {
        return inviteID;
    }

    public void setInviteID(String inviteID) {
        this.inviteID = inviteID;
    }

    public List<String> getInviteeList() {
        return inviteeList;
    }

    public void setInviteeList(List<String> inviteeList) {
        this.inviteeList = inviteeList;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
