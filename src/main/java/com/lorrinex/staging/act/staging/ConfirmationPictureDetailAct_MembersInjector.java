/*
 * Assigns ConfirmationPictureDetailAct's mConfirmationPictureBiz field from a Provider of
 * IBankCardBiz; create is a static factory that just calls the constructor, and injectMembers
 * performs the assignment.
 */
package com.lorrinex.staging.act.staging;

import com.lorrinex.staging.biz.IBankCardBiz;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmationPictureDetailAct_MembersInjector implements MembersInjector<ConfirmationPictureDetailAct> {
    private final Provider<IBankCardBiz>
            mConfirmationPictureBizProvider;

    public ConfirmationPictureDetailAct_MembersInjector(
            Provider<IBankCardBiz>
                    mConfirmationPictureBizProvider) {
        // Checked only when Java assertions are enabled; otherwise a null provider fails later, in
        // injectMembers.
        assert mConfirmationPictureBizProvider != null;
        this.mConfirmationPictureBizProvider = mConfirmationPictureBizProvider;
    }

    public static MembersInjector<ConfirmationPictureDetailAct> create(
            Provider<IBankCardBiz>
                    mConfirmationPictureBizProvider) {
        return new ConfirmationPictureDetailAct_MembersInjector(
                mConfirmationPictureBizProvider);
    }

    @Override
    public void injectMembers(ConfirmationPictureDetailAct instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get once per injection, so whether activities share one IBankCardBiz depends on
        // the provider's scope.
        instance.mConfirmationPictureBiz = mConfirmationPictureBizProvider.get();
    }
}
