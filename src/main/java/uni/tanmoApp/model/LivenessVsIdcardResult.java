package uni.tanmoApp.model;

/**
 * Result of comparing the liveness photo with the ID card record: a score from 0 to 100.
 */
public class LivenessVsIdcardResult {
    private double score;

    public double getScore() {
        return score;
    }
}
