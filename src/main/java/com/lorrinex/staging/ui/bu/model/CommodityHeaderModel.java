/*
 * Backs the header row of the commodity list: it holds the merchant icon, address, name and
 * introduction, and runs the collapsible introduction. setBinding attaches the view binding once,
 * fills the text and schedules checkExpand, which sets expandEnable when the text overflows.
 * toggle flips the expand flag, changes the remark's line limit, animates the arrow and swaps the
 * label. It reads binding, so setBinding must run before it.
 */
package com.lorrinex.staging.ui.bu.model;

import android.databinding.ObservableBoolean;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.CommodityHeaderBinding;
import com.lorrinex.staging.widget.CheckOverSizeTextView;
import com.lorrinex.staging.widget.SimpleAnimatorListener;
import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

public class CommodityHeaderModel {
    /**
     * Observable so bound views can show or hide the expand control; only checkExpand sets it.
     */
    public ObservableBoolean expandEnable = new ObservableBoolean();
    private String icon;
    private String address;
    private String introduce;

    private boolean expand;

    private CommodityHeaderBinding binding;
    private String orgName;

    public void checkExpand() {
        // The presenter posts checkExpand before a binding may exist, so a null binding just skips
        // the check.
        if (binding != null) {
            expandEnable.set(binding.introduce.checkOverLine());
        }
    }

    public String formatAddress() {
        return "商家地址: " + address;
    }

    public String getAddress() {
        return address;
    }

    public String getIcon() {
        return icon;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBinding(CommodityHeaderBinding binding) {
        // Only the first binding is kept and later calls are ignored, so the text is set once.
        if (this.binding == null) {
            this.binding = binding;

            binding.introduce.setText(introduce);
            // Posted so that overflow is measured after the TextView has laid out the new text.
            binding.introduce.post(() -> checkExpand());
        }
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void toggle(final View v) {
        final CheckOverSizeTextView remarkView = (CheckOverSizeTextView) ((ViewGroup) v.getParent()).
                findViewById(R.id.tv_commodities_remark);

        // Collapsing limits the remark to two lines; expanding removes the limit.
        if (expand) {
            remarkView.setMaxLines(2);
        } else {
            remarkView.setMaxLines(Integer.MAX_VALUE);
        }

        expand = !expand;

        // Stays disabled until the animation ends, so taps cannot start overlapping rotations.
        v.setEnabled(false);

        YoYo.with(new BaseViewAnimator() {
            @Override
            protected void prepare(final View target) {
                // expand already holds the new state here: expanding rotates the arrow from 0 to
                // 180 degrees, collapsing from 180 back to 0.
                getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(target, "rotation", expand ? 0f : 180f, !expand ? 0f : 180f));
            }
        }).duration(350L).withListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                v.setEnabled(true);
            }
        }).playOn(binding.downArrow);

        binding.text.setText(expand ? "点击收起" : "查看更多");
    }
}
