package meta.uemapp.gfy.model;

import f.g.c.z.c;

import java.util.List;

/**
 * <p>政策福利模型</p>
 */
public class WelfareOriginalModel {

  @c("ExInfo")
  public WelfareExInfo mExInfo;

  @c("ArrayValue")
  public List<WelfareModel> mArrayValue;


  /**
   * Returns the stored list itself, not a copy, and null if it was never set.
   */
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
