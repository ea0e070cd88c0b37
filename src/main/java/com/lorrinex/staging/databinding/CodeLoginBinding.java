/*
 * Binds the code-login layout's views to typed fields and has no data expressions. The constructor
 * maps six views, the root and five id-tagged views, into an array and casts each one to its
 * field. A binding pass only clears the pending flags. Callers go through bind, which throws for
 * any view whose tag is not this layout's tag.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.account.login.presenter.CodeLoginPresenter;
import com.lorrinex.staging.widget.ClearEditText;

public class CodeLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root layout, so the
        // five id-tagged views take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_login_phone, 1);
        sViewsWithIds.put(R.id.codeLayout, 2);
        sViewsWithIds.put(R.id.et_register_in_authcode, 3);
        sViewsWithIds.put(R.id.btn_regisiter_get_authcode, 4);
        sViewsWithIds.put(R.id.btn_login, 5);
    }

    public final TextView btnLogin;
    public final TextView btnGetAuthCode;
    public final LinearLayout codeLayout;
    public final ClearEditText etLoginPhone;
    public final EditText etRegisterAuthCode;
    private long dirtyFlags;
    private CodeLoginPresenter presenter;
    private final LinearLayout rootLayout;

    public CodeLoginBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, because nothing in this layout is watched for changes.
        // That is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

        // The array length 6 covers slot indices 0 to 5, which the casts below read.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnLogin = (TextView) bindings[5];
        this.btnGetAuthCode = (TextView) bindings[4];
        this.codeLayout = (LinearLayout) bindings[2];
        this.etLoginPhone = (ClearEditText) bindings[1];
        this.etRegisterAuthCode = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag has served its purpose once bind has matched it, so it is cleared
        // before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CodeLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_code_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CodeLoginBinding(bindingComponent, view);
    }

    public void setPresenter(CodeLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The flags are taken and reset under the lock, so a change flagged during the pass is
            // kept for the next one. No view is updated because the layout binds no expressions.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
