/*
 * Shows welfare modules as tiles with an icon and a name, each opening a web page on a tap. Each
 * item falls into one of three cases, checked in order: isWelfare, then isAdd, then neither. The
 * case picks both the icon source and the target page. Icons are loaded with Glide, rounded to 4dp
 * and cached on disk. The tap builds the page address with urlSetValue and opens it in
 * WebActivity.
 */
package app.home.ui;

import meta.uemapp.gfy.R;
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
import meta.uemapp.gfy.databinding.ItemModuleBinding;
import app.core.util.DensityUtil;
import app.core.util.StringUtils;

import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.model.WelfareModuleInfo;

public class WelfareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<WelfareModuleInfo> welfareItems ;
    public Context context ;
    public WelfareAdapter(Context context,List<WelfareModuleInfo> welfareItems) {
        this.context = context ;
        this.welfareItems = welfareItems ;
    }
    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class WelfareHolder extends RecyclerView.ViewHolder {
        public ItemModuleBinding binding ;
        public WelfareHolder(@NonNull ItemModuleBinding itemView) {
            super(itemView.getRoot());
            binding = itemView ;
        }
    }
    @Override
    public int getItemCount() {
        return welfareItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WelfareHolder welfareHolder = (WelfareHolder) holder ;
        WelfareModuleInfo welfareModuleInfo = welfareItems.get(position);
        // Welfare items use the func icon named by the type id, so id 7 gives
        // default_icon_func_7.png. Added items load their own normalized icon image. All others
        // use the bf icon with the type id, so id 7 gives default_icon_bf_7_.png.
        Glide.with(context)
                .load(welfareModuleInfo.isWelfare() ?
                        String.format("https://portal.example/staticpic/funcicons/skin1/default_icon_func_%s.png",
                        welfareModuleInfo.getWelfareTypeId()) :
                        welfareModuleInfo.isAdd() ? StringUtils.normalizeUrl(welfareModuleInfo.getIconImg()) :
                                String.format("https://portal.example/staticpic/funcicons/skin1/default_icon_bf_%s_.png",
                                        welfareModuleInfo.getWelfareTypeId()))
                .placeholder(R.color.color_eee)
                .error(R.drawable.error_image)
                .transform(new RoundedCorners(DensityUtil.dpToPx(context,4.0F)))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(welfareHolder.binding.iv);
        welfareHolder.binding.tv.setText(welfareModuleInfo.getWelfareTypeName());
        welfareHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WelfareModuleInfo info = welfareModuleInfo ;
                // Welfare items open their own page path, with the type name set as title. Added
                // items open the NewMarray form and other items the Marray form, both with the
                // type id set as WelfareTypeId.
                String url = info.isWelfare() ?
                        StringHelper.urlSetValue("https://portal.example/" + info.getWelfareUrl(),"title",info.getWelfareTypeName()) :
                        (info.isAdd() ? StringHelper.urlSetValue("https://portal.example/BenifitForm/NewMarray.aspx",
                                "WelfareTypeId",String.valueOf(welfareModuleInfo.getWelfareTypeId())) :
                                StringHelper.urlSetValue("https://portal.example/BenifitForm/Marray.aspx",
                                        "WelfareTypeId",String.valueOf(welfareModuleInfo.getWelfareTypeId())));
                // only the benefit form pages take the extra param
                if(!info.isWelfare() && !TextUtils.isEmpty(welfareModuleInfo.getParam())) {
                    // Applied last, so param is set on top of the address that already carries
                    // WelfareTypeId.
                    url = StringHelper.urlSetValue(url,"param",welfareModuleInfo.getParam());
                }
                WebActivity.open(context,url);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        ItemModuleBinding binding = ItemModuleBinding.inflate(LayoutInflater.from(context),parent, false);
        return new WelfareHolder(binding);
    }

    public void setData(List<WelfareModuleInfo> welfareItems) {
        this.welfareItems = welfareItems;
        notifyDataSetChanged();
    }

}
