package uni.tanmoApp.util;

import java.util.Map;

/**
 * Result map of an Alipay payment (keys resultStatus, result, memo); "9000" means paid.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
