/*
 * Helpers that turn request objects into string maps and string maps into query text.
 */
package android.bignerdranch.tanmoapi;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Utils {
    public static final int REQ_PERMISSION_CODE = 0x100;
    private static final String TAG = "Utils";

    /**
     * Reads only the fields declared on obj's own class, not inherited ones, in declaration order
     * into a LinkedHashMap. A null obj throws NullPointerException at getClass.
     */
    public static Map<String, String> getObjectToMap(Object obj) throws IllegalAccessException {
        Map<String, String> map = new LinkedHashMap<>();
        Class<?> cla = obj.getClass();
        Field[] fields = cla.getDeclaredFields();
        List<String> ignoreKey = null;
        for (Field field : fields) {
            field.setAccessible(true);
            String fieldName = field.getName();
            // ignoreKey stays null until the __ignore field is reached. Fields after it are
            // skipped here, and fields before it are removed from the map below.
            if (ignoreKey != null && ignoreKey.contains(fieldName)){
                continue;
            }
            Object value = field.get(obj);
            // a field named "__ignore" lists keys to leave out of the map
            if (fieldName == "__ignore"){
                ignoreKey = (List)value;
                for (String key : ignoreKey){
                    if (map.containsKey(key)){
                        map.remove(key);
                    }
                }
                continue;
            }
            // Null values are left out, but primitive zeros and false are kept; for example,
            // count=0 and name=null give {count="0"}.
            if (value != null){
                map.put(fieldName, value.toString());
            }
        }
        return map;
    }

    /**
     * Joins entries as key=value with & in map order and applies no URL encoding: {a=1, b=2} gives
     * a=1&b=2. A null or empty map gives an empty string.
     */
    public static String getQueryByMap(Map<String, String> params){
        if (params == null)
            return "";
        StringBuffer query = new StringBuffer();
        for (Map.Entry<String, String> param : params.entrySet()) {
            query.append(param.getKey()+"="+param.getValue());
            query.append("&");
        }
        String result = query.toString();
        if (result.endsWith("&")){
            result = result.substring(0, result.length()-1);
        }
        return result;
    }

}
