/*
 * Loosely validates an email string: it is accepted only when it is non-empty and contains both an
 * at-sign and a dot anywhere.
 */
package com.belnovex.boxmanager.util;

public class EmailUtil {
    public static boolean checkEmail(String email){
        boolean flag = false;
        try{
            if(email != null && email.length() > 0){
                flag = email.indexOf("@") >= 0 && email.indexOf(".") >= 0;
            }
        }catch(Exception e){
            flag = false;

        }
        return flag;
    }
}
