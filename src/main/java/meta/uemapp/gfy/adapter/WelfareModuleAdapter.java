/*
 * Shows welfare modules as icon-and-name tiles that open a web page when tapped. Two flags on each
 * model, isWelfare and isAdd, choose both the icon and the target page. Welfare items use an icon
 * keyed by type id and the model's own welfare url, titled with the name. Added items use an icon
 * path under the base URL and one form page. The rest use a type-id icon and another form page.
 * Both form pages get param added when it is present.
 */
package meta.uemapp.gfy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import meta.mhelper.StringHelper;
import com.bumptech.glide.Glide;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.databinding.ItemModuleBinding;
import meta.uemapp.gfy.model.WelfareModuleInfo;
import app.core.util.StringUtils;
import app.core.util.DensityUtil;

public class WelfareModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<WelfareModuleInfo> mList;

    public WelfareModuleAdapter(Context context, List<WelfareModuleInfo> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the adapter's context instead of the parent's.
            ItemModuleBinding view = ItemModuleBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        WelfareModuleInfo model = mList.get(position);

        String url;
        if (model.isWelfare()){
            // The type id fills %s: id 12 gives default_icon_func_12.png.
            url = String.format("https://app.example/staticpic/funcicons/skin1/default_icon_func_%s.png", model.getWelfareTypeId());
        }else {
            if (model.isAdd()){
                // The model's icon path is appended to the base URL from StringUtils.
                url = StringUtils.getBaseUrl() + model.getIconImg();
            }else {
                // This pattern has an underscore before .png: id 12 gives default_icon_bf_12_.png.
                url = String.format("https://app.example/staticpic/funcicons/skin1/default_icon_bf_%s_.png", model.getWelfareTypeId());
            }
        }

        Glide.with(mContext)
                .load(url)
                .placeholder(R.color.color_eee)
                .error(R.drawable.error_image)
                .transform(new RoundedCorners(DensityUtil.dp2px(mContext, 4)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mHolder.mBinding.iv);

        mHolder.mBinding.tv.setText(model.getWelfareTypeName());

        mHolder.mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The target is built at click time from the model bound to this row.
                String url = "";
                if (model.isWelfare()){
                    // The welfare path is added to the fixed base, and the tile's name is passed
                    // as the title value through StringHelper.urlSetValue.
                    url = StringHelper.urlSetValue("https://app.example/" + model.getWelfareUrl(), "title", model.getWelfareTypeName());
                }else {
                    if (model.isAdd()){
                        url = StringHelper.urlSetValue("https://app.example/BenifitForm/NewMarray.aspx", "WelfareTypeId", String.valueOf(model.getWelfareTypeId()));
                    }else {
                        url = StringHelper.urlSetValue("https://app.example/BenifitForm/Marray.aspx", "WelfareTypeId", String.valueOf(model.getWelfareTypeId()));
                    }

                    // param is added only for non-welfare targets, and only when it is neither
                    // null nor empty.
                    if (!TextUtils.isEmpty(model.getParam())){
                        url = StringHelper.urlSetValue(url, "param", model.getParam());
                    }
                }
                WebActivity.open(mContext,url);
            }
        });
    }

    public void setData(List<WelfareModuleInfo> list) {
        // The reference is stored, not copied, and every tile is rebound.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemModuleBinding mBinding;

        public ViewHolder(ItemModuleBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
