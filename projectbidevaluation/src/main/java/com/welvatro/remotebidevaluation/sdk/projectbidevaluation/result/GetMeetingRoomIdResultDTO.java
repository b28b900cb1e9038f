/*
 * Holds a meeting room ID with hand-written equals, hashCode and toString that all read the field
 * through its getter, so a subclass that overrides the getter changes all three.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.result;

public class GetMeetingRoomIdResultDTO {

  /** 会议室ID */
  private String meetingRoomId;

  public String getMeetingRoomId() {
    return meetingRoomId;
  }

  public void setMeetingRoomId(String meetingRoomId) {
    this.meetingRoomId = meetingRoomId;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof GetMeetingRoomIdResultDTO)) return false;
    final GetMeetingRoomIdResultDTO other = (GetMeetingRoomIdResultDTO) o;
    // canEqual lets a subclass refuse equality, so equals stays symmetric when only one side is a
    // subclass instance.
    if (!other.canEqual(this)) return false;
    final Object this$meetingRoomId = this.getMeetingRoomId();
    final Object other$meetingRoomId = other.getMeetingRoomId();
    // Two null IDs compare equal; otherwise String.equals decides.
    if (this$meetingRoomId == null ? other$meetingRoomId != null : !this$meetingRoomId.equals(other$meetingRoomId))
      return false;
    return true;
  }

  protected boolean canEqual(final Object other) {
    return other instanceof GetMeetingRoomIdResultDTO;
  }

  @Override
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $meetingRoomId = this.getMeetingRoomId();
    // A null ID gives 1 * 59 + 43 = 102; otherwise the result is 59 plus the string's hash.
    result = result * PRIME + ($meetingRoomId == null ? 43 : $meetingRoomId.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "GetMeetingRoomIdResultDTO(meetingRoomId=" + this.getMeetingRoomId() + ")";
  }
}
