/*
 * Holds face-verification settings read from one JSON object: parseFromJSONObject fills the
 * quality thresholds, two flags, two quality strings and the ordered list of liveness actions, and
 * the getters hand those values back afterwards. The static table maps the action names used in
 * the JSON to LivenessTypeEnum values, and the parser looks each array entry up in it. Until
 * parsing runs, the flags read false, the floats 0, the strings null and the action list is empty.
 */
package uni.tanmoApp.model;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsoleConfig {
    /**
     * Keyed by the exact, case-sensitive strings of the faceVerifyAction array; "yaw" maps to
     * HeadLeftOrRight rather than to one side.
     */
    static Map<String, LivenessTypeEnum> actionKVMap;
    /**
     * Compared against faceVerifyActionOrder during parsing; getActionRandom returns this same
     * constant.
     */
    static final String ACTION_RANDOM = "random";

    private boolean isCheckLocalImageQuality = false;
    private float occlusion;
    private float illumination;
    private float blur;
    private boolean isFaceVerifyRandom = false;
    private String onlineImageQuality;
    private String onlineLivenessQuality;
    private List<LivenessTypeEnum> actions = new ArrayList<>();

    static {
        actionKVMap = new HashMap<>();
        actionKVMap.put("eye", LivenessTypeEnum.Eye);
        actionKVMap.put("mouth", LivenessTypeEnum.Mouth);
        actionKVMap.put("headLeft", LivenessTypeEnum.HeadLeft);
        actionKVMap.put("headDown", LivenessTypeEnum.HeadDown);
        actionKVMap.put("headRight", LivenessTypeEnum.HeadRight);
        actionKVMap.put("headUp", LivenessTypeEnum.HeadUp);
        actionKVMap.put("yaw", LivenessTypeEnum.HeadLeftOrRight);
    }

    public boolean isCheckLocalImageQuality(boolean defaultValue) {
        return isCheckLocalImageQuality;
    }

    public float getOcclusion(float defaultValue) {
        return occlusion;
    }

    public float getIllumination(float defaultValue) {
        return illumination;
    }

    public float getBlur(float defaultValue) {
        return blur;
    }

    public boolean isFaceVerifyRandom(boolean defaultValue) {
        return isFaceVerifyRandom;
    }

    public static String getActionRandom(String defaultValue) {
        return ACTION_RANDOM;
    }

    public List<LivenessTypeEnum> getActions(List<LivenessTypeEnum> defaultValue) {
        return actions;
    }


    public String getOnlineImageQuality(String defaultValue) {
        return onlineImageQuality;
    }

    public String getOnlineLivenessQuality(String defaultValue) {
        return onlineLivenessQuality;
    }

    /**
     * Uses the org.json get accessors, so a missing key or a wrong type throws JSONException
     * partway through, and fields set before the failing key stay changed.
     */
    public void parseFromJSONObject(JSONObject jsonObject) throws JSONException {
        // Only the value 1 turns the check on; 0 or any other number leaves the flag as it was.
        if (jsonObject.getInt("localImageQualityCheck") == 1) {
            isCheckLocalImageQuality = true;
        }
        JSONObject localImageQualityJsonObject = jsonObject.getJSONObject("localImageQuality");
        occlusion = (float) localImageQualityJsonObject.getDouble("occlusion");
        illumination = (float) localImageQualityJsonObject.getDouble("illumination");
        blur = (float) localImageQualityJsonObject.getDouble("blur");
        String order = jsonObject.getString("faceVerifyActionOrder");
        // Exact match on "random"; an order such as "Random" or "fixed" leaves the flag unchanged.
        if (ACTION_RANDOM.equals(order)) {
            isFaceVerifyRandom = true;
        }
        onlineImageQuality = jsonObject.getString("onlineImageQuality");
        onlineLivenessQuality = jsonObject.getString("onlineLivenessQuality");
        JSONArray faceVerifyActionArray = jsonObject.getJSONArray("faceVerifyAction");
        // Array order is kept, so ["eye","mouth"] yields [Eye, Mouth] in that sequence.
        for (int i = 0; i < faceVerifyActionArray.length(); i++) {
            String action = faceVerifyActionArray.getString(i);
            LivenessTypeEnum livenessTypeEnum = actionKVMap.get(action);
            actions.add(livenessTypeEnum);
        }
    }
}
