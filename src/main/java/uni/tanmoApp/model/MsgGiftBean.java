/*
 * Plain data holder for one gift carried in a message: URLs for a moving and a still image, a
 * name, three amounts kept as strings, a sender id and a type tag. Every field is read and written
 * only through its getter and setter, with no checks or conversion.
 */
package uni.tanmoApp.model;

public class MsgGiftBean {
    private int id;
    private String dynFileUrl;
    private String giftName;
    private String staticFileUrl;
    /**
     * Amounts stay as strings, so any arithmetic on them has to parse them first.
     */
    private String heartMoney;
    private String peachHeartValue;
    private String money;
    /**
     * Starts as "gift", so an instance built without calling setType still carries that tag.
     */
    private String type="gift";
    private String formUserId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDynFileUrl() {
        return dynFileUrl;
    }

    public void setDynFileUrl(String dynFileUrl) {
        this.dynFileUrl = dynFileUrl;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getHeartMoney() {
        return heartMoney;
    }

    public void setHeartMoney(String heartMoney) {
        this.heartMoney = heartMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStaticFileUrl() {
        return staticFileUrl;
    }

    public void setStaticFileUrl(String staticFileUrl) {
        this.staticFileUrl = staticFileUrl;
    }

    public String getPeachHeartValue() {
        return peachHeartValue;
    }

    public void setPeachHeartValue(String peachHeartValue) {
        this.peachHeartValue = peachHeartValue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFormUserId() {
        return formUserId;
    }

    public void setFormUserId(String formUserId) {
        this.formUserId = formUserId;
    }
}
