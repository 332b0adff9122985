/*
 * Turns a token response JSON string into an AccessToken, keeping the raw text alongside the
 * extracted token and its lifetime.
 */
package uni.tanmoApp.util;

import org.json.JSONException;
import org.json.JSONObject;

import uni.tanmoApp.exception.FaceException;
import uni.tanmoApp.model.AccessToken;

public class AccessTokenParser implements Parser<AccessToken> {
    @Override
    public AccessToken parse(String json) throws FaceException {
        try {
            AccessToken result = new AccessToken();
            result.setJson(json);
            JSONObject jsonObject = new JSONObject(json);
            // optString and optInt give "" and 0 when a key is absent, so only malformed JSON
            // reaches the catch block, where it is rethrown as FaceException with code 11000.
            result.setAccessToken(jsonObject.optString("access_token"));
            result.setExpiresIn(jsonObject.optInt("expires_in"));
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            throw new FaceException(11000, "Json parse error", e);
        }
    }
}
