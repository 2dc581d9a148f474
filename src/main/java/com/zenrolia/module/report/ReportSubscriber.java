/*
 * Reports the result of a content report back to ReportActivity on the main thread. Errors are
 * logged and shown as the generic failure toast. A successful response code shows a success toast
 * and finishes the activity, and other codes show the server's description.
 */
package com.zenrolia.module.report;

import android.util.Log;

import com.zenrolia.net.bean.BaseResponse;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class ReportSubscriber extends Subscriber {
    final ReportActivity activity;

    ReportSubscriber(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Guards against a null throwable or message in the log, then tells the user the
        // operation failed.
        Log.e(activity.pageName, e != null ? String.valueOf(e.getMessage()) : "");
        ToastUtils.showOperationFailed(activity);
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes the report call emits a BaseResponse; any other type would throw
        // ClassCastException.
        handleReportResponse((BaseResponse) o);
    }

    public void handleReportResponse(BaseResponse resp) {
        // The response is checked for null before it is logged or its code is read.
        if (resp == null) {
            ToastUtils.showOperationFailed(activity);
        } else {
            Log.i(activity.pageName, "response: " + StringUtils.serialize(resp));
            if (ResponseStatus.isSuccessful(resp.getRespCode())) {
                ToastUtils.showToast(activity, "举报成功");
                // The screen closes only on success, so after a failure the user keeps the typed
                // text and can submit again.
                activity.finish();
            } else
                ToastUtils.showToast(activity, resp.getRespDesc());
        }
    }
}
