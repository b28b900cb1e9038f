/*
 * Holds the meeting room ID returned after a meeting room is created, with no validation or
 * default.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.result;

public class CreateMeetingRoomResultDTO {

  /** 会议室ID */
  private String meetingRoomId;

  public String getMeetingRoomId() {
    return meetingRoomId;
  }

  public void setMeetingRoomId(String meetingRoomId) {
    this.meetingRoomId = meetingRoomId;
  }
}
