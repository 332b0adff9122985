/*
 * Gson-serialised payload of a text-and-link custom message; version defaults to 0, which the
 * renderer's checks do not accept.
 */
package uni.tanmoApp.util;

/**
 * 自定义消息示例类
 *
 *
 * 自定义消息的数据收发这里约定用Json传递
 * 这里对数据的版本做了控制检验，以免后续不同版本之间兼容出现问题
 *
 */
public class CustomHelloMessage {
    // 有些情况下，需要对自定义消息进行分类，这时候就可以用这个Id进行区分
    String businessID = "text_link";

    // 文本
    String text = "欢迎加入云通信IM大家庭！";
    // Link
    String link = "https://cloud.tencent.com/document/product/269/3794";


    int version = 0;
}
