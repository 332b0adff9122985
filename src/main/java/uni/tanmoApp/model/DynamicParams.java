/*
 * Collects the identity check request's fields as string pairs in one map. The named setters store
 * the photo and its control settings under fixed keys, and putParam adds any other key.
 * getStringParams returns that map, getFileParams is always empty, and getJsonParams writes every
 * pair into one flat JSON object.
 */
package uni.tanmoApp.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of the identity check request: the photo and its control settings plus free text
 * fields, sent as one JSON body.
 */
public class DynamicParams implements RequestParams {
    /**
     * Setting the same key twice keeps the last value.
     */
    private final Map<String, String> params = new HashMap<>();

    public void setImgType(String imgType) {
        params.put("image_type", imgType);
    }

    public void setBase64Img(String base64Img) {
        params.put("image", base64Img);
    }

    public void setQualityControl(String qualityControl) {
        params.put("quality_control", qualityControl);
    }

    public void setLivenessControl(String livenessControl) {
        params.put("liveness_control", livenessControl);
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    @Override
    public Map<String, String> getStringParams() {
        return params;
    }

    @Override
    public Map<String, File> getFileParams() {
        return new HashMap<>();
    }

    @Override
    public String getJsonParams() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
