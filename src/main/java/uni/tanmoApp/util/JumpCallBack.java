package uni.tanmoApp.util;

/**
 * Result of HomeDataHelp.jumpActivity. onError is called when the home info, banner or
 * recommendation request fails.
 */
public interface JumpCallBack{
    /** 成功 */
    public void onSuccess();
    /** 失败 */
    public void onError();
}
