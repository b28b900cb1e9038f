/*
 * Stand-in for the remote bid-evaluation platform: the answers of its services, computed from the
 * input and the in-memory state that earlier calls left.
 */
package com.welvatro.remotebidevaluation.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welvatro.remotebidevaluation.stub.PlatformStandIn.PlatformError;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in rules of the services placeSeatReservationResult and projectBidEvaluation.
 */
class PlatformRules {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Properties settings;
    /** applyId → the reservation pushed */
    private final Map<String, JSONObject> reservations = new ConcurrentHashMap<>();
    /** tenderProjectCode|bidSectionCode|meetingToolCode → meeting room id */
    private final Map<String, String> meetingRooms = new ConcurrentHashMap<>();
    /** remoteBidEvaluationId → {bidEvaluationStatus, bidEvaluationStatusChangeTime} */
    private final Map<String, JSONObject> statuses = new ConcurrentHashMap<>();

    PlatformRules(Properties settings) {
        this.settings = settings;
    }

    Object answer(String serviceCode, String featureCode, JSONObject in) throws PlatformError {
        JSONObject out = new JSONObject(true);
        switch (serviceCode + "/" + featureCode) {
            case "placeSeatReservationResult/pushPlaceSeatReservationResult":
                reservations.put(required(in, "applyId"), in);
                record(required(in, "remoteBidEvaluationId"), "SEAT_RESERVED");
                return out.fluentPut("pushPlaceSeatReservationResult", true);
            case "placeSeatReservationResult/pushPlaceSeatReservationChangeResult":
                JSONObject before = reservations.replace(required(in, "applyId"), in);
                if (null != before) {
                    record(in.getString("remoteBidEvaluationId") == null ? before.getString("remoteBidEvaluationId")
                            : in.getString("remoteBidEvaluationId"), "SEAT_RESERVATION_CHANGED");
                }
                return out.fluentPut("pushPlaceSeatReservationChangeResult", null != before);
            case "placeSeatReservationResult/pushHomePlaceSeatReservationResult":
                requiredList(in, "placeSeatConfirmIdList");
                record(required(in, "remoteBidEvaluationId"), "HOME_SEAT_RESERVED");
                return out.fluentPut("pushMainPlaceSeatReservationResult", true);
            case "projectBidEvaluation/createMeetingRoom":
                String roomId = "MR-" + UUID.randomUUID();
                meetingRooms.put(roomKey(in), roomId);
                return out.fluentPut("meetingRoomId", roomId);
            case "projectBidEvaluation/getMeetingRoomId":
                String existing = meetingRooms.get(roomKey(in));
                if (null == existing) {
                    throw new PlatformError(400, "no meeting room for that project, bid section and meeting tool");
                }
                return out.fluentPut("meetingRoomId", existing);
            case "projectBidEvaluation/expertLoginMeetingTool":
                String meetingRoomId = required(in, "meetingRoomId");
                if (!meetingRooms.containsValue(meetingRoomId)) {
                    throw new PlatformError(400, "unknown meeting room: " + meetingRoomId);
                }
                String meetingQuery = query("meetingRoomId", meetingRoomId, "expertIdCard", in.getString("expertIdCard"),
                        "expertName", in.getString("expertName"));
                return out.fluentPut("homeSiteMeetingToolClientStartAddress", site(in, "meetingToolClientAddress") + meetingQuery)
                        .fluentPut("homeSiteMeetingToolWebStartAddress", site(in, "meetingToolWebAddress") + meetingQuery);
            case "projectBidEvaluation/getHomeSiteEvaluationToolAndMeetingToolInfo":
                return out.fluentPut("evaluationToolCode", site(in, "evaluationToolCode"))
                        .fluentPut("meetingToolCode", site(in, "meetingToolCode"));
            case "projectBidEvaluation/getHomeSiteEvaluationToolStartParameters":
                String toolQuery = query("tenderProjectCode", in.getString("tenderProjectCode"),
                        "bidSectionCode", in.getString("bidSectionCode"), "expertIdCard", in.getString("expertIdCard"));
                return out.fluentPut("homeSiteEvaluationToolClientStartAddress", site(in, "evaluationToolClientAddress") + toolQuery)
                        .fluentPut("homeSiteEvaluationToolWebStartAddress", site(in, "evaluationToolWebAddress") + toolQuery);
            case "projectBidEvaluation/pushExpertActiveAvoidInfo":
                requiredList(in, "expertList");
                record(required(in, "remoteBidEvaluationId"), "EXPERT_AVOIDANCE_PUSHED");
                return out.fluentPut("pushExpertAvoidInfoResult", true);
            case "projectBidEvaluation/pushBidEvaluationToBeSignedFile":
                requiredList(in, "document");
                record(required(in, "remoteBidEvaluationId"), "TO_BE_SIGNED_FILE_PUSHED");
                return out.fluentPut("pushBidEvaluationToBeSignedFileStatus", true);
            case "projectBidEvaluation/getBidEvaluationStatus":
                JSONObject status = statuses.get(required(in, "remoteBidEvaluationId"));
                if (null == status) {
                    throw new PlatformError(400, "nothing recorded for remoteBidEvaluationId " + in.getString("remoteBidEvaluationId"));
                }
                return status;
            default:
                throw new PlatformError(404, "unknown service or feature: " + serviceCode + "/" + featureCode);
        }
    }

    private void record(String remoteBidEvaluationId, String status) {
        statuses.put(remoteBidEvaluationId, new JSONObject(true).fluentPut("bidEvaluationStatus", status)
                .fluentPut("bidEvaluationStatusChangeTime", LocalDateTime.now().format(TIME)));
    }

    private static String roomKey(JSONObject in) throws PlatformError {
        return required(in, "tenderProjectCode") + "|" + required(in, "bidSectionCode") + "|" + in.getString("meetingToolCode");
    }

    /** A setting of the home site that homeTradingCenterSiteCode names. */
    private String site(JSONObject in, String setting) throws PlatformError {
        String value = settings.getProperty("site." + in.getString("homeTradingCenterSiteCode") + "." + setting);
        if (null == value) {
            throw new PlatformError(400, "unknown home site: " + in.getString("homeTradingCenterSiteCode"));
        }
        return value;
    }

    private static String query(String... namesAndValues) {
        StringBuilder query = new StringBuilder();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                query.append(i == 0 ? "?" : "&").append(namesAndValues[i]).append("=")
                        .append(URLEncoder.encode(String.valueOf(namesAndValues[i + 1]), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    private static String required(JSONObject in, String field) throws PlatformError {
        String value = in.getString(field);
        if (null == value || value.isEmpty()) {
            throw new PlatformError(400, field + " is required");
        }
        return value;
    }

    private static void requiredList(JSONObject in, String field) throws PlatformError {
        JSONArray list = in.getJSONArray(field);
        if (null == list || list.isEmpty()) {
            throw new PlatformError(400, "at least one item of " + field + " is required");
        }
    }
}
