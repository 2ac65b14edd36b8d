package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MallGoodsModel {
    @SerializedName("goodsList")
    public List<GoodModel> goodsList;

    public List<GoodModel> getGoodsList() {
        return goodsList;
    }
}
