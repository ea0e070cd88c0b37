/*
 * Shows the staging home screen and routes user actions to a presenter. onAttach injects
 * stagingFragmentPresenter through a component built from a module that wraps this fragment.
 * createSubView inflates the data-bound layout, binds the presenter and asks it to load data. The
 * presenter then calls back into setBannerData, showHomeStaging or showQuotaApply, and the last
 * two switch between the stub-based summary and the apply button. A scan result returned through
 * onActivityResult is reduced to an org code and passed to the presenter.
 */
package com.lorrinex.staging.ui.home.staging;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewStubProxy;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.bean.BannerInfo;
import com.lorrinex.staging.databinding.FragmentStagingBinding;
import com.lorrinex.staging.databinding.HomePageBinding;
import com.lorrinex.staging.ui.BaseFragment;
import com.lorrinex.staging.ui.home.staging.adapter.BannerAdapter;
import com.lorrinex.staging.ui.home.staging.module.StagingFragmentModule;
import com.lorrinex.staging.ui.home.staging.presenter.StagingFragmentPresenter;

import java.util.ArrayList;

public class StagingFragment extends BaseFragment {

    /**
     * onActivityResult only handles this request code, so any scan started for this fragment must
     * use it.
     */
    public final static int REQUEST_OPEN_CAMERA = 1;
    StagingFragmentPresenter stagingFragmentPresenter;
    private FragmentStagingBinding binding;

    public StagingFragment() {
    }

    @Override
    protected View createSubView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_staging, container, false);
        binding.setPresenter(stagingFragmentPresenter);
        // binding is assigned before this call because the view methods below dereference it.
        stagingFragmentPresenter.loadData();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, is ignored.
        if (requestCode == REQUEST_OPEN_CAMERA && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            String orgCode;
            // Prefer the org_code query parameter; fall back to the raw scan result.
            try {
                // For example, a scanned URI whose query contains org_code=A12 gives "A12". A bare
                // "A12" has no query, so the method returns null and the code falls back to the
                // raw text.
                orgCode = Uri.parse(scanResult).getQueryParameter("org_code");
                if (TextUtils.isEmpty(orgCode))
                    orgCode = scanResult;
            } catch (Exception e) {
                // getQueryParameter throws on non-hierarchical URIs, for example a scheme with no
                // slashes, and Uri.parse throws on a null string. In both cases the raw scan text
                // is used.
                orgCode = scanResult;
            }
            stagingFragmentPresenter.queryQRCodeInfo(orgCode);
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The subcomponent takes a module that holds this fragment, and inject sets
        // stagingFragmentPresenter. createSubView uses that field immediately, so this must run
        // first.
        StagingApplication.from(getActivity()).
                getBizComponent().
                stagingFragmentComponent(new StagingFragmentModule(this)).
                inject(this);
    }

    public void setBannerData(ArrayList<BannerInfo> bannerList) {
        // Each call installs a fresh adapter, replacing any earlier pages. The indicator is then
        // re-attached so it tracks the new page count, and the banner area appears only once data
        // exists.
        binding.bannerPager.setAdapter(new BannerAdapter(getActivity(), bannerList));
        binding.indicator.setViewPager(binding.bannerPager);
        binding.stagingBannerLayout.setVisibility(View.VISIBLE);
    }

    public void showHomeStaging(String stagingText, String moneyText) {
        ViewStubProxy viewStubProxy = binding.lbcxStubBinding;
        // A ViewStub can be inflated only once, so an already inflated stub reuses its existing
        // root.
        HomePageBinding homePageBinding =
                DataBindingUtil.bind(viewStubProxy.isInflated() ?
                        viewStubProxy.getRoot() : viewStubProxy.getViewStub().inflate());
        homePageBinding.setPresenter(stagingFragmentPresenter);
        homePageBinding.moneyText.setText(moneyText);
        homePageBinding.stagingText.setText(stagingText);
        // The root is shown again because showQuotaApply may have hidden it. The summary and the
        // apply button are kept mutually exclusive.
        homePageBinding.getRoot().setVisibility(View.VISIBLE);
        binding.applyButton.setVisibility(View.GONE);
    }

    public void showQuotaApply() {
        binding.applyButton.setVisibility(View.VISIBLE);
        ViewStubProxy viewStubProxy = binding.lbcxStubBinding;
        // If the stub was never inflated there is nothing to hide, and it stays uninflated.
        if (viewStubProxy.isInflated()) {
            viewStubProxy.getRoot().setVisibility(View.GONE);
        }
    }
}
