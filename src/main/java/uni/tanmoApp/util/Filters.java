/*
 * Provides an EditText input filter that limits text to a byte budget measured in GB18030, where
 * many CJK characters take two bytes. The filter adds the byte lengths of the current text and the
 * incoming text. When the sum exceeds the budget, it cuts the incoming text with subStringbyBytes
 * so that only whole characters fitting the remaining bytes are kept.
 */
package uni.tanmoApp.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class Filters {
    public static InputFilter getLengthInputFilter(final int maxBytes) {
        final InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                try {
                    // Counts the whole current text, including any range the edit is about to
                    // replace.
                    int destLen = dest.toString().getBytes("GB18030").length;
                    int sourceLen = source.toString().getBytes("GB18030").length;


                    Log.i("tag", "String.valueOf(destLen + sourceLen)="+String.valueOf(destLen
                            + sourceLen));
                    if (destLen + sourceLen > maxBytes) {
                        // For example, with maxBytes 10 and a 6-byte current text, the incoming
                        // text is cut to at most 4 bytes.
                        String str = subStringbyBytes(source.toString(), maxBytes - destLen);
                        Log.i("getInputFilter", "str:"+str);
                        return   str;
                    } else {
                        // A deletion returns the empty source, so the whole selected range is
                        // removed.
                        return source;
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Reached only when the charset is unavailable; returning "" then rejects the
                // edit.
                return "";
            }
        };
        return filter;
    }

    /**
     * Walks the string one char at a time, adding 1 or 2 bytes, and stops at the first char that
     * reaches or passes the limit. For example, "ab中文" with 5 bytes counts 1, 2, 4 and 6, and
     * returns "ab中". A limit of 0 or less returns "".
     */
    public final static String subStringbyBytes(final String args, final int maxBytes) {
        int strByteCount=0;
        // 字节数与输入过滤器一致，按GB18030计算
        Charset charset = Charset.forName("GB18030");
        // A one-byte budget cannot hold a leading two-byte character, so nothing is kept.
        if (maxBytes ==1 && args.substring(0, 1).getBytes(charset).length==2) {
            return "";
        }
        for (int i=0;i<args.length();i++) {

            String str= args.substring(i,i+1);
            byte[] bytes=str.getBytes(charset);
            if (bytes.length==1) {
                strByteCount+=1;
                if (strByteCount>maxBytes) {
                    return args.substring(0,i);
                }
                if (strByteCount==maxBytes) {
                    return args.substring(0,i+1);
                }
            }else if (bytes.length==2) {
                strByteCount+=2;
                if (strByteCount>maxBytes) {
                    return args.substring(0,i);
                }
                if (strByteCount==maxBytes) {
                    return args.substring(0,i+1);
                }
            }
        }
        // Reached when the whole string fits within the budget without meeting it exactly; the
        // filter calls this only after the budget is exceeded.
        return null;
    }
}
