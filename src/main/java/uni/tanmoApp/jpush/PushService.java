/*
 * Push service subclass of JCommonService adding no behavior of its own.
 */
package uni.tanmoApp.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {



}
