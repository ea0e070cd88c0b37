/*
 * Adapts a wheel dialog's index callback to an Action1 of ITradeBiz.Education: onSelected passes
 * the index to DialogHelper.onEducationSelected, which maps it to Education.values()[index] and
 * skips a null action.
 */
package com.lorrinex.staging.util;

import com.lorrinex.staging.biz.ITradeBiz;

import rx.functions.Action1;

final class EducationSelectListener implements DialogHelper.WheelSelectDialog.OnSelectedListener {

    private final Action1<ITradeBiz.Education> listener;

    public static DialogHelper.WheelSelectDialog.OnSelectedListener create(Action1<ITradeBiz.Education> listener) {
        return new EducationSelectListener(listener);
    }

    private EducationSelectListener(Action1<ITradeBiz.Education> listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(int index) {
        DialogHelper.onEducationSelected(listener, index);
    }
}
