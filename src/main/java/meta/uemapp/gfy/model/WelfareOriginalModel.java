/*
 * Wraps a welfare response: Gson fills mExInfo from ExInfo and the mArrayValue list from
 * ArrayValue. Each is left null when its key is missing, and the accessors store and return the
 * references as given.
 */
package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p>政策福利模型</p>
 */
public class WelfareOriginalModel {

  @SerializedName("ExInfo")
  public WelfareExInfo mExInfo;

  @SerializedName("ArrayValue")
  public List<WelfareModel> mArrayValue;


  public List<WelfareModel> getArrayValue() {
    return mArrayValue;
  }

  public void setArrayValue(List<WelfareModel> arrayValue) {
    mArrayValue = arrayValue;
  }

  public WelfareExInfo getExInfo() {
    return mExInfo;
  }

  public void setExInfo(WelfareExInfo exInfo) {
    mExInfo = exInfo;
  }

}
