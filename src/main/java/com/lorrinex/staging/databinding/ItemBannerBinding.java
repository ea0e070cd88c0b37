/*
 * Binds a BannerInfo to a layout whose root is itself a DImageView, passing the string from
 * getBannerImg to BindingAdapters.bindImage. setBanner stores the item, sets bit 0x1 and requests
 * a rebind, while invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock
 * and rebinds the image when either bit is set. A null banner passes null to bindImage. Changes
 * inside a BannerInfo are not observed, so setBanner must be called again to refresh.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorrinex.staging.act.bean.BannerInfo;
import com.lorrinex.staging.util.BindingAdapters;
import com.lorrinex.staging.widget.DImageView;

public class ItemBannerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id. The only mapped view is the root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final DImageView bannerImage;
    /**
     * May be null, and executeBindings then passes null as the image.
     */
    private BannerInfo banner;
    private long dirtyFlags = -1;

    /**
     * 构造方法
     *
     * @param bindingComponent 绑定组件
     * @param root 视图组
     */
    public ItemBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // A single slot holding the root, cast to DImageView, so this layout's root must be that
        // view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.bannerImage = (DImageView) bindings[0];
        // Clears the layout tag on the root once it has been mapped.
        this.bannerImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 获取视图
     *
     * @param view 视图
     * @param bindingComponent 绑定组件
     * @return 类
     */
    public static ItemBannerBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a root with this exact layout tag is accepted. A null or different tag throws.
        if (!"layout/item_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBannerBinding(bindingComponent, view);
    }

    /**
     * @param banner 每个Item条目
     */
    public void setBanner(BannerInfo banner) {
        this.banner = banner;
        synchronized(this) {
            // ORs in 0x1, so a pending full invalidation (0x2) is kept.
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners with variable id 34, the same id setVariable routes here.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * 匹配任意字段改变
     *
     * @param localFieldId 字段Id
     * @param object 类
     * @param localFieldId2 字段Id2
     * @return Boolean
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int localFieldId2) {
        return false;
    }

    /**
     * 将 banner 图片绑定到视图
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen together under the lock, so bits set during the pass are
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String bannerBannerImg = null;
        BannerInfo banner = this.banner;
        // Mask 0x3 covers both bits. For example, flags of 0x1 after setBanner(null) still run the
        // image step, with a null string.
        if ((dirtyFlags & 0x3L) != 0 && banner != null) {
            bannerBannerImg = banner.getBannerImg();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindImage(this.bannerImage, bannerBannerImg);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 34 is accepted, and its value is cast to BannerInfo. Any other id returns false.
        switch (variableId) {
            case 34:
                setBanner((BannerInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * 标记全部需要重新绑定
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone satisfies the 0x3 mask, so assigning instead of ORing loses nothing.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * 是否有待执行的绑定
     *
     * @return 是否有待执行的绑定
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until a pass has cleared the flags, and again after setBanner or
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
