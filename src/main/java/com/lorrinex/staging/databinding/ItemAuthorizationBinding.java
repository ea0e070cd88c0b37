/*
 * Holds references to an authorization item's root, item container and name text, each found once
 * in the constructor. The binding writes no data to them. setVariable accepts no id, onFieldChange
 * declines every change, and executeBindings only clears the dirty bits. The view contents are
 * therefore left to whatever code uses the public fields. setAdapter stores an adapter reference
 * without marking anything dirty.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.bankCard.changeCard.adapter.AuthorizationAdapter;

public class ItemAuthorizationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The item container and name text are reached by id in slots 1 and 2. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout llItem;
    public final TextView tvNameAuthorization;
    private AuthorizationAdapter adapter;
    /**
     * invalidateAll sets 0x2. The constructor's call to it replaces this -1.
     */
    private long dirtyFlags = -1;
    private final LinearLayout llRoot;

    /**
     * 初始化
     */
    static {
        sViewsWithIds.put(R.id.ll_item, 1);
        sViewsWithIds.put(R.id.tv_name_authorization, 2);
    }

    /**
     * 构造方法
     *
     * @param bindingComponent 绑定组件
     * @param root 视图组
     */
    public ItemAuthorizationBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llItem = (LinearLayout) bindings[1];
        this.llRoot = (LinearLayout) bindings[0];
        // Only the root's tag is cleared. The two views found by id keep their tags.
        this.llRoot.setTag(null);
        this.tvNameAuthorization = (TextView) bindings[2];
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
    public static ItemAuthorizationBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a root with this exact layout tag is accepted. A null or different tag throws.
        if (!"layout/item_authorization_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAuthorizationBinding(bindingComponent, view);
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
     * 没有需要绑定的数据，只清除标记
     */
    @Override
    protected void executeBindings() {
        // Zeroing under the lock is what lets hasPendingBindings return false after a pass.
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so callers always get false back and nothing changes.
        return false;
    }

    /**
     * 标记全部需要重新绑定
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 makes hasPendingBindings true until the scheduled pass clears it.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setAdapter(AuthorizationAdapter adapter) {
        // The adapter is only stored. No bit is set and no rebind is requested.
        this.adapter = adapter;
    }
}
