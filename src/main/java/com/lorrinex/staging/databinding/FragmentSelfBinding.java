/*
 * Wires the five tappable areas of the self page (head image, credit line, audio info, settings
 * and more rows) to navigation calls on a HomeSelfPresenter. The constructor pulls the views out
 * of the inflated layout by slot number and builds one callback listener per area, each carrying
 * an id from 1 to 5. It then calls invalidateAll, which sets dirty bit 0x2, so the next
 * executeBindings attaches those listeners. A tap comes back into _internalCallbackOnClick with
 * its id, and that id picks the presenter method to call.
 */
package com.lorrinex.staging.databinding;

import com.lorrinex.staging.R;

/**
 * Binding for the "layout/fragment_self_0" layout. It tracks no observable fields. All five clicks
 * go through _internalCallbackOnClick(int, View), which reads mPresenter at click time, so a presenter change needs no
 * rebind.
 */
public class FragmentSelfBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other binding layouts, so mapBindings gets null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings returns. Slots 6 to 16 are found by id.
     * Slots 0 to 5 are absent here and come from tags in the layout, which is why the constructor
     * clears the tags on exactly those views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_crayon_title, 6);
        sViewsWithIds.put(R.id.iv_me_head_bg, 7);
        sViewsWithIds.put(R.id.tv_me_nickname, 8);
        sViewsWithIds.put(R.id.tv_me_telephone, 9);
        sViewsWithIds.put(R.id.img_me_limit, 10);
        sViewsWithIds.put(R.id.tv_me_limit, 11);
        sViewsWithIds.put(R.id.img_me_media_info, 12);
        sViewsWithIds.put(R.id.tv_me_media_info, 13);
        sViewsWithIds.put(R.id.img_me_settings, 14);
        sViewsWithIds.put(R.id.tv_me_settings, 15);
        sViewsWithIds.put(R.id.img_me_more, 16);
    }
    // views
    public final android.widget.RelativeLayout creditLineLayout;
    public final android.widget.RelativeLayout audioInfoLayout;
    public final android.widget.RelativeLayout moreLayout;
    public final android.widget.ImageView limitIcon;
    public final android.widget.ImageView mediaInfoIcon;
    public final android.widget.ImageView moreIcon;
    public final android.widget.ImageView settingsIcon;
    public final android.widget.TextView limitText;
    public final com.lorrinex.staging.widget.DImageView headBg;
    public final android.widget.TextView mediaInfoText;
    public final android.widget.TextView nicknameText;
    public final android.widget.TextView settingsText;
    public final android.widget.TextView telephoneText;
    public final com.lorrinex.staging.widget.DImageView headImage;
    public final android.widget.RelativeLayout settingsLayout;
    public final android.widget.TextView crayonTitle;
    // variables
    private com.lorrinex.staging.ui.home.self.presenter.HomeSelfPresenter mPresenter;
    // listeners, dispatched by their callback id in _internalCallbackOnClick(int, View)
    private final android.view.View.OnClickListener creditLineClickListener;
    private final android.view.View.OnClickListener selfInfoClickListener;
    private final android.view.View.OnClickListener settingsClickListener;
    private final android.view.View.OnClickListener moreClickListener;
    private final android.view.View.OnClickListener audioInfoClickListener;
    private final android.widget.LinearLayout rootLayout;
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    // runtime
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x2 is the only bit executeBindings tests, so a full
                // invalidate comes down to re-attaching the listeners.
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings. Bit 0x2 stays set until that pass runs, so
        // hasPendingBindings reports true in between.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value that stands
            // until the constructor's invalidateAll replaces it with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public FragmentSelfBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Returns 17 slots: 0 is the root, 1 to 5 are the tagged clickable views and 6 to 16 are
        // the views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.creditLineLayout = (android.widget.RelativeLayout) bindings[2];
        // Tags are cleared only on views found through layout tags. Views found by id, such as
        // limitIcon, keep theirs.
        this.creditLineLayout.setTag(null);
        this.audioInfoLayout = (android.widget.RelativeLayout) bindings[3];
        this.audioInfoLayout.setTag(null);
        this.moreLayout = (android.widget.RelativeLayout) bindings[5];
        this.moreLayout.setTag(null);
        this.limitIcon = (android.widget.ImageView) bindings[10];
        this.mediaInfoIcon = (android.widget.ImageView) bindings[12];
        this.moreIcon = (android.widget.ImageView) bindings[16];
        this.settingsIcon = (android.widget.ImageView) bindings[14];
        this.limitText = (android.widget.TextView) bindings[11];
        this.headBg = (com.lorrinex.staging.widget.DImageView) bindings[7];
        this.mediaInfoText = (android.widget.TextView) bindings[13];
        this.nicknameText = (android.widget.TextView) bindings[8];
        this.settingsText = (android.widget.TextView) bindings[15];
        this.telephoneText = (android.widget.TextView) bindings[9];
        this.headImage = (com.lorrinex.staging.widget.DImageView) bindings[1];
        this.headImage.setTag(null);
        this.settingsLayout = (android.widget.RelativeLayout) bindings[4];
        this.settingsLayout.setTag(null);
        this.crayonTitle = (android.widget.TextView) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        creditLineClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        selfInfoClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        settingsClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        moreClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        audioInfoClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Comes last so that the listeners already exist when the pass it schedules attaches them.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so every change report is declined and never
        // causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock invalidateAll uses. A bit set while the
        // views are being updated is therefore kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrinex.staging.ui.home.self.presenter.HomeSelfPresenter presenter = mPresenter;
        // Only invalidateAll sets 0x2, so listeners are attached on the first pass and on each
        // full invalidate. They never need replacing for a new presenter because each click reads
        // mPresenter itself.
        if ((dirtyFlags & 0x2L) != 0) {
            this.creditLineLayout.setOnClickListener(creditLineClickListener);
            this.audioInfoLayout.setOnClickListener(audioInfoClickListener);
            this.moreLayout.setOnClickListener(moreClickListener);
            this.settingsLayout.setOnClickListener(settingsClickListener);
            this.headImage.setOnClickListener(selfInfoClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentSelfBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including none, throws before a
        // binding is built.
        if (!"layout/fragment_self_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelfBinding(bindingComponent, view);
    }
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View view) {
        // callbackId is the number the constructor gave the clicked view's listener. An id without
        // a case falls through and nothing happens.
        switch(callbackId) {
            case 2: {
                // localize variables for thread safety
                final com.lorrinex.staging.ui.home.self.presenter.HomeSelfPresenter presenter = mPresenter;

                boolean presenterJavaLangObjectNull = false;

                boolean presenterOnCreditLine = false;
                // With no presenter set, the tap is ignored. Otherwise the credit line page is
                // opened.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenterOnCreditLine = true;
                }
                if (presenterOnCreditLine) {
                    presenter.toMyCreditLinePage();
                }
                break;
            }
            // Id 1 belongs to the head image and leads to the self info page.
            case 1: {
                // localize variables for thread safety
                final com.lorrinex.staging.ui.home.self.presenter.HomeSelfPresenter presenter = mPresenter;

                boolean presenterJavaLangObjectNull = false;

                boolean presenterOnSelfInfo = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenterOnSelfInfo = true;
                }
                if (presenterOnSelfInfo) {
                    presenter.toSelfInfoPage();
                }
                break;
            }
            // Id 4 belongs to the settings row.
            case 4: {
                // localize variables for thread safety
                final com.lorrinex.staging.ui.home.self.presenter.HomeSelfPresenter presenter = mPresenter;

                boolean presenterJavaLangObjectNull = false;

                boolean presenterOnSettings = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenterOnSettings = true;
                }
                if (presenterOnSettings) {
                    presenter.toSettingsPage();
                }
                break;
            }
            // Id 5 belongs to the more row.
            case 5: {
                // localize variables for thread safety
                final com.lorrinex.staging.ui.home.self.presenter.HomeSelfPresenter presenter = mPresenter;

                boolean presenterJavaLangObjectNull = false;

                boolean presenterOnMore = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenterOnMore = true;
                }
                if (presenterOnMore) {
                    presenter.toMorePage();
                }
                break;
            }
            // Id 3 belongs to the audio info row.
            case 3: {
                // localize variables for thread safety
                final com.lorrinex.staging.ui.home.self.presenter.HomeSelfPresenter presenter = mPresenter;

                boolean presenterJavaLangObjectNull = false;

                boolean presenterOnAudioInfo = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenterOnAudioInfo = true;
                }
                if (presenterOnAudioInfo) {
                    presenter.toAudioInfoPage();
                }
                break;
            }
        }
    }
}
