/*
 * Keeps four public mutable static strings, an API key, license file name, license ID and secret
 * key, for any code to read or reassign.
 */
package uni.tanmoApp.faceSolutuon;

public class Config {
    public static String apiKey = "YOUR_API_KEY";
    public static String licenseFileName = "idl-license.face-android"; // 下载的license文件名
    public static String licenseID = "YOUR_LICENSE_ID";  // 授权的licence id
    public static String secretKey = "YOUR_SECRET_KEY";

}
