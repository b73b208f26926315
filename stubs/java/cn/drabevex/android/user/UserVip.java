/*
 * Stand-in for the VIP answer of the sign-in and billing service, which is not rebuilt: the user is
 * not VIP. Only a test's own call to setVip changes that.
 */
package cn.drabevex.android.user;

public class UserVip {

    private static boolean vip;

    public static boolean isVip() {
        return vip;
    }

    /**
     * For tests only.
     */
    public static void setVip(boolean vip) {
        UserVip.vip = vip;
    }
}
