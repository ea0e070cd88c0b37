package com.lorrinex.staging.biz;

public interface IActionBiz {
    /**
     * A single operation whose only argument is its callback.
     */
    void execute(BizCallback callback);
}
