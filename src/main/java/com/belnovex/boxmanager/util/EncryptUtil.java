/*
 * Computes the MD5 digest of a string and returns it as a 32-character lowercase hex string, or an
 * empty string when the input is null or empty or MD5 is unavailable.
 */
package com.belnovex.boxmanager.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtil {
    /**
     * 产生MD5摘要
     */
    public static String md5(String string){
        String re_md5 = "";
        if(TextUtils.isEmpty(string)){
            return re_md5;
        }

        try {
            // 创建具有指定算法名称的信息摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 使用指定的字节数组对摘要进行最后更新，然后完成摘要计算
            byte[] b = md.digest(string.getBytes());
            // 将得到的字节数组变成字符串返回
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so -1 becomes 255; values under 16 get a leading zero to
                // keep two digits per byte, e.g. 10 gives "0a".
                i = b[offset];
                if(i<0)
                    i+= 256;
                if(i<16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            re_md5 = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return re_md5;
    }
}
