/*
 * Stores four strings and a flag. create fills n, phn, pwd and por from its arguments, modify
 * copies those four from another instance, and notNull checks that all four are filled.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import android.text.TextUtils;

public class LoginAccountModel {
    private String n;
    private String phn;
    private String por;
    private String pwd;

    private boolean slt;

    public static LoginAccountModel create(String phoneNumber, String userName, String password, String portrait) {
        LoginAccountModel loginAccountModel = new LoginAccountModel();
        loginAccountModel.phn = phoneNumber;
        loginAccountModel.n = userName;
        loginAccountModel.pwd = password;
        loginAccountModel.por = portrait;
        // slt is not set here, so it starts false.
        return loginAccountModel;
    }

    public String getN() {
        return n;
    }

    public String getPhn() {
        return phn;
    }

    public String getPor() {
        return por;
    }

    public String getPwd() {
        return pwd;
    }

    public boolean isSlt() {
        return slt;
    }

    /**
     * Copies only the four strings, leaves slt as it was and returns this for chaining. A null
     * argument throws a NullPointerException at the first getter call.
     */
    public LoginAccountModel modify(LoginAccountModel loginAccountModel) {
        setPhn(loginAccountModel.getPhn());
        setN(loginAccountModel.getN());
        setPwd(loginAccountModel.getPwd());
        setPor(loginAccountModel.getPor());
        return this;
    }

    /**
     * TextUtils.isEmpty treats null and zero length alike, so this returns false as soon as any of
     * the four fails. For example, a model made by create with a null portrait fails.
     */
    public boolean notNull() {
        return !TextUtils.isEmpty(getPhn()) && !TextUtils.isEmpty(getN()) &&
                !TextUtils.isEmpty(getPwd()) && !TextUtils.isEmpty(getPor());
    }

    public void setN(String n) {
        this.n = n;
    }

    public void setPhn(String phn) {
        this.phn = phn;
    }

    public void setPor(String por) {
        this.por = por;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setSlt(boolean slt) {
        this.slt = slt;
    }
}
