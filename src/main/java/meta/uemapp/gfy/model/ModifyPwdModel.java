package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class ModifyPwdModel {
    @SerializedName("isTipModifyPwd")
    public String isTipModifyPwd;
    @SerializedName("phone")
    public String phone;

    public String getIsTipModifyPwd() {
        return isTipModifyPwd;
    }

    public String getPhone() {
        return phone;
    }
}
