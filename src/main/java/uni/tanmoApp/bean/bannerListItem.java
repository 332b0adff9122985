/*
 * Holds one banner entry's image reference as a plain getter and setter bean.
 */
package uni.tanmoApp.bean;

public class bannerListItem {
    private String imageRes;


    public String getImageRes() {
        return imageRes;
    }

    public void setImageRes(String imageRes) {
        this.imageRes = imageRes;
    }

}
