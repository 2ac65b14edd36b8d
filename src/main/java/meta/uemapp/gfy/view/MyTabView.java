/*
 * Renders one bottom-bar tab from a BottomTabModel. setData stores the model, picks either a
 * bundled drawable or an icon-font glyph for the icon name, and sets the label. It then calls
 * refreshBadge, which rereads the stored model to choose between a count bubble, a plain red dot
 * or neither. Every constructor inflates the item layout first, so the binding exists before any
 * setter runs. Selection is pushed to the icon and label so their selected state and the label's
 * bold rendering follow the tab.
 */
package meta.uemapp.gfy.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import meta.uemapp.gfy.R;
import app.binding.TabItemBinding;
import app.core.util.IconFontHelper;
import meta.uemapp.gfy.model.BottomTabModel;

/**
 * Bottom-tab item: an image or an icon-font glyph, a label and a red dot, all inflated from
 * TabItemBinding.
 */
public class MyTabView extends LinearLayout {
    /**
     * Set in init by every constructor, and every setter dereferences it.
     */
    private TabItemBinding mBinding;
    /**
     * Kept by setData so that refreshBadge can be called again later, and refreshBadge needs it
     * set before it runs.
     */
    private BottomTabModel mData;

    public MyTabView(@NonNull Context context) {
        super(context);
        init();
    }

    public MyTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToParent is true, so the inflated item views become children of this LinearLayout.
        mBinding = TabItemBinding.inflate(inflater, this, true);
    }

    public void setIcon(final String simpleName, final Typeface typeface) {
        // Names ending in 4 or 3 show a bundled drawable instead of the glyph view. A name with
        // that ending that matches no case hides the glyph but leaves whatever image was set
        // before. A null name goes to the glyph branch.
        if (simpleName != null && simpleName.endsWith("4")) {
            mBinding.itemImage.setVisibility(VISIBLE);
            mBinding.itemIcon.setVisibility(GONE);
            switch (simpleName) {
                case "aui-icon-appmain-notice4":
                    mBinding.itemImage.setImageResource(R.drawable.tab_dynamic_vf);
                    break;
                case "aui-icon-appmain-home4":
                    mBinding.itemImage.setImageResource(R.drawable.tab_home_vf);
                    break;
                case "aui-icon-appmain-service4":
                    mBinding.itemImage.setImageResource(R.drawable.tab_service_vf);
                    break;
                case "aui-icon-appmain-my4":
                    mBinding.itemImage.setImageResource(R.drawable.tab_mine_vf);
                    break;
                case "aui-icon-appmain-shop4":
                    mBinding.itemImage.setImageResource(R.drawable.tab_mall_vf);
                    break;
            }
        } else if (simpleName != null && simpleName.endsWith("3")) {
            mBinding.itemImage.setVisibility(VISIBLE);
            mBinding.itemIcon.setVisibility(GONE);
            switch (simpleName) {
                case "aui-icon-appmain-notice3":
                    mBinding.itemImage.setImageResource(R.drawable.tab_dynamic_vh);
                    break;
                case "aui-icon-appmain-home3":
                    mBinding.itemImage.setImageResource(R.drawable.tab_home_vh);
                    break;
                case "aui-icon-appmain-service3":
                    mBinding.itemImage.setImageResource(R.drawable.tab_service_vh);
                    break;
                case "aui-icon-appmain-my3":
                    mBinding.itemImage.setImageResource(R.drawable.tab_mine_vh);
                    break;
                case "aui-icon-appmain-shop3":
                    mBinding.itemImage.setImageResource(R.drawable.tab_mall_vh);
                    break;
            }
        }else {
            mBinding.itemImage.setVisibility(GONE);
            mBinding.itemIcon.setVisibility(VISIBLE);
            // Any other name is converted through IconFontHelper to its icon-font code and drawn
            // as text in the given typeface.
            mBinding.itemIcon.setText(IconFontHelper.getIconCode(simpleName));
            mBinding.itemIcon.setTypeface(typeface);
        }
    }


    public void setIcon(final String content, final Typeface typeface, final float size) {
        // Sets the glyph text exactly as given, with no conversion, and does not change which of
        // image or glyph is visible.
        mBinding.itemIcon.setText(content);
        mBinding.itemIcon.setTypeface(typeface);
        mBinding.itemIcon.setTextSize(size);
    }


    public void setItemText(final String content, final Typeface typeface) {
        mBinding.itemText.setText(content);
        mBinding.itemText.setTypeface(typeface);
    }

    public void setItemText(final String content, final float size) {
        mBinding.itemText.setText(content);
        mBinding.itemText.setTextSize(size);
    }

    @Override
    public void setSelected(boolean selected) {
        // Icon and label are marked selected together with the tab. The label also gets fake bold
        // on its paint, so a selected label renders bolder in the same typeface.
        super.setSelected(selected);
        mBinding.itemIcon.setSelected(selected);
        mBinding.itemText.setSelected(selected);
        mBinding.itemText.getPaint().setFakeBoldText(selected);
    }

    public void setRedDotVisible(final boolean visible) {
        // INVISIBLE rather than GONE keeps the dot's space in the layout, so showing or hiding it
        // does not shift neighbouring views.
        mBinding.redDot.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * A tab of the web pages' bottom bar: icon-font glyph or image, label and badge from the model.
     */
    public void setData(BottomTabModel model) {
        mData = model;
        // The icon typeface is fetched for this context on every call and is only applied when the
        // name takes the glyph branch.
        setIcon(model.getIcon(), IconFontHelper.getAuiTypeface(getContext()));
        mBinding.itemText.setText(model.getText());
        refreshBadge();
    }

    /**
     * A badge count above 0 shows the number, a badge without a count the red dot.
     */
    public void refreshBadge() {
        // With hasBadge true and badge 5, the count shows 5 and the dot is hidden. With hasBadge
        // true and badge 0, the count is hidden and the dot shows. With hasBadge false, both are
        // hidden.
        boolean showCount = mData.isHasBadge() && mData.getBadge() > 0;
        // The count text is written even when the bubble stays hidden.
        mBinding.redCountDot.setText(String.valueOf(mData.getBadge()));
        mBinding.redCountDot.setVisibility(showCount ? VISIBLE : GONE);
        setRedDotVisible(mData.isHasBadge() && !showCount);
    }

}
