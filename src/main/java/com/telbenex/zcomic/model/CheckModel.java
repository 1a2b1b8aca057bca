/*
 * Static input checks for forms; each returns true when the input is acceptable, and none of them
 * keeps state.
 */
package com.telbenex.zcomic.model;

import app.validate.Validator;
import base.lib.app.text.TextUtil;

/**
 * 检查类
 */

public class CheckModel {

    /**
     * 检查手机号码
     */
    public static boolean checkPhone(String phone) {
        // Only emptiness and length are checked, so any 11-character string passes: "12345678901"
        // passes and a 10-character string fails.
        if (TextUtil.isEmpty(phone) || phone.length() != 11) {
            return false;
        }
        return true;
    }

    /**
     * 检查密码
     */
    public static boolean checkPwd(String pwd) {
        // Accepts 6 to 16 ASCII letters and digits that are neither all digits nor all letters:
        // abc123 passes, while 123456, abcdef and abc_123 fail.
        if (Validator.matcher(pwd, "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$")) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when pwd has content and false when it is empty.
     */
    public static boolean checkPwdEmpty(String pwd) {
        if (TextUtil.isEmpty(pwd)) {
            return false;
        }
        return true;
    }

    /**
     * 检查重复密码
     */
    public static boolean checkRePwd(String pwd, String rePwd) {
        // Both values must be non-empty and equal, so two empty passwords fail even though they
        // match.
        if (TextUtil.isEmpty(pwd) || TextUtil.isEmpty(rePwd) || !pwd.equals(rePwd)) {
            return false;
        }
        return true;
    }


    /**
     * 检查反馈内容
     */
    public static boolean checkQuestionContent(String content) {
        // Any non-empty feedback text is accepted; its content is not inspected.
        if (TextUtil.isEmpty(content)) {
            return false;
        }
        return true;
    }

    /**
     * 检查邀请码
     */
    public static boolean checkInviteCode(String code) {
        if(TextUtil.isEmpty(code)){
            return false;
        }
        return true;
    }

    /**字符中是否含有emoji**/
    public static boolean checkStrContainEmoji(String str){
        // Delegates to TextUtil.containsEmoji and returns true when the string contains an emoji.
        if(TextUtil.containsEmoji(str)){
            return true;
        }
        return false;
    }
}
